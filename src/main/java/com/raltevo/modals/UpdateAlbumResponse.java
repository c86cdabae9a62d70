/*
 * Maps an album-update reply: an api_status code, an optional errors object and a boolean data
 * result.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateAlbumResponse {

    public ErrorResponse getError() {
        return error;
    }

    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    public Integer getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }


    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }


    @SerializedName("errors")
    @Expose
    private ErrorResponse error;
    /**
     * Primitive boolean starting false, so a reply without data reads as false rather than null.
     */
    @SerializedName("data")
    @Expose
    private boolean data = false;

}
