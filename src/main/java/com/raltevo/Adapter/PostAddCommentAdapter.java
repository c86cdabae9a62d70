/*
 * Shows a paged list of post comments or replies in a RecyclerView. Marker entries built from a
 * type string stand in for the loading row and the empty-state row alongside real comments.
 * Callers append pages with addData and bracket loads with addLoading and removeLoading, and
 * getItemViewType maps each entry to one of three holder kinds. MainViewHolder binds a comment and
 * handles like, reply, edit and delete. Edits go through EditComment behind a loader dialog, while
 * deletes and likes go through the Api helper and then update mList and notify the adapter.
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raltevo.Activities.AddCommentsActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterHolder.HomeNoDataFoundHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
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

public class PostAddCommentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * True for top-level comments and false for replies, fixed at construction. It hides the like
     * and reply buttons in every holder, picks the delete action name and decides whether the
     * shared total comment count is updated.
     */
    private final boolean isCommentData;
    Activity mActivity;
    public ArrayList<PostComment> mList;
    /**
     * Set by addLoading and cleared by removeLoading and removeNoDataFound. While it is true,
     * getItemViewType treats the last position as the loading row whatever that entry's item type
     * is.
     */
    private boolean isLoaderVisible = false;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_NO_DATA_FOUND = 2;

    public PostAddCommentAdapter(Activity mActivity, boolean isCommentData) {
        this.mActivity = mActivity;
        this.isCommentData = isCommentData;
        mList = new ArrayList<>();
    }

    /**
     * Appends a page and notifies only the new range. Example: 10 existing items plus a page of 5
     * gives size 15, so the insert starts at 15 - 5 = 10 with count 5. An empty page notifies a
     * zero-length range.
     */
    public void addData(ArrayList<PostComment> arrList) {
        int size = arrList.size();
        mList.addAll(arrList);
        notifyItemRangeInserted(mList.size() - size, size);
    }

    /**
     * The header marker has no view type of its own in getItemViewType, so it is reported as a
     * normal row and handed to MainViewHolder.
     */
    public void addHeaderView() {
        PostComment model = new PostComment("VIEW_TYPE_HEADER");
        mList.add(model);
        notifyItemInserted(0);
    }

    /**
     * Appends the empty-state marker. getItemViewType recognises it by its item type string at any
     * position.
     */
    public void addNoDataFoundLoading() {
        PostComment comment = new PostComment("VIEW_TYPE_NO_DATAFOUND");
        mList.add(comment);
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * The flag, not the marker's type string, is what makes the new last entry render as the
     * loading row.
     */
    public void addLoading() {
        isLoaderVisible = true;
        PostComment comment = new PostComment("VIEW_TYPE_LOADING");
        mList.add(comment);
        notifyItemInserted(mList.size() - 1);

    }

    /**
     * Removes the last entry only when it is the loading marker. If a page was appended after
     * addLoading, the list is left as is, but the flag is still cleared. Callers need at least one
     * entry, since on an empty list getItem(-1) throws.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int pos = mList.size() - 1;
        PostComment item = getItem(pos);
        if (item != null && item.getItemType() != null && item.getItemType().equalsIgnoreCase("VIEW_TYPE_LOADING")) {
            mList.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Same tail check for the empty-state marker. It also clears isLoaderVisible, so the last row
     * stops being typed as loading.
     */
    public void removeNoDataFound() {
        isLoaderVisible = false;
        int pos = mList.size() - 1;
        PostComment item = getItem(pos);
        if (item != null && item.getItemType() != null && item.getItemType().equalsIgnoreCase("VIEW_TYPE_NO_DATAFOUND")) {
            mList.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * No bounds check is made, so an out-of-range position throws IndexOutOfBoundsException.
     */
    PostComment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than no-data and loading falls through to the comment row layout.
        if (viewType == VIEW_TYPE_NO_DATA_FOUND) {
            return new HomeNoDataFoundHolder(inflater.inflate(R.layout.no_data_found_default, parent, false));
        } else if (viewType == VIEW_TYPE_LOADING) {
            return new ProgressHolder(inflater.inflate(R.layout.api_search_bar_loadmore, parent, false));
        } else {
            return new MainViewHolder(inflater.inflate(R.layout.item_post_comment, parent, false));
        }

    }

    public class MainViewHolder extends BaseViewHolder {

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
         * Resolved once per holder and reused on every bind to colour the like label.
         */
        int colorGray, colorGreen;

        /**
         * The current user's id, read from preferences when the holder is created. The delete
         * handler compares it with the comment publisher's id.
         */
        String mMyUserId;

        public MainViewHolder(View view) {
            super(view);

            // isCommentData is final, so a reply holder keeps these buttons hidden across every
            // rebind.
            if (!isCommentData) {
                commentReplyBtn.setVisibility(View.GONE);
                commentLikeBtn.setVisibility(View.GONE);
            }

            colorGray = ResUtils.getColor(R.color.text_light_black);
            colorGreen = ResUtils.getColor(R.color.green);

            mMyUserId = Preference.getInstance().getPreferenceString("user_id");

        }

        void bindView(PostComment comment, int position) {
            String str_txt = Utils.toTitleCase(Utils.getUserName(comment.getPublisher()));
            userNameComment.setText(str_txt);
            commenttxt.setText(comment.getOrginaltext());

            // A failure while setting the like state is caught and logged, so the avatar and
            // listeners below still get bound.
            try {
                commentLikeBtn.setText(comment.isIs_comment_liked() ? "Liked" : "Like");
                commentLikeBtn.setTextColor(comment.isIs_comment_liked() ? colorGreen : colorGray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Utils.loadGlideImage(mActivity, profileImageComment, comment.getPublisher().getAvatar());

            commentReplyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Debounce: a tap within 1000 ms of the last recorded click time is ignored.
                    // For example, a tap at 5000 ms after one at 4400 ms is dropped, because 600 <
                    // 1000.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    mActivity.startActivity(new Intent(mActivity, AddCommentsActivity.class)
                            .putExtra("POST_ID", comment.getPostId())
                            .putExtra("POST_COMMENT_ID", comment.getId()));
                }
            });

            // Only comments the user owns show the options button. The else branch hides it, so a
            // recycled row from an owned comment does not keep it visible.
            if (comment.isOnwer()) {
                postOptionBtn.setVisibility(View.VISIBLE);
                postOptionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // show popUp menu
                        PopupMenu popupMenu = new PopupMenu(mActivity, postOptionBtn);
                        popupMenu.inflate(R.menu.options_menu_post_comment);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                switch (menuItem.getItemId()) {
                                    case R.id.EditBtn:

                                        // A fresh edit sheet is inflated each time Edit is chosen,
                                        // and all its listeners capture this row's comment and
                                        // bound position.
                                        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_commentedit, null);
                                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
                                        bottomSheetDialog.setContentView(dialogView);

                                        bottomSheetDialog.setCancelable(true);
                                        bottomSheetDialog.setCanceledOnTouchOutside(true);

                                        LinearLayout Okshare = bottomSheetDialog.findViewById(R.id.okshareBtn);
                                        CircleImageView postProfileImage = (CircleImageView) bottomSheetDialog.findViewById(R.id.post_profile_image);
                                        TextView postUserName = bottomSheetDialog.findViewById(R.id.post_userName);
                                        EditText etcomment = bottomSheetDialog.findViewById(R.id.etcomment);
                                        ImageView ivClose = bottomSheetDialog.findViewById(R.id.ivclose);


                                        ivClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                bottomSheetDialog.cancel();

                                            }
                                        });


                                        // The field is prefilled with the comment's original text,
                                        // not its display text.
                                        etcomment.setText(comment.getOrginaltext());

                                        // The sheet header shows the stored picture and first name
                                        // only when they are non-empty, so empty values leave the
                                        // layout defaults in place.
                                        String PROFILE_PIC = Preference.getInstance().getPreferenceString("PROFILE_PIC");
                                        if (!TextUtils.isEmpty(PROFILE_PIC)) {
                                            Utils.loadGlideImage(mActivity, postProfileImage, PROFILE_PIC);
                                        }
                                        String first_name = Preference.getInstance().getPreferenceString("first_name");
                                        if (!TextUtils.isEmpty(first_name)) {
                                            postUserName.setText("" + first_name);
                                        }
                                        Okshare.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // An empty field only shows a toast and sends no
                                                // request. Whitespace-only text passes this check.
                                                if (etcomment.getText().toString().isEmpty()) {
                                                    Toast.makeText(mActivity, "please add comment ", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                // Form fields of the update_comment request.
                                                // EditComment sends them as given and applies the
                                                // edited text locally only after the server
                                                // confirms.
                                                Map<String, String> datapart = new HashMap<>();
                                                datapart.put("server_key", "YOUR_SERVER_KEY");
                                                datapart.put("comment_id", comment.getId());
                                                datapart.put("post_id", comment.getPostId());
                                                datapart.put("user_id", Preference.getInstance().getPreferenceString("user_id"));
                                                datapart.put("text", etcomment.getText().toString());

                                                /* Edit Comment API */
                                                EditComment(datapart, bottomSheetDialog, comment, etcomment.getText().toString(), position);

                                            }
                                        });


                                        bottomSheetDialog.show();

                                        break;

                                    case R.id.deleteBtn:

                                        // Ownership is checked again before deleting. The ids are
                                        // compared trimmed and case-insensitively, and a mismatch
                                        // shows a toast and consumes the click without calling the
                                        // API.
                                        if (!comment.getPublisher().getUserId().trim().equalsIgnoreCase(mMyUserId.trim())) {
                                            Utils.showToast("You Have not access to Delete this comment", mActivity);
                                            return true;
                                        }

                                        // Replies use the delete_reply action. The comment id
                                        // fills both id arguments, and on error the list is left
                                        // unchanged.
                                        new Api(mActivity).setPostComment(comment.getPostId(), isCommentData ? "delete" : "delete_reply", "", comment.getId(), comment.getId(), new BaseCallBack<AddCommentResponse>() {
                                            @Override
                                            public void onApiProgress(Call<?> callApi) {

                                            }

                                            @Override
                                            public void onError(String errorMessage) {

                                            }

                                            @Override
                                            public void onResponse(AddCommentResponse response) {
                                                // onItemRemoved runs before the removal, so
                                                // mList.size() == 1 means the deleted comment is the
                                                // only entry. With one comment, the no-data marker
                                                // is appended (size 2) and then the comment is
                                                // removed, leaving only the marker.
                                                onItemRemoved(comment.getPostId(), comment.getId(), response.getTotal_comments(), mList.size() == 1);
                                                mList.remove(comment);
                                                notifyDataSetChanged();
                                                Utils.showToast("Comment successfully deleted", mActivity);
                                            }
                                        });
                                        break;
                                }

                                // Both handled cases break to here, so Edit and a permitted delete
                                // return false. Only a denied delete returns true.
                                return false;
                            }
                        });
                        popupMenu.show();
                    }
                });
            } else {
                postOptionBtn.setVisibility(View.GONE);
            }
            commentLikeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // The like request sends an empty post id and the comment id in both id
                    // arguments.
                    new Api(mActivity).setPostComment("", "comment_like", "", comment.getId(), comment.getId(), new BaseCallBack<AddCommentResponse>() {
                        @Override
                        public void onApiProgress(Call<?> callApi) {

                        }

                        @Override
                        public void onError(String errorMessage) {

                        }

                        @Override
                        public void onResponse(AddCommentResponse response) {
                            // Response code 1 means the comment is now liked, and any other code
                            // means unliked. The position was captured at bind time, and the
                            // comment is passed as the change payload.
                            boolean isLiked = response.getCode() == 1;
                            comment.setIs_comment_liked(isLiked);
                            notifyItemChanged(position, comment);
                        }
                    });

                }
            });


        }
    }

    /**
     * Called from the delete callback before the comment leaves mList. isEmpty adds the
     * empty-state marker, and for replies the method returns before touching the shared total.
     */
    private void onItemRemoved(String postid, String commentid, String total_comments, boolean isEmpty) {
        if (isEmpty) {
            addNoDataFoundLoading();
        }

        if (!isCommentData)
            return;

        // Stores the server's new total in the app-wide data provider, for top-level comments
        // only.
        AppController.getDataProvider().setmTotalComment(total_comments);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Only comment rows receive data. Loading and no-data holders are not bound here.
        if (holder instanceof MainViewHolder) {
            // Binding errors are caught and the entry is logged, so one bad comment does not stop
            // the list from drawing.
            try {
                ((MainViewHolder) holder).bindView(mList.get(position), position);
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("adapter", "issue >>>" + mList.get(position).toString());

            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        // Counts marker entries too, so the loading and no-data rows are real positions.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The no-data check comes first. Otherwise, with isLoaderVisible set and 11 entries,
        // position 10 is the loading row and positions 0 to 9 are normal rows.
        if (mList.get(position).getItemType() != null && mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_NO_DATAFOUND")) {
            return VIEW_TYPE_NO_DATA_FOUND;
        } else {
            return isLoaderVisible && position == mList.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        }
    }

    /**
     * Shows a modal loader, sends the edit through the Retrofit service, and on a confirmed
     * success writes the new text into both the captured comment and the entry at positionn.
     */
    public void EditComment(Map<String, String> datapart, BottomSheetDialog bottomSheetDialog, PostComment
            comment, String text, int positionn) {
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.show();

        // Retrofit on Android delivers these callbacks on the main thread, so the dialogs and the
        // adapter can be touched directly.
        Apis.getAPIService().update_comment(datapart).enqueue(new Callback<RepostModel>() {
            @Override
            public void onResponse
                    (Call<RepostModel> call, Response<RepostModel> response) {
                // The loader closes on every response, parsed or not.
                dialog.cancel();

                RepostModel repost = response.body();
                // A null body only closes the loader. An api_status other than the string 200
                // shows a retry toast and leaves the edit sheet open.
                if (repost != null) {
                    if (repost.getApi_status().equals("200")) {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialog.setTitleText("Success");
                        sweetAlertDialog.setContentText(repost.getMessage());
                        sweetAlertDialog.setConfirmText("OK");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.showCancelButton(false);
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetalertDialog) {
                                Log.d("afasdf", datapart.get("text") + "__");
                                // Both text fields are updated, then the whole list is redrawn and
                                // both the alert and the edit sheet close.
                                comment.setText(text);
                                mList.get(positionn).setOrginaltext(text);
                                notifyDataSetChanged();
                                sweetAlertDialog.cancel();
                                bottomSheetDialog.cancel();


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
                // On a network failure the loader closes and the message is logged, and the edit
                // sheet stays open for another try.
                dialog.cancel();

                Log.d("response", "gh" + t.getMessage());
            }
        });
    }


}
