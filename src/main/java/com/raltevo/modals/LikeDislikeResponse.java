/*
 * Gson data holder for the reply to a like or dislike action: a status code, an action string, a
 * User under data and an error object. Two nested holders, likes_data and dislike_data, each
 * filled from its own JSON object, carry the updated counts, and every count is kept as a string.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeDislikeResponse {

    @SerializedName("api_status")
    @Expose
    private int apiStatus;

    public int getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(int apiStatus) {
        this.apiStatus = apiStatus;
    }

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("data")
    @Expose
    private User data;

    /**
     * The field shares its name with its type, the inner class below. Gson fills it from the
     * likes_data object and leaves it null when that key is absent.
     */
    @SerializedName("likes_data")
    @Expose
    private likes_data likes_data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public com.raltevo.modals.LikeDislikeResponse.likes_data getLikes_data() {
        return likes_data;
    }

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    /**
     * Declared after the accessors that use it, which Java allows because a method may refer to a
     * field declared later in the class.
     */
    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    @SerializedName("dislike_data")
    @Expose
    private dislike_data dislike_data;

    /**
     * A non-static inner class, so each instance is tied to an enclosing LikeDislikeResponse, and
     * outside code can create one only through an outer instance.
     */
    public class likes_data {
        @SerializedName("count_dislikes")
        @Expose
        private String count_dislikes;

        /**
         * getCount and setCount work on the field read from count_likes, which is declared just
         * below, not on count_dislikes.
         */
        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        @SerializedName("count_likes")
        @Expose
        private String count;

        public String getCount_dislikes() {
            return count_dislikes;
        }

        public void setCount_dislikes(String count_dislikes) {
            this.count_dislikes = count_dislikes;
        }
    }

    public com.raltevo.modals.LikeDislikeResponse.dislike_data getDislike_data() {
        return dislike_data;
    }

    /**
     * Its likes field is read from count_likes, the same key that likes_data uses for count. The
     * dislikes field comes from a separate dislikes key.
     */
    public class dislike_data {
        @SerializedName("dislikes")
        @Expose
        private String dislikes;

        @SerializedName("count_likes")
        @Expose

        private String likes;

        @SerializedName("count_dislikes")
        @Expose

        private String count_dislikes;

        public String getDislikes() {
            return dislikes;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public String getCount_dislikes() {
            return count_dislikes;
        }

        public void setCount_dislikes(String count_dislikes) {
            this.count_dislikes = count_dislikes;
        }
    }

}
