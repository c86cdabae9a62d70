/*
 * Binds the notification tab's refresh layout, list and search box inside the fragment's inflated
 * layout, and sends searchBtn taps to the fragment's no-argument onViewClicked. unbind nulls the
 * four fields and detaches the listener, and it throws if run twice.
 */
package com.raltevo.Tabs.HomeTabs.TabFragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

/**
 * Connects the notification tab's annotated fields and its searchBtn click to views in the
 * inflated layout, and undoes both in unbind.
 */
public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  private View view7f0a0477;

  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    // The field mSwipeRefreshLayout is bound from the id mPulltoRefresh.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPulltoRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.llSearchBox = Utils.findRequiredViewAsType(source, R.id.llSearchBox, "field 'llSearchBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", LinearLayout.class);
    view7f0a0477 = view;
    // The handler takes no view, so it cannot tell which view was tapped; searchBtn is the only
    // view wired to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecycler = null;
    target.llSearchBox = null;
    target.searchBtn = null;

    view7f0a0477.setOnClickListener(null);
    view7f0a0477 = null;
  }
}
