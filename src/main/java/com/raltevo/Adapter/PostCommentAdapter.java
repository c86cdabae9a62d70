/*
 * Lists the comments of a post in a RecyclerView and drives each comment's actions. Each row shows
 * the publisher's name, avatar and text and a like toggle. Tapping the name or avatar opens a
 * profile, and reply opens the add-comment screen. The owner of a comment gets a popup to edit it
 * in a bottom sheet or delete it. Like and delete go through the Api helper; edit goes through a
 * separate service in EditComment. Successful calls update the shared mList in place and then
 * refresh the adapter.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raltevo.Activities.AddCommentsActivity;
import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.OnCommentDelete;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.MatchGame.Model.RepostModel;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.AddCommentResponse;
import com.raltevo.modals.PostComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCommentAdapter extends RecyclerView.Adapter<PostCommentAdapter.Viewholder> {
    Activity mActivity;
    /**
     * Public and shared with the caller; addData may swap in the caller's list object rather than
     * copy it.
     */
    public ArrayList<PostComment> mList;
    /**
     * May be null; it is only checked when a delete succeeds.
     */
    OnCommentDelete onCommentDelete;

    public PostCommentAdapter(Activity activity, ArrayList<PostComment> list, OnCommentDelete onCommentDelete) {
        this.mActivity = activity;
        this.onCommentDelete = onCommentDelete;
        this.mList = list;
    }

    /**
     * When the current list is empty, the incoming list object itself becomes the adapter's list
     * and everything is redrawn. Otherwise the items are appended and only the new range is
     * announced. For example, with 5 existing items and 3 new ones, the size becomes 8 and the
     * insert starts at 8 - 3 = 5 with a count of 3.
     */
    public void addData(ArrayList<PostComment> mList) {
        if (this.mList.isEmpty()) {
            this.mList = mList;
            notifyDataSetChanged();
            return;
        }
        this.mList.addAll(mList);
        notifyItemRangeInserted(this.mList.size() - mList.size(), mList.size());
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_comment, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        holder.bindView(position);
    }

    /**
     * Shows at most three comments whatever the list holds. With 10 comments the count is 3, with
     * 2 it is 2, and with a null list it is 0.
     */
    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size() <= 3 ? mList.size() : 3;
    }

    /**
     * Its fields are package-private so the view-binding class in the same package can assign and
     * clear them.
     */
    public class Viewholder extends BaseViewHolder {
        @BindView(R.id.profile_image_comment)
        CircleImageView profileImageComment;
        @BindView(R.id.userName_comment)
        TextView userNameComment;
        @BindView(R.id.commenttxt)
        TextView commenttxt;
        @BindView(R.id.commentLikeBtn)
        TextView commentLikeBtn;
        @BindView(R.id.commentReplyBtn)
        TextView commentReplyBtn;
        @BindView(R.id.post_optionBtn)
        LinearLayout postOptionBtn;
        /**
         * The signed-in user's id, read once per holder and compared with a comment's publisher
         * before a delete.
         */
        String mMyUserId;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The two like-button colours are resolved once per holder instead of on every bind.
            colorGray = ResUtils.getColor(R.color.text_light_black);
            colorGreen = ResUtils.getColor(R.color.green);
            mMyUserId = Preference.getInstance().getPreferenceString("user_id");
        }

        void onProfileClick(String userId) {
            mActivity.startActivity(new Intent(mActivity, MyProfileActivity.class).putExtra("user_id", userId));
        }

        int colorGray, colorGreen;

        /**
         * Every listener is set again on each bind because holders are recycled. Each listener
         * captures this row's comment and position, so it replaces the one left over from an
         * earlier row.
         */
        void bindView(int pos) {
            final PostComment postComment = mList.get(pos);
            userNameComment.setText(Utils.toTitleCase(Utils.getUserName(postComment.getPublisher())));
            commenttxt.setText(postComment.getOrginaltext());
            Utils.loadGlideImage(mActivity, profileImageComment, postComment.getPublisher().getAvatar());
            // A failure while reading or showing the like state is only printed, so the rest of
            // the row still binds.
            try {
                commentLikeBtn.setText(postComment.isIs_comment_liked() ? "Liked" : "Like");
                commentLikeBtn.setTextColor(postComment.isIs_comment_liked() ? colorGreen : colorGray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            userNameComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String userId = postComment.getPublisher().getUserId();
                    onProfileClick(userId);
                }
            });
            profileImageComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String userId = postComment.getPublisher().getUserId();
                    onProfileClick(userId);
                }
            });
            commentReplyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reply is sent as the post id plus the id of the comment being answered.
                    mActivity.startActivity(new Intent(mActivity, AddCommentsActivity.class).putExtra("POST_ID", postComment.getPostId()).putExtra("POST_COMMENT_ID", postComment.getId()));
                }
            });
            // The option button is shown only for the owner's comments. The else branch hides it
            // again for recycled holders that last showed an owned comment.
            if (postComment.isOnwer()) {
                postOptionBtn.setVisibility(View.VISIBLE);
                postOptionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(mActivity, postOptionBtn);
                        popup.inflate(R.menu.options_menu_post_comment);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.EditBtn:
                                        // The edit sheet is prefilled with the comment's original
                                        // text and with the signed-in user's stored picture and
                                        // first name, when those are not empty.
                                        View bottomshetview = mActivity.getLayoutInflater().inflate(R.layout.dialog_commentedit, null);
                                        TextView userName;
                                        LinearLayout okshareBtn;
                                        CircleImageView profile_image;
                                        final EditText etcomment;
                                        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
                                        dialog.setContentView(bottomshetview);
                                        dialog.setCancelable(true);

                                        dialog.setCanceledOnTouchOutside(true);
                                        okshareBtn = dialog.findViewById(R.id.okshareBtn);
                                        profile_image = dialog.findViewById(R.id.post_profile_image);
                                        userName = dialog.findViewById(R.id.post_userName);
                                        etcomment = dialog.findViewById(R.id.etcomment);
                                        ImageView ivclose = dialog.findViewById(R.id.ivclose);
                                        ivclose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.cancel();
                                            }
                                        });
                                        etcomment.setText(postComment.getOrginaltext());
                                        String imageurl = Preference.getInstance().getPreferenceString("PROFILE_PIC");
                                        if (!TextUtils.isEmpty(imageurl)) {
                                            Utils.loadGlideImage(mActivity, profile_image, imageurl);
                                        }
                                        String mUserName = Preference.getInstance().getPreferenceString("first_name");
                                        if (!TextUtils.isEmpty(mUserName))
                                            userName.setText("" + mUserName);
                                        okshareBtn.setOnClickListener(v -> {
                                           // Blank input is rejected with a toast and no request
                                           // is sent.
                                           if(etcomment.getText().toString().isEmpty()){
                                               Toast.makeText(mActivity, "please add comment ", Toast.LENGTH_SHORT).show();
                                               return;
                                           }
                                            // The update request carries the comment and post ids,
                                            // the current user id and the new text. The sheet and
                                            // position are passed along so EditComment can close
                                            // the sheet and patch the list entry on success.
                                            Map<String, String> datapart = new HashMap<>();
                                            datapart.put("server_key", "YOUR_SERVER_KEY");
                                            datapart.put("comment_id", postComment.getId());
                                            datapart.put("post_id", postComment.getPostId());
                                            datapart.put("user_id", Preference.getInstance().getPreferenceString("user_id"));
                                            datapart.put("text", etcomment.getText().toString());
                                            EditComment(datapart, dialog, postComment, etcomment.getText().toString(), pos);
                                        });
                                        dialog.show();
                                        break;
                                    case R.id.deleteBtn:
                                        // The comparison trims both ids and ignores case. A
                                        // mismatch only shows a toast and consumes the menu click.
                                        if (!postComment.getPublisher().getUserId().trim().equalsIgnoreCase(mMyUserId.trim())) {
                                            Utils.showToast("You Have not access to Delete this comment",mActivity);
                                            return true;
                                        }
                                        Api api = new Api(mActivity);
                                        // The comment id is passed in both of the last two id
                                        // arguments of this delete call.
                                        api.setPostComment(postComment.getPostId(), "delete", "", postComment.getId(), postComment.getId(), new BaseCallBack<AddCommentResponse>() {
                                            @Override
                                            public void onApiProgress(Call<?> call) {

                                            }

                                            @Override
                                            public void onError(String error) {
                                                Utils.showToast(error, mActivity);
                                            }

                                            @Override
                                            public void onResponse(AddCommentResponse data) {
                                                // The listener receives the post's new comment total
                                                // from the server. The deleted comment is then
                                                // removed by object identity rather than by
                                                // position, and the whole list is redrawn.
                                                if (onCommentDelete != null) {
                                                    onCommentDelete.OnCommentDelete(data.getTotal_comments());
                                                }
                                                mList.remove(postComment);
                                                notifyDataSetChanged();
                                                Utils.showToast("Comment successfully deleted",mActivity);
                                            }
                                        });
                                        break;
                                }
                                // Returned for both handled items as well, so the click is
                                // reported as not consumed.
                                return false;
                            }
                        });
                        popup.show();
                    }
                });

            } else {
                postOptionBtn.setVisibility(View.GONE);
            }
            commentLikeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 1000 ms of the last accepted one are ignored. For example, an
                    // accepted tap at 5000 ms blocks a tap at 5600 ms, but one at 6100 ms goes
                    // through and becomes the new reference time.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Api api = new Api(mActivity);
                    api.setPostComment("", "comment_like", "", postComment.getId(), postComment.getId(), new BaseCallBack<AddCommentResponse>() {
                        @Override
                        public void onApiProgress(Call<?> call) {

                        }

                        @Override
                        public void onError(String error) {
                            Utils.showToast(error, mActivity);
                        }

                        @Override
                        public void onResponse(AddCommentResponse data) {
                            // The liked flag becomes true only when the response code is 1; any
                            // other code marks it unliked. Passing the comment as a payload
                            // rebinds just that row.
                            postComment.setIs_comment_liked(data.getCode() == 1);
                            notifyItemChanged(pos, postComment);
                        }
                    });
                }
            });
        }
    }


    /**
     * Shows a transparent loading dialog until the update call returns, and cancels it on both
     * response and failure. The shown comment changes only after the user confirms the success
     * alert. A null body or a status other than "200" leaves the list and the edit sheet
     * untouched.
     */
    public void EditComment(Map<String, String> datapart, BottomSheetDialog dialog1, PostComment postComment, String text, int position) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Call<RepostModel> call = Apis.getAPIService().update_comment(datapart);
        call.enqueue(new Callback<RepostModel>() {
            @Override
            public void onResponse(Call<RepostModel> call, Response<RepostModel> response) {
                dialog.cancel();
                RepostModel data = response.body();
                if (data != null) {
                    // The status is compared as the string "200"; a null status would throw here.
                    if (data.getApi_status().equals("200")) {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialog.setTitleText("Success");
                        sweetAlertDialog.setContentText(data.getMessage());
                        sweetAlertDialog.setConfirmText("OK");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.showCancelButton(false);
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Log.d("afasdf", datapart.get("text") + "__");
                                // Both the comment's display text and its original text are set.
                                // The row shows the original text, so the list entry at the saved
                                // position must be updated for the edit to appear.
                                postComment.setText(text);
                                mList.get(position).setOrginaltext(text);
                                notifyDataSetChanged();
                                sweetAlertDialog.cancel();
                                // Closing the edit sheet only after the alert keeps the user's
                                // input open if the call fails or returns an error.
                                dialog1.cancel();

                            }
                        });
                        sweetAlertDialog.show();

                    } else {
                        Utils.showToast("Please retry", mActivity);
                    }
                }
            }

            @Override
            public void onFailure(Call<RepostModel> call, Throwable t) {
                dialog.cancel();
                // Network failures are only logged; the user sees the loader close with no
                // message.
                Log.d("response", "gh" + t.getMessage());

            }
        });
    }

}
