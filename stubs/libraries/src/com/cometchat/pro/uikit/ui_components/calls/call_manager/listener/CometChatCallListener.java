// Stand-in for the CometChat UI kit's incoming-call listener (an unpublished source module).
// With no calling service here no call ever comes in; it only records the registered tags.
package com.cometchat.pro.uikit.ui_components.calls.call_manager.listener;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class CometChatCallListener {
    public static final Set<String> registeredTags = new LinkedHashSet<>();

    public static void addCallListener(String tag, Context context) {
        registeredTags.add(tag);
    }

    public static void removeCallListener(String tag) {
        registeredTags.remove(tag);
    }
}
