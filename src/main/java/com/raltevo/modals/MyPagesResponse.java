/*
 * Gson data holder for page-list replies whose list and status can arrive under different keys.
 * Its getters fold those alternatives into one status and one list, and it also carries a single
 * page and an error object.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyPagesResponse {

    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    @SerializedName("data")
    @Expose
    private ArrayList<Page> data = null;

    @SerializedName("page_data")
    @Expose
    private Page page_data = null;

    @SerializedName("liked_pages")
    @Expose
    private ArrayList<Page> likedPages = null;

    @SerializedName("invites")
    @Expose
    private ArrayList<Page> invites = null;

    public Page getPage_data() {
        return page_data;
    }

    /**
     * Falls back to the status key when api_status is absent, and returns null if both are
     * missing.
     */
    public Integer getApiStatus() {
        if (apiStatus == null) {
            return status;
        }
        return apiStatus;
    }

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }

    /**
     * Returns the first non-null of data, liked_pages and invites, so a reply holding only
     * liked_pages yields that list. An empty data list still wins over a filled liked_pages list,
     * and null comes back when all three are absent.
     */
    public ArrayList<Page> getData() {
        if (data != null) {
            return data;
        } else if (likedPages != null) {
            return likedPages;
        } else {
            return invites;
        }

    }

    public void setData(ArrayList<Page> data) {
        this.data = data;
    }

    public ErrorResponse getError() {
        return error;
    }
}
