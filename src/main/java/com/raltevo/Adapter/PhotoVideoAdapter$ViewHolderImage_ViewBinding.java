/*
 * Wires the cover image of a photo-grid cell to its holder. The constructor looks up the required
 * ImageView in the cell layout and stores it in the holder field, and unbind clears that field so
 * the holder no longer holds the view.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class PhotoVideoAdapter$ViewHolderImage_ViewBinding implements Unbinder {
  private PhotoVideoAdapter.ViewHolderImage target;

  @UiThread
  public PhotoVideoAdapter$ViewHolderImage_ViewBinding(PhotoVideoAdapter.ViewHolderImage target,
      View source) {
    this.target = target;

    target.ivPageCover = Utils.findRequiredViewAsType(source, R.id.ivPageCover, "field 'ivPageCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoVideoAdapter.ViewHolderImage target = this.target;
    // A second unbind call fails here, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPageCover = null;
  }
}
