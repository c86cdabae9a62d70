/*
 * Gson model for post replies, which may put posts under any of several keys ("posts",
 * "post_data", "get_user_posts", "data") and may add user, follower, group or page details.
 * getData merges these post keys into one list, so callers need not know which key the server
 * used.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonPostResponse {

    @SerializedName("errors")

    @Expose

    private ErrorResponse error;

    @SerializedName("api_status")

    @Expose

    private Integer apiStatus;

    @SerializedName("data")

    @Expose

    private ArrayList<Post> data = null;

    @SerializedName("get_user_posts")

    @Expose

    private ArrayList<Post> get_user_posts = null;

    @SerializedName("posts")

    @Expose

    private ArrayList<Post> posts = null;

    @SerializedName("post_data")

    @Expose

    private Post post_data= null;

    @SerializedName("user_data")

    @Expose

    private User userData;

    @SerializedName("followers")

    @Expose

    private ArrayList<User> followers = null;

    @SerializedName("group_data")
    @Expose
    private Group group_data;

    @SerializedName("page_data")
    @Expose
    private Page page_data;

    public ErrorResponse getError() {

        return error;

    }

    public Integer getApiStatus() {

        return apiStatus;

    }

    public void setApiStatus(Integer apiStatus) {

        this.apiStatus = apiStatus;

    }

    /**
     * Returns the first present source in fixed order: posts, then post_data wrapped in a new
     * one-element list, then get_user_posts, then data. The wrapped list is rebuilt on each call,
     * so changes to it do not reach the response, and setData is hidden whenever an earlier source
     * is non-null.
     */
    public ArrayList<Post> getData() {

        if (posts != null)
            return posts;
        if (post_data != null) {
            ArrayList<Post> posts = new ArrayList<>();
            posts.add(post_data);
            return posts;
        }
        if (get_user_posts != null) {
            return get_user_posts;
        }

        return data;

    }

    public void setData(ArrayList<Post> data) {

        this.data = data;

    }

    /**
     * Returns the single post directly, without the list wrapping that getData applies.
     */
    public Post getPost() {

        return post_data;

    }

    public void setPost(Post post) {

        this.post_data = post;

    }

    public User getUserData() {
        return userData;
    }

    public void setUserData(User userData) {
        this.userData = userData;
    }

    public ArrayList<User> getFollowers() {
        return followers;
    }

    public void setFollowers(ArrayList<User> followers) {
        this.followers = followers;
    }

    public Group getGroup_data() {
        return group_data;
    }

    public Page getPage_data() {
        return page_data;
    }
}
