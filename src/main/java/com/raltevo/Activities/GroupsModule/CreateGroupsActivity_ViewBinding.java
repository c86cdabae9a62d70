/*
 * Binds CreateGroupsActivity's seven annotated views onto its fields and sends clicks on five of
 * them (green_btn, privacyDropdown, ivPageCover, ivSelectPageCover, headerContainer) to its
 * onViewClicked, whose own 1000 ms check sits on top of the debouncing listener used here. The
 * constructor looks views up from the given root, so it must run after the layout is set. unbind
 * reverses both steps and can be called only once.
 */
package com.raltevo.Activities.GroupsModule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class CreateGroupsActivity_ViewBinding implements Unbinder {
  private CreateGroupsActivity target;

  /**
   * Each clickable view is also held here, including headerContainer, which has no field in the
   * activity, so unbind can remove its listener after the activity's fields are cleared.
   */
  private View greenBtnView;

  private View privacyDropdownView;

  private View ivPageCoverView;

  private View ivSelectPageCoverView;

  private View headerContainerView;

  public CreateGroupsActivity_ViewBinding(CreateGroupsActivity target) {
    // Looks views up from the window's decor view, so this constructor works only once the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupsActivity_ViewBinding(final CreateGroupsActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    View view;
    // The combined message names both the field and the method, so a layout lacking green_btn
    // fails with a description that covers both uses.
    view = Utils.findRequiredView(source, R.id.green_btn, "field 'greenBtn' and method 'onViewClicked'");
    // castView checks that the found view is a Button and fails with the field description if it
    // is not.
    target.greenBtn = Utils.castView(view, R.id.green_btn, "field 'greenBtn'", Button.class);
    greenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'groupName'", EditText.class);
    target.groupAbout = Utils.findRequiredViewAsType(source, R.id.groupAbout, "field 'groupAbout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.privacyDropdown, "field 'privacyDropdown' and method 'onViewClicked'");
    target.privacyDropdown = Utils.castView(view, R.id.privacyDropdown, "field 'privacyDropdown'", TextView.class);
    privacyDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPageCover, "field 'ivPageCover' and method 'onViewClicked'");
    target.ivPageCover = Utils.castView(view, R.id.ivPageCover, "field 'ivPageCover'", ImageView.class);
    ivPageCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelectPageCover, "field 'ivSelectPageCover' and method 'onViewClicked'");
    target.ivSelectPageCover = Utils.castView(view, R.id.ivSelectPageCover, "field 'ivSelectPageCover'", ImageView.class);
    ivSelectPageCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    headerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupsActivity target = this.target;
    // Guards against a second unbind, since the target reference doubles as the bound/unbound
    // flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.greenBtn = null;
    target.groupName = null;
    target.groupAbout = null;
    target.privacyDropdown = null;
    target.ivPageCover = null;
    target.ivSelectPageCover = null;

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable through their click handlers.
    greenBtnView.setOnClickListener(null);
    greenBtnView = null;
    privacyDropdownView.setOnClickListener(null);
    privacyDropdownView = null;
    ivPageCoverView.setOnClickListener(null);
    ivPageCoverView = null;
    ivSelectPageCoverView.setOnClickListener(null);
    ivSelectPageCoverView = null;
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
  }
}
