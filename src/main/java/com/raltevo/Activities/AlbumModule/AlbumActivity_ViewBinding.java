/*
 * Binds AlbumActivity's annotated fields to views found under a root view and routes clicks on
 * headerContainer and createPageButton to onViewClicked through DebouncingOnClickListener. The
 * required lookups throw if a view is missing, and the description strings name the field in that
 * error. The two clickable views are kept in fields so that unbind can detach their listeners.
 * unbind nulls every bound field and can run only once per binding.
 */
package com.raltevo.Activities.AlbumModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

import im.ene.toro.widget.Container;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  private View view7f0a023f;

  private View view7f0a0159;

  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    // Found as a plain View first so the same object can take both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer' and method 'onViewClicked'");
    target.headerContainer = Utils.castView(view, R.id.headerContainer, "field 'headerContainer'", LinearLayout.class);
    view7f0a023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.SearchContainer = Utils.findRequiredViewAsType(source, R.id.SearchContainer, "field 'SearchContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", Container.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.createPageButton, "field 'createPageButton' and method 'onViewClicked'");
    target.createPageButton = Utils.castView(view, R.id.createPageButton, "field 'createPageButton'", LinearLayout.class);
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
    AlbumActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.headerContainer = null;
    target.SearchContainer = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.createPageButton = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
  }
}
