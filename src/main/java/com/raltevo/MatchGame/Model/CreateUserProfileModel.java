package com.raltevo.MatchGame.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of create-user (create or replace the match profile) and of create-chat with an
 * image. api_status is the String "200" on success, else message tells why.
 */
public class CreateUserProfileModel {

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
