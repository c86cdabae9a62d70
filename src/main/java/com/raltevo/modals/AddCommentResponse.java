/*
 * Gson data holder for a reply of the comments endpoint, read through getters only, since it has
 * no setters. Which fields carry data depends on the action called, so callers check apiStatus
 * first and then read code, total_comments or data as that action implies.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the comments endpoint. create/create_reply fill data; comment_like sets code
 * (1 = now liked, 0 = unliked); delete/delete_reply give the post's new total_comments.
 */
public class AddCommentResponse {

    /**
     * Primitive int, so a reply without api_status reads as 0 and can be compared with no null
     * check.
     */
    @SerializedName("api_status")
    @Expose
    private int apiStatus;

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    /**
     * Also primitive: a missing code reads as 0, the same value as an unliked comment, so it only
     * means something in a comment_like reply.
     */
    @SerializedName("code")
    @Expose
    private int code;

    /**
     * Count for delete replies, kept as a String; parse it before any arithmetic.
     */
    @SerializedName("total_comments")
    @Expose
    private String total_comments;

    @SerializedName("data")
    @Expose
    private Data data;


    public int getApiStatus() {
        return apiStatus;
    }

    public ErrorResponse getError() {
        return error;
    }

    public int getCode() {
        return code;
    }

    public String getTotal_comments() {
        return total_comments;
    }

    public Data getData() {
        return data;
    }

    /**
     * The comment just created, with the post's new comment count.
     */
    public static class Data {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("post_id")
        @Expose
        private String post_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("publisher")
        @Expose
        private User publisher;
        /**
         * Same kind of count as the outer total_comments but nested in data; read whichever one
         * the called action fills.
         */
        @SerializedName("total_comments")
        @Expose
        private String total_comments;

        public String getId() {
            return id;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public User getPublisher() {
            return publisher;
        }

        public String getTotal_comments() {
            return total_comments;
        }
    }
}
