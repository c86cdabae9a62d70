/*
 * Binds the image and remove-button views of a local-photo row holder and releases them again. The
 * constructor finds both required views in the row and stores them on the holder, and unbind nulls
 * them together with the holder reference.
 */
package com.raltevo.MatchGame.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class UpdateBio$PhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpdateBio.PhotosAdapter.ViewHolder target;

  @UiThread
  public UpdateBio$PhotosAdapter$ViewHolder_ViewBinding(UpdateBio.PhotosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when either id is missing from the row layout or names a view that is not an
    // ImageView.
    target.ivimage = Utils.findRequiredViewAsType(source, R.id.ivimage, "field 'ivimage'", ImageView.class);
    target.ivremove = Utils.findRequiredViewAsType(source, R.id.ivremove, "field 'ivremove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateBio.PhotosAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivimage = null;
    target.ivremove = null;
  }
}
