/*
 * Connects GroupsFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it, then attaches click listeners to the add and
 * search buttons that forward to the fragment's handlers. unbind reverses this by nulling the
 * fields and removing the listeners. It can run only once, because a second call finds target
 * already null and throws.
 */
package com.raltevo.Tabs.HomeTabs.TabFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class GroupsFragment_ViewBinding implements Unbinder {
  private GroupsFragment target;

  /**
   * Kept so unbind can detach the add button's listener.
   */
  private View view2131361958;

  /**
   * Kept so unbind can detach the search button's listener.
   */
  private View view2131362935;

  @UiThread
  public GroupsFragment_ViewBinding(final GroupsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing from the
    // layout or has the wrong view type.
    target.mRecyclerViewVertical = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewVertical, "field 'mRecyclerViewVertical'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pbHeaderProgress = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgress, "field 'pbHeaderProgress'", ProgressBar.class);
    target.mRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewContainer, "field 'mRecyclerViewContainer'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.pbHeaderProgressHorzental = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgressHorzental, "field 'pbHeaderProgressHorzental'", ProgressBar.class);
    target.mRecyclerViewHorizental = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHorizental, "field 'mRecyclerViewHorizental'", RecyclerView.class);
    target.noDataLayoutHorzental = Utils.findRequiredViewAsType(source, R.id.noDataLayoutHorzental, "field 'noDataLayoutHorzental'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addGroupBtn, "method 'onViewClicked'");
    view2131361958 = view;
    // ButterKnife's debouncing listener adds its own short click filter on top of the fragment's
    // one-second check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button drives both handlers, run in order: the View variant first, then the
    // no-argument one.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked' and method 'onViewClicked'");
    view2131362935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupsFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewVertical = null;
    target.mSwipeRefreshLayout = null;
    target.pbHeaderProgress = null;
    target.mRecyclerViewContainer = null;
    target.noDataLayout = null;
    target.pbHeaderProgressHorzental = null;
    target.mRecyclerViewHorizental = null;
    target.noDataLayoutHorzental = null;

    // Removing the listeners stops the views from keeping references to the fragment through the
    // anonymous listeners.
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131362935.setOnClickListener(null);
    view2131362935 = null;
  }
}
