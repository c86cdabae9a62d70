/*
 * Maps a request's JSON reply into an api_status code, follow_status and block_status strings, a
 * message and an errors object, each null when its key is absent.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendRequestResponse {

    @SerializedName("follow_status")
    @Expose
    private String followStatus;
    @SerializedName("block_status")
    @Expose
    private String block_status;

    /**
     * Null unless the reply contains an errors object.
     */
    public ErrorResponse getErrors() {
        return errors;
    }

    /**
     * Integer wrapper, null when api_status is missing.
     */
    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    public Integer getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getBlock_status() {
        return block_status;
    }

    public void setBlock_status(String block_status) {
        this.block_status = block_status;
    }

    /**
     * Despite its name this reads the message key, not follow_status, which getFollowStatus
     * returns.
     */
    public String getMessagefollowStatus() {
        return message;
    }

    public void setMessagefollowStatus(String message) {
        this.message = message;
    }

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("errors")
    @Expose
    private ErrorResponse errors;



}
