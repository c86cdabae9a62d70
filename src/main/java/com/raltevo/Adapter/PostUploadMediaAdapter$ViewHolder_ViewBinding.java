/*
 * Binds the media thumbnail holder: the constructor finds the remove icon and the preview image in
 * the row view, and unbind() clears both fields once.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class PostUploadMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostUploadMediaAdapter.ViewHolder target;

  @UiThread
  public PostUploadMediaAdapter$ViewHolder_ViewBinding(PostUploadMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups fail at once if an id is missing from the row layout or has another widget
    // type.
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.ivBag = Utils.findRequiredViewAsType(source, R.id.ivBag, "field 'ivBag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostUploadMediaAdapter.ViewHolder target = this.target;
    // A second unbind() call throws because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_edit = null;
    target.ivBag = null;
  }
}
