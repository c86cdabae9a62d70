package com.raltevo.RestClient;

import com.raltevo.modals.AddCommentResponse;
import com.raltevo.modals.ChatMessagesResponse;
import com.raltevo.modals.CommonChatsListResponse;
import com.raltevo.modals.CommonDeleteResponse;
import com.raltevo.modals.CommonGetCommentResponse;
import com.raltevo.modals.CommonGroupsResponse;
import com.raltevo.modals.CommonPostResponse;
import com.raltevo.modals.CommonProductCategoryResponse;
import com.raltevo.modals.CommonProductResponse;
import com.raltevo.modals.CommonRequestResponse;
import com.raltevo.modals.CommonRequestResponsePage;
import com.raltevo.modals.CommonResponseForUserList;
import com.raltevo.modals.CreateAlbumResponse;
import com.raltevo.modals.CreateGroupResponse;
import com.raltevo.modals.CreatePostResponse;
import com.raltevo.modals.CreateProductResponse;
import com.raltevo.modals.GetUserDetailsResponse;
import com.raltevo.modals.InviteFriendResponse;
import com.raltevo.modals.LikeDislikeResponse;
import com.raltevo.modals.LoginResponse;
import com.raltevo.modals.MyPagesResponse;
import com.raltevo.modals.NotificationResponse;
import com.raltevo.modals.PageCategoriesResponse;
import com.raltevo.modals.SendChatMessageResponse;
import com.raltevo.modals.SendRequestResponse;
import com.raltevo.modals.UpdateAlbumResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface WebServices {

    //****  Auth Webservices
    @FormUrlEncoded
    @POST("/api-v3/auth")
    Call<LoginResponse> loginUser(@Field("username") String username,
                                  @Field("password") String password,
                                  @Field("server_key") String serverKey);

    /**
     * Phone sign-in goes to api-v4, while every other path here uses api-v3. It returns the same
     * LoginResponse as loginUser.
     */
    @FormUrlEncoded
    @POST("/api-v4/auth-phone")
    Call<LoginResponse> loginMobileUser(@Field("country_code") String countryCode,
                                        @Field("phone") String phoneNumber,
                                        @Field("password") String password,
                                        @Field("server_key") String serverKey);

    /**
     * The city argument is sent under the key address. Both password and confirm_password are
     * posted as given, and nothing here checks that they match. No access token is sent, since the
     * user has none yet.
     */
    @FormUrlEncoded
    @POST("/api-v3/create-account")
    Call<LoginResponse> registerUser(@Field("first_name") String firstName,
                                     @Field("last_name") String lastName,
                                     @Field("email") String email,
                                     @Field("phone_number") String phoneNumber,
                                     @Field("username") String username,
                                     @Field("country_code") String countryCode,
                                     @Field("password") String password,
                                     @Field("confirm_password") String confirmPassword,
                                     @Field("address") String city,
                                     @Field("gender") String gender,
                                     @Field("server_key") String serverKey);

    /**
     * The reply is parsed into LoginResponse, the same type the sign-in calls use.
     */
    @FormUrlEncoded
    @POST("/api-v3/send-reset-password-email")
    Call<LoginResponse> forgotPassword(@Field("email") String email,
                                       @Field("server_key") String serverKey);


    //****  User Profile webServices
    @FormUrlEncoded
    @POST("/api-v3/get-user-data")
    Call<GetUserDetailsResponse> getUserProfile(@Field("user_id") String userId,
                                                @Field("fetch") String fetch,
                                                @Query("access_token") String accessToken,
                                                @Field("server_key") String serverKey);

    /**
     * Same path as getUserProfile. The client tells the two apart only by the declared result
     * type, so fetch must ask for data that CommonPostResponse can hold. Paging is by limit and
     * posts_after_post_id, not by offset.
     */
    @FormUrlEncoded
    @POST("/api-v3/get-user-data")
    Call<CommonPostResponse> getUserProfileWithPost(@Field("user_id") String userId,
                                                    @Field("fetch") String fetch,
                                                    @Field("limit") String limit,
                                                    @Field("posts_after_post_id") String postsAfterPostId,
                                                    @Query("access_token") String accessToken,
                                                    @Field("server_key") String serverKey);
    /**
     * The first argument goes out as id. Paging is by limit and posts_after_post_id.
     */
    @FormUrlEncoded
    @POST("/api-v3/posts")
    Call<CommonPostResponse> getUserImagePost(@Field("id") String postId,
                                               @Field("type") String type,
                                               @Field("post_type") String postType,
                                               @Field("limit") String limit,
                                               @Field("posts_after_post_id") String afterPostId,
                                               @Query("access_token") String accessToken,
                                               @Field("server_key") String serverKey);

    @Multipart
    @POST("/api-v3/update-user-data")
    Call<CommonRequestResponse> updateProfile(@Part("first_name") RequestBody firstName,
                                              @Part("last_name") RequestBody lastName,
                                              @Part("country_code") RequestBody countryCode,
                                              @Part("address") RequestBody address,
                                              @Part("birthday") RequestBody dob,
                                              @Part("about") RequestBody about,
                                              @Part("working") RequestBody working,
                                              @Part("lat") RequestBody lat,
                                              @Part("lng") RequestBody lng,
                                              @Part MultipartBody.Part profilePic,
                                              @Part MultipartBody.Part coverPic,
                                              @Part("phone_number") RequestBody phone,
                                              @Query("access_token") String accessToken,
                                              @Part("server_key") RequestBody serverKey);

    /**
     * Each map entry is sent as its own form field. Retrofit throws when the call is built if the
     * map, a key or a value is null. Leave absent entries out rather than mapping them to null.
     * This path is update-user-data2, not the update-user-data used by the methods around it.
     */
    @FormUrlEncoded
    @POST("/api-v3/update-user-data2")
    Call<CommonRequestResponse> updateUserProfile(@FieldMap HashMap<String, String> fields,
                                                  @Query("access_token") String accessToken,
                                                  @Field("server_key") String serverKey);

    /**
     * The third argument goes out under the key friend_privacy. Shares update-user-data with
     * updateProfile and updatePassword; only the fields sent differ.
     */
    @FormUrlEncoded
    @POST("/api-v3/update-user-data")
    Call<CommonRequestResponse> updatePrivacySetting(@Field("post_privacy") String postPrivacy,
                                                     @Field("follow_privacy") String followPrivacy,
                                                     @Field("friend_privacy") String eventPrivacy,
                                                     @Query("access_token") String accessToken,
                                                     @Field("server_key") String serverKey);

    /**
     * Same update-user-data path. Only the two password fields are sent, so other profile data is
     * not part of this request.
     */
    @FormUrlEncoded
    @POST("/api-v3/update-user-data")
    Call<CommonRequestResponse> updatePassword(@Field("new_password") String newPassword,
                                               @Field("current_password") String currentPassword,
                                               @Query("access_token") String accessToken,
                                               @Field("server_key") String serverKey);

    /**
     * Only the token and server key are sent, to delete-access-token. The raw ResponseBody comes
     * back unparsed, and the caller must close it after reading so the connection is released.
     */
    @FormUrlEncoded
    @POST("/api-v3/delete-access-token")
    Call<ResponseBody> deleteAccount(@Query("access_token") String accessToken,
                                     @Field("server_key") String serverKey);

    /**
     * Same search path as search, parsed into CommonGroupsResponse instead. Only search_key is
     * sent, with no user_id.
     */
    @FormUrlEncoded
    @POST("/api-v3/search")
    Call<CommonGroupsResponse> searchGroup(@Field("search_key") String searchKey,
                                      @Query("access_token") String accessToken,
                                      @Field("server_key") String serverKey);
    //*****Friends Webservices*****

    @FormUrlEncoded
    @POST("/api-v3/get-general-data")
    Call<NotificationResponse> getNotifications(@Field("fetch") String friendsRequestInviteList,
                                                @Query("access_token") String accessToken,
                                                @Field("server_key") String serverKey);

    /**
     * The path uses underscores (search_friends), unlike the hyphenated search path.
     */
    @FormUrlEncoded
    @POST("/api-v3/search_friends")
    Call<CommonResponseForUserList> searchFriend(@Field("search_key") String searchKey,
                                                 @Query("access_token") String accessToken,
                                                 @Field("server_key") String serverKey);

    /**
     * Same get-general-data path as getNotifications. Only the result type differs, so fetch must
     * request data that CommonResponseForUserList can hold.
     */
    @FormUrlEncoded
    @POST("/api-v3/get-general-data")
    Call<CommonResponseForUserList> getFriendsRequestInviteList(@Field("fetch") String sendRequestInviteList,
                                                                @Query("access_token") String accessToken,
                                                                @Field("server_key") String serverKey);

    /**
     * request_action is sent as given with the user id.
     */
    @FormUrlEncoded
    @POST("/api-v3/follow-request-action")
    Call<CommonRequestResponse> friendrequestAcceptReject(@Field("user_id") String userId,
                                                          @Field("request_action") String requestAction,
                                                          @Query("access_token") String accessToken,
                                                          @Field("server_key") String serverKey);

    /**
     * Same path and fields as sendRequest, so the two requests are identical on the wire. Only the
     * type the reply is parsed into differs.
     */
    @FormUrlEncoded
    @POST("/api-v3/follow-user")
    Call<CommonRequestResponse> withDrawFriendRequest(@Field("user_id") String userId,
                                                      @Query("access_token") String accessToken,
                                                      @Field("server_key") String serverKey);

    /**
     * Same path and fields as withDrawFriendRequest, parsed into SendRequestResponse instead.
     */
    @FormUrlEncoded
    @POST("/api-v3/follow-user")
    Call<SendRequestResponse> sendRequest(@Field("user_id") String userId,
                                          @Query("access_token") String accessToken,
                                          @Field("server_key") String serverKey);

    /**
     * The first argument goes out under the key id.
     */
    @FormUrlEncoded
    @POST("/api-v3/delete-user-notification")
    Call<SendRequestResponse> deleteNotification(@Field("id") String userId,
                                          @Query("access_token") String accessToken,
                                          @Field("server_key") String serverKey);

    /**
     * block_action decides the operation and is sent as given.
     */
    @FormUrlEncoded
    @POST("/api-v3/block-user")
    Call<SendRequestResponse> blockUnblockUser(@Field("user_id") String userId,
                                                 @Field("block_action") String blockAction,
                                                 @Query("access_token") String accessToken,
                                                 @Field("server_key") String serverKey);




    /*Friends*/

    @FormUrlEncoded
    @POST("/api-v3/get-friends")
    Call<CommonResponseForUserList> getFriends(@Field("user_id") String userId,
                                               @Field("type") String type,
                                               @Field("limit") String limit,
                                               @Query("access_token") String accessToken,
                                               @Field("server_key") String serverKey);

    /**
     * Same search path as searchGroup, but it also sends user_id and is parsed into a user list.
     */
    @FormUrlEncoded
    @POST("/api-v3/search")
    Call<CommonResponseForUserList> search(@Field("user_id") String userId,
                                           @Field("search_key") String searchKey,
                                           @Query("access_token") String accessToken,
                                           @Field("server_key") String serverKey);

    /**
     * Sends only the token and server key.
     */
    @FormUrlEncoded
    @POST("/api-v3/get-blocked-users")
    Call<CommonResponseForUserList>getAllBlockedUser(@Query("access_token") String accessToken,
                                                                   @Field("server_key") String serverKey);




    /*Pages*/
    @FormUrlEncoded
    @POST("/api-v3/get-pages-categories")
    Call<PageCategoriesResponse> fetchPageCategories(@Query("access_token") String accessToken,
                                                     @Field("server_key") String serverKey);


    /**
     * Paging is by limit and offset.
     */
    @FormUrlEncoded
    @POST("/api-v3/get-my-pages")
    Call<MyPagesResponse> fetchMyPages(@Field("user_id") String userId,
                                       @Field("type") String type,
                                       @Field("limit") String limit,
                                       @Field("offset") String offset,
                                       @Query("access_token") String accessToken,
                                       @Field("server_key") String serverKey);



    /**
     * Same like-page path as acceptPageInvitation, which also sends user_id.
     */
    @FormUrlEncoded
    @POST("/api-v3/like-page")
    Call<MyPagesResponse> setPageAction(@Field("page_id") String pageId,
                                       @Query("access_token") String accessToken,
                                       @Field("server_key") String serverKey);

    /**
     * Avatar and cover are unnamed parts that carry their own form-data names. Either may be null
     * and is then left out.
     */
    @Multipart
    @POST("/api-v3/create-page")
    Call<CommonRequestResponsePage> createPage(@Part("page_name") RequestBody pageName,
                                               @Part("page_title") RequestBody pageTitle,
                                               @Part("page_category") RequestBody pageCategory,
                                               @Part("page_description") RequestBody pageDescription,
                                               @Part MultipartBody.Part avatar,
                                               @Part MultipartBody.Part cover,
                                               @Query("access_token") String accessToken,
                                               @Part("server_key") RequestBody serverKey);

    /**
     * Same parts as createPage plus page_id. A null avatar or cover is left out.
     */
    @Multipart
    @POST("/api-v3/update-page-data")
    Call<CommonRequestResponsePage> updatePage(@Part("page_id") RequestBody pageId,
                                               @Part("page_name") RequestBody pageName,
                                               @Part("page_title") RequestBody pageTitle,
                                               @Part("page_category") RequestBody pageCategory,
                                               @Part("page_description") RequestBody pageDescription,
                                               @Part MultipartBody.Part avatar,
                                               @Part MultipartBody.Part cover,
                                               @Query("access_token") String accessToken,
                                               @Part("server_key") RequestBody serverKey);

    /**
     * Paging is by limit and after_post_id, with the page chosen by page_id.
     */
    @FormUrlEncoded
    @POST("/api-v3/get-page-data")
    Call<CommonPostResponse> getPagePost(@Field("type") String type,
                                          @Field("limit") String limit,
                                          @Field("after_post_id") String postId,
                                          @Field("page_id") String pageId,
                                          @Query("access_token") String accessToken,
                                          @Field("server_key") String serverKey);

    /**
     * The first argument goes out as page_id. The account password is sent along with the token.
     */
    @FormUrlEncoded
    @POST("/api-v3/delete_page")
    Call<CommonDeleteResponse> deletPage(@Field("page_id") String groupID,
                                          @Field("password") String password,
                                          @Query("access_token") String accessToken,
                                          @Field("server_key") String serverKey);

    @FormUrlEncoded
    @POST("/api-v3/page_add")
    Call<InviteFriendResponse> inviteMemberToPage(@Field("page_id") String pageId,
                                                  @Field("user_id") String userId,
                                                  @Query("access_token") String accessToken,
                                                  @Field("server_key") String serverKey);

    /**
     * Paging is by limit and offset, on the get_invites path.
     */
    @FormUrlEncoded
    @POST("/api-v3/get_invites")
    Call<MyPagesResponse> getPageInvite(@Field("user_id") String userId,
                                       @Field("type") String type,
                                       @Field("limit") String limit,
                                       @Field("offset") String offset,
                                       @Query("access_token") String accessToken,
                                       @Field("server_key") String serverKey);

    /**
     * Same like-page path as setPageAction, with user_id added.
     */
    @FormUrlEncoded
    @POST("/api-v3/like-page")
    Call<MyPagesResponse> acceptPageInvitation(@Field("user_id") String userId,
                                              @Field("page_id") String pageId,
                                              @Query("access_token") String accessToken,
                                              @Field("server_key") String serverKey);

    /**
     * Posts to page_invite_remove with the user and page ids.
     */
    @FormUrlEncoded
    @POST("/api-v3/page_invite_remove")
    Call<MyPagesResponse> rejectPageInvitation(@Field("user_id") String userId,
                                               @Field("page_id") String pageId,
                                               @Query("access_token") String accessToken,
                                               @Field("server_key") String serverKey);

    /**
     * The first argument goes out as type and the second as id.
     */
    @FormUrlEncoded
    @POST("/api-v3/search_for_posts")
    Call<CommonPostResponse> searchPost(@Field("type") String searchType,
                                        @Field("id") String pageId,
                                         @Field("search_query") String searchString,
                                         @Field("limit") String limit,
                                         @Query("access_token") String accessToken,
                                         @Field("server_key") String serverKey);


    /*Group*/

    @Multipart
    @POST("/api-v3/create-group")
    Call<CreateGroupResponse> createGroup(@Part("group_name") RequestBody groupName,
                                          @Part("group_title") RequestBody groupTitle,
                                          @Part("privacy") RequestBody privacy,
                                          @Part("about") RequestBody about,
                                          @Part MultipartBody.Part avatar,
                                          @Query("access_token") String accessToken,
                                          @Part("server_key") RequestBody serverKey);

    /**
     * Sends group_id and no group_name. A null avatar is left out.
     */
    @Multipart
    @POST("/api-v3/update-group-data")
    Call<CreateGroupResponse> updateGroup(@Part("group_id") RequestBody groupId,
                                          @Part("group_title") RequestBody groupTitle,
                                          @Part("privacy") RequestBody privacy,
                                          @Part("about") RequestBody about,
                                          @Part MultipartBody.Part avatar,
                                          @Query("access_token") String accessToken,
                                          @Part("server_key") RequestBody serverKey);

    /**
     * Paging is by limit and offset.
     */
    @FormUrlEncoded
    @POST("/api-v3/get-my-groups")
    Call<CommonGroupsResponse> getMyGroups(@Field("type") String type,
                                     @Field("limit") String limit,
                                     @Field("offset") String offset,
                                     @Query("access_token") String accessToken,
                                     @Field("server_key") String serverKey);

    /**
     * The fourth argument goes out as group_id. Paging is by limit and after_post_id.
     */
    @FormUrlEncoded
    @POST("/api-v3/get-group-data")
    Call<CommonPostResponse> getGroupPost(@Field("type") String type,
                                          @Field("limit") String limit,
                                          @Field("after_post_id") String postId,
                                          @Field("group_id") String pageId,
                                          @Query("access_token") String accessToken,
                                          @Field("server_key") String serverKey);

    /**
     * The first argument goes out as group_id. The account password is sent along with the token.
     */
    @FormUrlEncoded
    @POST("/api-v3/delete_group")
    Call<CommonDeleteResponse> deletGroup(@Field("group_id") String groupID,
                                          @Field("password") String password,
                                          @Query("access_token") String accessToken,
                                          @Field("server_key") String serverKey);



    /*Post*/

    @FormUrlEncoded
    @POST("/api-v3/get-post-data")
    Call<CommonPostResponse> getPostData(@Field("post_id") String postId,
                                  @Field("fetch") String fetch,
                                  @Query("access_token") String accessToken,
                                  @Field("server_key") String serverKey);

    /**
     * Paging is by after_post_id. Any filter passed as null (post_type, id, search) is left out of
     * the request.
     */
    @FormUrlEncoded
    @POST("/api-v3/posts")
    Call<CommonPostResponse> getPost(@Field("type") String type,
                               @Field("limit") String limit,
                               @Field("post_type") String postType,
                               @Field("after_post_id") String postId,
                               @Field("id") String id,
                               @Field("search") String search,
                               @Query("access_token") String accessToken,
                               @Field("server_key") String serverKey);

    /**
     * A text-only post still goes out as multipart to new_post. The text key is postText, while
     * the edit methods use text.
     */
    @Multipart
    @POST("/api-v3/new_post")
    Call<CreatePostResponse> createPostWithoutMedia(@Query("access_token") String accessToken,
                                                     @Part("server_key") RequestBody serverKey,
                                                     @Part("postText") RequestBody postText,
                                                     @Part("tagged_users") RequestBody taggedUsers);

    /**
     * page_id and group_id may be null, and each is then left out of the body.
     */
    @Multipart
    @POST("/api-v3/new_post")
    Call<CreatePostResponse> createPagePostWithoutMedia(@Query("access_token") String accessToken,
                                                    @Part("server_key") RequestBody serverKey,
                                                    @Part("postText") RequestBody postText,
                                                    @Part("tagged_users") RequestBody taggedUsers,
                                                    @Part("page_id") RequestBody pageId,
                                                    @Part("group_id") RequestBody groupId);

    /**
     * Each part in the list is added in list order. An empty list adds no image parts.
     */
    @Multipart
    @POST("/api-v3/new_post")
    Call<CreatePostResponse> createPagePostWithPhotos(@Query("access_token") String accessToken,
                                                        @Part("server_key") RequestBody serverKey,
                                                        @Part("postText") RequestBody postText,
                                                        @Part("tagged_users") RequestBody taggedUsers,
                                                        @Part List<MultipartBody.Part> multiPartImage,
                                                        @Part("page_id") RequestBody pageId,
                                                        @Part("group_id") RequestBody groupId);

    /**
     * Sends one image part instead of a list. A null image is left out, so the post goes without
     * media.
     */
    @Multipart
    @POST("/api-v3/new_post")
    Call<CreatePostResponse> createPagePostWithSinglePhotos(@Query("access_token") String accessToken,
                                                      @Part("server_key") RequestBody serverKey,
                                                      @Part("postText") RequestBody postText,
                                                      @Part("tagged_users") RequestBody taggedUsers,
                                                      @Part MultipartBody.Part multiPartImage,
                                                      @Part("page_id") RequestBody pageId,
                                                      @Part("group_id") RequestBody groupId);

    /**
     * Video and thumbnail are separate unnamed parts, each carrying its own form-data name.
     */
    @Multipart
    @POST("/api-v3/new_post")
    Call<CreatePostResponse> createPagePostWithVideo(@Query("access_token") String accessToken,
                                                        @Part("server_key") RequestBody serverKey,
                                                        @Part("postText") RequestBody postText,
                                                        @Part("tagged_users") RequestBody taggedUsers,
                                                        @Part MultipartBody.Part video,
                                                        @Part MultipartBody.Part thumbnail,
                                                        @Part("page_id") RequestBody pageId,
                                                        @Part("group_id") RequestBody groupId);

    /**
     * The audio part must carry its own form-data name. A null page_id or group_id is left out.
     */
    @Multipart
    @POST("/api-v3/new_post")
    Call<CreatePostResponse> createPagePostWithAudio(@Query("access_token") String accessToken,
                                                        @Part("server_key") RequestBody serverKey,
                                                        @Part("postText") RequestBody postText,
                                                        @Part("tagged_users") RequestBody taggedUsers,
                                                        @Part MultipartBody.Part audio,
                                                        @Part("page_id") RequestBody pageId,
                                                        @Part("group_id") RequestBody groupId);



    /**
     * Posts to edit-albumpost, not post-actions. remove_images_ids lists the images to drop, and
     * the list adds new ones.
     */
    @Multipart
    @POST("/api-v3/edit-albumpost")
    Call<CreatePostResponse> editPostAlbumWithImages(@Query("access_token") String accessToken,
                                                   @Part("server_key") RequestBody serverKey,
                                                   @Part("text") RequestBody postText,
                                                   @Part("action") RequestBody action,
                                                   @Part("post_id") RequestBody postId,
                                                   @Part("remove_images_ids") RequestBody deletedImagesIds,
                                                   @Part List<MultipartBody.Part> multiPartImage);

    /**
     * Multipart counterpart of setPostActionEdit on the post-actions path. action and post_id pick
     * the post, and remove_images_ids and remove_video name media to drop.
     */
    @Multipart
    @POST("/api-v3/post-actions")
    Call<LikeDislikeResponse> editPostWithImages(@Query("access_token") String accessToken,
                                                 @Part("server_key") RequestBody serverKey,
                                                 @Part("text") RequestBody postText,
                                                 @Part("tagged_users") RequestBody taggedUsers,
                                                 @Part List<MultipartBody.Part> multiPartImage,
                                                 @Part("page_id") RequestBody pageId,
                                                 @Part("group_id") RequestBody groupId,
                                                 @Part("action") RequestBody action,
                                                 @Part("post_id") RequestBody postId,
                                                 @Part("remove_images_ids") RequestBody deletedImagesIds,
                                                 @Part("remove_video") RequestBody deletedVideo);

    /**
     * Same fields as editPostWithImages, but with one image part. A null image is left out.
     */
    @Multipart
    @POST("/api-v3/post-actions")
    Call<LikeDislikeResponse> editPostWithSingleImages(@Query("access_token") String accessToken,
                                                 @Part("server_key") RequestBody serverKey,
                                                 @Part("text") RequestBody postText,
                                                 @Part("tagged_users") RequestBody taggedUsers,
                                                 @Part MultipartBody.Part multiPartImage,
                                                 @Part("page_id") RequestBody pageId,
                                                 @Part("group_id") RequestBody groupId,
                                                 @Part("action") RequestBody action,
                                                 @Part("post_id") RequestBody postId,
                                                 @Part("remove_images_ids") RequestBody deletedImagesIds,
                                                 @Part("remove_video") RequestBody deletedVideo);

    /**
     * The reply is parsed into CreatePostResponse, while the image edits on the same path use
     * LikeDislikeResponse.
     */
    @Multipart
    @POST("/api-v3/post-actions")
    Call<CreatePostResponse> editPostWithAudio(@Query("access_token") String accessToken,
                                                       @Part("server_key") RequestBody serverKey,
                                                       @Part("text") RequestBody postText,
                                                       @Part("tagged_users") RequestBody taggedUsers,
                                                       @Part MultipartBody.Part audio,
                                                       @Part("page_id") RequestBody pageId,
                                                       @Part("group_id") RequestBody groupId,
                                               @Part("action") RequestBody action,
                                               @Part("post_id") RequestBody postId,
                                               @Part("remove_images_ids") RequestBody deletedImagesIds,
                                               @Part("remove_video") RequestBody deletedVideo);

    /**
     * Video and thumbnail are separate unnamed parts. The reply is parsed into CreatePostResponse.
     */
    @Multipart
    @POST("/api-v3/post-actions")
    Call<CreatePostResponse> editPostWithVideo(@Query("access_token") String accessToken,
                                                       @Part("server_key") RequestBody serverKey,
                                                       @Part("text") RequestBody postText,
                                                       @Part("tagged_users") RequestBody taggedUsers,
                                                       @Part MultipartBody.Part video,
                                                       @Part MultipartBody.Part thumbnail,
                                                       @Part("page_id") RequestBody pageId,
                                                       @Part("group_id") RequestBody groupId,
                                               @Part("action") RequestBody action,
                                               @Part("post_id") RequestBody postId,
                                               @Part("remove_images_ids") RequestBody deletedImagesIds,
                                               @Part("remove_video") RequestBody deletedVideo);

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's own path, while
     * every other method here starts from the host root. Changing the path part of the base URL
     * moves this request and no other.
     */
    @FormUrlEncoded
    @POST("posts")
    Call<CreatePostResponse> sharePostOnTimeLine(@Query("access_token") String accessToken,
                                                 @Field("server_key") String serverKey,
                                                 @Field("type") String type,
                                                 @Field("id") String postId,
                                                 @Field("user_id") String userId,
                                                 @Field("text") String postText,
                                                 @Field("tagged_users") String taggedUsers);


    /**
     * Shared post-actions path. Fields the chosen action does not use can be passed as null, and
     * they are then left out.
     */
    @FormUrlEncoded
    @POST("/api-v3/post-actions")
    Call<LikeDislikeResponse> setPostAction(@Field("post_id") String postId,
                                          @Field("action") String action,
                                          @Field("text") String text,
                                          @Field("reaction") String reaction,
                                          @Field("tagged_users") String taggedUsers,
                                            @Query("access_token") String accessToken,
                                            @Field("server_key") String serverKey);

    /**
     * Form-encoded edit with no files. remove_images_ids and remove_video name media to drop, and
     * null values are left out.
     */
    @FormUrlEncoded
    @POST("/api-v3/post-actions")
    Call<LikeDislikeResponse> setPostActionEdit(@Field("post_id") String postId,
                                            @Field("action") String action,
                                            @Field("text") String text,
                                            @Field("page_id") String pageId,
                                            @Field("group_id") String groupId,
                                            @Field("tagged_users") String taggedUsers,
                                                @Field("remove_images_ids") String deletedImagesIds,
                                                @Field("remove_video") String deletedVideo,
                                            @Query("access_token") String accessToken,
                                            @Field("server_key") String serverKey);




    /**
     * Shares the comments path with the two readers below. The second argument goes out under the
     * key type.
     */
    @FormUrlEncoded
    @POST("/api-v3/comments")
    Call<AddCommentResponse> setPostComments(@Field("post_id") String postId,
                                             @Field("type") String action,
                                             @Field("text") String text,
                                             @Field("comment_id") String commentId,
                                             @Field("reply_id") String replyId,
                                             @Query("access_token") String accessToken,
                                             @Field("server_key") String serverKey);

    /**
     * Same comments path, paged by limit and offset. Comments are chosen by post_id.
     */
    @FormUrlEncoded
    @POST("/api-v3/comments")
    Call<CommonGetCommentResponse> getPostComments(@Field("post_id") String postId,
                                             @Field("type") String type,
                                             @Field("limit") String limit,
                                             @Field("offset") String offset,
                                             @Query("access_token") String accessToken,
                                             @Field("server_key") String serverKey);

    /**
     * Same comments path, keyed by comment_id instead of post_id, and paged by limit and offset.
     */
    @FormUrlEncoded
    @POST("/api-v3/comments")
    Call<CommonGetCommentResponse> getPostCommentsRepay(@Field("comment_id") String commentId,
                                                   @Field("type") String type,
                                                   @Field("limit") String limit,
                                                   @Field("offset") String offset,
                                                   @Query("access_token") String accessToken,
                                                   @Field("server_key") String serverKey);


    /**
     * Keys follow the annotations, not the parameter names: the first argument is sent as user_id
     * and the second as type.
     */
    @FormUrlEncoded
    @POST("/api-v3/albums")
    Call<CommonPostResponse> getAlbum(@Field("user_id") String type,
                                      @Field("type") String action,
                                      @Field("limit") String limit,
                                      @Field("offset") String offset,
                                      @Query("access_token") String accessToken,
                                      @Field("server_key") String serverKey);

    /**
     * Shares the albums path with getAlbum but sends multipart. Images are added in list order,
     * and an empty list sends none.
     */
    @Multipart
    @POST("/api-v3/albums")
    Call<CreateAlbumResponse> createAlbum(@Query("access_token") String accessToken,
                                             @Part("server_key") RequestBody serverKey,
                                             @Part("type") RequestBody action,
                                             @Part("album_name") RequestBody albumName,
                                             @Part List<MultipartBody.Part> multiPartImage);



    /**
     * Only post_id and album_name are sent to update-album.
     */
    @FormUrlEncoded
    @POST("/api-v3/update-album")
    Call<UpdateAlbumResponse> upDateAlbum(@Field("post_id") String postId,
                                          @Field("album_name") String albumName,
                                             @Query("access_token") String accessToken,
                                             @Field("server_key") String serverKey);



    /**MarketPlace**/

    @FormUrlEncoded
    @POST("/api-v3/get-products-categories")
    Call<CommonProductCategoryResponse> getProductCategory(@Query("access_token") String accessToken,
                                                           @Field("server_key") String serverKey);

    /**
     * Sends only user_id with the token and server key.
     */
    @FormUrlEncoded
    @POST("/api-v3/get-products-withcategories")
    Call<CommonProductResponse> getProductWithCategory(@Field("user_id") String userId,
                                                           @Query("access_token") String accessToken,
                                                           @Field("server_key") String serverKey);

    /**
     * Paging is by after_post_id and limit. Filters passed as null (category_id, c_id, keyword)
     * are left out.
     */
    @FormUrlEncoded
    @POST("/api-v3/get-products")
    Call<CommonProductResponse> getCategoryProduct(@Field("user_id") String userId,
                                                   @Field("category_id") String catId,
                                                   @Field("c_id") String subCatId,
                                                   @Field("keyword") String keyword,
                                                   @Field("after_post_id") String postId,
                                                   @Field("limit") String limit,
                                                   @Query("access_token") String accessToken,
                                                       @Field("server_key") String serverKey);

    /**
     * lat and lng go out as text parts. Images are added in list order.
     */
    @Multipart
    @POST("/api-v3/create-product")
    Call<CreateProductResponse> createProduct(@Part("product_title") RequestBody productTitle,
                                              @Part("product_category") RequestBody categoryType,
                                              @Part("product_description") RequestBody description,
                                              @Part("product_price") RequestBody productPrice,
                                              @Part("product_location") RequestBody location,
                                              @Part("product_sub_category") RequestBody productSubCategoty,
                                              @Part("fid_3") RequestBody fidOne,
                                              @Part("lat") RequestBody lat,
                                              @Part("lng") RequestBody lng,
                                              @Part("hide_from_friends") RequestBody isVisibleToFriend,
                                              @Part List<MultipartBody.Part> multiPartImage,
                                              @Query("access_token") String accessToken,
                                           @Part("server_key") RequestBody serverKey);

    /**
     * Deleted images are named under deleted_images_ids, a different key from the
     * remove_images_ids used by the post edit methods.
     */
    @Multipart
    @POST("/api-v3/edit-product")
    Call<CommonRequestResponse> updateProduct(@Part("product_title") RequestBody productTitle,
                                              @Part("product_category") RequestBody categoryType,
                                              @Part("product_description") RequestBody description,
                                              @Part("product_price") RequestBody productPrice,
                                              @Part("product_location") RequestBody location,
                                              @Part("product_sub_category") RequestBody productSubCategoty,
                                              @Part("fid_3") RequestBody fidOne,
                                              @Part("lat") RequestBody lat,
                                              @Part("lng") RequestBody lng,
                                              @Part("product_id") RequestBody productId,
                                              @Part("hide_from_friends") RequestBody isVisibleToFriend,
                                              @Part("deleted_images_ids") RequestBody deletedIds,
                                                  @Part List<MultipartBody.Part> multiPartImage,
                                                  @Query("access_token") String accessToken,
                                               @Part("server_key") RequestBody serverKey);



    /*Meassage*/

    @FormUrlEncoded
    @POST("/api-v3/get_chats")
    Call<CommonChatsListResponse> getAllChats(@Field("user_id") String userId,
                                                       @Field("data_type") String data,
                                                       @Query("access_token") String accessToken,
                                                       @Field("server_key") String serverKey);

    /**
     * Overloaded with the six-argument version below. Java picks the method by argument count, and
     * this one sends no thumbnail part.
     */
    @Multipart
    @POST("/api-v3/send-message")
    Call<SendChatMessageResponse> sendMessageToChatWithMedia(@Part("user_id") RequestBody userId,
                                                                     @Part MultipartBody.Part multiPartImage,
                                                                     @Part("message_hash_id") RequestBody hashVal,
                                                             @Query("access_token") String accessToken,
                                                             @Part("server_key") RequestBody serverKey);


    /**
     * Adds a thumbnail part after the media part. A null thumbnail is left out, which gives the
     * same body as the overload above.
     */
    @Multipart
    @POST("/api-v3/send-message")
    Call<SendChatMessageResponse> sendMessageToChatWithMedia(@Part("user_id") RequestBody userId,
                                                             @Part MultipartBody.Part multiPartImage,
                                                             @Part MultipartBody.Part thumNail,
                                                             @Part("message_hash_id") RequestBody hashVal,
                                                             @Query("access_token") String accessToken,
                                                             @Part("server_key") RequestBody serverKey);

    /**
     * Text messages are still sent as multipart, so every field is a RequestBody. message_hash_id
     * is sent exactly as the caller supplies it.
     */
    @Multipart
    @POST("/api-v3/send-message")
    Call<SendChatMessageResponse> sendMessageToChat(@Part("user_id") RequestBody userId,
                                                             @Part("message_hash_id") RequestBody hashVal,
                                                            @Part("text") RequestBody message,
                                                    @Query("access_token") String accessToken,
                                                    @Part("server_key") RequestBody serverKey);

    /**
     * The first argument goes out as recipient_id and the second as user_id.
     */
    @FormUrlEncoded
    @POST("/api-v3/get_user_messages")
    Call<ChatMessagesResponse> getAllMessagesOfChat(@Field("recipient_id") String userId,
                                                             @Field("user_id") String data,
                                                             @Field("limit") String limit,
                                                             @Query("access_token") String accessToken,
                                                             @Field("server_key") String serverKey);

    /**
     * The reply is a raw ResponseBody that the caller must close after reading.
     */
    @FormUrlEncoded
    @POST("/api-v3/delete-conversation")
    Call<ResponseBody> deleteChat(@Field("user_id") String userId,
                                                @Query("access_token") String accessToken,
                                                @Field("server_key") String serverKey);


        /**
         * Unlike every other signed-in call here, this sends neither access_token nor server_key,
         * only type and user_id. Its raw ResponseBody must be closed by the caller.
         */
        @FormUrlEncoded
        @POST("/api-v3/add-to-live")
        Call<ResponseBody> sendNotifToAudiance(@Field("type") String type,
                                                     @Field("user_id") String userId);
}
