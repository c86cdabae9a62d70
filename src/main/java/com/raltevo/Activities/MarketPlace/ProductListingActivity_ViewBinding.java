/*
 * Connects ProductListingActivity's seven annotated fields to views under a root view and sends
 * clicks on ivBack, et_title and iv_search to onViewClicked. Those three views are kept in fields
 * of their own so unbind can remove their listeners after clearing the activity's fields. The
 * other four are only looked up and assigned.
 */
package com.raltevo.Activities.MarketPlace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class ProductListingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private ProductListingActivity target;

  /**
   * These three fields hold the clickable views for unbind and are not used for anything else.
   */
  private View view7f0a0285;

  private View view7f0a01bd;

  private View view7f0a02a8;

  public ProductListingActivity_ViewBinding(ProductListingActivity target) {
    // Searches the window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ProductListingActivity_ViewBinding(final ProductListingActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to its field's type and kept, so the field, the
    // listener and unbind all use the same object; the cast throws if the view has a different
    // class.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a0285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'onViewClicked'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", TextView.class);
    view7f0a01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view7f0a02a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", LinearLayout.class);
    target.llSearchBox = Utils.findRequiredViewAsType(source, R.id.llSearchBox, "field 'llSearchBox'", LinearLayout.class);
    target.mRecyclerViewComments = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewComments, "field 'mRecyclerViewComments'", RecyclerView.class);
    // The field mSwipeRefreshLayout is bound to the id mPulltoRefresh, so the field name and the
    // id name differ here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPulltoRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductListingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etTitle = null;
    target.iv_search = null;
    target.headerContainer = null;
    target.llSearchBox = null;
    target.mRecyclerViewComments = null;
    target.mSwipeRefreshLayout = null;

    // Removing each listener drops that view's reference back to the activity.
    view7f0a0285.setOnClickListener(null);
    view7f0a0285 = null;
    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
    view7f0a02a8.setOnClickListener(null);
    view7f0a02a8 = null;
  }
}
