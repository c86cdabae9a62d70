/*
 * Points MyPagesFragment's progress bar, list and empty-state text at views found by id in the
 * given root, and unbind drops those references again.
 */
package com.raltevo.Activities.PagesModule.PagesTabs.TabsFragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class MyPagesFragment_ViewBinding implements Unbinder {
  private MyPagesFragment target;

  public MyPagesFragment_ViewBinding(MyPagesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.pbHeaderProgress = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgress, "field 'pbHeaderProgress'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled first, so a second unbind throws instead of running again. Nulling the
    // fields stops the fragment holding its views.
    MyPagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbHeaderProgress = null;
    target.mRecyclerView = null;
    target.noDataLayout = null;
  }
}
