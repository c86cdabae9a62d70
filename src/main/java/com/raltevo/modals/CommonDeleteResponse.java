/*
 * Gson holder of a delete reply, read through getters; callers check apiStatus before trusting
 * message or error.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of delete_group and delete_page.
 */
public class CommonDeleteResponse {

    /**
     * Boxed Integer: a reply without api_status leaves null, and unboxing that in a comparison
     * throws.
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
