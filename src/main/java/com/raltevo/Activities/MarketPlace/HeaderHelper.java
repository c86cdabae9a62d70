package com.raltevo.Activities.MarketPlace;

import android.app.Activity;
import android.view.View;

import com.raltevo.R;

/**
 * Wires the back arrow of a screen header: a tap closes the activity. Screens without an ivBack
 * view are left as they are.
 */
public class HeaderHelper {

    public HeaderHelper(final Activity activity) {
        View back = activity.findViewById(R.id.ivBack);
        if (back != null) {
            back.setOnClickListener(v -> activity.finish());
        }
    }
}
