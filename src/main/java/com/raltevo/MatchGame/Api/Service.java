/*
 * Declares the Retrofit endpoints of the match feature, each a POST whose reply is parsed into the
 * named model class. Most send a Map as form-encoded fields, so callers choose the keys. The
 * profile-creation and image-chat methods instead take prebuilt multipart parts, one per form
 * field. Callers such as the profile screen get an implementation from Apis.getAPIService() and
 * run each Call with enqueue.
 */
package com.raltevo.MatchGame.Api;

import com.raltevo.MatchGame.Model.ChatListModel;
import com.raltevo.MatchGame.Model.CreateUserProfileModel;
import com.raltevo.MatchGame.Model.FriendListModel;
import com.raltevo.MatchGame.Model.FriendRequestList;
import com.raltevo.MatchGame.Model.GetUserlistModel;
import com.raltevo.MatchGame.Model.MatchUserModel;
import com.raltevo.MatchGame.Model.MessageListModel;
import com.raltevo.MatchGame.Model.OtpMatchModel;
import com.raltevo.MatchGame.Model.PhoneLoginModel;
import com.raltevo.MatchGame.Model.RemoveMatchModel;
import com.raltevo.MatchGame.Model.RepostModel;
import com.raltevo.MatchGame.Model.SendMessageModel;
import com.raltevo.MatchGame.Model.UserDetailModel;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Service {


    /**
     * The leading slash makes Retrofit resolve every path here against the root of the base URL's
     * host, dropping any path the base URL carries.
     */
    @FormUrlEncoded
    @POST("/api-v4/get-matching-profiles")
    Call<GetUserlistModel> getUser(@FieldMap Map<String, String> params);


    /**
     * The profile screen calls this with server_key and user_id and treats api_status "200" as
     * success.
     */
    @FormUrlEncoded
    @POST("/api-v4/get-user")
    Call<UserDetailModel> getUserDetail(@FieldMap Map<String, String> params);


    /**
     * Removing a match, the three friend-request actions and photo removal all share
     * RemoveMatchModel as their reply type.
     */
    @FormUrlEncoded
    @POST("/api-v4/remove-matching-profile")
    Call<RemoveMatchModel> Removelist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api-v4/send-friend-request")
    Call<RemoveMatchModel> Likelist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api-v4/accept-friend-request")
    Call<RemoveMatchModel> Acceptlist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api-v4/reject-friend-request")
    Call<RemoveMatchModel> rejectlist(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("/api-v4/remove-attach-photo")
    Call<RemoveMatchModel> removePhoto(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("/api-v4/auth-phone")
    Call<PhoneLoginModel> AuthPhone(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("/api-v4/get-friends")
    Call<FriendListModel> getFriendList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api-v4/get-chats")
    Call<MessageListModel> getMessageList(@FieldMap Map<String, String> params);

    /**
     * Text-only messages go to create-chat as form fields; the multipart method below posts to the
     * same path when an image is attached.
     */
    @FormUrlEncoded
    @POST("/api-v4/create-chat")
    Call<SendMessageModel> SendMessage(@FieldMap Map<String, String> params);


    /**
     * Each argument is one complete part, so the caller builds its field name and body;
     * recipient_id names the chat partner.
     */
    @Multipart
    @POST("/api-v4/create-chat")
    Call<CreateUserProfileModel> SendMessageImage(@Part MultipartBody.Part server_key,
                                                  @Part MultipartBody.Part user_id,
                                                  @Part MultipartBody.Part recipient_id,
                                                  @Part MultipartBody.Part text,
                                                  @Part MultipartBody.Part image

    );


    /**
     * The images array sends each of its elements as a separate part beside the single main image
     * part, letting one request carry any number of extra photos.
     */
    @Multipart
    @POST("/api-v4/create-user")
    Call<CreateUserProfileModel> CreateUser(@Part MultipartBody.Part server_key,
                                            @Part MultipartBody.Part first_name,
                                            @Part MultipartBody.Part last_name,
                                            @Part MultipartBody.Part location,
                                            @Part MultipartBody.Part about_self,
                                            @Part MultipartBody.Part gender_male,
                                            @Part MultipartBody.Part i_am_male,
                                            @Part MultipartBody.Part minage,
                                            @Part MultipartBody.Part maxage,
                                            @Part MultipartBody.Part user_id,
                                            @Part MultipartBody.Part image,
                                            @Part MultipartBody.Part[] images,
                                            @Part MultipartBody.Part interests,
                                            @Part MultipartBody.Part Remove
    );


    @FormUrlEncoded
    @POST("/api-v4/get-chat-users")
    Call<ChatListModel> getChatuser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api-v4/auth-code-verify")
    Call<OtpMatchModel> AuthMatch(@FieldMap Map<String, String> params);

    /**
     * Received and sent friend-request lists use the same FriendRequestList reply, differing only
     * in endpoint.
     */
    @FormUrlEncoded
    @POST("/api-v4/received-friend-requests")
    Call<FriendRequestList> getReceivedRequest(@FieldMap Map<String, String> params);



    @FormUrlEncoded
    @POST("/api-v4/sended-friend-requests")
    Call<FriendRequestList> getSendingRequest(@FieldMap Map<String, String> params);

    /**
     * Reposting and comment updates share RepostModel as their reply type.
     */
    @FormUrlEncoded
    @POST("/api-v4/re-post")
    Call<RepostModel> Repost(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("/api-v4/update-comment")
    Call<RepostModel> update_comment(@FieldMap Map<String, String> params);


    /**
     * Returns a MatchUserModel for the get-matched-profile endpoint, using whatever fields the
     * caller puts in the map.
     */
    @FormUrlEncoded
    @POST("/api-v4/get-matched-profile")
    Call<MatchUserModel> MatchUser(@FieldMap Map<String, String> params);
}
