/*
 * Gson model for the reply to creating an album: status code, error object and the created Album
 * under "data".
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAlbumResponse {

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;
    /**
     * Null whenever the reply has no "data" key.
     */
    @SerializedName("data")

    @Expose

    private Album data;

    public ErrorResponse getError() {
        return error;
    }

    public Integer getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }

    public Album getData() {
        return data;
    }

    public void setData(Album data) {
        this.data = data;
    }

}
