/*
 * Listener invoked with no arguments to report that a chat was deleted.
 */
package com.raltevo.Callback;

public interface DeleteChatCallback {

    void onDeleteChat();
}
