/*
 * Connects MenuFragment to its inflated view. The constructor looks up each required view by id,
 * assigns the fragment's fields, and attaches click listeners that forward to onViewClicked. It
 * keeps its own reference to every clicked view so that unbind can detach the listeners and clear
 * the fields afterwards. The constructor must run before any click can reach the fragment, and
 * unbind may run once only.
 */
package com.raltevo.Tabs.HomeTabs.TabFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.CoustomView.SideMenuIconButton;
import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and that null marks the bindings as
   * released.
   */
  private MenuFragment target;

  /**
   * Each ...ClickView field holds the view that got a listener. unbind needs these to remove the
   * listeners even after the fragment's own fields have been cleared.
   */
  private View homeBtnClickView;

  private View friendsBtnClickView;

  private View ablumBtnClickView;

  private View pageBtnClickView;

  private View groupsBtnClickView;

  private View DatingBtnClickView;

  private View mediaBtnClickView;

  private View settingPrivacybtnClickView;

  private View liveStreamButtonClickView;

  private View friendsRequestRecivedBtnClickView;

  private View viewProfileBtnClickView;

  private View marketPlaceeBtnClickView;

  private View signOutBtnClickView;

  /**
   * Every view is looked up with findRequiredView, which throws if the id is missing from the
   * layout. The description string names the field and method for that error message.
   */
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.homeBtn, "field 'homeBtn' and method 'onViewClicked'");
    target.homeBtn = Utils.castView(view, R.id.homeBtn, "field 'homeBtn'", SideMenuIconButton.class);
    homeBtnClickView = view;
    // DebouncingOnClickListener spreads one tap across all listeners of this type, on top of the
    // fragment's own one-second check. Each listener passes the clicked view on, so onViewClicked
    // can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendsBtn, "field 'friendsBtn' and method 'onViewClicked'");
    target.friendsBtn = Utils.castView(view, R.id.friendsBtn, "field 'friendsBtn'", SideMenuIconButton.class);
    friendsBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ablumBtn, "field 'ablumBtn' and method 'onViewClicked'");
    target.ablumBtn = Utils.castView(view, R.id.ablumBtn, "field 'ablumBtn'", SideMenuIconButton.class);
    ablumBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pageBtn, "field 'pageBtn' and method 'onViewClicked'");
    target.pageBtn = Utils.castView(view, R.id.pageBtn, "field 'pageBtn'", SideMenuIconButton.class);
    pageBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupsBtn, "field 'groupsBtn' and method 'onViewClicked'");
    target.groupsBtn = Utils.castView(view, R.id.groupsBtn, "field 'groupsBtn'", SideMenuIconButton.class);
    groupsBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.DatingBtn, "field 'DatingBtn' and method 'onViewClicked'");
    target.DatingBtn = Utils.castView(view, R.id.DatingBtn, "field 'DatingBtn'", SideMenuIconButton.class);
    DatingBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mediaBtn, "field 'mediaBtn' and method 'onViewClicked'");
    target.mediaBtn = Utils.castView(view, R.id.mediaBtn, "field 'mediaBtn'", SideMenuIconButton.class);
    mediaBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingPrivacybtn, "field 'settingPrivacybtn' and method 'onViewClicked'");
    target.settingPrivacybtn = Utils.castView(view, R.id.settingPrivacybtn, "field 'settingPrivacybtn'", SideMenuIconButton.class);
    settingPrivacybtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveStreamButton, "field 'liveStreamButton' and method 'onViewClicked'");
    target.liveStreamButton = Utils.castView(view, R.id.liveStreamButton, "field 'liveStreamButton'", SideMenuIconButton.class);
    liveStreamButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendsRequest_recivedBtn, "field 'friendsRequestRecivedBtn' and method 'onViewClicked'");
    target.friendsRequestRecivedBtn = Utils.castView(view, R.id.friendsRequest_recivedBtn, "field 'friendsRequestRecivedBtn'", SideMenuIconButton.class);
    friendsRequestRecivedBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only fill fields and get no click handling.
    target.mUserProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mUserProfileImage'", CircleImageView.class);
    target.tvViewProfile = Utils.findRequiredViewAsType(source, R.id.tvViewProfile, "field 'tvViewProfile'", TextView.class);
    target.mUserProfileTxt = Utils.findRequiredViewAsType(source, R.id.usernameTxt, "field 'mUserProfileTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewProfileBtn, "field 'mProfileViewContainer' and method 'onViewClicked'");
    target.mProfileViewContainer = Utils.castView(view, R.id.viewProfileBtn, "field 'mProfileViewContainer'", LinearLayout.class);
    viewProfileBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Market place and sign-out have click handlers but no fragment field, so only the listener
    // view is stored.
    view = Utils.findRequiredView(source, R.id.marketPlaceeBtn, "method 'onViewClicked'");
    marketPlaceeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOutBtn, "method 'onViewClicked'");
    signOutBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind throws instead of acting on already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a later unbind call fails the check above.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be released. The fragment must not
    // use these fields after unbind.
    target.homeBtn = null;
    target.friendsBtn = null;
    target.ablumBtn = null;
    target.pageBtn = null;
    target.groupsBtn = null;
    target.DatingBtn = null;
    target.mediaBtn = null;
    target.settingPrivacybtn = null;
    target.liveStreamButton = null;
    target.friendsRequestRecivedBtn = null;
    target.mUserProfileImage = null;
    target.tvViewProfile = null;
    target.mUserProfileTxt = null;
    target.mProfileViewContainer = null;

    // Listeners are removed so the views no longer hold lambdas that reference the fragment.
    homeBtnClickView.setOnClickListener(null);
    homeBtnClickView = null;
    friendsBtnClickView.setOnClickListener(null);
    friendsBtnClickView = null;
    ablumBtnClickView.setOnClickListener(null);
    ablumBtnClickView = null;
    pageBtnClickView.setOnClickListener(null);
    pageBtnClickView = null;
    groupsBtnClickView.setOnClickListener(null);
    groupsBtnClickView = null;
    DatingBtnClickView.setOnClickListener(null);
    DatingBtnClickView = null;
    mediaBtnClickView.setOnClickListener(null);
    mediaBtnClickView = null;
    settingPrivacybtnClickView.setOnClickListener(null);
    settingPrivacybtnClickView = null;
    liveStreamButtonClickView.setOnClickListener(null);
    liveStreamButtonClickView = null;
    friendsRequestRecivedBtnClickView.setOnClickListener(null);
    friendsRequestRecivedBtnClickView = null;
    viewProfileBtnClickView.setOnClickListener(null);
    viewProfileBtnClickView = null;
    marketPlaceeBtnClickView.setOnClickListener(null);
    marketPlaceeBtnClickView = null;
    signOutBtnClickView.setOnClickListener(null);
    signOutBtnClickView = null;
  }
}
