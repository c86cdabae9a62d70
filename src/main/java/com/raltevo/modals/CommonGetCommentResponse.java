/*
 * Gson model for a comment-list reply: status code, an error object read from "errors" and a
 * PostComment list from "data".
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonGetCommentResponse {

    /**
     * Has a getter but no setter, so only deserialization fills it.
     */
    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    /**
     * Stays null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<PostComment> data = null;

    public ErrorResponse getError() {
        return error;
    }

    public Integer getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }

    public ArrayList<PostComment> getData() {
        return data;
    }

    public void setData(ArrayList<PostComment> data) {
        this.data = data;
    }

}
