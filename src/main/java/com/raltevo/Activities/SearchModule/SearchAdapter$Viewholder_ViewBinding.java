/*
 * Binds the eight view fields of a SearchAdapter.Viewholder to the views in its row layout, and
 * releases them again. The constructor looks up each id under the source view and casts it to the
 * field's type; the quoted field name goes into the error raised when a view is missing or has
 * another type. unbind sets the same fields back to null and works only once.
 */
package com.raltevo.Activities.SearchModule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAdapter$Viewholder_ViewBinding implements Unbinder {
  private SearchAdapter.Viewholder target;

  public SearchAdapter$Viewholder_ViewBinding(SearchAdapter.Viewholder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of these ids fails while the holder is
    // being built, not later when the field is used.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvWorkLocation = Utils.findRequiredViewAsType(source, R.id.tvWorkLocation, "field 'mTvWorkLocation'", TextView.class);
    target.mIvSendRequest = Utils.findRequiredViewAsType(source, R.id.ivSendRequest, "field 'mIvSendRequest'", ImageView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", FrameLayout.class);
    target.tvAddressContainer = Utils.findRequiredViewAsType(source, R.id.tvAddressContainer, "field 'tvAddressContainer'", LinearLayout.class);
    target.tvWorkLocationContainer = Utils.findRequiredViewAsType(source, R.id.tvWorkLocationContainer, "field 'tvWorkLocationContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.Viewholder target = this.target;
    // target is cleared before the fields, so a second unbind call finds it null and throws here
    // instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvWorkLocation = null;
    target.mIvSendRequest = null;
    target.imageContainer = null;
    target.tvAddressContainer = null;
    target.tvWorkLocationContainer = null;
  }
}
