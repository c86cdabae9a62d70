/*
 * Gson holder for one marketplace product, read through getters only. Being Serializable, each
 * non-transient field it holds must itself be serializable, or writing it into an Intent fails.
 * Gson creates parsed instances without calling the String constructor, which alone builds adapter
 * placeholders whose JSON fields stay null.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A marketplace product. post_id is the id of the post that carries it (detail screen and
 * paging cursor); time is a unix timestamp; lat/lng are decimal Strings; category is the
 * numeric category id; hide_from_friends "0"/"1". Serializable: passed as PRODUCT_DATA.
 */
public class Products implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Not interchangeable with id: the two ids refer to different records.
     */
    @SerializedName("post_id")
    @Expose
    private String postId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Price as sent; nothing here converts or validates it, so parse it before arithmetic.
     */
    @SerializedName("price")
    @Expose
    private String price;

    /**
     * Numeric id held as a String; compare it with another String, e.g. "3".equals(getCategory()),
     * not with an int.
     */
    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("location")
    @Expose
    private String location;

    /**
     * lat and lng arrive as decimal Strings; Double.parseDouble throws on an empty or null value,
     * so check before parsing.
     */
    @SerializedName("lat")
    @Expose
    private String lat;

    @SerializedName("lng")
    @Expose
    private String lng;

    /**
     * Flag sent as the String "0" or "1"; compare with equals.
     */
    @SerializedName("hide_from_friends")
    @Expose
    private String hide_from_friends;

    /**
     * Null when the reply has no images key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("images")
    @Expose
    private ArrayList<PostImagesArray> images;

    @SerializedName("seller")
    @Expose
    private User seller;

    /**
     * Raw timestamp String; timeText is the display form sent alongside it, and nothing here
     * derives one from the other.
     */
    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("time_text")
    @Expose
    private String timeText;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Primitive boolean, so a missing is_admin reads as false.
     */
    @SerializedName("is_admin")
    @Expose
    private boolean admin;


    public String getId() {
        return id;
    }

    public String getPostId() {
        return postId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getCategory() {
        return category;
    }

    public String getLocation() {
        return location;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getHide_from_friends() {
        return hide_from_friends;
    }

    public ArrayList<PostImagesArray> getImages() {
        return images;
    }

    public User getSeller() {
        return seller;
    }

    public String getTime() {
        return time;
    }

    public String getTimeText() {
        return timeText;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAdmin() {
        return admin;
    }

    /**
     * List marker such as "VIEW_TYPE_LOADING"; not a JSON field. Null for parsed objects.
     */
    public String itemTempProgress;

    /**
     * Placeholder constructor for adapter rows; all JSON fields stay null, so check getItemType
     * before reading product data.
     */
    public Products(String itemType) {
        this.itemTempProgress = itemType;
    }

    public String getItemType() {
        return itemTempProgress;
    }
}
