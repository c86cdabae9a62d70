/*
 * Connects the comment row's views to MainViewHolder. The constructor finds six required views in
 * the row layout and stores them in the holder's fields: avatar, name, text, like label, reply
 * label and options container. unbind nulls all of them so the holder drops its view references.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostAddCommentAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private PostAddCommentAdapter.MainViewHolder target;

  @UiThread
  public PostAddCommentAdapter$MainViewHolder_ViewBinding(PostAddCommentAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or names a view of a different type,
    // so the row layout must contain all six views.
    target.profileImageComment = Utils.findRequiredViewAsType(source, R.id.profile_image_comment, "field 'profileImageComment'", CircleImageView.class);
    target.userNameComment = Utils.findRequiredViewAsType(source, R.id.userName_comment, "field 'userNameComment'", TextView.class);
    target.commenttxt = Utils.findRequiredViewAsType(source, R.id.commenttxt, "field 'commenttxt'", TextView.class);
    target.commentLikeBtn = Utils.findRequiredViewAsType(source, R.id.commentLikeBtn, "field 'commentLikeBtn'", TextView.class);
    target.commentReplyBtn = Utils.findRequiredViewAsType(source, R.id.commentReplyBtn, "field 'commentReplyBtn'", TextView.class);
    target.postOptionBtn = Utils.findRequiredViewAsType(source, R.id.post_optionBtn, "field 'postOptionBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAddCommentAdapter.MainViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageComment = null;
    target.userNameComment = null;
    target.commenttxt = null;
    target.commentLikeBtn = null;
    target.commentReplyBtn = null;
    target.postOptionBtn = null;
  }
}
