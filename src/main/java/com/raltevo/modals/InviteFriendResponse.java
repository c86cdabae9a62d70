/*
 * Gson holder of a page-invite reply, read through getters; callers check apiStatus before using
 * message or error.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of page_add (invite a friend to like a page).
 */
public class InviteFriendResponse {

    /**
     * Boxed Integer: a missing api_status leaves null, and unboxing null throws.
     */
    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    @SerializedName("message")
    @Expose
    private String message;


    public Integer getApiStatus() {
        return apiStatus;
    }

    public ErrorResponse getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
