/*
 * Binds the avatar, title label, row container and options button of an owned-page row into a
 * MyPageViewHolder, and clears them on unbind. Lookups run in the constructor against the inflated
 * row view, so every listed id must exist in that layout with the declared type.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPagesAdapter$MyPageViewHolder_ViewBinding implements Unbinder {
    private MyPagesAdapter.MyPageViewHolder target;

    public MyPagesAdapter$MyPageViewHolder_ViewBinding(MyPagesAdapter.MyPageViewHolder target,
                                                       View source) {
        this.target = target;

        target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
        target.post_userName = Utils.findRequiredViewAsType(source, R.id.post_userName, "field 'post_userName'", TextView.class);
        target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", LinearLayout.class);
        target.post_optionBtn = Utils.findRequiredViewAsType(source, R.id.post_optionBtn, "field 'post_optionBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Once this.target is null the binding counts as released, and a repeated unbind throws
        // rather than touching a holder it no longer owns.
        MyPagesAdapter.MyPageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profile_image = null;
        target.post_userName = null;
        target.itemContainer = null;
        target.post_optionBtn = null;
    }
}
