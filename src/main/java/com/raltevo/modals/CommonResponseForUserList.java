/*
 * Gson model for list replies that may carry users, blocked users, groups, pages or friend
 * requests, each under its own key, plus a nested "data" object holding followers. Callers use the
 * getter for the list the reply is expected to carry. Lists absent from the reply stay null.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonResponseForUserList {

    @SerializedName("errors")

    @Expose

    private ErrorResponse errors;

    @SerializedName("api_status")

    @Expose

    private Integer apiStatus;

    @SerializedName("data")

    @Expose

    private Data data;

    @SerializedName("groups")

    @Expose

    private ArrayList<Group> mGroups = null;

    @SerializedName("users")

    @Expose

    private ArrayList<User> mUsers = null;

    /**
     * Read through getmUsers, which returns it in place of the "users" list whenever it is
     * present.
     */
    @SerializedName("blocked_users")

    @Expose

    private ArrayList<User> blocked_users = null;

    @SerializedName("pages")

    @Expose

    private ArrayList<Page> mPages = null;

    @SerializedName("friend_requests")

    @Expose

    private ArrayList<User> friend_requestsData = null;

    public ErrorResponse getErrors() {

        return errors;

    }

    public ArrayList<Page> getmPages() {
        return mPages;
    }

    public void setmPages(ArrayList<Page> mPages) {
        this.mPages = mPages;
    }

    public ArrayList<Group> getmGroups() {
        return mGroups;
    }

    public void setmGroups(ArrayList<Group> mGroups) {
        this.mGroups = mGroups;
    }

    /**
     * Returns blocked_users whenever that key was present, even as an empty list. It falls back to
     * the "users" list only when blocked_users is null.
     */
    public ArrayList<User> getmUsers() {

        if (blocked_users != null){

            return blocked_users;

        }else
        {
            return mUsers;
        }
    }

    public Integer getApiStatus() {

        return apiStatus;

    }

    public Data getData() {

        return data;

    }

    public ArrayList<User> getFriend_requestsData() {

        return friend_requestsData;

    }

    /**
     * Maps the object under "data"; its "followers" array is read as getData().getmUsers().
     */
    public class Data {

        @SerializedName("followers")

        @Expose

        private ArrayList<User> mUsers = null;

        public ArrayList<User> getmUsers() {
            return mUsers;
        }

        public void setmUsers(ArrayList<User> mUsers) {
            this.mUsers = mUsers;
        }

    }

}
