/*
 * Data holder for one feed post as Gson reads it from JSON, with each field tied to its key by
 * @SerializedName. Most fields are strings, including counts and flags such as post_likes and
 * active. Nested objects map onto User, Page, Group, Products, PostShareModel, Reaction,
 * PostComment, TaggedUser and PostImagesArray. Beside the JSON fields it keeps mPage and mGroup,
 * which setters fill instead of parsing, and an item-type marker that the only constructor sets.
 * Java serialization of a Post also needs every nested object it holds to be serializable.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Post implements Serializable {

    /**
     * id and post_id are separate keys; both are read, and this class does not derive either one
     * from the other.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("post_id")
    @Expose
    private String postId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * postText, postText_API and Orginaltext further down arrive as three separate text fields
     * from the reply.
     */
    @SerializedName("postText")
    @Expose
    private String postText;
    @SerializedName("postText_API")
    @Expose
    private String postTextAPI;
    @SerializedName("page_id")
    @Expose
    private String pageId;
    @SerializedName("group_id")
    @Expose
    private String groupId;
    @SerializedName("event_id")
    @Expose
    private String eventId;
    @SerializedName("page_event_id")
    @Expose
    private String pageEventId;
    @SerializedName("postLink")
    @Expose
    private String postLink;
    @SerializedName("postLinkTitle")
    @Expose
    private String postLinkTitle;
    @SerializedName("postLinkImage")
    @Expose
    private String postLinkImage;
    @SerializedName("postFile")
    @Expose
    private String postFile;
    @SerializedName("postFileName")
    @Expose
    private String postFileName;
    @SerializedName("postFileThumb")
    @Expose
    private String postFileThumb;
    @SerializedName("postPrivacy")
    @Expose
    private String postPrivacy;
    @SerializedName("postType")
    @Expose
    private String postType;
    /**
     * time, registered and post_time are all kept as the raw strings the server sends, and this
     * class never parses them into dates.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("registered")
    @Expose
    private String registered;
    @SerializedName("album_name")
    @Expose
    private String albumName;
    @SerializedName("multi_image")
    @Expose
    private String multiImage;
    @SerializedName("multi_image_post")
    @Expose
    private String multiImagePost;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("postRecord")
    @Expose
    private String postRecord;
    @SerializedName("parent_id")
    @Expose
    private String parentId;
    @SerializedName("comments_status")
    @Expose
    private String commentsStatus;
    /**
     * active, comments_status and the other flag-like fields are strings, not booleans, so any
     * check works on the text received.
     */
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("stream_name")
    @Expose
    private String streamName;
    /**
     * Boxed types such as this Integer and the Booleans that follow stay null when their key is
     * absent. Unboxing them, for example in if (post.getIsLiked()), then throws
     * NullPointerException.
     */
    @SerializedName("limit_comments")
    @Expose
    private Integer limitComments;
    @SerializedName("limited_comments")
    @Expose
    private Boolean limitedComments;
    @SerializedName("is_group_post")
    @Expose
    private Boolean isGroupPost;
    @SerializedName("group_recipient_exists")
    @Expose
    private Boolean groupRecipientExists;
    @SerializedName("Orginaltext")
    @Expose
    private String orginaltext;
    @SerializedName("post_time")
    @Expose
    private String postTime;
    /**
     * page is the Integer read from the JSON page key and is distinct from mPage, the Page object
     * below. setPage is overloaded for both types.
     */
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("recipient")
    @Expose
    private String recipient;
    @SerializedName("admin")
    @Expose
    private Boolean admin;
    @SerializedName("post_share")
    @Expose
    private String postShare;
    /**
     * The JSON key shared_info fills postShareModel, so searching the code for the key finds only
     * this annotation, not the field name.
     */
    @SerializedName("shared_info")
    @Expose
    private PostShareModel postShareModel;
    @SerializedName("is_post_saved")
    @Expose
    private Boolean isPostSaved;
    @SerializedName("is_liked")
    @Expose
    private Boolean isLiked;
    @SerializedName("is_disliked")
    @Expose
    private Boolean is_disliked;
    /**
     * post_comments, post_dislikes and post_likes arrive as strings. Integer.parseInt on them
     * throws NumberFormatException if the text is not a whole number, and an absent key leaves the
     * field null.
     */
    @SerializedName("post_comments")
    @Expose
    private String postComments;

    @SerializedName("post_dislikes")
    @Expose
    private String post_dislikes;
    @SerializedName("post_likes")
    @Expose
    private String postLikes;
    /**
     * photo_album and post_images below both hold PostImagesArray lists. Each is filled only from
     * its own key and stays null, not empty, when that key is absent.
     */
    @SerializedName("photo_album")
    @Expose
    private ArrayList<PostImagesArray> photoAlbum = null;
    /**
     * Declared as List<Object>, so Gson builds the elements with its generic mapping: by default
     * JSON objects become maps, numbers become Double and strings stay String.
     */
    @SerializedName("options")
    @Expose
    private List<Object> options = null;
    @SerializedName("voted_id")
    @Expose
    private Integer votedId;
    @SerializedName("postFile_full")
    @Expose
    private String postFileFull;

    /**
     * As with options, Gson fills this Object field with its generic map, list or primitive form,
     * so callers check the runtime type before casting.
     */
    @SerializedName("user_data")
    @Expose
    private Object userData;

    @SerializedName("group_admin")
    @Expose
    private Boolean groupAdmin;

    /**
     * Returns group_recipient, which is declared further down and holds the parsed Group. mGroup
     * is a separate field that this class sets only through setGroup.
     */
    public Group getGroup_recipient() {
        return group_recipient;
    }

    /**
     * Returns the Page parsed from page_info, which is not the same field as mPage.
     */
    public Page getPage_info() {
        return page_info;
    }

    @SerializedName("publisher")
    @Expose
    private User publisher = null;

    public User getPublisher() {
        return publisher;
    }

    public void setPublisher(User publisher) {
        this.publisher = publisher;
    }

    Page mPage;
    Group mGroup;

    /**
     * Overloads setPage(Integer) further down. A call to setPage(null) does not compile without a
     * cast, because both overloads accept null.
     */
    public void setPage(Page mPage) {
        this.mPage = mPage;
    }

    public void setGroup(Group mGroup) {
        this.mGroup = mGroup;
    }

    public Group getmGroup() {
        return mGroup;
    }

    public Page getmPage() {
        return mPage;
    }

    public PostShareModel getPostShareModel() {
        return postShareModel;
    }

    public void setPostShareModel(PostShareModel postShareModel) {
        this.postShareModel = postShareModel;
    }


    @SerializedName("videoViews")
    @Expose
    private String videoViews;
    @SerializedName("reaction")
    @Expose
    private com.raltevo.modals.Reaction reaction;

    @SerializedName("postCustomType")
    @Expose
    private String postCustomType = null;

    public String getPostCustomType() {
        return postCustomType;
    }

    @SerializedName("postFeeling")
    @Expose
    private String postFeeling;

    @SerializedName("postPhoto")
    @Expose
    private String postPhoto;

    /**
     * post_images has only a getter, so outside this class it is filled only by parsing.
     */
    @SerializedName("post_images")
    @Expose
    private ArrayList<PostImagesArray> post_images = null;

    public ArrayList<PostImagesArray> getPost_images() {
        return post_images;
    }

    /**
     * An Object field like user_data, so its runtime type depends on the JSON shape that Gson
     * meets.
     */
    @SerializedName("post_url")
    @Expose
    private Object postUrl;

    /**
     * A public field with a method of the same name below. Java keeps fields and methods in
     * separate namespaces, so post.get_post_comments reads the field and post.get_post_comments()
     * calls the getter.
     */
    @SerializedName("get_post_comments")
    @Expose
    public ArrayList<PostComment> get_post_comments = null;

    public ArrayList<PostComment> get_post_comments() {
        return get_post_comments;
    }

    public void setGet_post_comments(ArrayList<PostComment> get_post_comments) {
        this.get_post_comments = get_post_comments;
    }

    @SerializedName("tagged_users")
    @Expose
    private ArrayList<TaggedUser> taggedUsers = null;

    public ArrayList<TaggedUser> getTaggedUsers() {
        return taggedUsers;
    }

    public void setTaggedUsers(ArrayList<TaggedUser> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    @SerializedName("product")
    @Expose
    private Products product = null;

    /**
     * group_recipient and page_info are declared after getGroup_recipient and getPage_info, which
     * read them; both stay null when their keys are absent.
     */
    @SerializedName("group_recipient")
    @Expose
    private Group group_recipient = null;

    @SerializedName("page_info")
    @Expose
    private Page page_info = null;


    public Products getProduct() {
        return product;
    }

    public void setProduct(Products product) {
        this.product = product;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPostText() {
        return postText;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getPageEventId() {
        return pageEventId;
    }

    public void setPageEventId(String pageEventId) {
        this.pageEventId = pageEventId;
    }

    public String getPostLink() {
        return postLink;
    }

    public void setPostLink(String postLink) {
        this.postLink = postLink;
    }

    public String getPostLinkTitle() {
        return postLinkTitle;
    }

    public void setPostLinkTitle(String postLinkTitle) {
        this.postLinkTitle = postLinkTitle;
    }

    public String getPostLinkImage() {
        return postLinkImage;
    }

    public void setPostLinkImage(String postLinkImage) {
        this.postLinkImage = postLinkImage;
    }

    public String getPostFile() {
        return postFile;
    }

    public void setPostFile(String postFile) {
        this.postFile = postFile;
    }

    public String getPostFileName() {
        return postFileName;
    }

    public void setPostFileName(String postFileName) {
        this.postFileName = postFileName;
    }

    public String getPostFileThumb() {
        return postFileThumb;
    }

    public String getPostPrivacy() {
        return postPrivacy;
    }

    public void setPostPrivacy(String postPrivacy) {
        this.postPrivacy = postPrivacy;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getMultiImage() {
        return multiImage;
    }

    public void setMultiImage(String multiImage) {
        this.multiImage = multiImage;
    }

    public String getMultiImagePost() {
        return multiImagePost;
    }

    public void setMultiImagePost(String multiImagePost) {
        this.multiImagePost = multiImagePost;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPostRecord() {
        return postRecord;
    }

    public void setPostRecord(String postRecord) {
        this.postRecord = postRecord;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCommentsStatus() {
        return commentsStatus;
    }

    public void setCommentsStatus(String commentsStatus) {
        this.commentsStatus = commentsStatus;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public Integer getLimitComments() {
        return limitComments;
    }

    public void setLimitComments(Integer limitComments) {
        this.limitComments = limitComments;
    }

    public Boolean getIsGroupPost() {
        return isGroupPost;
    }

    public void setIsGroupPost(Boolean isGroupPost) {
        this.isGroupPost = isGroupPost;
    }

    public Boolean getGroupRecipientExists() {
        return groupRecipientExists;
    }

    public void setGroupRecipientExists(Boolean groupRecipientExists) {
        this.groupRecipientExists = groupRecipientExists;
    }

    public String getOrginaltext() {
        return orginaltext;
    }

    public void setOrginaltext(String orginaltext) {
        this.orginaltext = orginaltext;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public Integer getPage() {
        return page;
    }

    /**
     * The Integer overload of setPage, which writes page and leaves mPage alone.
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public Boolean getAdmin() {
        return admin;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public String getPostShare() {
        return postShare;
    }

    public void setPostShare(String postShare) {
        this.postShare = postShare;
    }

    public Boolean getIsPostSaved() {
        return isPostSaved;
    }

    public void setIsPostSaved(Boolean isPostSaved) {
        this.isPostSaved = isPostSaved;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public Boolean getis_disliked() {
        return is_disliked;
    }

    public void setis_disliked(Boolean is_disliked) {
        this.is_disliked = is_disliked;
    }

    public String getPostComments() {
        return postComments;
    }

    public void setPostComments(String postComments) {
        this.postComments = postComments;
    }

    public String getPost_dislikes() {
        return post_dislikes;
    }

    public void setPost_dislikes(String post_dislikes) {
        this.post_dislikes = post_dislikes;
    }

    public String getPostLikes() {
        return postLikes;
    }

    public void setPostLikes(String postLikes) {
        this.postLikes = postLikes;
    }

    public ArrayList<PostImagesArray> getPhotoAlbum() {
        return photoAlbum;
    }

    public List<Object> getOptions() {
        return options;
    }

    public void setOptions(List<Object> options) {
        this.options = options;
    }

    public Integer getVotedId() {
        return votedId;
    }

    public void setVotedId(Integer votedId) {
        this.votedId = votedId;
    }

    public String getPostFileFull() {
        return postFileFull;
    }

    public com.raltevo.modals.Reaction getReaction() {
        return reaction;
    }

    public void setReaction(com.raltevo.modals.Reaction reaction) {
        this.reaction = reaction;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }


    /**
     * Returns the marker string given to the constructor, not postType from the JSON.
     */
    public String getItemType() {
        return itemTempProgress;
    }

    /**
     * A public, mutable field. The TEMP initializer is overwritten on every call to Post(String),
     * so each object built that way ends with the argument it was given, even null.
     */
    public String itemTempProgress = "TEMP";

    /**
     * The only constructor, so the class has no no-argument constructor. It sets just the marker
     * and leaves every JSON field at its default or initializer.
     */
    public Post(String pTempProgress) {
        this.itemTempProgress = pTempProgress;
    }


}
