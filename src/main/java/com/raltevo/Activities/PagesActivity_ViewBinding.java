/*
 * Looks up PagesActivity's title, search box and pull-to-refresh layout in the window. Taps on the
 * search box, the header and the create-page button all go to one onViewClicked(View), which gets
 * the tapped view and so can tell the three apart. unbind nulls the fields, detaches the three
 * listeners, and throws if called twice.
 */
package com.raltevo.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

/**
 * Binds three views and three click targets for PagesActivity. unbind() clears all of them.
 */
public class PagesActivity_ViewBinding implements Unbinder {
  private PagesActivity target;

  private View view7f0a023f;

  private View view7f0a0159;

  private View viewSearchboxET;

  /**
   * Uses the decor view as the root, so the content view must already be set.
   */
  public PagesActivity_ViewBinding(PagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PagesActivity_ViewBinding(final PagesActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    // searchboxET is both a field and a click target: the activity makes it unfocusable, so a tap
    // opens the page search instead of the keyboard.
    view = Utils.findRequiredView(source, R.id.searchboxET, "field 'searchboxET' and method 'onViewClicked'");
    target.searchboxET = Utils.castView(view, R.id.searchboxET, "field 'searchboxET'", EditText.class);
    viewSearchboxET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPulltoRefresh = Utils.findRequiredViewAsType(source, R.id.mPulltoRefresh, "field 'mPulltoRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    view7f0a023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // createPageButton is click-only: it has no field, only the reference unbind needs.
    view = Utils.findRequiredView(source, R.id.createPageButton, "method 'onViewClicked'");
    view7f0a0159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws here rather than failing on the already-cleared view
    // fields.
    this.target = null;

    target.etTitle = null;
    target.searchboxET = null;
    target.mPulltoRefresh = null;

    // Removing the listeners breaks the link from each view back to the activity through its
    // anonymous listener.
    viewSearchboxET.setOnClickListener(null);
    viewSearchboxET = null;
    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
  }
}
