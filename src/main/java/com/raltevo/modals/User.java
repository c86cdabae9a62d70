/*
 * Gson holder for a user record that many replies reuse, so a given reply fills only some fields
 * and leaves the rest null, or 0 and false for primitives. Getters expose the parsed values;
 * setters exist only for userId, the follow and request flags and the selection tick, the only
 * values a holder can change after parsing. It nests Post and User lists, so serializing a user
 * also walks those lists. The no-arg constructor serves Gson and hand-built users; the String one
 * builds adapter placeholders.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user as the server sends it (publisher, friends, search results, user_data...). Counts
 * and privacy values arrive as Strings; is_following and is_requested are 0/1 ints.
 * Serializable because users travel in Intents (tagged friends) and inside Post.
 */
public class User extends UserDetail {

    /**
     * Id as a String; compare ids with equals, since == on Strings tests identity.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("working")
    @Expose
    private String working;

    @SerializedName("birthday")
    @Expose
    private String birthday;

    /**
     * Decimal Strings; an empty or null value makes Double.parseDouble throw.
     */
    @SerializedName("lat")
    @Expose
    private String lat;

    @SerializedName("lng")
    @Expose
    private String lng;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Kept apart from country_code; nothing here joins the two.
     */
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("page_title")
    @Expose
    private String page_title;

    /**
     * The three privacy settings are opaque Strings; compare them with equals.
     */
    @SerializedName("post_privacy")
    @Expose
    private String postPrivacy;

    @SerializedName("follow_privacy")
    @Expose
    private String followPrivacy;

    @SerializedName("friend_privacy")
    @Expose
    private String friendPrivacy;

    /**
     * A String flag, unlike the int is_following, so compare it with equals rather than ==.
     */
    @SerializedName("is_pro")
    @Expose
    private String isPro;

    /**
     * 0 or 1; a missing key reads as 0, the same as not following.
     */
    @SerializedName("is_following")
    @Expose
    private int isFollowing;

    /**
     * Like is_following it defaults to 0 and can be overwritten with its setter, so the object may
     * differ from the server until it is reloaded.
     */
    @SerializedName("is_requested")
    @Expose
    private int is_requested;

    /**
     * Each Post and each follower User is parsed recursively and is serialized together with this
     * user.
     */
    @SerializedName("user_photos_posts")
    @Expose
    private ArrayList<Post> user_photos_posts;

    /**
     * Counts are Strings; Integer.parseInt throws on null or empty, so guard before arithmetic.
     */
    @SerializedName("count_user_posts")
    @Expose
    private String count_user_posts;

    @SerializedName("followers")
    @Expose
    private ArrayList<User> followers;

    @SerializedName("total_followers_count")
    @Expose
    private String total_followers_count;

    @SerializedName("notification_settings_updated")
    @Expose
    private NotificationSettings notification_settings_updated;

    /**
     * Null when the reply lacks last_message, so check before calling getText.
     */
    @SerializedName("last_message")
    @Expose
    private LastMessage lastMessage;


    public String getUserId() {
        return userId;
    }

    /**
     * Changes only this instance; other copies of the same user keep their id.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getAbout() {
        return about;
    }

    public String getAddress() {
        return address;
    }

    public String getWorking() {
        return working;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPage_title() {
        return page_title;
    }

    public String getPostPrivacy() {
        return postPrivacy;
    }

    public String getFollowPrivacy() {
        return followPrivacy;
    }

    public String getFriendPrivacy() {
        return friendPrivacy;
    }

    public String getIsPro() {
        return isPro;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    /**
     * Overwrites the parsed value in place; other copies of the same user keep their own value.
     */
    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public int getIs_requested() {
        return is_requested;
    }

    public void setIs_requested(int is_requested) {
        this.is_requested = is_requested;
    }

    public ArrayList<Post> getUser_photos_posts() {
        return user_photos_posts;
    }

    public String getCount_user_posts() {
        return count_user_posts;
    }

    public ArrayList<User> getFollowers() {
        return followers;
    }

    public String getTotal_followers_count() {
        return total_followers_count;
    }

    public NotificationSettings getNotification_settings_updated() {
        return notification_settings_updated;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }

    /**
     * Client-side only: whether the user is ticked in a selection list (tag friends).
     */
    private boolean selected;

    /**
     * Starts false; setSelected is its only writer.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Used by Gson and for users built by hand; itemTempProgress stays null.
     */
    public User() {
    }

    /**
     * List marker such as "VIEW_TYPE_LOADING"; not a JSON field. Null for parsed objects.
     */
    public String itemTempProgress;

    /**
     * Placeholder row: JSON fields stay null and ints 0, so adapters check getItemType first.
     */
    public User(String itemType) {
        this.itemTempProgress = itemType;
    }

    public String getItemType() {
        return itemTempProgress;
    }

    /**
     * Last message of a conversation in the chat list. mediaFileName is "" for a text message.
     */
    public static class LastMessage implements Serializable {
        /**
         * Static nested, so Gson can build it without a User instance; Serializable because a
         * serializable user holds it.
         */
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("mediaFileName")
        @Expose
        private String mediaFileName;
        @SerializedName("time_text")
        @Expose
        private String timeText;

        public String getText() {
            return text;
        }

        /**
         * Empty for a text message, but null when the key is missing, so check for both.
         */
        public String getMediaFileName() {
            return mediaFileName;
        }

        public String getTimeText() {
            return timeText;
        }
    }
}
