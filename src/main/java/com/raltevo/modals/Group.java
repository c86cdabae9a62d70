package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A group. id and group_id hold the same group id. privacy is "1" public or "2" private.
 * Serializable: passed as GROUP_DATA and held by Post.
 */
public class Group implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("group_id")
    @Expose
    private String groupId;

    @SerializedName("group_title")
    @Expose
    private String groupTitle;

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("privacy")
    @Expose
    private String privacy;


    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getAbout() {
        return about;
    }

    public String getCover() {
        return cover;
    }

    public String getPrivacy() {
        return privacy;
    }

    /**
     * List marker such as "VIEW_TYPE_LOADING"; not a JSON field. Null for parsed objects.
     */
    public String itemTempProgress;

    public Group(String itemType) {
        this.itemTempProgress = itemType;
    }

    public String getItemType() {
        return itemTempProgress;
    }
}
