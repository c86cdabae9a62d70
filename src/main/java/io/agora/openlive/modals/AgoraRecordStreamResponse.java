/*
 * Holds a response as plain mutable data: an int status plus one PostData record, which nests a
 * Publisher (with its own Details) and a Reaction. The code has no logic: each value is written
 * through a public field or a setter and read back unchanged, with no validation, copying or
 * defaults beyond Java's own (0, false, null). The outer class and PostData pair each field with a
 * getter and setter, while Reaction, Publisher and Details expose public fields only. All four
 * nested classes are non-static inner classes, so every instance is bound to an instance of the
 * class that encloses it.
 */
package io.agora.openlive.modals;

import java.util.List;

/**
 * Both fields are public, so the getters and setters are a second way in, not a guard: writing the
 * field directly and calling the setter leave the object in the same state.
 */
public class AgoraRecordStreamResponse {

    /**
     * An int that is never set reads as 0, so an unset status cannot be told apart from an
     * explicit 0. Nothing here ties this value to whether post_data is present.
     */
    public int api_status;
    /**
     * Stays null until a setter or direct assignment fills it, so callers must null-check before
     * reaching into PostData.
     */
    public PostData post_data;

    public int getApi_status() {
        return api_status;
    }

    public void setApi_status(int api_status) {
        this.api_status = api_status;
    }

    public PostData getPost_data() {
        return post_data;
    }

    public void setPost_data(PostData post_data) {
        this.post_data = post_data;
    }

    /**
     * Being a non-static inner class, a PostData built outside this class's instance methods needs
     * an enclosing instance, as in response.new PostData(). Each PostData carries a hidden
     * reference to that outer object, though none of its shown members use it.
     */
    public class PostData {

