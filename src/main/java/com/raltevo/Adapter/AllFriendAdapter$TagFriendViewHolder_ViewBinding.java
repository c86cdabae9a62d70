/*
 * Sets the four view fields of a TagFriendViewHolder, which the adapter uses to show and toggle a
 * friend's tag selection, and clears them on unbind.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllFriendAdapter$TagFriendViewHolder_ViewBinding implements Unbinder {
  private AllFriendAdapter.TagFriendViewHolder target;

  @UiThread
  public AllFriendAdapter$TagFriendViewHolder_ViewBinding(
      AllFriendAdapter.TagFriendViewHolder target, View source) {
    this.target = target;

    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.usernameTxt, "field 'usernameTxt'", TextView.class);
    // The radio button only displays the selected flag. Clicks are taken by radioContainerBtn,
    // which is found below as a plain View.
    target.radioSelectorBtn = Utils.findRequiredViewAsType(source, R.id.radioSelectorBtn, "field 'radioSelectorBtn'", RadioButton.class);
    target.radioContainerBtn = Utils.findRequiredView(source, R.id.radioContainerBtn, "field 'radioContainerBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFriendAdapter.TagFriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, any later unbind throws IllegalStateException, so each
    // binding is released once.
    this.target = null;

    target.mProfileImage = null;
    target.usernameTxt = null;
    target.radioSelectorBtn = null;
    target.radioContainerBtn = null;
  }
}
