/*
 * Points GroupSearchAdapter.Viewholder's image, name text, about text and container layout at
 * views found by id in one item view, and clears them again in unbind.
 */
package com.raltevo.Activities.SearchModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupSearchAdapter$Viewholder_ViewBinding implements Unbinder {
  private GroupSearchAdapter.Viewholder target;

  public GroupSearchAdapter$Viewholder_ViewBinding(GroupSearchAdapter.Viewholder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the item layout lacks the id or holds another view
    // type; mTvAddress is bound to the about text view.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvgroupName, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvgroupAbout, "field 'mTvAddress'", TextView.class);
    target.containerGroup = Utils.findRequiredViewAsType(source, R.id.containerGroup, "field 'containerGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw rather than run again.
    GroupSearchAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.containerGroup = null;
  }
}
