/*
 * Connects NotificationSettingActivity's annotated fields to views under a source view, routes
 * clicks on the header container to onViewClicked, and undoes both in unbind. The header container
 * is the only view given a click listener, and it is kept in view7f0a023f so unbind can detach
 * that listener. The title, progress bar, button container, refresh layout and all seven switches
 * are bound as fields only; the switches get their change listeners later from the activity's
 * setListener. unbind nulls target before anything else, so calling it twice throws.
 */
package com.raltevo.Activities.SettingModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.raltevo.R;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  private View view7f0a023f;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    // Looks up every ID under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    // headerContainer is both a field and the click target, so the same found view is cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer' and method 'onViewClicked'");
    target.headerContainer = Utils.castView(view, R.id.headerContainer, "field 'headerContainer'", LinearLayout.class);
    view7f0a023f = view;
    // The debouncing listener drops a click that comes right after another, so rapid taps are
    // collapsed before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pbHeaderProgress = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgress, "field 'pbHeaderProgress'", ProgressBar.class);
    target.buttoncontainer = Utils.findRequiredViewAsType(source, R.id.buttoncontainer, "field 'buttoncontainer'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPulltoRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each switch ID must exist under source and be a SwitchMaterial, or findRequiredViewAsType
    // fails with the given description.
    target.ePushSwitch = Utils.findRequiredViewAsType(source, R.id.ePushSwitch, "field 'ePushSwitch'", SwitchMaterial.class);
    target.eCommentSwitch = Utils.findRequiredViewAsType(source, R.id.eCommentSwitch, "field 'eCommentSwitch'", SwitchMaterial.class);
    target.eFriendRequestSwitch = Utils.findRequiredViewAsType(source, R.id.eFriendRequestSwitch, "field 'eFriendRequestSwitch'", SwitchMaterial.class);
    target.eGroupSwitch = Utils.findRequiredViewAsType(source, R.id.eGroupSwitch, "field 'eGroupSwitch'", SwitchMaterial.class);
    target.ePageSwitch = Utils.findRequiredViewAsType(source, R.id.ePageSwitch, "field 'ePageSwitch'", SwitchMaterial.class);
    target.elikeSwitch = Utils.findRequiredViewAsType(source, R.id.elikeSwitch, "field 'elikeSwitch'", SwitchMaterial.class);
    target.ementionSwitch = Utils.findRequiredViewAsType(source, R.id.ementionSwitch, "field 'ementionSwitch'", SwitchMaterial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.headerContainer = null;
    target.pbHeaderProgress = null;
    target.buttoncontainer = null;
    target.mSwipeRefreshLayout = null;
    target.ePushSwitch = null;
    target.eCommentSwitch = null;
    target.eFriendRequestSwitch = null;
    target.eGroupSwitch = null;
    target.ePageSwitch = null;
    target.elikeSwitch = null;
    target.ementionSwitch = null;

    // Removing the listener drops the anonymous object that holds the activity.
    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
  }
}
