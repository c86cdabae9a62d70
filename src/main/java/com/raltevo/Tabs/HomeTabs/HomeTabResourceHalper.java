/*
 * Resolves four colors once at construction and exposes them as public int fields, beside the
 * activity, for the tab helper that extends this class.
 */
package com.raltevo.Tabs.HomeTabs;

import android.app.Activity;

import com.raltevo.R;
import com.raltevo.Utils.ResUtils;

public class HomeTabResourceHalper {

    Activity mActivity;
    public int TOP_BAR_HUB_SCREEN_BACGROUND;
    public int VIEW_TRANSPARENT_BACKGROUND_COLOR;
    public int SELECT_TEXT_COLOR;
    public  int UNSELECT_TEXT_COLOR;
    public HomeTabResourceHalper(Activity activity){
        this.mActivity = activity;

        TOP_BAR_HUB_SCREEN_BACGROUND = ResUtils.getColor(R.color.top_bar_hub_screen_Bacground);
        VIEW_TRANSPARENT_BACKGROUND_COLOR = ResUtils.getColor(R.color.view_transparent_background_color);
        SELECT_TEXT_COLOR = ResUtils.getColor(R.color.black);
        // Unselected text gets the same color value as TOP_BAR_HUB_SCREEN_BACGROUND.
        UNSELECT_TEXT_COLOR = ResUtils.getColor(R.color.top_bar_hub_screen_Bacground);
    }

}
