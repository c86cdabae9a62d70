/*
 * Connects GroupsActivity's fields to the views in its layout and routes taps on headerContainer,
 * addGroupBtn, searchBtn and et_title to onViewClicked(View). Each clickable view is kept in its
 * own field so unbind can remove its listener. unbind also nulls every bound field on the activity
 * and can run only once.
 */
package com.raltevo.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class GroupsActivity_ViewBinding implements Unbinder {
  private GroupsActivity target;

  private View view7f0a023f;

  private View view7f0a00a6;

  private View view7f0a0477;

  private View view7f0a01bd;

  public GroupsActivity_ViewBinding(GroupsActivity target) {
    // The window decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public GroupsActivity_ViewBinding(final GroupsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or its view has another type; the quoted text names
    // the field in that message.
    target.mRecyclerViewVertical = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewVertical, "field 'mRecyclerViewVertical'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pbHeaderProgress = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgress, "field 'pbHeaderProgress'", ProgressBar.class);
    target.mRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewContainer, "field 'mRecyclerViewContainer'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.pbHeaderProgressHorzental = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgressHorzental, "field 'pbHeaderProgressHorzental'", ProgressBar.class);
    target.mRecyclerViewHorizental = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHorizental, "field 'mRecyclerViewHorizental'", RecyclerView.class);
    target.noDataLayoutHorzental = Utils.findRequiredViewAsType(source, R.id.noDataLayoutHorzental, "field 'noDataLayoutHorzental'", TextView.class);
    // headerContainer is both a field and a click target, so it is found once, cast to ImageView,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer' and method 'onViewClicked'");
    target.headerContainer = Utils.castView(view, R.id.headerContainer, "field 'headerContainer'", ImageView.class);
    view7f0a023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addGroupBtn, "method 'onViewClicked'");
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked' and method 'onViewClicked'");
    view7f0a0477 = view;
    // searchBtn carries two click methods, so one listener calls both, the View version first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_title, "method 'onViewClicked'");
    view7f0a01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupsActivity target = this.target;
    // Clearing target first makes a second call throw here instead of touching nulled views.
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
    target.headerContainer = null;

    // Removing the listeners drops their references to the activity, which each one captured.
    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a0477.setOnClickListener(null);
    view7f0a0477 = null;
    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
  }
}