        /**
         * id and post_id are two independent Strings; no code here keeps them equal, so reading
         * one says nothing about the other.
         */
        public String id;
        public String post_id;
        public String user_id;
        public String recipient_id;
        /**
         * postText and postText_API further down are separate fields with separate accessors;
         * setting one leaves the other untouched.
         */
        public String postText;
        public String page_id;
        public String group_id;
        public String event_id;
        public String page_event_id;
        public String postLink;
        /**
         * Typed as Object, so it accepts any value; check its runtime type with instanceof before
         * casting, or a ClassCastException follows.
         */
        public Object postLinkTitle;
        public String postLinkImage;
        /**
         * Same as postLinkTitle: an Object that needs a type check before any cast.
         */
        public Object postLinkContent;
        public String postVimeo;
        public String postDailymotion;
        public String postFacebook;
        public String postFile;
        public String postFileName;
        public String postFileThumb;
        public String postYoutube;
        public String postVine;
        public String postSoundCloud;
        public String postPlaytube;
        public String postDeepsound;
        public String postMap;
        /**
         * Not the same field as post_share further down: getPostShare and getPost_share return
         * different values, and a change to one is not seen through the other.
         */
        public String postShare;
        public String postPrivacy;
        public String postType;
        public String postFeeling;
        public String postListening;
        public String postTraveling;
        public String postWatching;
        public String postPlaying;
        public String postPhoto;
        /**
         * time and registered are kept as raw Strings; any date or number use needs parsing by the
         * caller.
         */
        public String time;
        public String registered;
        public String album_name;
        public String multi_image;
        public String multi_image_post;
        /**
         * boosted is a String here, while is_post_boosted and post_is_promoted below are ints; the
         * three are stored independently and nothing keeps them consistent.
         */
        public String boosted;
        public String product_id;
        public String poll_id;
        public String blog_id;
        public String forum_id;
        public String thread_id;
        /**
         * A count held as a String: Integer.parseInt("12") gives 12, but parsing null, an empty
         * string or non-digits throws NumberFormatException, so guard the parse.
         */
        public String videoViews;
        public String postRecord;
        /**
         * postSticker, shared_from and post_url are Objects; each needs an instanceof check before
         * it is cast to a concrete type.
         */
        public Object postSticker;
        public Object shared_from;
        /**
         * post_url is an Object while url further down is a String; they are separate fields with
         * separate accessors.
         */
        public Object post_url;
        public String parent_id;
        public String cache;
        public String comments_status;
        public String blur;
        public String color_id;
        public String job_id;
        public String offer_id;
        public String fund_raise_id;
        public String fund_id;
        /**
         * active, stream_name, live_time and live_ended are plain Strings; none is parsed or
         * checked here.
         */
        public String active;
        public String stream_name;
        public String live_time;
        /**
         * live_ended (String) and is_still_live (boolean, near the end) are stored separately;
         * nothing updates one when the other changes, so code reading both can see them disagree.
         */
        public String live_ended;
        public String agora_resource_id;
        public String agora_sid;
        public String send_notify;
        /**
         * Null until set; reaching into publisher's fields without a null check throws
         * NullPointerException.
         */
        public Publisher publisher;
        /**
         * limit_comments (int, default 0) and limited_comments (boolean, default false) are
         * independent fields; setting one does not change the other.
         */
        public int limit_comments;
        public boolean limited_comments;
        public boolean is_group_post;
        public boolean group_recipient_exists;
        public boolean group_admin;
        /**
         * An int, not a boolean, so its accessor uses the get prefix and callers compare it to a
         * number; 0 is also the value it holds when never set.
         */
        public int post_is_promoted;
        public String postText_API;
        public String post_time;
        /**
         * page defaults to 0 when never set, the same as an explicit 0.
         */
        public int page;
        public String url;
        public String seo_id;
        public String via_type;
        /**
         * recipient_exists is a boolean and recipient a String; nothing ties them, so recipient
         * may be null even when the flag is true.
         */
        public boolean recipient_exists;
        public String recipient;
        /**
         * A boolean here, while Publisher.admin further down is a String; they are unrelated
         * fields that happen to share a name.
         */
        public boolean admin;
        public String post_share;
        public boolean is_post_saved;
        public boolean is_post_reported;
        public int is_post_boosted;
        public boolean is_liked;
        public boolean is_disliked;
        /**
         * post_comments, post_shares, post_likes and post_dislikes are counts held as Strings;
         * arithmetic or sorting on them needs a guarded parse first, since "9" sorts after "10" as
         * text.
         */
        public String post_comments;
        public String post_shares;
        public String post_likes;
        public String post_dislikes;
        public boolean is_post_pinned;
        /**
         * The List<Object> fields are null until set, and their elements are untyped, so each
         * element needs a type check before a cast.
         */
        public List<Object> photo_album;
        public List<Object> options;
        /**
         * An unset voted_id reads as 0, so 0 cannot mark "no vote" apart from a real value of 0.
         */
        public int voted_id;
        public String postFile_full;
        /**
         * Null until set; its count and is_reacted have Java defaults only once a Reaction object
         * exists.
         */
        public Reaction reaction;
        public List<Object> job;
        public List<Object> offer;
        public List<Object> fund;
        public List<Object> fund_data;
        public List<Object> forum;
        public List<Object> thread;
        /**
         * Independent of live_ended above; see that field.
         */
        public boolean is_still_live;
        /**
         * Defaults to 0 when never set.
         */
        public int live_sub_users;

        /**
         * Each accessor pair below reads or writes exactly one field. None trims, validates,
         * copies or null-checks, so a setter given null stores null and the matching getter
         * returns it.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRecipient_id() {
            return recipient_id;
        }

        public void setRecipient_id(String recipient_id) {
            this.recipient_id = recipient_id;
        }

        public String getPostText() {
            return postText;
        }

        public void setPostText(String postText) {
            this.postText = postText;
        }

        public String getPage_id() {
            return page_id;
        }

        public void setPage_id(String page_id) {
            this.page_id = page_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public String getPage_event_id() {
            return page_event_id;
        }

        public void setPage_event_id(String page_event_id) {
            this.page_event_id = page_event_id;
        }

        public String getPostLink() {
            return postLink;
        }

        public void setPostLink(String postLink) {
            this.postLink = postLink;
        }

        /**
         * Returns the raw Object; the caller decides how to interpret it.
         */
        public Object getPostLinkTitle() {
            return postLinkTitle;
        }

        public void setPostLinkTitle(Object postLinkTitle) {
            this.postLinkTitle = postLinkTitle;
        }

        public String getPostLinkImage() {
            return postLinkImage;
        }

        public void setPostLinkImage(String postLinkImage) {
            this.postLinkImage = postLinkImage;
        }

        public Object getPostLinkContent() {
            return postLinkContent;
        }

        public void setPostLinkContent(Object postLinkContent) {
            this.postLinkContent = postLinkContent;
        }

