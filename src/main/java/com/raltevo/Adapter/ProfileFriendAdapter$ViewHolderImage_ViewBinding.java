/*
 * Binds the avatar image view of ProfileFriendAdapter's image row holder into its ivPageCover
 * field, and clears that field again on unbind.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class ProfileFriendAdapter$ViewHolderImage_ViewBinding implements Unbinder {
    private ProfileFriendAdapter.ViewHolderImage target;

    public ProfileFriendAdapter$ViewHolderImage_ViewBinding(ProfileFriendAdapter.ViewHolderImage viewHolderImage, View view) {
        this.target = viewHolderImage;
        // The required lookup throws if the row view has no R.id.ivPageCover or if it is not an
        // ImageView.
        viewHolderImage.ivPageCover = Utils.findRequiredViewAsType(view, R.id.ivPageCover, "field 'ivPageCover'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProfileFriendAdapter.ViewHolderImage viewHolderImage = this.target;
        if (viewHolderImage != null) {
            this.target = null;
            viewHolderImage.ivPageCover = null;
            return;
        }
        // Only reached on a second unbind call, after target was already set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
