/*
 * Binds the four view fields of a SearchPageAdapter.Viewholder to the views in its row layout, and
 * nulls them on unbind. A missing view or a wrong type fails in the constructor, with the quoted
 * field name in the message. unbind clears the target first, so it works only once.
 */
package com.raltevo.Activities.SearchModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchPageAdapter$Viewholder_ViewBinding implements Unbinder {
  private SearchPageAdapter.Viewholder target;

  public SearchPageAdapter$Viewholder_ViewBinding(SearchPageAdapter.Viewholder target, View source) {
    this.target = target;

    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchPageAdapter.Viewholder target = this.target;
    // A null target means unbind already ran, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mTvName = null;
    target.tvAddress = null;
    target.container = null;
  }
}
