/*
 * Connects PrivacySettingActivity's annotated fields and click handlers to views under a given
 * root. The constructor looks up every id, casts each view to its field's type and stores it on
 * the target. It also attaches debouncing click listeners that call the matching onViewClicked
 * overload. The views with listeners are kept here as well, so unbind can detach them. Binding
 * needs the activity's layout to be set already, and unbind may run only once; after it runs, the
 * target's view fields are null.
 */
package com.raltevo.Activities.SettingModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private PrivacySettingActivity target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f0a023f;

  private View view7f0a00da;

  private View view7f0a0228;

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // Uses the window's decor view as the lookup root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    // headerContainer is looked up untyped first because the same view both fills a field and
    // receives a listener; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer' and method 'onViewClicked'");
    target.headerContainer = Utils.castView(view, R.id.headerContainer, "field 'headerContainer'", LinearLayout.class);
    view7f0a023f = view;
    // Calls the no-argument onViewClicked, which closes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and names the field in the message.
    target.pbHeaderProgress = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgress, "field 'pbHeaderProgress'", ProgressBar.class);
    target.buttoncontainer = Utils.findRequiredViewAsType(source, R.id.buttoncontainer, "field 'buttoncontainer'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPulltoRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.postGroup = Utils.findRequiredViewAsType(source, R.id.postGroup, "field 'postGroup'", RadioGroup.class);
    target.friendRequestGroup = Utils.findRequiredViewAsType(source, R.id.friendRequestGroup, "field 'friendRequestGroup'", RadioGroup.class);
    target.friendListGroup = Utils.findRequiredViewAsType(source, R.id.friendListGroup, "field 'friendListGroup'", RadioGroup.class);
    target.friendRequestAnyone = Utils.findRequiredViewAsType(source, R.id.friendRequest_Anyone, "field 'friendRequestAnyone'", RadioButton.class);
    target.friendRequestFriendOfFriend = Utils.findRequiredViewAsType(source, R.id.friendRequest_friend_of_friend, "field 'friendRequestFriendOfFriend'", RadioButton.class);
    target.postEveryone = Utils.findRequiredViewAsType(source, R.id.post_everyone, "field 'postEveryone'", RadioButton.class);
    target.postFriendOfFriend = Utils.findRequiredViewAsType(source, R.id.post_friend_of_friend, "field 'postFriendOfFriend'", RadioButton.class);
    target.postOnlyFriend = Utils.findRequiredViewAsType(source, R.id.post_only_friend, "field 'postOnlyFriend'", RadioButton.class);
    target.postOnlyMe = Utils.findRequiredViewAsType(source, R.id.post_only_me, "field 'postOnlyMe'", RadioButton.class);
    target.friendListAnyone = Utils.findRequiredViewAsType(source, R.id.friendList_anyone, "field 'friendListAnyone'", RadioButton.class);
    target.friendListFriendOfFriend = Utils.findRequiredViewAsType(source, R.id.friendList_friend_of_friend, "field 'friendListFriendOfFriend'", RadioButton.class);
    target.friendListOnlyFriend = Utils.findRequiredViewAsType(source, R.id.friendList_only_friend, "field 'friendListOnlyFriend'", RadioButton.class);
    target.friendListOnlyMe = Utils.findRequiredViewAsType(source, R.id.friendList_only_me, "field 'friendListOnlyMe'", RadioButton.class);
    // Both buttons route to onViewClicked(View), which switches on the clicked view's id to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.green_btn, "method 'onViewClicked'");
    view7f0a0228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_btn, "method 'onViewClicked'");
    view7f0a00da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.headerContainer = null;
    target.pbHeaderProgress = null;
    target.buttoncontainer = null;
    target.noDataLayout = null;
    target.mSwipeRefreshLayout = null;
    target.postGroup = null;
    target.friendRequestGroup = null;
    target.friendListGroup = null;
    target.friendRequestAnyone = null;
    target.friendRequestFriendOfFriend = null;
    target.postEveryone = null;
    target.postFriendOfFriend = null;
    target.postOnlyFriend = null;
    target.postOnlyMe = null;
    target.friendListAnyone = null;
    target.friendListFriendOfFriend = null;
    target.friendListOnlyFriend = null;
    target.friendListOnlyMe = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // listeners, which capture target.
    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
    view7f0a0228.setOnClickListener(null);
    view7f0a0228 = null;
    view7f0a00da.setOnClickListener(null);
    view7f0a00da = null;
  }
}
