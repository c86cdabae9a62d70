/*
 * Wires the six view fields of a notification row holder to views found by id in the row's root
 * view, and clears them again on unbind. The constructor fails fast through findRequiredViewAsType
 * if an id is absent or names a view of another class. unbind may run only once for each binding.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationAdapter$NotificationCommonViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as released.
   */
  private NotificationAdapter.NotificationCommonViewHolder target;

  @UiThread
  public NotificationAdapter$NotificationCommonViewHolder_ViewBinding(
      NotificationAdapter.NotificationCommonViewHolder target, View source) {
    this.target = target;

    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.iconNotification = Utils.findRequiredViewAsType(source, R.id.iconNotification, "field 'iconNotification'", ImageView.class);
    target.tvNotificationText = Utils.findRequiredViewAsType(source, R.id.tvNotificationText, "field 'tvNotificationText'", TextView.class);
    target.timetxt = Utils.findRequiredViewAsType(source, R.id.timetxt, "field 'timetxt'", TextView.class);
    target.containerNotification = Utils.findRequiredViewAsType(source, R.id.containerNotification, "field 'containerNotification'", LinearLayout.class);
    target.optionButton = Utils.findRequiredViewAsType(source, R.id.optionButton, "field 'optionButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationCommonViewHolder target = this.target;
    // A second unbind lands here and throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer points at the holder.
    this.target = null;

    target.mProfileImage = null;
    target.iconNotification = null;
    target.tvNotificationText = null;
    target.timetxt = null;
    target.containerNotification = null;
    target.optionButton = null;
  }
}
