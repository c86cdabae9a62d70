/*
 * Wires CreatePageActivity to its layout: it finds each annotated view by id, checks its type and
 * assigns it to the activity's field. For the eight clickable views it installs a
 * DebouncingOnClickListener that calls onViewClicked. Those views are also kept here in private
 * fields, so unbind can detach their listeners after clearing the activity's view fields. Binding
 * must happen before the activity touches those fields, and unbind may run only once.
 */
package com.raltevo.Activities.PagesModule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreatePageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null on unbind, which is how a second unbind is detected.
   */
  private CreatePageActivity target;

  private View headerContainerView;

  private View ivPageCoverView;

  private View ivSelectPageCoverView;

  private View rlSelectPageIconView;

  private View ivPageIconView;

  private View greenBtnView;

  private View blackBtnView;

  /**
   * Held only here, since the activity has no field for the category view, only its click
   * handling.
   */
  private View tvCategoryView;

  /**
   * Searches from the window's decor view, so every bound id must exist in the activity's content.
   */
  public CreatePageActivity_ViewBinding(CreatePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatePageActivity_ViewBinding(final CreatePageActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here with the quoted field name in the
    // message, so the layout and the fields must agree.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    // Looked up first as a plain View so the same reference can be cast for the field and also
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer' and method 'onViewClicked'");
    target.headerContainer = Utils.castView(view, R.id.headerContainer, "field 'headerContainer'", LinearLayout.class);
    headerContainerView = view;
    // Each click passes through this debouncing wrapper before onViewClicked, which then applies
    // its own one-second check.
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
    view = Utils.findRequiredView(source, R.id.rlSelectPageIcon, "field 'rlSelectPageIcon' and method 'onViewClicked'");
    target.rlSelectPageIcon = Utils.castView(view, R.id.rlSelectPageIcon, "field 'rlSelectPageIcon'", RelativeLayout.class);
    rlSelectPageIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPageIcon, "field 'ivPageIcon' and method 'onViewClicked'");
    target.ivPageIcon = Utils.castView(view, R.id.ivPageIcon, "field 'ivPageIcon'", CircleImageView.class);
    ivPageIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pageNameEt = Utils.findRequiredViewAsType(source, R.id.pageNameEt, "field 'pageNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.green_btn, "field 'greenBtn' and method 'onViewClicked'");
    target.greenBtn = Utils.castView(view, R.id.green_btn, "field 'greenBtn'", Button.class);
    greenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View without a cast, because the activity only shows or hides the divider.
    target.buttonDivider = Utils.findRequiredView(source, R.id.buttonDivider, "field 'buttonDivider'");
    view = Utils.findRequiredView(source, R.id.black_btn, "field 'blackBtn' and method 'onViewClicked'");
    target.blackBtn = Utils.castView(view, R.id.black_btn, "field 'blackBtn'", Button.class);
    blackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pageDescription = Utils.findRequiredViewAsType(source, R.id.pageDescription, "field 'pageDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCategory, "method 'onViewClicked'");
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Otherwise it nulls the activity's view fields,
   * then removes each listener and drops its view, leaving neither object holding a view.
   */
  @Override
  public void unbind() {
    CreatePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.headerContainer = null;
    target.ivPageCover = null;
    target.ivSelectPageCover = null;
    target.rlSelectPageIcon = null;
    target.ivPageIcon = null;
    target.pageNameEt = null;
    target.greenBtn = null;
    target.buttonDivider = null;
    target.blackBtn = null;
    target.pageDescription = null;

    // Detaching listeners stops later clicks from calling onViewClicked on the unbound activity.
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
    ivPageCoverView.setOnClickListener(null);
    ivPageCoverView = null;
    ivSelectPageCoverView.setOnClickListener(null);
    ivSelectPageCoverView = null;
    rlSelectPageIconView.setOnClickListener(null);
    rlSelectPageIconView = null;
    ivPageIconView.setOnClickListener(null);
    ivPageIconView = null;
    greenBtnView.setOnClickListener(null);
    greenBtnView = null;
    blackBtnView.setOnClickListener(null);
    blackBtnView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
  }
}