        public String getPostVimeo() {
            return postVimeo;
        }

        public void setPostVimeo(String postVimeo) {
            this.postVimeo = postVimeo;
        }

        public String getPostDailymotion() {
            return postDailymotion;
        }

        public void setPostDailymotion(String postDailymotion) {
            this.postDailymotion = postDailymotion;
        }

        public String getPostFacebook() {
            return postFacebook;
        }

        public void setPostFacebook(String postFacebook) {
            this.postFacebook = postFacebook;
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

        public void setPostFileThumb(String postFileThumb) {
            this.postFileThumb = postFileThumb;
        }

        public String getPostYoutube() {
            return postYoutube;
        }

        public void setPostYoutube(String postYoutube) {
            this.postYoutube = postYoutube;
        }

        public String getPostVine() {
            return postVine;
        }

        public void setPostVine(String postVine) {
            this.postVine = postVine;
        }

        public String getPostSoundCloud() {
            return postSoundCloud;
        }

        public void setPostSoundCloud(String postSoundCloud) {
            this.postSoundCloud = postSoundCloud;
        }

        public String getPostPlaytube() {
            return postPlaytube;
        }

        public void setPostPlaytube(String postPlaytube) {
            this.postPlaytube = postPlaytube;
        }

        public String getPostDeepsound() {
            return postDeepsound;
        }

        public void setPostDeepsound(String postDeepsound) {
            this.postDeepsound = postDeepsound;
        }

        public String getPostMap() {
            return postMap;
        }

        public void setPostMap(String postMap) {
            this.postMap = postMap;
        }

        /**
         * Returns postShare, not post_share; pick the getter by the exact field name.
         */
        public String getPostShare() {
            return postShare;
        }

        public void setPostShare(String postShare) {
            this.postShare = postShare;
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

        public String getPostFeeling() {
            return postFeeling;
        }

        public void setPostFeeling(String postFeeling) {
            this.postFeeling = postFeeling;
        }

        public String getPostListening() {
            return postListening;
        }

        public void setPostListening(String postListening) {
            this.postListening = postListening;
        }

        public String getPostTraveling() {
            return postTraveling;
        }

        public void setPostTraveling(String postTraveling) {
            this.postTraveling = postTraveling;
        }

        public String getPostWatching() {
            return postWatching;
        }

        public void setPostWatching(String postWatching) {
            this.postWatching = postWatching;
        }

        public String getPostPlaying() {
            return postPlaying;
        }

        public void setPostPlaying(String postPlaying) {
            this.postPlaying = postPlaying;
        }

        public String getPostPhoto() {
            return postPhoto;
        }

        public void setPostPhoto(String postPhoto) {
            this.postPhoto = postPhoto;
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

        public String getAlbum_name() {
            return album_name;
        }

        public void setAlbum_name(String album_name) {
            this.album_name = album_name;
        }

        public String getMulti_image() {
            return multi_image;
        }

        public void setMulti_image(String multi_image) {
            this.multi_image = multi_image;
        }

        public String getMulti_image_post() {
            return multi_image_post;
        }

        public void setMulti_image_post(String multi_image_post) {
            this.multi_image_post = multi_image_post;
        }

        public String getBoosted() {
            return boosted;
        }

        public void setBoosted(String boosted) {
            this.boosted = boosted;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getPoll_id() {
            return poll_id;
        }

        public void setPoll_id(String poll_id) {
            this.poll_id = poll_id;
        }

        public String getBlog_id() {
            return blog_id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public String getForum_id() {
            return forum_id;
        }

        public void setForum_id(String forum_id) {
            this.forum_id = forum_id;
        }

        public String getThread_id() {
            return thread_id;
        }

        public void setThread_id(String thread_id) {
            this.thread_id = thread_id;
        }

        public String getVideoViews() {
            return videoViews;
        }

        public void setVideoViews(String videoViews) {
            this.videoViews = videoViews;
        }

        public String getPostRecord() {
            return postRecord;
        }

        public void setPostRecord(String postRecord) {
            this.postRecord = postRecord;
        }

        /**
         * Returns the stored Object as is; cast only after checking its type.
         */
        public Object getPostSticker() {
            return postSticker;
        }

        public void setPostSticker(Object postSticker) {
            this.postSticker = postSticker;
        }

        public Object getShared_from() {
            return shared_from;
        }

        public void setShared_from(Object shared_from) {
            this.shared_from = shared_from;
        }

        public Object getPost_url() {
            return post_url;
        }

        public void setPost_url(Object post_url) {
            this.post_url = post_url;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getCache() {
            return cache;
        }

        public void setCache(String cache) {
            this.cache = cache;
        }

        public String getComments_status() {
            return comments_status;
        }

        public void setComments_status(String comments_status) {
            this.comments_status = comments_status;
        }

        public String getBlur() {
            return blur;
        }

        public void setBlur(String blur) {
            this.blur = blur;
        }

        public String getColor_id() {
            return color_id;
        }

        public void setColor_id(String color_id) {
            this.color_id = color_id;
        }

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public String getOffer_id() {
            return offer_id;
        }

        public void setOffer_id(String offer_id) {
            this.offer_id = offer_id;
        }

        public String getFund_raise_id() {
            return fund_raise_id;
        }

        public void setFund_raise_id(String fund_raise_id) {
            this.fund_raise_id = fund_raise_id;
        }

        public String getFund_id() {
            return fund_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getStream_name() {
            return stream_name;
        }

        public void setStream_name(String stream_name) {
            this.stream_name = stream_name;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public String getLive_ended() {
            return live_ended;
        }

        public void setLive_ended(String live_ended) {
            this.live_ended = live_ended;
        }

        public String getAgora_resource_id() {
            return agora_resource_id;
        }

        public void setAgora_resource_id(String agora_resource_id) {
            this.agora_resource_id = agora_resource_id;
        }

        public String getAgora_sid() {
            return agora_sid;
        }

        public void setAgora_sid(String agora_sid) {
            this.agora_sid = agora_sid;
        }

        public String getSend_notify() {
            return send_notify;
        }

        public void setSend_notify(String send_notify) {
            this.send_notify = send_notify;
        }

        public Publisher getPublisher() {
            return publisher;
        }

        public void setPublisher(Publisher publisher) {
            this.publisher = publisher;
        }

        public int getLimit_comments() {
            return limit_comments;
        }

        public void setLimit_comments(int limit_comments) {
            this.limit_comments = limit_comments;
        }

        /**
         * Follows the JavaBeans is-prefix for a boolean getter, so the method name is built from
         * the field name after "is".
         */
        public boolean isLimited_comments() {
            return limited_comments;
        }

        public void setLimited_comments(boolean limited_comments) {
            this.limited_comments = limited_comments;
        }

        /**
         * The field already starts with is_, so the boolean getter ends up as isIs_group_post;
         * renaming the field changes this method name too.
         */
        public boolean isIs_group_post() {
            return is_group_post;
        }

        public void setIs_group_post(boolean is_group_post) {
            this.is_group_post = is_group_post;
        }

        public boolean isGroup_recipient_exists() {
            return group_recipient_exists;
        }

        public void setGroup_recipient_exists(boolean group_recipient_exists) {
            this.group_recipient_exists = group_recipient_exists;
        }

        public boolean isGroup_admin() {
            return group_admin;
        }

        public void setGroup_admin(boolean group_admin) {
            this.group_admin = group_admin;
        }

        /**
         * Returns an int, so callers test it against a number rather than treating it as true or
         * false.
         */
        public int getPost_is_promoted() {
            return post_is_promoted;
        }

        public void setPost_is_promoted(int post_is_promoted) {
            this.post_is_promoted = post_is_promoted;
        }

        public String getPostText_API() {
            return postText_API;
        }

        public void setPostText_API(String postText_API) {
            this.postText_API = postText_API;
        }

        public String getPost_time() {
            return post_time;
        }

        public void setPost_time(String post_time) {
            this.post_time = post_time;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSeo_id() {
            return seo_id;
        }

        public void setSeo_id(String seo_id) {
            this.seo_id = seo_id;
        }

        public String getVia_type() {
            return via_type;
        }

        public void setVia_type(String via_type) {
            this.via_type = via_type;
        }

        public boolean isRecipient_exists() {
            return recipient_exists;
        }

        public void setRecipient_exists(boolean recipient_exists) {
            this.recipient_exists = recipient_exists;
        }

        public String getRecipient() {
            return recipient;
        }

        public void setRecipient(String recipient) {
            this.recipient = recipient;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        /**
         * Returns post_share, a different field from postShare above.
         */
        public String getPost_share() {
            return post_share;
        }

        public void setPost_share(String post_share) {
            this.post_share = post_share;
        }

        public boolean isIs_post_saved() {
            return is_post_saved;
        }

        public void setIs_post_saved(boolean is_post_saved) {
            this.is_post_saved = is_post_saved;
        }

        public boolean isIs_post_reported() {
            return is_post_reported;
        }

        public void setIs_post_reported(boolean is_post_reported) {
            this.is_post_reported = is_post_reported;
        }

        /**
         * An int, unlike the boolean is_ flags around it, so it has a get getter rather than an is
         * getter.
         */
        public int getIs_post_boosted() {
            return is_post_boosted;
        }

        public void setIs_post_boosted(int is_post_boosted) {
            this.is_post_boosted = is_post_boosted;
        }

        public boolean isIs_liked() {
            return is_liked;
        }

        public void setIs_liked(boolean is_liked) {
            this.is_liked = is_liked;
        }

        public boolean isIs_disliked() {
            return is_disliked;
        }

        public void setIs_disliked(boolean is_disliked) {
            this.is_disliked = is_disliked;
        }

        public String getPost_comments() {
            return post_comments;
        }

        public void setPost_comments(String post_comments) {
            this.post_comments = post_comments;
        }

        public String getPost_shares() {
            return post_shares;
        }

        public void setPost_shares(String post_shares) {
            this.post_shares = post_shares;
        }

        public String getPost_likes() {
            return post_likes;
        }

        public void setPost_likes(String post_likes) {
            this.post_likes = post_likes;
        }

        public String getPost_dislikes() {
            return post_dislikes;
        }

        public void setPost_dislikes(String post_dislikes) {
            this.post_dislikes = post_dislikes;
        }

        public boolean isIs_post_pinned() {
            return is_post_pinned;
        }

        public void setIs_post_pinned(boolean is_post_pinned) {
            this.is_post_pinned = is_post_pinned;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the returned
         * list changes this object's data.
         */
        public List<Object> getPhoto_album() {
            return photo_album;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * through getPhoto_album.
         */
        public void setPhoto_album(List<Object> photo_album) {
            this.photo_album = photo_album;
        }

        /**
         * Same sharing as photo_album: the returned list is the stored one.
         */
        public List<Object> getOptions() {
            return options;
        }

        public void setOptions(List<Object> options) {
            this.options = options;
        }

        /**
         * Returns 0 both for a set value of 0 and for a field never set.
         */
        public int getVoted_id() {
            return voted_id;
        }

        public void setVoted_id(int voted_id) {
            this.voted_id = voted_id;
        }

        public String getPostFile_full() {
            return postFile_full;
        }

        public void setPostFile_full(String postFile_full) {
            this.postFile_full = postFile_full;
        }

        public Reaction getReaction() {
            return reaction;
        }

        public void setReaction(Reaction reaction) {
            this.reaction = reaction;
        }

        /**
         * The job, offer, fund, fund_data, forum and thread getters and setters below share the
         * same list reference in both directions.
         */
        public List<Object> getJob() {
            return job;
        }

        public void setJob(List<Object> job) {
            this.job = job;
        }

        public List<Object> getOffer() {
            return offer;
        }

        public void setOffer(List<Object> offer) {
            this.offer = offer;
        }

        public List<Object> getFund() {
            return fund;
        }

        public void setFund(List<Object> fund) {
            this.fund = fund;
        }

        public List<Object> getFund_data() {
            return fund_data;
        }

        public void setFund_data(List<Object> fund_data) {
            this.fund_data = fund_data;
        }

        public List<Object> getForum() {
            return forum;
        }

        public void setForum(List<Object> forum) {
            this.forum = forum;
        }

        public List<Object> getThread() {
            return thread;
        }

        public void setThread(List<Object> thread) {
            this.thread = thread;
        }

        /**
         * Reads a field that no other member updates, so its value is only what was last stored.
         */
        public boolean isIs_still_live() {
            return is_still_live;
        }

        public void setIs_still_live(boolean is_still_live) {
            this.is_still_live = is_still_live;
        }

        public int getLive_sub_users() {
            return live_sub_users;
        }

        public void setLive_sub_users(int live_sub_users) {
            this.live_sub_users = live_sub_users;
        }

        /**
         * Has no accessors; code reads and writes its public fields directly. As an inner class of
         * PostData it needs a PostData instance to be created, as in postData.new Reaction().
         */
        public class Reaction {
            /**
             * Defaults to false, and nothing links it to count, so count may be non-zero while
             * this is false.
             */
            public boolean is_reacted;
            public String type;
            /**
             * Defaults to 0 when never set.
             */
            public int count;
        }

        /**
         * Also an inner class of PostData, created with postData.new Publisher(). Like Reaction,
         * it has only public fields and no accessors.
         */
        public class Publisher {
            /**
             * Separate from PostData.user_id; the two are not synchronized, so they can hold
             * different values.
             */
            public String user_id;
            public String username;
            public String email;
            /**
             * Distinct from PostData.url; both are Strings but belong to different objects.
             */
            public String url;
            public String facebook;
            public String google;
            public String twitter;
            public String linkedin;
            public String vk;
            public String instagram;
            public String youtube;
            public String website;
            public String language;
            public String ip_address;
            public String follow_privacy;
            public String friend_privacy;
            public String post_privacy;
            public String message_privacy;
            public String confirm_followers;
            public String show_activities_privacy;
            public String birth_privacy;
            public String visit_privacy;
            public String paypal_email;
            public String paystack_ref;
            public String notifications_sound;
            public String order_posts_by;
            public String web_device_id;
            /**
             * wallet and balance are Strings; any numeric use needs a guarded parse first.
             */
            public String wallet;
            public String balance;
            public String avatar;
            public String cover;
            public String background_image;
            public String country_id;
            public String address;
            public String zip;
            public String state;
            public String city;
            public String working;
            public String working_link;
            public String about;
            public String school;
            public String school_completed;
            public String gender;
            public String birthday;
            public String first_name;
            public String last_name;
            public String relationship_id;
            public String timezone;
            /**
             * Separate from PostData.registered; each object keeps its own copy.
             */
            public String registered;
            public String last_data_update;
            public String status;
            public String active;
            /**
             * A String here, unlike the boolean PostData.admin; compare it as text.
             */
            public String admin;
            /**
             * avatar_post_id and cover_post_id are ints and read as 0 when never set.
             */
            public int avatar_post_id;
            public int cover_post_id;
            public String verified;
            public String referrer;
            public String pro_type;
            public String share_my_data;
            public String daily_points;
            public String two_factor;
            public String code_sent;
            public String new_email;
            public String new_phone;
            public String info_file;
            public String last_follow_id;
            public String points;
            public String ref_user_id;
            /**
             * lastseen and lastseen_unix_time are independent Strings; nothing derives one from
             * the other.
             */
            public String lastseen;
            public String lastseen_unix_time;
            public String emailNotification;
            public String e_liked;
            public String e_shared;
            public String e_wondered;
            public String e_commented;
            public String e_followed;
            public String e_accepted;
            public String e_mentioned;
            public String e_joined_group;
            public String e_liked_page;
            public String e_visited;
            public String e_profile_wall_post;
            public String e_last_notif;
            public String e_sentme_msg;
            public String share_my_location;
            public String lat;
            public String lng;
            public String weather_unit;
            public String android_m_device_id;
            public String ios_m_device_id;
            public String android_n_device_id;
            public String ios_n_device_id;
            public String phone_number;
            public String notification_settings;
            public String point_day_expire;
            public String last_avatar_mod;
            public String last_cover_mod;
            public String last_location_update;
            public String two_factor_verified;
            public String is_pro;
            /**
             * An Object, so any value is accepted; check its type before casting.
             */
            public Object last_login_data;
            public String mutual_friends_data;
            public String name;
            /**
             * Null until set, so reading details.post_count needs a null check on details first.
             */
            public Details details;
            public String user_platform;
            public String lastseen_status;

            /**
             * Nested three levels deep, so creating one needs a Publisher instance, as in
             * publisher.new Details(), which in turn needs a PostData and a response object.
             */
            public class Details {
                /**
                 * The counts in Details are Strings except mutual_friends_count; parse them before
                 * doing arithmetic.
                 */
                public String post_count;
                public String album_count;
                public String following_count;
                public String followers_count;
                public String groups_count;
                public String likes_count;
                /**
                 * The only int count in Details; it defaults to 0, unlike the String counts above,
                 * which default to null.
                 */
                public int mutual_friends_count;
            }
        }
    }
}
