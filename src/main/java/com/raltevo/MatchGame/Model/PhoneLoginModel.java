package com.raltevo.MatchGame.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of auth-phone (phone log in of the match part).
 */
public class PhoneLoginModel {

    @SerializedName("api_status")
    @Expose
    private String api_status;

    @SerializedName("message")
    @Expose
    private String message;


    public String getApi_status() {
        return api_status;
    }

    public String getMessage() {
        return message;
    }
}
