package com.raltevo.modals;

import android.net.Uri;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get_user_messages: the conversation's messages, newest first.
 */
public class ChatMessagesResponse {

    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    @SerializedName("messages")
    @Expose
    private ArrayList<Message> messages;


    public Integer getApiStatus() {
        return apiStatus;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    /**
     * One chat message. time is display text ("Just now" for local bubbles); media is the
     * URL of an attached file or empty. localMediaPath is the picked file of a message being
     * sent from this device, never JSON.
     */
    public static class Message {
        @SerializedName("from_id")
        @Expose
        private String fromId;
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("media")
        @Expose
        private String media;

        private transient Uri localMediaPath;

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMedia() {
            return media;
        }

        public Uri getLocalMediaPath() {
            return localMediaPath;
        }

        public void setLocalMediaPath(Uri localMediaPath) {
            this.localMediaPath = localMediaPath;
        }
    }
}
