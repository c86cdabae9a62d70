/*
 * Looks up colours, drawables and strings through the application context, so callers need no
 * Context of their own. It also maps a tab position to its home icon (plain or selected) and to
 * the title of a pages-screen tab.
 */
package com.raltevo.Utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.raltevo.Base.AppController;
import com.raltevo.R;

/**
 * Resource look-ups through the application context.
 */
public class ResUtils {
    // Tab order of the home screen: Home, Media, Groups, Notification, Menu
    private static final int[] HOME_ICONS = {R.drawable.ic_tab_home, R.drawable.ic_tab_media,
            R.drawable.ic_tab_groups, R.drawable.ic_tab_notification, R.drawable.ic_tab_menu};
    /**
     * Parallel to HOME_ICONS: the same index is the same tab in its selected state.
     */
    private static final int[] HOME_ICONS_SELECTED = {R.drawable.ic_tab_home_selected,
            R.drawable.ic_tab_media_selected, R.drawable.ic_tab_groups_selected,
            R.drawable.ic_tab_notification_selected, R.drawable.ic_tab_menu_selected};
    // Tab order of the pages screen
    private static final String[] PAGE_TABS = {"My Page", "Invitations", "Liked Pages"};

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppController.getInstance(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(AppController.getInstance(), drawableRes);
    }

    public static String getString(int stringRes) {
        return AppController.getInstance().getString(stringRes);
    }

    public static Drawable getHomeIconDrawable(int position, boolean selected) {
        // position must be 0 to 4, or the array access throws; getHomeIconDrawable(3, true) gives
        // the selected notification icon.
        return getDrawable(selected ? HOME_ICONS_SELECTED[position] : HOME_ICONS[position]);
    }

    public static String getPageTabtext(int idx) {
        // idx must be 0 to 2; 1 gives "Invitations".
        return PAGE_TABS[idx];
    }
}
