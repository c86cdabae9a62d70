/*
 * Connects ProductCategoryActivity's annotated fields to views found by id in a source view and
 * sends clicks on the header container to onViewClicked. unbind reverses this and may be called
 * only once.
 */
package com.raltevo.Activities.MarketPlace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class ProductCategoryActivity_ViewBinding implements Unbinder {
  private ProductCategoryActivity target;

  private View headerContainerView;

  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target) {
    // Without an explicit source, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductCategoryActivity_ViewBinding(final ProductCategoryActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    target.mRecyclerViewComments = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewComments, "field 'mRecyclerViewComments'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPulltoRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    headerContainerView = view;
    // The debouncing listener drops repeat taps that come in quick succession before it passes the
    // click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductCategoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv_search = null;
    target.etTitle = null;
    target.mRecyclerViewComments = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener stops the header view from holding the activity through the anonymous
    // listener.
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
  }
}
