/*
 * Binds seven view fields of ChatListActivity and sends clicks on ivBack, et_title and iv_search
 * to onViewClicked. The three clickable views are stored both in the activity's fields and here,
 * so unbind can later detach their listeners. The other four are only looked up and type-checked.
 * unbind nulls every field it set and throws if it is called a second time.
 */
package com.raltevo.Activities.ChatModule;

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

public class ChatListActivity_ViewBinding implements Unbinder {
  private ChatListActivity target;

  private View ivBackClickable;
  private View etTitleClickable;
  private View ivSearchClickable;

  public ChatListActivity_ViewBinding(ChatListActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChatListActivity_ViewBinding(final ChatListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. castView throws if the view is not
    // the declared class.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'onViewClicked'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", TextView.class);
    etTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up the view and checks its type in one step; a missing id or
    // wrong class throws during construction.
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", LinearLayout.class);
    target.llSearchBox = Utils.findRequiredViewAsType(source, R.id.llSearchBox, "field 'llSearchBox'", LinearLayout.class);
    target.mRecyclerViewComments = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewComments, "field 'mRecyclerViewComments'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPulltoRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared straight away to mark the bindings as gone, while the local copy is
    // still used to null the activity's fields.
    ChatListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that uses these fields sees null.
    target.ivBack = null;
    target.etTitle = null;
    target.iv_search = null;
    target.headerContainer = null;
    target.llSearchBox = null;
    target.mRecyclerViewComments = null;
    target.mSwipeRefreshLayout = null;

    // Detaching the listeners drops their references to the activity.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    etTitleClickable.setOnClickListener(null);
    etTitleClickable = null;
    ivSearchClickable.setOnClickListener(null);
    ivSearchClickable = null;
  }
}
