/*
 * Binds each view field of UserProfileHeaderViewHolder by resource id from the inflated row, and
 * clears them again on unbind. The constructor must run before the holder touches any field.
 * unbind can run only once, because a second call finds target null and throws.
 */
package com.raltevo.Activities.UserProfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileHeaderViewHolder_ViewBinding implements Unbinder {
  private UserProfileHeaderViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view isn't of the stated
   * class. The quoted string names the field in that error message.
   */
  public UserProfileHeaderViewHolder_ViewBinding(UserProfileHeaderViewHolder target, View source) {
    this.target = target;

    target.ivPageCover = Utils.findRequiredViewAsType(source, R.id.ivPageCover, "field 'ivPageCover'", ImageView.class);
    target.ivimagetick = Utils.findRequiredViewAsType(source, R.id.ivimagetick, "field 'ivimagetick'", ImageView.class);
    target.ivSelectPageCover = Utils.findRequiredViewAsType(source, R.id.ivSelectPageCover, "field 'ivSelectPageCover'", ImageView.class);
    target.ivPageIcon = Utils.findRequiredViewAsType(source, R.id.ivPageIcon, "field 'ivPageIcon'", CircleImageView.class);
    target.rlSelectPageIcon = Utils.findRequiredViewAsType(source, R.id.rlSelectPageIcon, "field 'rlSelectPageIcon'", RelativeLayout.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.usernameTxt, "field 'usernameTxt'", TextView.class);
    // The id mRecyclerView feeds the field mRecyclerViewPhotoVideo, so renaming either side means
    // updating this line.
    target.mRecyclerViewPhotoVideo = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerViewPhotoVideo'", RecyclerView.class);
    target.mRecyclerViewFriends = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewFriends, "field 'mRecyclerViewFriends'", RecyclerView.class);
    target.ProfileContainer = Utils.findRequiredViewAsType(source, R.id.ProfileContainer, "field 'ProfileContainer'", LinearLayout.class);
    target.photoListContainer = Utils.findRequiredViewAsType(source, R.id.photoListContainer, "field 'photoListContainer'", LinearLayout.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
    target.friendListContainer = Utils.findRequiredViewAsType(source, R.id.friendListContainer, "field 'friendListContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the member is nulled before the fields are cleared, so a
    // repeated call reaches the IllegalStateException.
    UserProfileHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views.
    target.ivPageCover = null;
    target.ivimagetick = null;
    target.ivSelectPageCover = null;
    target.ivPageIcon = null;
    target.rlSelectPageIcon = null;
    target.usernameTxt = null;
    target.mRecyclerViewPhotoVideo = null;
    target.mRecyclerViewFriends = null;
    target.ProfileContainer = null;
    target.photoListContainer = null;
    target.addressTxt = null;
    target.friendListContainer = null;
  }
}
