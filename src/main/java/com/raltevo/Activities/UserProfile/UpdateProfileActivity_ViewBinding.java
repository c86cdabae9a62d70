/*
 * Connects UpdateProfileActivity's fields and its click handler to the layout. The constructor
 * finds each view by id, checks its type and assigns it to the activity field. Each clickable view
 * gets a listener that forwards to onViewClicked and is kept in a private field. The right button,
 * header, green and black buttons get only a listener and no field. unbind clears the fields and
 * the listeners, and it can run only once.
 */
package com.raltevo.Activities.UserProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target activity and the ten clickable views whose listeners must be detached later.
 */
public class UpdateProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private UpdateProfileActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener.
   */
  private View view7f0a0080;

  private View view7f0a00bd;

  private View view7f0a00be;

  private View view7f0a023b;

  private View view7f0a023d;

  private View view7f0a0241;

  private View view7f0a0240;

  private View view7f0a0411;

  private View view7f0a0444;

  private View view7f0a04a8;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's window can be
   * found.
   */
  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is missing from the layout, the library's Utils fails
   * at bind time with the given description, which names the field and method, instead of leaving
   * a null for later.
   */
  public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and then type-checked as a TextView by castView. Keeping the untyped
    // view lets the same reference be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'onViewClicked'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", TextView.class);
    view7f0a00bd = view;
    // The debounced listener passes the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPageCover, "field 'ivPageCover' and method 'onViewClicked'");
    target.ivPageCover = Utils.castView(view, R.id.ivPageCover, "field 'ivPageCover'", ImageView.class);
    view7f0a0240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelectPageCover, "field 'ivSelectPageCover' and method 'onViewClicked'");
    target.ivSelectPageCover = Utils.castView(view, R.id.ivSelectPageCover, "field 'ivSelectPageCover'", ImageView.class);
    view7f0a0241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are found and cast in one step and get no listener or stored
    // reference.
    target.ivimagetick = Utils.findRequiredViewAsType(source, R.id.ivimagetick, "field 'ivimagetick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPageIcon, "field 'ivPageIcon' and method 'onViewClicked'");
    target.ivPageIcon = Utils.castView(view, R.id.ivPageIcon, "field 'ivPageIcon'", CircleImageView.class);
    view7f0a023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSelectPageIcon, "field 'rlSelectPageIcon' and method 'onViewClicked'");
    target.rlSelectPageIcon = Utils.castView(view, R.id.rlSelectPageIcon, "field 'rlSelectPageIcon'", RelativeLayout.class);
    view7f0a0444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstNameEt = Utils.findRequiredViewAsType(source, R.id.firstNameEt, "field 'firstNameEt'", EditText.class);
    target.lastNameEt = Utils.findRequiredViewAsType(source, R.id.lastNameEt, "field 'lastNameEt'", EditText.class);
    target.workingAddressEt = Utils.findRequiredViewAsType(source, R.id.workingAddressEt, "field 'workingAddressEt'", EditText.class);
    target.pbHeaderProgress = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgress, "field 'pbHeaderProgress'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.containerContent, "field 'containerContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.BirthdayEt, "field 'BirthdayEt' and method 'onViewClicked'");
    target.BirthdayEt = Utils.castView(view, R.id.BirthdayEt, "field 'BirthdayEt'", TextView.class);
    view7f0a0080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pageDescription = Utils.findRequiredViewAsType(source, R.id.pageDescription, "field 'pageDescription'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPulltoRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The right button has no field in the activity and is bound only for clicks; the reference is
    // kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.rightButton, "method 'onViewClicked'");
    view7f0a0411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    view7f0a023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.green_btn, "method 'onViewClicked'");
    view7f0a04a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_btn, "method 'onViewClicked'");
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target before clearing anything, so a second call throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    UpdateProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields would find null.
    target.etTitle = null;
    target.ivPageCover = null;
    target.ivSelectPageCover = null;
    target.ivimagetick = null;
    target.ivPageIcon = null;
    target.rlSelectPageIcon = null;
    target.firstNameEt = null;
    target.lastNameEt = null;
    target.workingAddressEt = null;
    target.pbHeaderProgress = null;
    target.noDataLayout = null;
    target.containerContent = null;
    target.BirthdayEt = null;
    target.pageDescription = null;
    target.phoneEt = null;
    target.mSwipeRefreshLayout = null;

    // Detaches each listener and drops the stored view, so the views no longer reference the
    // activity.
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a0240.setOnClickListener(null);
    view7f0a0240 = null;
    view7f0a0241.setOnClickListener(null);
    view7f0a0241 = null;
    view7f0a023d.setOnClickListener(null);
    view7f0a023d = null;
    view7f0a0444.setOnClickListener(null);
    view7f0a0444 = null;
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
    view7f0a0411.setOnClickListener(null);
    view7f0a0411 = null;
    view7f0a023b.setOnClickListener(null);
    view7f0a023b = null;
    view7f0a04a8.setOnClickListener(null);
    view7f0a04a8 = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
  }
}
