/*
 * Gson maps the get-chat-users JSON onto these private fields by their @SerializedName keys. There
 * are no setters, so a parsed reply is only read, and any key the server omits is left null.
 * Callers check api_status, then walk data, which holds one Data per conversation.
 */
package com.raltevo.MatchGame.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get-chat-users: one row per conversation with its last message.
 */
public class ChatListModel {

    /**
     * A String, so success is the text "200", not the number 200.
     */
    @SerializedName("api_status")
    @Expose
    private String api_status;

    /**
     * Null when the reply has no data key, rather than an empty list.
     */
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
     * A conversation; updated_at ("yyyy-MM-dd HH:mm:ss") is the time of the last message.
     */
    public static class Data {

        /**
         * Both ends of the conversation carry their own first name and image, so a row can show
         * either side without a second lookup.
         */
        @SerializedName("user_from")
        @Expose
        private String user_from;

        @SerializedName("user_to")
        @Expose
        private String user_to;

        @SerializedName("user_from_first_name")
        @Expose
        private String user_from_first_name;

        @SerializedName("user_to_first_name")
        @Expose
        private String user_to_first_name;

        @SerializedName("user_from_image")
        @Expose
        private String user_from_image;

        @SerializedName("user_to_image")
        @Expose
        private String user_to_image;

        /**
         * Holds the last message exactly as sent. Unlike MessageListModel.Data, this model has no
         * message_type, so text cannot be told from an image.
         */
        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("updated_at")
        @Expose
        private String updated_at;


        public String getUser_from() {
            return user_from;
        }

        public String getUser_to() {
            return user_to;
        }

        public String getUser_from_first_name() {
            return user_from_first_name;
        }

        public String getUser_to_first_name() {
            return user_to_first_name;
        }

        public String getUser_from_image() {
            return user_from_image;
        }

        public String getUser_to_image() {
            return user_to_image;
        }

        public String getMessage() {
            return message;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
