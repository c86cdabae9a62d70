package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A product category with its sub-categories (lang = display name).
 */
public class ProductCategory {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("sub_categories")
    @Expose
    private ArrayList<SubCate> sub_categories;


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<SubCate> getSub_categories() {
        return sub_categories;
    }

    /**
     * List marker such as "VIEW_TYPE_LOADING"; not a JSON field. Null for parsed objects.
     */
    public String itemTempProgress;

    public ProductCategory(String itemType) {
        this.itemTempProgress = itemType;
    }

    public String getItemType() {
        return itemTempProgress;
    }

    /**
     * Header row that shows a title (e.g. "Top Categories").
     */
    public ProductCategory(String itemType, String title) {
        this.itemTempProgress = itemType;
        this.title = title;
    }
}
