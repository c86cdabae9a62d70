/*
 * Gson model for the reply to creating a group, holding the status code, the new Group under
 * "group_data" and an error object.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets it pass through Java serialization. This succeeds at runtime only if any
 * non-null Group and ErrorResponse it holds are serializable as well.
 */
public class CreateGroupResponse implements Serializable {

    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    @SerializedName("group_data")
    @Expose
    private Group groupData;

    @SerializedName("errors")
    @Expose
    private ErrorResponse error;

    public Integer getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }

    public Group getGroupData() {
        return groupData;
    }

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }
}
