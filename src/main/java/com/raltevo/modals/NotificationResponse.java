/*
 * Gson holder of the notification list reply; callers read apiStatus and then either errors or
 * notifications.
 */
package com.raltevo.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get-general-data with fetch=notifications.
 */
public class NotificationResponse {

    /**
     * Boxed Integer, so a missing key leaves null rather than 0.
     */
    @SerializedName("api_status")
    @Expose
    private Integer apiStatus;

    @SerializedName("errors")
    @Expose
    private ErrorResponse errors;

    /**
     * Null, not empty, when the key is absent; the getter returns this same list, not a copy.
     */
    @SerializedName("notifications")
    @Expose
    private ArrayList<Notification> notifications;


    public Integer getApiStatus() {
        return apiStatus;
    }

    public ErrorResponse getErrors() {
        return errors;
    }

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }
}
