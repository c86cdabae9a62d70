/*
 * Gives a ShareFriendViewHolder its image, name and action views, looked up by id in the row view,
 * and nulls them on unbind. The holder's constructor brings this binding into use through
 * ButterKnife.bind.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllFriendAdapter$ShareFriendViewHolder_ViewBinding implements Unbinder {
  private AllFriendAdapter.ShareFriendViewHolder target;

  @UiThread
  public AllFriendAdapter$ShareFriendViewHolder_ViewBinding(
      AllFriendAdapter.ShareFriendViewHolder target, View source) {
    this.target = target;

    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.mUsername, "field 'mUsername'", TextView.class);
    // tvInvite is the view whose click sends the share message, so the share row layout must hold
    // a TextView with this id.
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFriendAdapter.ShareFriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mUsername = null;
    target.tvInvite = null;
  }
}
