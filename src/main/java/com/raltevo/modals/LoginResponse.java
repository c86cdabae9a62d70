package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of log in, phone log in, register and password reset. On success it
 * carries the session token, the user id and the user's profile (user_data).
 */
public class LoginResponse {

    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    @SerializedName("errors")
    @Expose
    private ErrorResponse errors;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_data")
    @Expose
    private User userData;


    public Integer getApiStatus() {
        return apiStatus;
    }

    public ErrorResponse getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public User getUserData() {
        return userData;
    }
}
