/*
 * Base holder for adapter rows. Its constructor binds @BindView fields through ButterKnife, and it
 * offers a shared handler that opens a user's friend list. mLastClickTime is there for subclasses
 * to debounce taps.
 */
package com.raltevo.Adapter.ViewHolder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Utils.Preference;
import com.raltevo.modals.User;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public long mLastClickTime = 0;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binding happens in this constructor, so a subclass's bound fields are already set when
        // its own constructor body runs.
        ButterKnife.bind(this, itemView);
    }

    // Opens the friend list: own friends (1001) or another user's friends (1003)
    public void onProfileClick(User user, Activity ma) {

        String action_user_id = Preference.getInstance().getPreferenceString("user_id");
        // Compares the user with the signed-in id stored in preferences, ignoring case. 1001
        // passes the signed-in id, and 1003 passes the other user's id as the wall owner.
        if (user.getUserId().equalsIgnoreCase(action_user_id)) {
            ma.startActivity(FriendsActivity.getFriendActivityIntent(ma,
                    1001, user.getFirstName(), action_user_id));

        } else {
            String wall_owner_id = user.getUserId();

            ma.startActivity(FriendsActivity.getFriendActivityIntent(ma,
                    1003, user.getFirstName(), wall_owner_id));
        }
    }
}
