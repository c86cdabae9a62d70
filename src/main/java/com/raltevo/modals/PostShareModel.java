/*
 * Models one post from feed-style JSON, with Gson mapping snake_case and camelCase keys onto
 * fields that plain getters and setters expose. Nested objects cover the publisher, a product, the
 * group recipient, page info, a reaction, tagged users, images and an inline list of PostComment
 * objects, while likes, dislikes and comments counts arrive as strings. A second, unmapped pair of
 * fields, mGroup and mPage, is filled only through setGroup and setPage(Page), apart from the
 * JSON-backed group_recipient and page_info. The only constructor takes an item-type marker and
 * leaves everything else null until deserialization or setters fill it.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostShareModel implements Serializable
{
    /**
     * Sole constructor: it stores the marker that getItemType returns, and every other field
     * starts null, so a post built by hand needs its values set afterwards.
     */
    public PostShareModel(String tempProgress){
        this.itemTempProgress = tempProgress;
    }
    /**
     * Only deserialization fills group_recipient, as it has no setter; it is separate from mGroup,
     * which getmGroup returns.
     */
    public Group getGroup_recipient() {
        return group_recipient;
    }

    /**
     * Like the group recipient, page_info has no setter and comes only from the page_info key;
     * setPage(Page) writes the separate mPage instead.
     */
    public Page getPage_info() {
        return page_info;
    }

    public User getPublisher() {
        return publisher;
    }

    public void setPublisher(User publisher) {
        this.publisher = publisher;
    }


    /**
     * Overloaded with setPage(Integer): passing a Page stores it in mPage, while passing an
     * Integer writes the page number that getPage reads.
     */
    public void setPage(Page page) {
        this.mPage = page;
    }

    public void setGroup(Group group) {
        this.mGroup = group;
    }

    public Group getmGroup() {
        return mGroup;
    }

    public Page getmPage() {
        return mPage;
    }
    /**
     * The explicit null initializers match the Java default; absent keys leave these references
     * null, so readers must check them before use.
     */
    @Expose
    @SerializedName("product")
    private Products product = null;

    @Expose
    @SerializedName("group_recipient")
    private Group group_recipient =null;

    @Expose
    @SerializedName("page_info")
    private Page page_info=null;

    /**
     * Nested User from the publisher key; unlike group_recipient and page_info it also has a
     * setter.
     */
    @Expose
    @SerializedName("publisher")
    private User publisher = null;


    /**
     * Mapped from postCustomType but only readable, as no setter exists here.
     */
    @Expose
    @SerializedName("postCustomType")
    private String postCustomType = null;

    public String getPostCustomType() {
        return postCustomType;
    }

    @Expose
    @SerializedName("post_images")
    private ArrayList<PostImagesArray> post_images=null;
    /**
     * Images from post_images, filled only by deserialization; this list is separate from
     * photo_album, which getPhotoAlbum returns.
     */
    public ArrayList<PostImagesArray> getPost_images() {
        return post_images;
    }

    Group mGroup ;
    Page mPage;


    /**
     * A public field and a getter share the name get_post_comments; Java keeps field and method
     * names apart, so both compile and refer to the same list.
     */
    @Expose
    @SerializedName("get_post_comments")
    public ArrayList<PostComment> get_post_comments;

    public ArrayList<PostComment> get_post_comments() {
        return get_post_comments;
    }

    public void setGet_post_comments(ArrayList<PostComment> get_post_comments) {
        this.get_post_comments = get_post_comments;
    }

    /**
     * Holds the tagged_users array, which is null rather than empty when the key is missing.
     */
    @Expose
    @SerializedName("tagged_users")
    private ArrayList<TaggedUser> taggedUsers;

    public ArrayList<TaggedUser> getTaggedUsers() {
        return taggedUsers;
    }

    /**
     * Stores the caller's list reference itself, so the list becomes shared with this model and
     * later changes to it show through.
     */
    public void setTaggedUsers(ArrayList<TaggedUser> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    public Products getProduct() {
        return product;
    }

    public void setProduct(Products product) {
        this.product = product;
    }

    public String getId()
    {
        return id;
    }
    public void setId(String id)
    {
        this.id=id;
    }

    /**
     * postId and id map to separate keys, post_id and id, and are set independently.
     */
    public String getPostId()
    {
        return postId;
    }
    public void setPostId(String postId)
    {
        this.postId=postId;
    }

    public String getUserId()
    {
        return userId;
    }
    public void setUserId(String userId)
    {
        this.userId=userId;
    }

    public String getPostText()
    {
        return postText;
    }
    public void setPostText(String postText)
    {
        this.postText=postText;
    }
    public String getPageId()
    {
        return pageId;
    }
    public void setPageId(String pageId)
    {
        this.pageId=pageId;
    }

    public String getGroupId()
    {
        return groupId;
    }
    public void setGroupId(String groupId)
    {
        this.groupId=groupId;
    }
    public String getEventId()
    {
        return eventId;
    }
    public void setEventId(String eventId)
    {
        this.eventId=eventId;
    }
    public String getPageEventId()
    {
        return pageEventId;
    }
    public void setPageEventId(String pageEventId)
    {
        this.pageEventId=pageEventId;
    }
    public String getPostLink()
    {
        return postLink;
    }
    public void setPostLink(String postLink)
    {
        this.postLink=postLink;
    }
    public String getPostLinkTitle()
    {
        return postLinkTitle;
    }
    public void setPostLinkTitle(String postLinkTitle)
    {
        this.postLinkTitle=postLinkTitle;
    }
    public String getPostLinkImage()
    {
        return postLinkImage;
    }
    public void setPostLinkImage(String postLinkImage)
    {
        this.postLinkImage=postLinkImage;
    }
    public String getPostFile()
    {
        return postFile;
    }
    public void setPostFile(String postFile)
    {
        this.postFile=postFile;
    }
    public String getPostFileName()
    {
        return postFileName;
    }
    public void setPostFileName(String postFileName)
    {
        this.postFileName=postFileName;
    }
    /**
     * The thumbnail path comes only from postFileThumb in JSON, as there is no setter.
     */
    public String getPostFileThumb()
    {
        return postFileThumb;
    }

    public String getPostPrivacy()
    {
        return postPrivacy;
    }
    public void setPostPrivacy(String postPrivacy)
    {
        this.postPrivacy=postPrivacy;
    }
    public String getPostType()
    {
        return postType;
    }
    public void setPostType(String postType)
    {
        this.postType=postType;
    }
    public String getTime()
    {
        return time;
    }
    public void setTime(String time)
    {
        this.time=time;
    }

    public String getRegistered()
    {
        return registered;
    }
    public void setRegistered(String registered)
    {
        this.registered=registered;
    }
    public String getAlbumName()
    {
        return albumName;
    }
    public void setAlbumName(String albumName)
    {
        this.albumName=albumName;
    }
    public String getMultiImage()
    {
        return multiImage;
    }
    public void setMultiImage(String multiImage)
    {
        this.multiImage=multiImage;
    }
    public String getMultiImagePost()
    {
        return multiImagePost;
    }
    public void setMultiImagePost(String multiImagePost)
    {
        this.multiImagePost=multiImagePost;
    }
    public String getProductId()
    {
        return productId;
    }
    public void setProductId(String productId)
    {
        this.productId=productId;
    }
    public String getPostRecord()
    {
        return postRecord;
    }
    public void setPostRecord(String postRecord)
    {
        this.postRecord=postRecord;
    }

    public String getParentId()
    {
        return parentId;
    }
    public void setParentId(String parentId)
    {
        this.parentId=parentId;
    }
    public String getCommentsStatus()
    {
        return commentsStatus;
    }
    public void setCommentsStatus(String commentsStatus)
    {
        this.commentsStatus=commentsStatus;
    }

    /**
     * Kept as a string, not a boolean, so it holds whatever text the JSON gives.
     */
    public String getActive()
    {
        return active;
    }
    public void setActive(String active)
    {
        this.active=active;
    }

    public String getStreamName()
    {
        return streamName;
    }
    public void setStreamName(String streamName)
    {
        this.streamName=streamName;
    }

    /**
     * Integer wrappers like this one return null when the key is absent, so unboxing the result
     * into an int throws NullPointerException.
     */
    public Integer getLimitComments()
    {
        return limitComments;
    }
    public void setLimitComments(Integer limitComments)
    {
        this.limitComments=limitComments;
    }
    /**
     * Boolean wrapper: null when is_group_post is missing, which differs from false, and unboxing
     * null throws.
     */
    public Boolean getIsGroupPost()
    {
        return isGroupPost;
    }
    public void setIsGroupPost(Boolean isGroupPost)
    {
        this.isGroupPost=isGroupPost;
    }
    public Boolean getGroupRecipientExists()
    {
        return groupRecipientExists;
    }
    public void setGroupRecipientExists(Boolean groupRecipientExists)
    {
        this.groupRecipientExists=groupRecipientExists;
    }
    public String getOrginaltext()
    {
        return orginaltext;
    }
    public void setOrginaltext(String orginaltext)
    {
        this.orginaltext=orginaltext;
    }
    public String getPostTime()
    {
        return postTime;
    }
    public void setPostTime(String postTime)
    {
        this.postTime=postTime;
    }
    public Integer getPage()
    {
        return page;
    }
    public void setPage(Integer page)
    {
        this.page=page;
    }
    public String getUrl()
    {
        return url;
    }
    public void setUrl(String url)
    {
        this.url=url;
    }
    /**
     * The recipient stays a raw string, unlike group_recipient, which is parsed into a Group.
     */
    public String getRecipient()
    {
        return recipient;
    }
    public void setRecipient(String recipient)
    {
        this.recipient=recipient;
    }
    public Boolean getAdmin()
    {
        return admin;
    }
    public void setAdmin(Boolean admin)
    {
        this.admin=admin;
    }
    public String getPostShare()
    {
        return postShare;
    }
    public void setPostShare(String postShare)
    {
        this.postShare=postShare;
    }
    /**
     * Saved state maps is_post_saved; like the other Boolean wrappers it may be null.
     */
    public Boolean getIsPostSaved()
    {
        return isPostSaved;
    }
    public void setIsPostSaved(Boolean isPostSaved)
    {
        this.isPostSaved=isPostSaved;
    }
    /**
     * Reaction state is split across isLiked, is_disliked and the separate Reaction object, and
     * each is set independently.
     */
    public Boolean getIsLiked()
    {
        return isLiked;
    }
    public void setIsLiked(Boolean isLiked)
    {
        this.isLiked=isLiked;
    }
    public Boolean getis_disliked()
    {
        return is_disliked;
    }
    public void setis_disliked(Boolean is_disliked)
    {
        this.is_disliked=is_disliked;
    }

    /**
     * Counts arrive as strings, for example "12", so arithmetic on comments, likes or dislikes
     * needs parsing, and a null count means the key was absent.
     */
    public String getPostComments()
    {
        return postComments;
    }
    public void setPostComments(String postComments)
    {
        this.postComments=postComments;
    }
    public String getPost_dislikes()
    {
        return post_dislikes;
    }
    public void setPost_dislikes(String post_dislikes)
    {
        this.post_dislikes=post_dislikes;
    }
    public String getPostLikes()
    {
        return postLikes;
    }
    public void setPostLikes(String postLikes)
    {
        this.postLikes=postLikes;
    }
    /**
     * Album images come from photo_album and only deserialization fills them.
     */
    public ArrayList<PostImagesArray> getPhotoAlbum()
    {
        return photoAlbum;
    }

    /**
     * Elements are declared as Object, so Gson turns JSON objects into maps and numbers into
     * Double rather than typed option models.
     */
    public List<Object> getOptions()
    {
        return options;
    }
    public void setOptions(List<Object> options)
    {
        this.options=options;
    }
    public Integer getVotedId()
    {
        return votedId;
    }
    public void setVotedId(Integer votedId)
    {
        this.votedId=votedId;
    }
    /**
     * Full-size file path from postFile_full, read-only like postFileThumb.
     */
    public String getPostFileFull()
    {
        return postFileFull;
    }
    /**
     * Reaction is a nested object under the reaction key and is null when that key is absent.
     */
    public Reaction getReaction() {
        return reaction;
    }
    public void setReaction(Reaction reaction) {
        this.reaction = reaction;
    }

    /**
     * Accepts any value; Gson fills user_data with maps, lists, strings, numbers or booleans
     * depending on the JSON shape.
     */
    public void setUserData(Object userData)
    {
        this.userData=userData;
    }

    public Object getUserData() {
        return userData;
    }

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("post_id")
    private String postId;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("postText")
    private String postText;
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("page_id")
    private String pageId;
    @Expose
    @SerializedName("group_id")
    private String groupId;
    @Expose
    @SerializedName("event_id")
    private String eventId;
    @Expose
    @SerializedName("page_event_id")
    private String pageEventId;
    @Expose
    @SerializedName("user_data")
    private Object userData;

    @Expose
    @SerializedName("postLink")
    private String postLink;
    @Expose
    @SerializedName("postLinkTitle")
    private String postLinkTitle;
    @Expose
    @SerializedName("postLinkImage")
    private String postLinkImage;
    @Expose
    @SerializedName("postFile")
    private String postFile;
    @Expose
    @SerializedName("postFileName")
    private String postFileName;
    @Expose
    @SerializedName("postFileThumb")
    private String postFileThumb;
    @Expose
    @SerializedName("postPhoto")
    private String postPhoto;
    @Expose
    @SerializedName("postPrivacy")
    private String postPrivacy;
    @Expose
    @SerializedName("postType")
    private String postType;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("registered")
    private String registered;
    @Expose
    @SerializedName("postFile_full")
    private String postFileFull;

    @Expose
    @SerializedName("album_name")
    private String albumName;
    @Expose
    @SerializedName("photo_album")
    private ArrayList<PostImagesArray> photoAlbum = null;
    @Expose
    @SerializedName("multi_image")
    private String multiImage;
    @Expose
    @SerializedName("multi_image_post")
    private String multiImagePost;
    @Expose
    @SerializedName("postRecord")
    private String postRecord;

    @Expose
    @SerializedName("comments_status")
    private String commentsStatus;
    @Expose
    @SerializedName("active")
    private String active;
    @Expose
    @SerializedName("stream_name")
    private String streamName;
    @Expose
    @SerializedName("reaction")
    private Reaction reaction;
    @Expose
    @SerializedName("limit_comments")
    private Integer limitComments;
    @Expose
    @SerializedName("limited_comments")
    private Boolean limitedComments;
    @Expose
    @SerializedName("is_group_post")
    private Boolean isGroupPost;
    @Expose
    @SerializedName("group_recipient_exists")
    private Boolean groupRecipientExists;
    /**
     * The JSON key is Orginaltext with a capital O; Gson matches names exactly, so a lowercase key
     * would leave this null.
     */
    @Expose
    @SerializedName("Orginaltext")
    private String orginaltext;
    @Expose
    @SerializedName("post_time")
    private String postTime;
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Typed as Object, so the post_url value keeps whatever shape Gson parses, from a string to a
     * map.
     */
    @Expose
    @SerializedName("post_url")
    private Object postUrl;
    @Expose
    @SerializedName("recipient")
    private String recipient;
    @Expose
    @SerializedName("group_admin")
    private Boolean groupAdmin;
    /**
     * Distinct from groupAdmin, which maps group_admin; getAdmin reads only this admin flag.
     */
    @Expose
    @SerializedName("admin")
    private Boolean admin;
    @Expose
    @SerializedName("post_share")
    private String postShare;
    @Expose
    @SerializedName("is_post_saved")
    private Boolean isPostSaved;
    @Expose
    @SerializedName("is_liked")
    private Boolean isLiked;
    @Expose
    @SerializedName("is_disliked")
    private Boolean is_disliked;
    @Expose
    @SerializedName("post_comments")
    private String postComments;
    @Expose
    @SerializedName("post_dislikes")
    private String post_dislikes;
    @Expose
    @SerializedName("post_likes")
    private String postLikes;
    @Expose
    @SerializedName("options")
    private List<Object> options = null;
    @Expose
    @SerializedName("voted_id")
    private Integer votedId;
    @Expose
    @SerializedName("videoViews")
    private String videoViews;
    @Expose
    @SerializedName("postFeeling")
    private String postFeeling;
    @Expose
    @SerializedName("postText_API")
    private String postTextAPI;
    /**
     * Has no Gson annotations; the constructor overwrites the TEMP default, and getItemType
     * returns it.
     */
    public String itemTempProgress = "TEMP";

    public String getItemType() {
        return itemTempProgress;
    }

}
