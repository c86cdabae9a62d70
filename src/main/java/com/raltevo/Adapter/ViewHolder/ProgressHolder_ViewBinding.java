/*
 * ButterKnife binding for ProgressHolder: the constructor finds the required loadmoreProgress view
 * in source and assigns it to the holder. unbind clears that field and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package com.raltevo.Adapter.ViewHolder;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class ProgressHolder_ViewBinding implements Unbinder {
  private ProgressHolder target;

  public ProgressHolder_ViewBinding(ProgressHolder target, View source) {
    this.target = target;

    target.loadmoreProgress = Utils.findRequiredViewAsType(source, R.id.loadmoreProgress, "field 'loadmoreProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProgressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadmoreProgress = null;
  }
}
