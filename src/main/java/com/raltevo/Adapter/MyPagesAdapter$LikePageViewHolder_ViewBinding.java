/*
 * Wires the five views of a liked-page row into a LikePageViewHolder and releases them again. The
 * constructor resolves each view by id inside the given row view and stores it straight into the
 * holder's fields. Unbind nulls those fields so the holder no longer refers to the row's views.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPagesAdapter$LikePageViewHolder_ViewBinding implements Unbinder {
    private MyPagesAdapter.LikePageViewHolder target;

    public MyPagesAdapter$LikePageViewHolder_ViewBinding(MyPagesAdapter.LikePageViewHolder target,
                                                         View source) {
        this.target = target;

        target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
        target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
        target.page_Type = Utils.findRequiredViewAsType(source, R.id.page_Type, "field 'page_Type'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Taking the target into a local and clearing this.target first makes a second unbind call
        // fail with IllegalStateException instead of quietly nulling the fields again.
        MyPagesAdapter.LikePageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profile_image = null;
        target.page_title = null;
        target.page_Type = null;
        target.tvAction = null;
        target.itemContainer = null;
    }
}
