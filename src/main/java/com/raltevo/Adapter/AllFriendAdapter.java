/*
 * Backs a RecyclerView list of friends whose row style and actions depend on an integer mode fixed
 * at construction. Mode 1001 shows friends with a popup that removes or blocks them, 1003 shows
 * friends with no menu wired, 1000 lets the user pick friends to tag, 1004 shares a post to a
 * friend, and 1002 or any other value invites a friend to a page. Pages of users arrive through
 * addData, while addLoading and removeLoading add and drop a placeholder row at the end, which
 * getItemViewType reports as the loading type. Each holder's bindView reads mList by position.
 * State that must survive holder recycling lives in the User objects (tag selection flags) or in
 * the adapter (mInviteUserList). Network actions go through Api with BaseCallBack, and their
 * callbacks edit mList and redraw the list.
 */
package com.raltevo.Adapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.UploadCallbacks;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.InviteFriendResponse;
import com.raltevo.modals.SendChatMessageResponse;
import com.raltevo.modals.SendRequestResponse;
import com.raltevo.modals.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AllFriendAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * mActivity supplies the context for views and API calls, plus the post URL and page id used
     * by the share and invite rows.
     */
    FriendsActivity mActivity;
    /**
     * mIntentType chooses the holder class for every normal row.
     */
    int mIntentType;
    /**
     * Ids of users already tagged. They are read only in tag mode to preset selection flags on
     * incoming data, and the list may be null.
     */
    List<Integer> mPreviouslyTaggedUsers;

    /**
     * The first addData call replaces this list with the caller's own list object, so later edits
     * through either reference change the same list.
     */
    public ArrayList<User> mList;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * True while the last row of mList is the loading placeholder. getItemViewType depends on it,
     * so it must change together with that row.
     */
    private boolean isLoaderVisible = false;

    public AllFriendAdapter(FriendsActivity mActivity, int mIntentType, List<Integer> mPreviouslyTaggedUsers) {
        this.mActivity = mActivity;
        this.mIntentType = mIntentType;
        this.mPreviouslyTaggedUsers = mPreviouslyTaggedUsers;

        mList = new ArrayList<>();

    }

    /**
     * When the list is empty, the incoming page becomes mList directly. Otherwise the trailing
     * placeholder is dropped first so the new users follow the last real user. For example, with
     * 20 users plus the placeholder and a page of 10, the placeholder is removed, the list grows
     * to 30, and an insertion of 10 items at 20 is reported.
     */
    public void addData(ArrayList<User> data) {
        ArrayList<User> newData = addTagUserData(data);
        if (mList.isEmpty()) {
            mList = newData;
        } else {
            removeLoading();
            mList.addAll(newData);
            notifyItemRangeInserted(mList.size() - newData.size(), newData.size());
        }

    }

    /**
     * Edits and returns the same list. In tag mode with a non-empty tagged list, each user's flag
     * is set to whether its numeric id is in that list: tagged [5, 9] and ids "5" and "7" give
     * true and false. In every other case the flags are left as they came.
     */
    public ArrayList<User> addTagUserData(ArrayList<User> data) {
        // 1000: tag friends mode, pre-select previously tagged users
        if (mIntentType == 1000) {
            if (mPreviouslyTaggedUsers != null && !mPreviouslyTaggedUsers.isEmpty()) {
                if (!data.isEmpty()) {
                    for (int j = 0; j < data.size(); j++) {
                        // Integer.parseInt throws NumberFormatException on a non-numeric id, so
                        // tag mode needs numeric user ids.
                        int childId = Integer.parseInt(data.get(j).getUserId());
                        data.get(j).setSelected(mPreviouslyTaggedUsers.contains(childId));
                    }

                }
            }
        }
        return data;
    }

    /**
     * The flag is set before the insertion is reported, so the new row is created with the loading
     * view type.
     */
    public void addLoading() {
        isLoaderVisible = true;
        mList.add(new User("VIEW_TYPE_LOADING"));
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Expects a non-empty list: with no rows, position is -1 and getItem throws.
     */
    public void removeLoading() {
        isLoaderVisible = false;

        int position = mList.size() - 1;
        User item = getItem(position);

        if (item != null) {
            // The last row is removed only if its getItemType() is non-null, so a trailing user
            // with a null item type stays in the list.
            if (item.getItemType() != null) {
                mList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    User getItem(int position) {
        return mList.get(position);
    }

    /**
     * Ids of users invited through this adapter. They are kept here rather than in holders, so a
     * row shows Sent again after its holder is recycled, and addData does not clear them.
     */
    ArrayList<String> mInviteUserList = new ArrayList<>();

    /**
     * Scans every row and returns the users whose selected flag is set, in list order.
     */
    public ArrayList<User> getSelectedUserList() {
        ArrayList<User> selectedUserList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSelected()) {
                selectedUserList.add(mList.get(i));
            }
        }
        return selectedUserList;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            return new ProgressHolder(layoutInflater.inflate(R.layout.api_search_bar_loadmore, parent, false));
        } else {
            if (mIntentType == 1001) {
                return new MyFriendViewHolder(layoutInflater.inflate(R.layout.all_friends_list_item, parent, false));
            } else if (mIntentType == 1003) {
                return new OtherFriendViewHolder(layoutInflater.inflate(R.layout.all_friends_list_item, parent, false));
            } else if (mIntentType == 1000) {
                return new TagFriendViewHolder(layoutInflater.inflate(R.layout.all_friends_list_tag_friend_item, parent, false));
            } else if (mIntentType == 1004) {
                return new ShareFriendViewHolder(layoutInflater.inflate(R.layout.all_friends_share_item, parent, false));
            } else if (mIntentType == 1002) {
                return new InViteMemberViewHolder(layoutInflater.inflate(R.layout.invite_member_item, parent, false));
            } else {
                return new InViteMemberViewHolder(layoutInflater.inflate(R.layout.all_friends_list_item, parent, false));
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the loading type, and only while the flag is set. For
        // example, with 11 rows and the loader shown, position 10 maps to 0 and positions 0 to 9
        // map to 1.
        return (isLoaderVisible && position == mList.size() - 1) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;

    }

    @OnClick({2131362806, 2131363278, 2131362788})
    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * Only sets flags and never clears one, so users selected earlier stay selected. Each id is
     * compared against every row's parsed id, which costs ids × rows checks, and all rows are
     * redrawn at the end.
     */
    public void showSelectedUsers(List<Integer> selectedChildList) {
        for (int i = 0; i<selectedChildList.size(); i++) {
            int userId = selectedChildList.get(i);

            for (int j = 0; j<mList.size(); j++) {
                int childId = Integer.parseInt(mList.get(j).getUserId());
                if (userId == childId) {
                    mList.get(j).setSelected(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        // A ProgressHolder matches no branch, so the loading row is left with its inflated layout
        // as is.
        if (holder instanceof MyFriendViewHolder) {
            ((MyFriendViewHolder) holder).bindView(position);
        } else if (holder instanceof TagFriendViewHolder) {
            ((TagFriendViewHolder) holder).bindView(position);
        } else if (holder instanceof ShareFriendViewHolder) {
            ((ShareFriendViewHolder) holder).bindView(position);
        } else if (holder instanceof InViteMemberViewHolder) {
            ((InViteMemberViewHolder) holder).bindView(position);
        } else if (holder instanceof OtherFriendViewHolder) {
            ((OtherFriendViewHolder) holder).bindView(position);

        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Row for mode 1001. It shows the name, mutual friend count and avatar; tapping the avatar or
     * name opens the profile, and an option button removes or blocks the friend.
     */
    public class MyFriendViewHolder extends BaseViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.mutualCountTxt)
        TextView mutualCountTxt;
        @BindView(R.id.usernameTxt)
        TextView usernameTxt;
        @BindView(R.id.post_optionBtn)
        LinearLayout postOptionBtn;

        public MyFriendViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null id opens nothing; otherwise the profile screen receives the id as the user_id
         * extra.
         */
        void onUserProfileClick(String userId) {
            if (userId != null) {
                mActivity.startActivity(new Intent(mActivity, MyProfileActivity.class).putExtra("user_id", userId));
            }
        }

        public void onItemRemoved() {
            // mActivity is declared as FriendsActivity, so this check amounts to a null test
            // before the activity is asked to show its empty state.
            if (mActivity != null && mActivity instanceof FriendsActivity) {
                ((FriendsActivity) mActivity).showNoData();
            }
        }

        /**
         * Listeners are set again on every bind because holders are recycled across positions.
         * Each lambda captures this bind's model, not the position.
         */
        void bindView(int position) {
            User model = mList.get(position);
            usernameTxt.setText(Utils.toTitleCase(Utils.getUserName(model)));
            mutualCountTxt.setText(model.getMutual_friends_count() + " mutual friends ");

            Utils.loadGlideImage(mActivity, mProfileImage, model.getAvatar());
            mProfileImage.setOnClickListener(v -> onUserProfileClick(model.getUserId()));
            usernameTxt.setOnClickListener(v -> onUserProfileClick(model.getUserId()));

            postOptionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A new popup is built on each tap, anchored to the option button.
                    PopupMenu popupMenu = new PopupMenu(mActivity, postOptionBtn);
                    popupMenu.inflate(R.menu.options_menu_friend);
                    popupMenu.setOnMenuItemClickListener(
                            new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.unfriendBtn:
                                            // v is the tapped option button. It is hidden while
                                            // the request runs and shown again on either outcome,
                                            // so it cannot be tapped while the request is pending.
                                            new Api(mActivity).sendRequest(model.getUserId(), new BaseCallBack<SendRequestResponse>() {
                                                @Override
                                                public void onApiProgress(Call<?> call) {
                                                    v.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onResponse(SendRequestResponse sendRequestResponse) {
                                                    v.setVisibility(View.VISIBLE);
                                                    // The size check runs before the removal, so the
                                                    // empty state appears when the friend being removed
                                                    // is the only row left.
                                                    if (mList.size() == 1) onItemRemoved();
                                                    // Removing by object rather than by position targets
                                                    // this bind's user even if rows have shifted since
                                                    // the menu opened.
                                                    mList.remove(model);
                                                    notifyDataSetChanged();
                                                    Utils.showToast("Remove from your friend list", mActivity);
                                                }

                                                @Override
                                                public void onError(String errorMessage) {
                                                    v.setVisibility(View.VISIBLE);
                                                }
                                            });
                                            return false;
                                        case R.id.BlockBtn:
                                            new Api(mActivity).blockUnBlockUser(model.getUserId(), "block", new BaseCallBack<SendRequestResponse>() {
                                                @Override
                                                public void onApiProgress(Call<?> call) {
                                                    // INVISIBLE keeps the button's space in the row
                                                    // while blocking, unlike GONE in the remove action.
                                                    v.setVisibility(View.INVISIBLE);
                                                }

                                                @Override
                                                public void onResponse(SendRequestResponse baseResponse) {
                                                    v.setVisibility(View.VISIBLE);
                                                    // The row is removed and the home page is flagged
                                                    // for refresh only when the block status is
                                                    // "blocked", in any letter case. Any other status
                                                    // only shows an error toast.
                                                    if (baseResponse.getBlock_status().equalsIgnoreCase("blocked")) {
                                                        if (mList.size() == 1) onItemRemoved();
                                                        mList.remove(model);
                                                        notifyDataSetChanged();
                                                        Utils.showToast(Utils.getUserName(model) + " has been blocked", mActivity);
                                                        AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
                                                    } else {
                                                        Utils.showToast(" Server Error", mActivity);
                                                    }
                                                }

                                                @Override
                                                public void onError(String errorMessage) {
                                                    v.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        default:
                                            return false;
                                    }
                                }
                            });
                    popupMenu.show();
                }
            });
        }

    }


    /**
     * Row for mode 1003, on the same layout as mode 1001. It shows the name, mutual count and
     * avatar, with no option menu wired and the image container hidden.
     */
    public class OtherFriendViewHolder extends BaseViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.mutualCountTxt)
        TextView mutualCountTxt;
        @BindView(R.id.usernameTxt)
        TextView usernameTxt;
        @BindView(R.id.post_optionBtn)
        LinearLayout postOptionBtn;
        @BindView(R.id.imageContainer)
        View imageContainer;

        public OtherFriendViewHolder(View itemView) {
            super(itemView);
            // The container is hidden once per holder. bindView never changes it, so it stays
            // hidden however the holder is reused.
            imageContainer.setVisibility(View.GONE);

        }

        void onUserProfileClick(String userId) {
        }

        public void onItemRemoved() {
            if (mActivity != null && mActivity instanceof FriendsActivity) {
                ((FriendsActivity) mActivity).showNoData();
            }
        }

        void bindView(int position) {
            User model = mList.get(position);
            usernameTxt.setText(Utils.toTitleCase(Utils.getUserName(model)));
            mutualCountTxt.setText(model.getMutual_friends_count() + " mutual friends ");

            Utils.loadGlideImage(mActivity, mProfileImage, model.getAvatar());
            mProfileImage.setOnClickListener(v -> onUserProfileClick(model.getUserId()));
            usernameTxt.setOnClickListener(v -> onUserProfileClick(model.getUserId()));
        }
    }


    /**
     * Row for tag mode: the radio shows the user's selected flag, and tapping its container flips
     * that flag.
     */
    public class TagFriendViewHolder extends BaseViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.usernameTxt)
        TextView usernameTxt;
        @BindView(R.id.radioSelectorBtn)
        RadioButton radioSelectorBtn;

        @BindView(R.id.radioContainerBtn)
        View radioContainerBtn;


        public TagFriendViewHolder(View itemView) {

            super(itemView);


        }


        void bindView(int position) {

            User user = mList.get(position);

            // Setting the checked state on every bind overwrites whatever a recycled holder showed
            // for its previous user.
            radioSelectorBtn.setChecked(user.getSelected());
            usernameTxt.setText(Utils.toTitleCase(Utils.getUserName(user)));

            Utils.loadGlideImage(mActivity, mProfileImage, user.getAvatar());


            // The flag lives in the User, so selections survive scrolling and are what
            // getSelectedUserList later returns. The full redraw refreshes the radio to match.
            radioContainerBtn.setOnClickListener(v -> {
                user.setSelected(!user.getSelected());
                notifyDataSetChanged();
            });


        }


    }

    /**
     * Row for share mode: tapping the action sends the activity's mPosturl to this user through
     * Api.sendMessage.
     */
    public class ShareFriendViewHolder extends BaseViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.mUsername)
        TextView mUsername;
        @BindView(R.id.tvInvite)
        TextView tvInvite;

        public ShareFriendViewHolder(View itemView) {
            super(itemView);
            // Binds the fields through ButterKnife before bindView uses them.
            ButterKnife.bind(this, itemView);
        }


        void bindView(int position) {
            final User model = mList.get(position);
            mUsername.setText(model.getUsername());
            Utils.loadGlideImage(mActivity, mProfileImage, model.getAvatar());
            tvInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new progress dialog is shown on each tap. Every path that ends the request
                    // dismisses it: upload error, API error and response.
                    Dialog mProgressDialog = Utils.getProgressDialog(mActivity);
                    mProgressDialog.show();
                    ArrayList<Uri> mImages = new ArrayList<>();
                    Log.d("asdfasdf",mActivity.mPosturl+ "{_____");

                    // The arguments are the activity's post URL, an empty Uri list, the user id
                    // and an empty string.
                    new Api(mActivity).sendMessage(mActivity.mPosturl, mImages, model.getUserId(), "", new UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(int percentage) {

                        }

                        @Override
                        public void onError() {
                            mProgressDialog.dismiss();

                        }
                    }, new BaseCallBack<SendChatMessageResponse>() {
                        @Override
                        public void onResponse(SendChatMessageResponse sendChatMessageResponse) {
                            mProgressDialog.dismiss();
                            // Only status 200 shows the sent toast; other statuses show nothing.
                            // Exceptions raised here are printed and swallowed.
                            try {
                                if (sendChatMessageResponse.getApiStatus() == 200) {
                                    Toast.makeText(mActivity,"Message sent",Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onApiProgress(Call<?> call) {

                        }

                        @Override
                        public void onError(String errorMessage) {
                            mProgressDialog.dismiss();

                        }
                    });

                }

            });
        }


    }


    /**
     * Row for mode 1002 and any unlisted mode. An Invite button invites the user to the activity's
     * page, and the row shows Sent once the user's id is in mInviteUserList.
     */
    public class InViteMemberViewHolder extends BaseViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.mUsername)
        TextView mUsername;
        @BindView(R.id.tvInvite)
        TextView tvInvite;

        public InViteMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(int position) {
            final User model = mList.get(position);
            mUsername.setText(model.getUsername());
            Utils.loadGlideImage(mActivity, mProfileImage, model.getAvatar());
            // Both branches set text, color and background, so a recycled holder never keeps the
            // previous user's state.
            if (mInviteUserList.contains(model.getUserId())) {
                tvInvite.setBackground(ResUtils.getDrawable(R.drawable.round_corner_white_new));
                tvInvite.setTextColor(ResUtils.getColor(R.color.app_text_color_dark_gray));
                tvInvite.setText("Sent");
                // Clearing the listener stops a recycled row that now shows Sent from keeping an
                // Invite click handler.
                tvInvite.setOnClickListener(null);
            } else {
                tvInvite.setText("Invite");
                tvInvite.setTextColor(ResUtils.getColor(R.color.white));
                tvInvite.setBackground(ResUtils.getDrawable(R.drawable.round_corner_green));

                tvInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Api(mActivity).inviteMemberToPage(mActivity.mPageId, model.getUserId(), new BaseCallBack<InviteFriendResponse>() {
                            @Override
                            public void onResponse(InviteFriendResponse callBackData) {
                                // Only status 200 records the id and redraws, so this row rebinds
                                // in the Sent style. Other statuses and errors leave the Invite
                                // button as it was.
                                if (callBackData.getApiStatus() == 200) {
                                    tvInvite.setVisibility(View.VISIBLE);
                                    mInviteUserList.add(model.getUserId());
                                    Utils.showToast("Invitation sent ", mActivity);
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onApiProgress(Call<?> call) {

                            }

                            @Override
                            public void onError(String errorMessage) {

                            }
                        });
                    }
                });
            }

        }


    }
}
