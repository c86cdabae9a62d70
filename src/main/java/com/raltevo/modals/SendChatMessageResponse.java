/*
 * Holds the reply to a send-chat-message request as Gson maps it: an api_status code, an optional
 * errors object and a message_data array of MessageDatum entries. MessageDatum is a non-static
 * inner class whose fields mirror one message's ids, text, media, timing and sender User, with
 * accessors for most of them. Callers read apiStatus and then getError or getMessageData, either
 * of which may be null depending on what the JSON contains.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendChatMessageResponse {

    /**
     * Integer wrapper, so null when api_status is missing; comparing it with == against another
     * Integer compares references, not values.
     */
    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    public Integer getApiStatus() {
        return apiStatus;
    }

    /**
     * Named error in Java but mapped from the errors key; null when the response has none.
     */
    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }

    public ArrayList<MessageDatum> getMessageData() {
        return messageData;
    }

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    /**
     * Stays null, not empty, when message_data is absent, so iterate only after a null check.
     */
    @SerializedName("message_data")
    @Expose
    private ArrayList<MessageDatum> messageData = null;

    /**
     * As a non-static inner class, creating one with new needs an enclosing
     * SendChatMessageResponse instance, and each instance keeps a hidden reference to it.
     */
    public class MessageDatum {

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getToId() {
            return toId;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getMedia() {
            return media;
        }

        public void setMedia(String media) {
            this.media = media;
        }

        public String getMediaFileName() {
            return mediaFileName;
        }

        public void setMediaFileName(String mediaFileName) {
            this.mediaFileName = mediaFileName;
        }

        /**
         * mediaFileNames is a single string separate from mediaFileName, and both are taken as-is
         * from JSON.
         */
        public String getMediaFileNames() {
            return mediaFileNames;
        }

        public void setMediaFileNames(String mediaFileNames) {
            this.mediaFileNames = mediaFileNames;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSeen(String seen) {
            this.seen = seen;
        }

        public String getDeletedOne() {
            return deletedOne;
        }

        public void setDeletedOne(String deletedOne) {
            this.deletedOne = deletedOne;
        }

        public void setSentPush(String sentPush) {
            this.sentPush = sentPush;
        }

        public String getNotificationId() {
            return notificationId;
        }

        public void setNotificationId(String notificationId) {
            this.notificationId = notificationId;
        }

        public String getStickers() {
            return stickers;
        }

        public void setStickers(String stickers) {
            this.stickers = stickers;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        /**
         * Sender details arrive as a nested User object under messageUser, a camelCase key unlike
         * the snake_case keys around it.
         */
        public User getMessageUser() {
            return messageUser;
        }

        public void setMessageUser(User messageUser) {
            this.messageUser = messageUser;
        }

        /**
         * Integer here, unlike the boolean onwer on PostComment, so callers compare numbers, and
         * null means the key was absent.
         */
        public Integer getOnwer() {
            return onwer;
        }

        public void setOnwer(Integer onwer) {
            this.onwer = onwer;
        }

        public String getTimeText() {
            return timeText;
        }

        public void setTimeText(String timeText) {
            this.timeText = timeText;
        }

        /**
         * Position and type are plain strings from JSON, and no values are checked here.
         */
        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Value of message_hash_id, kept as text; nothing here derives or checks it.
         */
        public String getMessageHashId() {
            return messageHashId;
        }

        public void setMessageHashId(String messageHashId) {
            this.messageHashId = messageHashId;
        }

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("from_id")
        @Expose
        private String fromId;
        @SerializedName("group_id")
        @Expose
        private String groupId;
        @SerializedName("to_id")
        @Expose
        private String toId;
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("media")
        @Expose
        private String media;
        @SerializedName("mediaFileName")
        @Expose
        private String mediaFileName;
        @SerializedName("mediaFileNames")
        @Expose
        private String mediaFileNames;
        /**
         * time and time_text are separate keys, and neither is computed from the other in this
         * class.
         */
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * The seen flag is a string taken verbatim from JSON, not a boolean.
         */
        @SerializedName("seen")
        @Expose
        private String seen;
        @SerializedName("deleted_one")
        @Expose
        private String deletedOne;
        @SerializedName("deleted_two")
        @Expose
        private String deletedTwo;
        @SerializedName("sent_push")
        @Expose
        private String sentPush;
        @SerializedName("notification_id")
        @Expose
        private String notificationId;
        @SerializedName("stickers")
        @Expose
        private String stickers;
        @SerializedName("product_id")
        @Expose
        private String productId;
        @SerializedName("messageUser")
        @Expose
        private User messageUser;
        @SerializedName("onwer")
        @Expose
        private Integer onwer;
        @SerializedName("time_text")
        @Expose
        private String timeText;
        @SerializedName("position")
        @Expose
        private String position;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("type_two")
        @Expose
        private String typeTwo;
        @SerializedName("message_hash_id")
        @Expose
        private String messageHashId;


    }

}
