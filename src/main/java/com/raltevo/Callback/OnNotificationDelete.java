/*
 * Listener that receives an id string when a notification is deleted.
 */
package com.raltevo.Callback;

public interface OnNotificationDelete {
    void OnNotificationDelete(String commentId);

}
