/*
 * Wires a comment-row holder to its layout: the constructor looks up six required views in the
 * row's root view, casts each to its declared widget type and stores it in the holder's fields.
 * unbind() nulls those same six fields and drops the holder reference, so the pair of calls must
 * happen once each, in that order.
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

public class PostCommentAdapter$Viewholder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings were already
   * released.
   */
  private PostCommentAdapter.Viewholder target;

  @UiThread
  public PostCommentAdapter$Viewholder_ViewBinding(PostCommentAdapter.Viewholder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout or the view is not of the
    // given class.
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
    PostCommentAdapter.Viewholder target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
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
