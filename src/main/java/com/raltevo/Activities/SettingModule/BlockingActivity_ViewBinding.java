/*
 * Connects BlockingActivity's annotated fields and click handler to views found under a source
 * view, and undoes that in unbind. The title, back and search views each get a debouncing click
 * listener that passes the clicked view to onViewClicked, where its ID picks the action; the title
 * view is also stored in etTitle. The three view7f0a fields keep those clickable views so unbind
 * can detach their listeners. unbind nulls target first, so a second call throws.
 */
package com.raltevo.Activities.SettingModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class BlockingActivity_ViewBinding implements Unbinder {
  private BlockingActivity target;

  private View view7f0a01bd;

  private View view7f0a0285;

  private View view7f0a02a8;

  @UiThread
  public BlockingActivity_ViewBinding(BlockingActivity target) {
    // Uses the window's decor view as the root under which all IDs are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockingActivity_ViewBinding(final BlockingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the ID is absent under source, so every
    // bound ID must exist in the layout.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'onViewClicked'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", TextView.class);
    view7f0a01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchBox = Utils.findRequiredViewAsType(source, R.id.llSearchBox, "field 'llSearchBox'", LinearLayout.class);
    target.mRecyclerViewComments = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewComments, "field 'mRecyclerViewComments'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPulltoRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f0a0285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f0a02a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields and listeners leaves no references from the views back to the activity
    // once unbound.
    target.etTitle = null;
    target.llSearchBox = null;
    target.mRecyclerViewComments = null;
    target.mSwipeRefreshLayout = null;

    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
    view7f0a0285.setOnClickListener(null);
    view7f0a0285 = null;
    view7f0a02a8.setOnClickListener(null);
    view7f0a02a8 = null;
  }
}
