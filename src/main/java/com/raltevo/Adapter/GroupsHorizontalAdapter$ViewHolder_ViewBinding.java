/*
 * Binds the three view fields of a GroupsHorizontalAdapter.ViewHolder to views found by id under
 * the given root view, and clears them again in unbind. The constructor fills the fields, and
 * unbind releases them once.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class GroupsHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupsHorizontalAdapter.ViewHolder target;

  public GroupsHorizontalAdapter$ViewHolder_ViewBinding(GroupsHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.groupImage = Utils.findRequiredViewAsType(source, R.id.groupImage, "field 'groupImage'", ImageView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupsHorizontalAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupImage = null;
    target.editBtn = null;
    target.tvGroupName = null;
  }
}
