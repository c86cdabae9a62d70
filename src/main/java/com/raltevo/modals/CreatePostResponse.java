/*
 * Gson data holder for the reply to creating a post: a status code, the created Post under
 * post_data and, on failure, an error object under errors.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatePostResponse {
    /**
     * Declared as a primitive int, so a reply without api_status leaves it at 0 rather than null.
     */
    @SerializedName("api_status")
    @Expose
    private int apiStatus;

    @SerializedName("post_data")
    @Expose
    private Post postData;

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    public int getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(int apiStatus) {
        this.apiStatus = apiStatus;
    }

    public Post getPostData() {
        return postData;
    }

    public void setPostData(Post postData) {
        this.postData = postData;
    }

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }
}
