/*
 * Connects HomeFragment to its layout. It assigns six required views to the fragment's fields and
 * registers click forwarders to onViewClicked for the four ids listed in its @OnClick. unbind
 * clears the fields and listeners and may be called only once.
 */
package com.raltevo.Tabs.HomeTabs.TabFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

import im.ene.toro.widget.Container;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These four fields hold the click-bound views in the order search_homebtn, ivsearch,
   * search_homebtncontainer and chat_homebtn, so unbind can detach each listener.
   */
  private View view2131362943;

  private View view2131362484;

  private View view2131362944;

  private View view2131362084;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", Container.class);
    target.logoIcon = Utils.findRequiredViewAsType(source, R.id.logoIcon, "field 'logoIcon'", ImageView.class);
    // For a view that is both a field and a click target, one lookup serves both: findRequiredView
    // fetches it and castView checks its type.
    view = Utils.findRequiredView(source, R.id.search_homebtn, "field 'search_homebtn' and method 'onViewClicked'");
    target.search_homebtn = Utils.castView(view, R.id.search_homebtn, "field 'search_homebtn'", EditText.class);
    view2131362943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh_homebtn = Utils.findRequiredViewAsType(source, R.id.refresh_homebtn, "field 'refresh_homebtn'", ImageView.class);
    // The listener set here on ivsearch is replaced later in HomeFragment.onCreateView, which runs
    // its own setOnClickListener after binding.
    view = Utils.findRequiredView(source, R.id.ivsearch, "field 'ivsearch' and method 'onViewClicked'");
    target.ivsearch = Utils.castView(view, R.id.ivsearch, "field 'ivsearch'", ImageView.class);
    view2131362484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_homebtncontainer, "method 'onViewClicked'");
    view2131362944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_homebtn, "method 'onViewClicked'");
    view2131362084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.logoIcon = null;
    target.search_homebtn = null;
    target.refresh_homebtn = null;
    target.ivsearch = null;
    target.mSwipeRefreshLayout = null;

    // Detaching the listeners breaks the link from the views back to the fragment.
    view2131362943.setOnClickListener(null);
    view2131362943 = null;
    view2131362484.setOnClickListener(null);
    view2131362484 = null;
    view2131362944.setOnClickListener(null);
    view2131362944 = null;
    view2131362084.setOnClickListener(null);
    view2131362084 = null;
  }
}
