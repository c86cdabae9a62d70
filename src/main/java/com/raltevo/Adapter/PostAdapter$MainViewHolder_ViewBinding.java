/*
 * Looks up each view of a post row by resource id and stores it in the matching field of a
 * PostAdapter.MainViewHolder, then clears those same fields on unbind. The constructor does every
 * lookup at once, so each listed id must exist in the inflated layout with the expected widget
 * type. If a view is missing or has the wrong type, the ButterKnife Utils helpers throw, and the
 * quoted field description names the culprit in the message. Each instance can be unbound once:
 * the first unbind nulls the stored target and every field, and a second call throws
 * IllegalStateException.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostAdapter$MainViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null once unbind has run, and that null is how a
   * repeated call is detected.
   */
  private PostAdapter.MainViewHolder target;

  /**
   * source is the root view of the inflated row, and every lookup searches beneath it. The
   * target's fields are assigned directly, so their names and types must match the ones declared
   * in MainViewHolder.
   */
  public PostAdapter$MainViewHolder_ViewBinding(PostAdapter.MainViewHolder target, View source) {
    this.target = target;

    target.postContainer = Utils.findRequiredViewAsType(source, R.id.postContainer, "field 'postContainer'", LinearLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.post_profile_image, "field 'profileImage'", CircleImageView.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewImages, "field 'recyclerViewImages'", RecyclerView.class);
    target.recyclerViewPostComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewPostComment, "field 'recyclerViewPostComment'", RecyclerView.class);
    target.mContentImage = Utils.findRequiredViewAsType(source, R.id.mContentImage, "field 'mContentImage'", AppCompatImageView.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.mContentImageContainer = Utils.findRequiredView(source, R.id.mContentImageContainer, "field 'mContentImageContainer'");
    target.post_userName = Utils.findRequiredViewAsType(source, R.id.post_userName, "field 'post_userName'", TextView.class);
    target.postTimeAgotv = Utils.findRequiredViewAsType(source, R.id.post_time_agotv, "field 'postTimeAgotv'", TextView.class);
    target.post_discription = Utils.findRequiredViewAsType(source, R.id.post_discription, "field 'post_discription'", TextView.class);
    target.addCommentProfileImage = Utils.findRequiredViewAsType(source, R.id.addCommentProfileImage, "field 'addCommentProfileImage'", CircleImageView.class);
    target.addCommentTextInput = Utils.findRequiredViewAsType(source, R.id.addCommentTextInput, "field 'addCommentTextInput'", EditText.class);
    target.post_likeContainer = Utils.findRequiredViewAsType(source, R.id.post_likeContainer, "field 'post_likeContainer'", LinearLayout.class);
    target.postOptionBtn = Utils.findRequiredViewAsType(source, R.id.post_optionBtn, "field 'postOptionBtn'", LinearLayout.class);
    target.post_optionBtnContainer = Utils.findRequiredViewAsType(source, R.id.post_optionBtnContainer, "field 'post_optionBtnContainer'", LinearLayout.class);
    target.post_shareContainer = Utils.findRequiredViewAsType(source, R.id.post_shareContainer, "field 'post_shareContainer'", LinearLayout.class);
    target.post_commentContainer = Utils.findRequiredViewAsType(source, R.id.post_commentContainer, "field 'post_commentContainer'", LinearLayout.class);
    target.like_comment_countTvContainer = Utils.findRequiredViewAsType(source, R.id.like_comment_countTvContainer, "field 'like_comment_countTvContainer'", LinearLayout.class);
    target.socialIcon = Utils.findRequiredViewAsType(source, R.id.socialIcon, "field 'socialIcon'", LinearLayout.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.commentContainer, "field 'commentContainer'", LinearLayout.class);
    target.post_dislikeContainer = Utils.findRequiredViewAsType(source, R.id.post_dislikeContainer, "field 'post_dislikeContainer'", LinearLayout.class);
    target.like_countTv = Utils.findRequiredViewAsType(source, R.id.like_countTv, "field 'like_countTv'", TextView.class);
    target.dislike_countTv = Utils.findRequiredViewAsType(source, R.id.dislike_countTv, "field 'dislike_countTv'", TextView.class);
    target.comment_countTv = Utils.findRequiredViewAsType(source, R.id.comment_countTv, "field 'comment_countTv'", TextView.class);
    target.ic_icon_post_like = Utils.findRequiredViewAsType(source, R.id.ic_icon_post_like, "field 'ic_icon_post_like'", ImageView.class);
    target.ic_icon_post_dislike = Utils.findRequiredViewAsType(source, R.id.ic_icon_post_dislike, "field 'ic_icon_post_dislike'", ImageView.class);
    target.sendCommentBtn = Utils.findRequiredViewAsType(source, R.id.sendCommentBtn, "field 'sendCommentBtn'", ImageView.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.playerContainer, "field 'playerContainer'", FrameLayout.class);
    target.mVideoThumbnailImage = Utils.findRequiredViewAsType(source, R.id.mVideoThumbnailImage, "field 'mVideoThumbnailImage'", AppCompatImageView.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.mContentContainer, "field 'mContentContainer'", LinearLayout.class);
    target.mSharePostContentContainer = Utils.findRequiredViewAsType(source, R.id.mSharePostContentContainer, "field 'mSharePostContentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target has been set to null.
    PostAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so any later unbind call fails the check above
    // instead of clearing twice.
    this.target = null;

    // Clearing each reference drops the holder's hold on the row's views, even if the holder
    // object itself stays alive.
    target.postContainer = null;
    target.profileImage = null;
    target.recyclerViewImages = null;
    target.recyclerViewPostComment = null;
    target.mContentImage = null;
    target.mContentImageContainer = null;
    target.post_userName = null;
    target.postTimeAgotv = null;
    target.post_discription = null;
    target.addCommentProfileImage = null;
    target.addCommentTextInput = null;
    target.post_likeContainer = null;
    target.postOptionBtn = null;
    target.post_optionBtnContainer = null;
    target.post_shareContainer = null;
    target.post_commentContainer = null;
    target.like_comment_countTvContainer = null;
    target.socialIcon = null;
    target.commentContainer = null;
    target.post_dislikeContainer = null;
    target.like_countTv = null;
    target.dislike_countTv = null;
    target.comment_countTv = null;
    target.ic_icon_post_like = null;
    target.ic_icon_post_dislike = null;
    target.sendCommentBtn = null;
    target.playerContainer = null;
    target.mVideoThumbnailImage = null;
    target.playImage = null;
    target.mContentContainer = null;
    target.mSharePostContentContainer = null;
  }
}
