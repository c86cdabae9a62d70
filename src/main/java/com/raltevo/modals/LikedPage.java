/*
 * Gson holder of a liked page's id and title; with no accessors, only reflection reaches its
 * fields.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A page the user likes.
 */
public class LikedPage {

    @SerializedName("page_id")
    @Expose
    private String pageId;

    @SerializedName("page_title")
    @Expose
    private String pageTitle;

}
