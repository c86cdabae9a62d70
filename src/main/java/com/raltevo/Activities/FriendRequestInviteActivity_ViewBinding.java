/*
 * Butter Knife binding for FriendRequestInviteActivity. The constructor looks up seven required
 * views into the activity's fields. It also attaches a debouncing click listener to requestsendBtn
 * that calls the empty onViewClicked(). unbind nulls every field and detaches that listener, and
 * may run only once per binding.
 */
package com.raltevo.Activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class FriendRequestInviteActivity_ViewBinding implements Unbinder {
  private FriendRequestInviteActivity target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View requestsendBtnView;

  public FriendRequestInviteActivity_ViewBinding(FriendRequestInviteActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public FriendRequestInviteActivity_ViewBinding(final FriendRequestInviteActivity target,
      View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pbHeaderProgress = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgress, "field 'pbHeaderProgress'", ProgressBar.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.requestsendBtn, "field 'requestsendBtn' and method 'onViewClicked'");
    target.requestsendBtn = Utils.castView(view, R.id.requestsendBtn, "field 'requestsendBtn'", TextView.class);
    requestsendBtnView = view;
    // A view keeps only one click listener, so this one and the one set in initHeader replace each
    // other, and whichever is set last handles clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendRequestInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.headerContainer = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.pbHeaderProgress = null;
    target.requestsendBtn = null;
    target.noDataLayout = null;

    requestsendBtnView.setOnClickListener(null);
    requestsendBtnView = null;
  }
}
