/*
 * Binds the avatar, name text and block button fields of a BlockUserAdapter.MainViewHolder by id,
 * and nulls them on unbind. Each lookup throws if its id is missing or has the wrong view type. A
 * second unbind throws because target was already cleared.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlockUserAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private BlockUserAdapter.MainViewHolder target;

  public BlockUserAdapter$MainViewHolder_ViewBinding(BlockUserAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.postUserName = Utils.findRequiredViewAsType(source, R.id.post_userName, "field 'postUserName'", TextView.class);
    // The button is a TextView; its label and click handler are set by the holder's bindView.
    target.blockUnbloackBtn = Utils.findRequiredViewAsType(source, R.id.blockUnbloackBtn, "field 'blockUnbloackBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockUserAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.postUserName = null;
    target.blockUnbloackBtn = null;
  }
}
