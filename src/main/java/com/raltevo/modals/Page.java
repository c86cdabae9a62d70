package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page. id and page_id hold the same page id; page_category is the category id and
 * category its name. In the invites list full_name, username and user_id name the inviter.
 * Serializable: passed as PAGE_DATA and held by Post.
 */
public class Page implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("page_id")
    @Expose
    private String pageId;

    @SerializedName("page_title")
    @Expose
    private String pageTitle;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("page_description")
    @Expose
    private String pageDescription;

    @SerializedName("page_category")
    @Expose
    private String pageCategory;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("full_name")
    @Expose
    private String full_name;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("likes_count")
    @Expose
    private String likes_count;


    public String getId() {
        return id;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getName() {
        return name;
    }

    public String getPageDescription() {
        return pageDescription;
    }

    public String getPageCategory() {
        return pageCategory;
    }

    public String getCategory() {
        return category;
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

    public String getFull_name() {
        return full_name;
    }

    public String getUsername() {
        return username;
    }

    public String getUserId() {
        return userId;
    }

    public String getLikes_count() {
        return likes_count;
    }

    /**
     * List marker such as "VIEW_TYPE_LOADING"; not a JSON field. Null for parsed objects.
     */
    public String itemTempProgress;

    public Page(String itemType) {
        this.itemTempProgress = itemType;
    }

    public String getItemType() {
        return itemTempProgress;
    }
}
