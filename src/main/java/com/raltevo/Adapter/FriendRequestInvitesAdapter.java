/*
 * Shows a pageable list of friend requests for FriendRequestInviteActivity, either received or
 * sent depending on mRequestType. The activity feeds pages through addData and frames each load
 * with addLoading and removeLoading, and while the loader flag is set the last row is drawn as a
 * spinner. Each row calls the server through Api: accept or decline for a received request,
 * withdraw for a sent one. On success onRequestHandled drops the row and, once none remain, tells
 * the activity to show its empty state.
 */
package com.raltevo.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Activities.FriendRequestInviteActivity;
import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonRequestResponse;
import com.raltevo.modals.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Backs FriendRequestInviteActivity. "RECIVED" rows can be accepted or declined; any other type
 * ("SEND") lists requests the user sent, which can be cancelled. A handled row leaves the list, and
 * the activity shows its empty state when the last one goes. A trailing placeholder row stands in
 * for the "load more" spinner, as in AllFriendAdapter.
 */
public class FriendRequestInvitesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    FriendRequestInviteActivity mActivity;
    /**
     * This is compared, ignoring case, against RECIVED, spelled as the callers pass it; any other
     * value, including null, means sent requests.
     */
    String mRequestType;
    RecyclerView mRecyclerView;

    public ArrayList<User> mList;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    private boolean isLoaderVisible = false;

    public FriendRequestInvitesAdapter(FriendRequestInviteActivity mActivity, String requestType, RecyclerView mRecyclerView) {
        this.mActivity = mActivity;
        this.mRequestType = requestType;
        this.mRecyclerView = mRecyclerView;
        mList = new ArrayList<>();
    }

    boolean isReceived() {
        // Calling equalsIgnoreCase on the constant keeps a null mRequestType from throwing.
        return "RECIVED".equalsIgnoreCase(mRequestType);
    }

    /**
     * The first page becomes mList itself; later pages replace the loading row at the end.
     */
    public void addData(ArrayList<User> data) {
        if (mList.isEmpty()) {
            // The adapter now holds the caller's list object itself, not a copy. If addLoading ran
            // on an empty list, the placeholder makes mList non-empty, so that first page takes
            // the else branch and replaces the placeholder.
            mList = data;
            notifyDataSetChanged();
        } else {
            removeLoading();
            // The start is measured after removeLoading, so inserts begin where the placeholder
            // was: with 10 users plus a placeholder, 5 new users are announced at positions 10 to
            // 14.
            int start = mList.size();
            mList.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void addLoading() {
        isLoaderVisible = true;
        // The placeholder is a User whose item type is set; removeLoading tells it apart from
        // users that have no item type.
        mList.add(new User("VIEW_TYPE_LOADING"));
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Removes the last row only if it is the placeholder from addLoading.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = mList.size() - 1;
        // A last row with a non-null item type is treated as the placeholder. On an empty list the
        // position is -1, and nothing is removed.
        if (position >= 0 && mList.get(position).getItemType() != null) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            return new ProgressHolder(layoutInflater.inflate(R.layout.api_search_bar_loadmore, parent, false));
        }
        return new RequestViewHolder(layoutInflater.inflate(R.layout.page_invite_request_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The spinner is chosen by position: with the flag set and 8 rows, only position 7 is
        // drawn as a spinner.
        return (isLoaderVisible && position == mList.size() - 1) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Spinner rows need no binding.
        if (holder instanceof RequestViewHolder) {
            ((RequestViewHolder) holder).bindView(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Drops a handled row; the empty state is shown when it was the last one.
     */
    void onRequestHandled(User model) {
        // ArrayList.remove(Object) drops the first entry equal to model. The index is not tracked,
        // so a full notifyDataSetChanged follows.
        mList.remove(model);
        if (mList.isEmpty()) {
            // The empty state is shown before the change notice, and it is the activity that draws
            // it.
            mActivity.showNoData();
        }
        notifyDataSetChanged();
    }

    /**
     * One request: avatar and name, with Accept/Decline for received requests or Cancel for sent
     * ones.
     */
    public class RequestViewHolder extends BaseViewHolder {
        CircleImageView profileImage;
        TextView usernameTxt;
        TextView AcceptBtn;
        TextView CancelBtn;

        public RequestViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image);
            usernameTxt = itemView.findViewById(R.id.usernameTxt);
            AcceptBtn = itemView.findViewById(R.id.AcceptBtn);
            CancelBtn = itemView.findViewById(R.id.CancelBtn);
        }

        void bindView(final User model) {
            usernameTxt.setText(Utils.toTitleCase(Utils.getUserName(model)));
            Utils.loadGlideImage(mActivity, profileImage, model.getAvatar());
            // One listener opens the profile from both the avatar and the name, passing the
            // request's user id as user_id.
            View.OnClickListener openProfile = v -> mActivity.startActivity(
                    new Intent(mActivity, MyProfileActivity.class).putExtra("user_id", model.getUserId()));
            profileImage.setOnClickListener(openProfile);
            usernameTxt.setOnClickListener(openProfile);

            if (isReceived()) {
                // Visibility is set on every bind because holders are reused between rows, so a
                // received row must show Accept again after a sent row hid it.
                AcceptBtn.setVisibility(View.VISIBLE);
                AcceptBtn.setText("Accept");
                CancelBtn.setText("Decline");
                // Accept and decline go to the same endpoint, and the action string picks which
                // one is done.
                AcceptBtn.setOnClickListener(v -> answerRequest(model, "accept", "Friend request accepted"));
                CancelBtn.setOnClickListener(v -> answerRequest(model, "decline", "Friend request declined"));
            } else {
                AcceptBtn.setVisibility(View.GONE);
                CancelBtn.setText("Cancel");
                CancelBtn.setOnClickListener(v -> cancelRequest(model));
            }
        }

        /**
         * Both buttons are hidden while the call runs, so the row cannot be answered twice.
         */
        void setButtonsVisible(boolean visible) {
            // INVISIBLE rather than GONE keeps the row's layout from shifting while the call runs.
            int visibility = visible ? View.VISIBLE : View.INVISIBLE;
            AcceptBtn.setVisibility(visibility);
            CancelBtn.setVisibility(visibility);
        }

        void answerRequest(final User model, String action, final String message) {
            new Api(mActivity).friendRequestAction(model.getUserId(), action, new BaseCallBack<CommonRequestResponse>() {
                @Override
                public void onApiProgress(Call<?> call) {
                    setButtonsVisible(false);
                }

                @Override
                public void onResponse(CommonRequestResponse response) {
                    // The buttons are shown again before the row is removed, so a holder reused
                    // for another row has its buttons visible.
                    setButtonsVisible(true);
                    onRequestHandled(model);
                    Utils.showToast(message, mActivity);
                }

                @Override
                public void onError(String errorMessage) {
                    // On failure the buttons come back and the row stays, so the user can try
                    // again; no message is shown here.
                    setButtonsVisible(true);
                }
            });
        }

        void cancelRequest(final User model) {
            new Api(mActivity).withDrawFriendRequest(model.getUserId(), new BaseCallBack<CommonRequestResponse>() {
                @Override
                public void onApiProgress(Call<?> call) {
                    // Only Cancel is hidden, because Accept is already gone on sent rows.
                    CancelBtn.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onResponse(CommonRequestResponse response) {
                    CancelBtn.setVisibility(View.VISIBLE);
                    onRequestHandled(model);
                    Utils.showToast("Friend request cancelled", mActivity);
                }

                @Override
                public void onError(String errorMessage) {
                    CancelBtn.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
