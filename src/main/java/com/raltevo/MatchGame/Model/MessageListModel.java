/*
 * Gson parses the get-chats reply into api_status and a list of Data, one per message. The list
 * keeps the order the server sends, newest first, so index 0 is the latest message.
 */
package com.raltevo.MatchGame.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get-chats: the messages between two matched users, newest first.
 */
public class MessageListModel {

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
     * One message. message_type "text", else message is the relative path of an image;
     * created_at is "yyyy-MM-dd HH:mm:ss".
     */
    public static class Data {

        /**
         * user_from and user_to name the two ends of the message. Comparing user_from with the
         * viewer tells sent messages from received ones.
         */
        @SerializedName("user_from")
        @Expose
        private String user_from;

        @SerializedName("user_to")
        @Expose
        private String user_to;

        @SerializedName("message")
        @Expose
        private String message;

        /**
         * Only "text" marks plain text. Any other value, including null when the key is missing,
         * means message is an image path to prefix with Apis.BASE_IMAGE_URL.
         */
        @SerializedName("message_type")
        @Expose
        private String message_type;

        /**
         * Can be read with SimpleDateFormat("yyyy-MM-dd HH:mm:ss"). A value in any other form
         * makes parse throw ParseException.
         */
        @SerializedName("created_at")
        @Expose
        private String created_at;


        public String getUser_from() {
            return user_from;
        }

        public String getUser_to() {
            return user_to;
        }

        public String getMessage() {
            return message;
        }

        public String getMessage_type() {
            return message_type;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
