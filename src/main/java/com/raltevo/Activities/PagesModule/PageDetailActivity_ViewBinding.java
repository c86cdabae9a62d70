/*
 * Wires PageDetailActivity to its layout: finds the swipe layout and post container by id, and
 * routes taps on the back and settings buttons to onViewClicked through debouncing listeners. The
 * one-argument constructor searches the window's decor view. Both button views are kept so unbind
 * can detach their listeners. unbind clears everything once and throws if called again.
 */
package com.raltevo.Activities.PagesModule;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

import im.ene.toro.widget.Container;

public class PageDetailActivity_ViewBinding implements Unbinder {
  private PageDetailActivity target;

  private View backBtnView;
  private View settingBtnView;

  public PageDetailActivity_ViewBinding(PageDetailActivity target) {
    // The decor view is the root of the whole window, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PageDetailActivity_ViewBinding(final PageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", Container.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    backBtnView = view;
    // Debouncing suppresses rapid repeated taps, so a double tap on back or settings reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBtn, "method 'onViewClicked'");
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener captures.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
  }
}
