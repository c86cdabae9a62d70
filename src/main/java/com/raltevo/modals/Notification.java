/*
 * Gson holder for one row of the notification list; Gson fills the fields and the getters expose
 * them, with no setters. The String constructor builds placeholder rows for list adapters, and
 * because it is the only constructor, Gson creates parsed instances without running it, so JSON
 * fields start null and itemTempProgress stays null.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification of the list. notifier is the user who caused it; type is e.g.
 * "liked_post", "comment", "invited_page" or "started_live_video" (text "msg-channel-token").
 * For invited_page, user_first_name and user_last_name name the inviter.
 */
public class Notification {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("notifier_id")
    @Expose
    private String notifierId;

    @SerializedName("notifier")
    @Expose
    private User notifier;

    /**
     * A plain String, not an enum, so any type value the server sends parses without error.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("type_text")
    @Expose
    private String typeText;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * post_id, page_id and group_id are independent Strings; Gson leaves each one null when its
     * key is missing from the reply.
     */
    @SerializedName("post_id")
    @Expose
    private String postId;

    @SerializedName("page_id")
    @Expose
    private String pageId;

    @SerializedName("group_id")
    @Expose
    private String groupId;

    /**
     * Display text for the time, kept as sent; nothing here turns it into a date.
     */
    @SerializedName("time_text_string")
    @Expose
    private String timeTextString;

    /**
     * Inviter names for invited_page rows; for any other row Gson leaves both null when the keys
     * are absent.
     */
    @SerializedName("user_first_name")
    @Expose
    private String user_firstName;

    @SerializedName("user_last_name")
    @Expose
    private String user_lastName;


    public String getId() {
        return id;
    }

    public String getNotifierId() {
        return notifierId;
    }

    public User getNotifier() {
        return notifier;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getPostId() {
        return postId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getTimeTextString() {
        return timeTextString;
    }

    public String getUser_firstName() {
        return user_firstName;
    }

    public String getUser_lastName() {
        return user_lastName;
    }

    /**
     * List marker such as "VIEW_TYPE_LOADING"; not a JSON field. Null for parsed objects.
     */
    public String itemTempProgress;

    /**
     * Placeholder constructor: every JSON field stays null, so adapters check getItemType before
     * calling getNotifier or other getters.
     */
    public Notification(String itemType) {
        this.itemTempProgress = itemType;
    }

    public String getItemType() {
        return itemTempProgress;
    }
}
