/*
 * Gson model for the reply to an action request: status code, error object, a message text, a
 * follow status kept as a plain string and optional user data.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonRequestResponse {


    @SerializedName("errors")

    @Expose

    private ErrorResponse error;


    @SerializedName("api_status")

    @Expose

    private Integer apiStatus;

    @SerializedName("message")

    @Expose

    private String message;


    /**
     * Kept as the raw string from the reply, so callers compare text values rather than an enum.
     */
    @SerializedName("follow_status")

    @Expose

    private String followStatus;

    /**
     * Null unless the reply includes a "user_data" object.
     */
    @SerializedName("user_data")

    @Expose

    private User user_data;

    public ErrorResponse getError() {

        return error;

    }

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



    public String getMessage() {

        return message;

    }

    public void setMessage(String message) {

        this.message = message;

    }

    public User getUser_data() {
        return user_data;
    }

    public void setUser_data(User user_data) {
        this.user_data = user_data;
    }
}
