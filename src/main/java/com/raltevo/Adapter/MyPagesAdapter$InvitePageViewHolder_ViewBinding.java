/*
 * Copies the four views of an invite row into the fields of an InvitePageViewHolder and later
 * clears them. The constructor looks each view up by id in the given row view, and unbind drops
 * those references and may run only once.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPagesAdapter$InvitePageViewHolder_ViewBinding implements Unbinder {
    private MyPagesAdapter.InvitePageViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is missing from source or the
     * view has another type, so the row layout must contain all four views.
     */
    public MyPagesAdapter$InvitePageViewHolder_ViewBinding(MyPagesAdapter.InvitePageViewHolder target,
                                                           View source) {
        this.target = target;

        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.usernameTxt, "field 'usernameTxt'", TextView.class);
        target.AcceptBtn = Utils.findRequiredViewAsType(source, R.id.AcceptBtn, "field 'AcceptBtn'", TextView.class);
        target.CancelBtn = Utils.findRequiredViewAsType(source, R.id.CancelBtn, "field 'CancelBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPagesAdapter.InvitePageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.usernameTxt = null;
        target.AcceptBtn = null;
        target.CancelBtn = null;
    }
}
