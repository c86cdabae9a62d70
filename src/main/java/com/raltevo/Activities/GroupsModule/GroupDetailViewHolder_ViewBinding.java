/*
 * Assigns GroupDetailViewHolder's four views from the item's root view by id and fails with the
 * named field if one is absent or of the wrong type. No click listeners are attached, and unbind
 * clears the fields and throws if called a second time.
 */
package com.raltevo.Activities.GroupsModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class GroupDetailViewHolder_ViewBinding implements Unbinder {
  private GroupDetailViewHolder target;

  /**
   * Takes the item view explicitly, since a view holder has no window to search.
   */
  public GroupDetailViewHolder_ViewBinding(GroupDetailViewHolder target, View source) {
    this.target = target;

    target.ivPageCover = Utils.findRequiredViewAsType(source, R.id.ivPageCover, "field 'ivPageCover'", ImageView.class);
    target.ivPageIcon = Utils.findRequiredViewAsType(source, R.id.ivPageIcon, "field 'ivPageIcon'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.pageNameTxt, "field 'titleTxt'", TextView.class);
    target.descriptionTxt = Utils.findRequiredViewAsType(source, R.id.descriptionTxt, "field 'descriptionTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPageCover = null;
    target.ivPageIcon = null;
    target.titleTxt = null;
    target.descriptionTxt = null;
  }
}
