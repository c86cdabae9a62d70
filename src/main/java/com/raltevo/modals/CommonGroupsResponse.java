/*
 * Gson model for group replies, which carry a group list under either "data" or "groups", plus a
 * single group under "group_data"; getData hides which list key was used.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonGroupsResponse {


    @SerializedName("errors")

    @Expose

    private ErrorResponse error;

    @SerializedName("api_status")

    @Expose

    private Integer apiStatus;

    @SerializedName("data")

    @Expose

    private ArrayList<Group> data = null;

    @SerializedName("groups")

    @Expose

    private ArrayList<Group> mGroups = null;

    @SerializedName("group_data")

    @Expose

    private Group group_data = null;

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
     * Prefers the "groups" list whenever present, else "data". setData changes only data, so it
     * has no visible effect while groups is non-null.
     */
    public ArrayList<Group> getData() {

        if (mGroups != null){

            return mGroups;
        }
        return data;

    }

    public void setData(ArrayList<Group> data) {

        this.data = data;

    }

    public Group getGroup_data() {
        return group_data;
    }
}
