/*
 * Binds ImageDetailActivity's expanded_image to its PhotoView and sends taps on ivClose to
 * onViewClicked, keeping that view so unbind can later remove its listener and clear the field.
 */
package com.raltevo.Activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.raltevo.R;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  private View view7f0a0289;

  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or is not a PhotoView; the quoted text names the field in that
    // error.
    target.expanded_image = Utils.findRequiredViewAsType(source, R.id.expanded_image, "field 'expanded_image'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view7f0a0289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw above.
    this.target = null;

    target.expanded_image = null;

    view7f0a0289.setOnClickListener(null);
    view7f0a0289 = null;
  }
}
