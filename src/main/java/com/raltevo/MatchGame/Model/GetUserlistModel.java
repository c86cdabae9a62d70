/*
 * Gson fills these fields from the get-matching-profiles reply. MatchStack checks api_status
 * against "200" and hands data to the card adapter. Otherwise it shows message as a toast. Omitted
 * keys stay null.
 */
package com.raltevo.MatchGame.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get-matching-profiles: the candidate cards.
 */
public class GetUserlistModel {

    @SerializedName("api_status")
    @Expose
    private String api_status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the key is missing. On success, every element becomes a card in the stack.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;


    public String getApi_status() {
        return api_status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * A candidate profile.
     */
    public static class Data {

        /**
         * MatchStack sends this back as friend_id when the card is liked or removed.
         */
        @SerializedName("user_id")
        @Expose
        private String user_id;

        @SerializedName("first_name")
        @Expose
        private String first_name;

        @SerializedName("last_name")
        @Expose
        private String last_name;

        @SerializedName("location")
        @Expose
        private String location;

        /**
         * A relative path like the other match images. Prefix it with Apis.BASE_IMAGE_URL to load
         * it.
         */
        @SerializedName("image")
        @Expose
        private String image;


        public String getUser_id() {
            return user_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getLocation() {
            return location;
        }

        public String getImage() {
            return image;
        }
    }
}
