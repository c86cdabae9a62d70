// Stand-in for the CometChat SDK entry point (com.cometchat.pro, SDK not on Maven Central).
// There is no calling service here: initiateCall succeeds at once (on the calling thread) with
// a new session id, unless the call has no receiver id.
package com.cometchat.pro.core;

import com.cometchat.pro.exceptions.CometChatException;
import com.cometchat.pro.models.Group;
import com.cometchat.pro.models.User;

import java.util.UUID;

public class CometChat {

    public static abstract class CallbackListener<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(CometChatException e);
    }

    public static void initiateCall(Call call, CallbackListener<Call> listener) {
        Object receiver = call.getCallReceiver();
        String id = receiver instanceof Group ? ((Group) receiver).getGuid() : ((User) receiver).getUid();
        if (id == null || id.isEmpty()) {
            listener.onError(new CometChatException("The call has no receiver"));
            return;
        }
        call.setSessionId(UUID.randomUUID().toString());
        listener.onSuccess(call);
    }
}
