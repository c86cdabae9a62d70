/*
 * Gson fills these private fields, which have getters only. api_status is text, and data holds one
 * Data per matched friend. data is null when the key is missing.
 */
package com.raltevo.MatchGame.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get-friends: the user's matches.
 */
public class FriendListModel {

    @SerializedName("api_status")
    @Expose
    private String api_status;

    @SerializedName("data")
    @Expose
    private List<Data> data;


    public String getApi_status() {
        return api_status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * A matched friend.
     */
    public static class Data {

        @SerializedName("user_id")
        @Expose
        private String user_id;

        @SerializedName("first_name")
        @Expose
        private String first_name;

        @SerializedName("image")
        @Expose
        private String image;


        public String getUser_id() {
            return user_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        /**
         * A relative path like the other match images. Prefix it with Apis.BASE_IMAGE_URL to load
         * it.
         */
        public String getImage() {
            return image;
        }
    }
}
