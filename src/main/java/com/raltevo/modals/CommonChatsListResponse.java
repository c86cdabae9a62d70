/*
 * Gson model for a reply with an API status code, an error object and a list of users under
 * "data". Gson fills each field by matching its @SerializedName key; @Expose matters only when the
 * Gson instance excludes unannotated fields.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonChatsListResponse {

    @SerializedName("api_status")

    @Expose

    private Integer apiStatus;


    @SerializedName("errors")

    @Expose

    private ErrorResponse errors;

    @SerializedName("data")

    @Expose

    private ArrayList<User> data;

    public Integer getApiStatus() {

        return apiStatus;

    }

    public void setApiStatus(Integer apiStatus) {

        this.apiStatus = apiStatus;

    }

    public ErrorResponse getErrors() {

        return errors;

    }

    public void setErrors(ErrorResponse errors) {

        this.errors = errors;

    }

    public ArrayList<User> getData() {

        return data;

    }

    public void setData(ArrayList<User> data) {

        this.data = data;

    }
}
