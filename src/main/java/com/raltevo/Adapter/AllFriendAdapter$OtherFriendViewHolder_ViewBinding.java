/*
 * Binds the five view fields of an OtherFriendViewHolder to its row view and releases them on
 * unbind. The first four lookups match those for MyFriendViewHolder, since both holders use the
 * same row layout. The extra container is the view that the holder hides in its constructor, so
 * this field must be set before that call.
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

public class AllFriendAdapter$OtherFriendViewHolder_ViewBinding implements Unbinder {
  private AllFriendAdapter.OtherFriendViewHolder target;

  @UiThread
  public AllFriendAdapter$OtherFriendViewHolder_ViewBinding(
      AllFriendAdapter.OtherFriendViewHolder target, View source) {
    this.target = target;

    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.usernameTxt, "field 'usernameTxt'", TextView.class);
    target.mutualCountTxt = Utils.findRequiredViewAsType(source, R.id.mutualCountTxt, "field 'mutualCountTxt'", TextView.class);
    target.postOptionBtn = Utils.findRequiredViewAsType(source, R.id.post_optionBtn, "field 'postOptionBtn'", LinearLayout.class);
    // findRequiredView skips the type check and keeps the result as a plain View, which is all a
    // visibility change needs.
    target.imageContainer = Utils.findRequiredView(source, R.id.imageContainer, "field 'imageContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFriendAdapter.OtherFriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind works only once: a second call finds target null and throws.
    this.target = null;

    target.mProfileImage = null;
    target.usernameTxt = null;
    target.mutualCountTxt = null;
    target.postOptionBtn = null;
    target.imageContainer = null;
  }
}
