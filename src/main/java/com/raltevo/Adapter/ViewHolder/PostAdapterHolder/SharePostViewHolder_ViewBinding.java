/*
 * ButterKnife binding for SharePostViewHolder: the constructor finds the ten views by id in source
 * and assigns them to the holder's fields, and unbind sets all ten back to null. Each lookup
 * throws if its id is missing from source, so a layout that lacks any one of these ids fails at
 * binding time rather than later in handleContent.
 */
package com.raltevo.Adapter.ViewHolder.PostAdapterHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SharePostViewHolder_ViewBinding implements Unbinder {
  private SharePostViewHolder target;

  @UiThread
  public SharePostViewHolder_ViewBinding(SharePostViewHolder target, View source) {
    this.target = target;

    target.post_userName = Utils.findRequiredViewAsType(source, R.id.post_userName, "field 'post_userName'", TextView.class);
    target.postTimeAgotv = Utils.findRequiredViewAsType(source, R.id.post_time_agotv, "field 'postTimeAgotv'", TextView.class);
    target.post_discription = Utils.findRequiredViewAsType(source, R.id.post_discription, "field 'post_discription'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.post_profile_image, "field 'profileImage'", CircleImageView.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.playerContainer, "field 'playerContainer'", FrameLayout.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewImages, "field 'recyclerViewImages'", RecyclerView.class);
    // mContentImageContainer is declared as a plain View, so it is looked up with findRequiredView
    // and no class check. The other nine are also checked against their class.
    target.mContentImageContainer = Utils.findRequiredView(source, R.id.mContentImageContainer, "field 'mContentImageContainer'");
    target.mVideoThumbnailImage = Utils.findRequiredViewAsType(source, R.id.mVideoThumbnailImage, "field 'mVideoThumbnailImage'", AppCompatImageView.class);
    target.mContentImage = Utils.findRequiredViewAsType(source, R.id.mContentImage, "field 'mContentImage'", AppCompatImageView.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePostViewHolder target = this.target;
    // unbind works once: the first call clears target, and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the bound views.
    target.post_userName = null;
    target.postTimeAgotv = null;
    target.post_discription = null;
    target.profileImage = null;
    target.playerContainer = null;
    target.recyclerViewImages = null;
    target.mContentImageContainer = null;
    target.mVideoThumbnailImage = null;
    target.mContentImage = null;
    target.playImage = null;
  }
}
