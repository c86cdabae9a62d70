/*
 * Gson data holder for a user-details reply. It holds a status, an error object, the User read
 * from user_data and a list read from liked_pages.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserDetailsResponse {

    /**
     * A boxed Integer, so it stays null when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    @SerializedName("user_data")
    @Expose
    private User userData;

    @SerializedName("liked_pages")
    @Expose
    private List<LikedPage> likedPages = null;

    public ErrorResponse getError() {
        return error;
    }

    public Integer getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }

    public User getUserData() {
        return userData;
    }

    public void setUserData(User userData) {
        this.userData = userData;
    }
}
