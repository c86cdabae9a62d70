/*
 * Binds the photo row's two image views: the constructor finds R.id.ivimage and R.id.ivremove in
 * the row view and stores them in the holder, and unbind nulls both fields.
 */
package com.raltevo.MatchGame.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class CreateBio$PhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateBio.PhotosAdapter.ViewHolder target;

  public CreateBio$PhotosAdapter$ViewHolder_ViewBinding(CreateBio.PhotosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivimage = Utils.findRequiredViewAsType(source, R.id.ivimage, "field 'ivimage'", ImageView.class);
    target.ivremove = Utils.findRequiredViewAsType(source, R.id.ivremove, "field 'ivremove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBio.PhotosAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, unbind works once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivimage = null;
    target.ivremove = null;
  }
}
