// Stand-in for the CometChat UI kit's CallUtils (an unpublished source module): it would open
// the call screen. With no calling service here, it logs the call and keeps the last one
// started in the public fields below so it can be observed.
package com.cometchat.pro.uikit.ui_resources.utils;

import android.content.Context;
import android.util.Log;

import com.cometchat.pro.models.AppEntity;
import com.cometchat.pro.models.Group;
import com.cometchat.pro.models.User;

public class CallUtils {
    public static AppEntity lastReceiver;
    public static String lastCallType;
    public static boolean lastIsOutgoing;
    public static String lastSessionId;

    public static void startCallIntent(Context context, User user, String type, boolean isOutgoing, String sessionId) {
        record(user, type, isOutgoing, sessionId);
    }

    public static void startGroupCallIntent(Context context, Group group, String type, boolean isOutgoing, String sessionId) {
        record(group, type, isOutgoing, sessionId);
    }

    private static void record(AppEntity receiver, String type, boolean isOutgoing, String sessionId) {
        lastReceiver = receiver;
        lastCallType = type;
        lastIsOutgoing = isOutgoing;
        lastSessionId = sessionId;
        Log.i("CallUtils", "call started: " + type + ", session " + sessionId);
    }
}
