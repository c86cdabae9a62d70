package com.raltevo.MatchGame.Extra;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers of the match screens.
 */
public class Utility {

    /**
     * Shows the message as a short toast.
     */
    public static void showmessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
