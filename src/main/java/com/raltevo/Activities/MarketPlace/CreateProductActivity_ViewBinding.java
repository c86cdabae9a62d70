/*
 * Looks up the create-product screen's views in a given root, stores them in the activity's
 * fields, and sends taps on the category dropdown, the green create button and the header to the
 * activity's one onViewClicked(View). unbind reverses this: it nulls every field, detaches the
 * three listeners and drops the view references, and it can run only once. The object must be
 * built after the layout is set, because every lookup is required.
 */
package com.raltevo.Activities.MarketPlace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.raltevo.R;

/**
 * Binds CreateProductActivity's form, loaders and media strip. CategoryDropdown, green_btn and
 * the click-only headerContainer forward taps to onViewClicked.
 */
public class CreateProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is caught.
   */
  private CreateProductActivity target;

  private View view7f0a0095;

  private View view7f0a0228;

  private View view7f0a023f;

  /**
   * Searches the whole window through its decor view, so setContentView must already have run, or
   * the first required lookup throws.
   */
  public CreateProductActivity_ViewBinding(CreateProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateProductActivity_ViewBinding(final CreateProductActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", EditText.class);
    // CategoryDropdown needs both a field and a listener, so the view is found once, cast for the
    // field and kept in view7f0a0095 for unbind.
    view = Utils.findRequiredView(source, R.id.CategoryDropdown, "field 'CategoryDropdown' and method 'onViewClicked'");
    target.CategoryDropdown = Utils.castView(view, R.id.CategoryDropdown, "field 'CategoryDropdown'", TextView.class);
    view7f0a0095 = view;
    // The debouncing listener ignores further taps until it is re-enabled on the main thread after
    // the first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.productDescription, "field 'productDescription'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    target.ContentContainer = Utils.findRequiredViewAsType(source, R.id.ContentContainer, "field 'ContentContainer'", NestedScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pbHeaderProgress = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgress, "field 'pbHeaderProgress'", ProgressBar.class);
    // The field name differs from the id: mMediaSelectView is bound from R.id.rvMediaToUpload.
    target.mMediaSelectView = Utils.findRequiredViewAsType(source, R.id.rvMediaToUpload, "field 'mMediaSelectView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    // This follows the same pattern as CategoryDropdown, but the id green_btn fills the field
    // createProductButton.
    view = Utils.findRequiredView(source, R.id.green_btn, "field 'createProductButton' and method 'onViewClicked'");
    target.createProductButton = Utils.castView(view, R.id.green_btn, "field 'createProductButton'", Button.class);
    view7f0a0228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.priceEt, "field 'priceEt'", EditText.class);
    target.eCommentSwitch = Utils.findRequiredViewAsType(source, R.id.eCommentSwitch, "field 'eCommentSwitch'", SwitchMaterial.class);
    // Click-only view, kept in a view7f0a… field solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    view7f0a023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call throws at the check above instead of failing
    // on the already-nulled listener fields.
    this.target = null;

    target.titleName = null;
    target.CategoryDropdown = null;
    target.productDescription = null;
    target.etTitle = null;
    target.ContentContainer = null;
    target.mSwipeRefreshLayout = null;
    target.pbHeaderProgress = null;
    target.mMediaSelectView = null;
    target.noDataLayout = null;
    target.createProductButton = null;
    target.priceEt = null;
    target.eCommentSwitch = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer refer back to it.
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a0228.setOnClickListener(null);
    view7f0a0228 = null;
    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
  }
}
