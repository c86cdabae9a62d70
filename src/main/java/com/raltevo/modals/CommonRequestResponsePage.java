/*
 * Gson model for a page reply holding a status code, an error object and the page under
 * "page_data".
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonRequestResponsePage {

    /**
     * Has a getter but no setter, so deserialization is its only source.
     */
    @SerializedName("errors")

    @Expose

    private ErrorResponse error;

    @SerializedName("api_status")

    @Expose

    private Integer apiStatus;

    @SerializedName("page_data")

    @Expose

    private Page page_data;

    public ErrorResponse getError() {
        return error;
    }

    public Integer getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }

    public Page getPage_data() {
        return page_data;
    }

}
