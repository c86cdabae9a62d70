/*
 * Wires the five views of one chat-list row into a ChatUserListingAdapterV2.MainViewHolder and
 * clears them again. The constructor looks up each view by id inside the given row view.
 * Utils.findRequiredViewAsType throws if a view is missing or of the wrong class, so the row
 * layout must contain all five ids. unbind drops the holder reference before nulling each field,
 * so it may run once and a second call throws IllegalStateException.
 */
package com.raltevo.Activities.ChatModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatUserListingAdapterV2$MainViewHolder_ViewBinding implements Unbinder {
  private ChatUserListingAdapterV2.MainViewHolder target;

  public ChatUserListingAdapterV2$MainViewHolder_ViewBinding(ChatUserListingAdapterV2.MainViewHolder target,
      View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.usernameTxt, "field 'usernameTxt'", TextView.class);
    target.timetxt = Utils.findRequiredViewAsType(source, R.id.timetxt, "field 'timetxt'", TextView.class);
    target.lastMessageTxt = Utils.findRequiredViewAsType(source, R.id.lastMessageTxt, "field 'lastMessageTxt'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatUserListingAdapterV2.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.usernameTxt = null;
    target.timetxt = null;
    target.lastMessageTxt = null;
    target.itemContainer = null;
  }
}
