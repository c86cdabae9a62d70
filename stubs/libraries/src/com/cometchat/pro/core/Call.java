// Stand-in for CometChat's Call (com.cometchat.pro, SDK not on Maven Central): a call to a
// receiver id of type "user" or "group", kind "audio" or "video"; CometChat.initiateCall gives
// it a session id.
package com.cometchat.pro.core;

import com.cometchat.pro.models.AppEntity;
import com.cometchat.pro.models.Group;
import com.cometchat.pro.models.User;

public class Call {
    private final String receiverType;
    private final String type;
    private final AppEntity callReceiver;
    private String sessionId;

    public Call(String receiverId, String receiverType, String callType) {
        this.receiverType = receiverType;
        this.type = callType;
        this.callReceiver = "group".equals(receiverType) ? new Group(receiverId) : new User(receiverId);
    }

    public String getReceiverType() {
        return receiverType;
    }

    /** A Group for receiver type "group", else a User. */
    public AppEntity getCallReceiver() {
        return callReceiver;
    }

    public String getType() {
        return type;
    }

    public String getSessionId() {
        return sessionId;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
