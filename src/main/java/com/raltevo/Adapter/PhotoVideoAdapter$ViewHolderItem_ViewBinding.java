/*
 * Wires the count label of the grid's last tile to its holder. The constructor finds the required
 * TextView and stores it in the holder, and unbind nulls it again.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class PhotoVideoAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private PhotoVideoAdapter.ViewHolderItem target;

  @UiThread
  public PhotoVideoAdapter$ViewHolderItem_ViewBinding(PhotoVideoAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoVideoAdapter.ViewHolderItem target = this.target;
    // Unbinding twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
  }
}
