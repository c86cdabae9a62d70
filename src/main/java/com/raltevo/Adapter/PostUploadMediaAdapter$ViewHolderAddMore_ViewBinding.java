/*
 * Binds the add-more tile holder: the constructor finds the required clickable container in the
 * row view and stores it, and unbind() clears it once.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class PostUploadMediaAdapter$ViewHolderAddMore_ViewBinding implements Unbinder {
  private PostUploadMediaAdapter.ViewHolderAddMore target;

  @UiThread
  public PostUploadMediaAdapter$ViewHolderAddMore_ViewBinding(
      PostUploadMediaAdapter.ViewHolderAddMore target, View source) {
    this.target = target;

    // Fails immediately if the layout lacks this id or it is not a LinearLayout.
    target.addPhotoEmptyView = Utils.findRequiredViewAsType(source, R.id.addPhotoEmptyView, "field 'addPhotoEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostUploadMediaAdapter.ViewHolderAddMore target = this.target;
    // Calling unbind() twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPhotoEmptyView = null;
  }
}
