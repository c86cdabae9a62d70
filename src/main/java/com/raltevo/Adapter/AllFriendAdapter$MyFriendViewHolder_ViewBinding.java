/*
 * Fills the four view fields of a MyFriendViewHolder from its row view and clears them again on
 * unbind. The string argument of each lookup only names the field in the error raised when a
 * required view is missing.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllFriendAdapter$MyFriendViewHolder_ViewBinding implements Unbinder {
  private AllFriendAdapter.MyFriendViewHolder target;

  @UiThread
  public AllFriendAdapter$MyFriendViewHolder_ViewBinding(
      AllFriendAdapter.MyFriendViewHolder target, View source) {
    this.target = target;

    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.usernameTxt, "field 'usernameTxt'", TextView.class);
    target.mutualCountTxt = Utils.findRequiredViewAsType(source, R.id.mutualCountTxt, "field 'mutualCountTxt'", TextView.class);
    // The option button must be a LinearLayout in the layout, because the adapter anchors its
    // popup menu on this field.
    target.postOptionBtn = Utils.findRequiredViewAsType(source, R.id.post_optionBtn, "field 'postOptionBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFriendAdapter.MyFriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind fails with
    // IllegalStateException instead of passing silently.
    this.target = null;

    target.mProfileImage = null;
    target.usernameTxt = null;
    target.mutualCountTxt = null;
    target.postOptionBtn = null;
  }
}
