/*
 * Binds the follower count text view of ProfileFriendAdapter's count tile holder into its count
 * field, and clears it on unbind.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class ProfileFriendAdapter$ViewHolderItem_ViewBinding implements Unbinder {
    private ProfileFriendAdapter.ViewHolderItem target;

    public ProfileFriendAdapter$ViewHolderItem_ViewBinding(ProfileFriendAdapter.ViewHolderItem viewHolderItem, View view) {
        this.target = viewHolderItem;
        // Throws if the inflated item_count layout lacks a TextView with R.id.count.
        viewHolderItem.count = Utils.findRequiredViewAsType(view, R.id.count, "field 'count'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProfileFriendAdapter.ViewHolderItem viewHolderItem = this.target;
        if (viewHolderItem != null) {
            this.target = null;
            viewHolderItem.count = null;
            return;
        }
        // Only a repeated unbind gets here, since the first one nulls target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
