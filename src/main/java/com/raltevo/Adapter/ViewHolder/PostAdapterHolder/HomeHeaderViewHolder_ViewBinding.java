/*
 * ButterKnife binding for HomeHeaderViewHolder: the constructor looks up the four views by id in
 * source and stores them in the holder's fields, and unbind clears them again. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.raltevo.Adapter.ViewHolder.PostAdapterHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeHeaderViewHolder_ViewBinding implements Unbinder {
  private HomeHeaderViewHolder target;

  @UiThread
  public HomeHeaderViewHolder_ViewBinding(HomeHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and it names the field in the message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    target.ivsearch = Utils.findRequiredViewAsType(source, R.id.ivsearch, "field 'ivsearch'", ImageView.class);
    target.newpostbtn = Utils.findRequiredViewAsType(source, R.id.newpostbtn, "field 'newpostbtn'", TextView.class);
    target.photoVideobtn = Utils.findRequiredViewAsType(source, R.id.photo_videobtn, "field 'photoVideobtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.ivsearch = null;
    target.newpostbtn = null;
    target.photoVideobtn = null;
  }
}
