/*
 * Loads the signed-in user's profile and shows three privacy settings (posts, friend requests,
 * friend list) as radio groups, then sends the chosen values back. onCreate and pull-to-refresh
 * both call getNotificationdata, whose replies go to mCallBack: it records the call in
 * mPendingRequest, shows the loader, and then either fills the radio buttons through updateData or
 * shows the empty state. Saving starts at the green button and goes through validateData, which
 * turns each group's checked id into a server string, and then saveData; a successful reply shows
 * a toast and closes the screen. The get methods and the set methods share one value mapping per
 * group, so a change to one side must be made on the other too.
 */
package com.raltevo.Activities.SettingModule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonPostResponse;
import com.raltevo.modals.CommonRequestResponse;
import com.raltevo.modals.User;

import retrofit2.Call;

public class PrivacySettingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.postGroup)
    RadioGroup postGroup;
    @BindView(R.id.friendRequestGroup)
    RadioGroup friendRequestGroup;
    @BindView(R.id.friendListGroup)
    RadioGroup friendListGroup;
    @BindView(R.id.pbHeaderProgress)
    ProgressBar pbHeaderProgress;
    @BindView(R.id.mPulltoRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.buttoncontainer)
    LinearLayout buttoncontainer;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.headerContainer)
    LinearLayout headerContainer;
    @BindView(R.id.friendRequest_Anyone)
    RadioButton friendRequestAnyone;
    @BindView(R.id.friendRequest_friend_of_friend)
    RadioButton friendRequestFriendOfFriend;
    @BindView(R.id.post_everyone)
    RadioButton postEveryone;
    @BindView(R.id.post_friend_of_friend)
    RadioButton postFriendOfFriend;
    @BindView(R.id.post_only_friend)
    RadioButton postOnlyFriend;
    @BindView(R.id.post_only_me)
    RadioButton postOnlyMe;
    @BindView(R.id.friendList_anyone)
    RadioButton friendListAnyone;
    @BindView(R.id.friendList_friend_of_friend)
    RadioButton friendListFriendOfFriend;
    @BindView(R.id.friendList_only_friend)
    RadioButton friendListOnlyFriend;
    @BindView(R.id.friendList_only_me)
    RadioButton friendListOnlyMe;
    Activity mActivity;
    /**
     * Holds the profile fetch that mCallBack last reported. It is cancelled before a new fetch
     * starts and in onDestroy, so the earlier fetch is stopped. Only the profile fetch is stored
     * here, not the save request.
     */
    Call<?> mPendingRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        initHeader();
        initView();
        getNotificationdata();
    }


    /**
     * Needs the ButterKnife fields already bound, since it registers this activity as the refresh
     * listener on mSwipeRefreshLayout.
     */
    void initHeader() {

        TextView title = mActivity.findViewById(R.id.et_title);
        title.setText(ResUtils.getString(R.string.privacy_setting));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Starts a new fetch and hides the swipe spinner at once; pbHeaderProgress, shown through
        // showLoader, marks the loading instead.
        getNotificationdata();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Cancels any fetch still in flight, then requests the profile for the user_id kept in
     * Preference; the results arrive in mCallBack.
     */
    void getNotificationdata() {
        if (mPendingRequest != null)
            mPendingRequest.cancel();
        String user_id = Preference.getInstance().getPreferenceString("user_id");
        new Api(mActivity).getUserProfileWithPost(user_id, "user_data", "0", mCallBack);
    }

    /**
     * A reply without user data is handled like an error and shows the empty state. Otherwise the
     * loader and the empty text are hidden before the buttons are shown and filled.
     */
    void showdata(CommonPostResponse response) {
        if (response.getUserData() != null) {
            pbHeaderProgress.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            buttoncontainer.setVisibility(View.VISIBLE);
            updateData(response.getUserData());
        } else
            showNoData();
    }

    /**
     * Instance field initialiser, so it is already set when onCreate calls getNotificationdata,
     * even though it is declared below that method.
     */
    BaseCallBack<CommonPostResponse> mCallBack = new BaseCallBack<CommonPostResponse>() {

        @Override
        public void onApiProgress(Call<?> call) {
            mPendingRequest = call;
            showLoader();
        }

        @Override
        public void onResponse(CommonPostResponse response) {
            showdata(response);
        }

        @Override
        public void onError(String message) {
            showNoData();
        }
    };

    /**
     * Applies each of the three settings on its own; a null or unknown value leaves that group's
     * current selection unchanged.
     */
    void updateData(User notificationData) {
        setPostSettingData(notificationData);
        setFriendRequestData(notificationData);
        setFriendPrivacyData(notificationData);
    }

    /**
     * Together with showdata and showNoData, it keeps exactly one of the progress bar, the button
     * container and the empty text visible.
     */
    void showLoader() {
        pbHeaderProgress.setVisibility(View.VISIBLE);
        buttoncontainer.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

    }

    void showNoData() {
        noDataLayout.setVisibility(View.VISIBLE);
        pbHeaderProgress.setVisibility(View.GONE);
        buttoncontainer.setVisibility(View.GONE);
        // Runs on every failed or empty fetch, including refreshes, so each one shows a toast.
        Utils.showToast("No Data Found", mActivity);
    }

    void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPendingRequest != null)
            mPendingRequest.cancel();
    }

    @OnClick(R.id.headerContainer)
    public void onViewClicked() {
        mActivity.finish();
    }


    /**
     * Sends the three values; only a successful response reaches onResponseProfile, which closes
     * the screen.
     */
    void saveData(String postPrivacy, String friendRequestPrivacy, String friendListPrivacy) {

        new Api(mActivity).updatePrivacySetting(postPrivacy, friendRequestPrivacy, friendListPrivacy, new BaseCallBack<CommonRequestResponse>() {
            @Override
            public void onApiProgress(Call<?> call) {
            }

            @Override
            public void onResponse(CommonRequestResponse response) {
                onResponseProfile(response);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    void onResponseProfile(CommonRequestResponse response) {
        Utils.showToast("Your Setting has been Updated successfully!", mActivity);
        mActivity.finish();
    }

    /**
     * black_btn leaves without saving; green_btn reads the current selections and saves them.
     */
    @OnClick({R.id.black_btn, R.id.green_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_btn:
                mActivity.finish();
                break;
            case R.id.green_btn:
                validateData();
                break;
        }
    }

    private void validateData() {

        saveData(getPostSeetingData(), getFriendRequestData(), getFriendListData());
    }

    /**
     * Only-friends and friends-of-friends both map to ifollow, and no selection falls back to
     * everyone, so a save with nothing checked sends everyone.
     */
    String getPostSeetingData() {
        switch (postGroup.getCheckedRadioButtonId()) {
            case R.id.post_everyone:
                return "everyone";
            case R.id.post_only_me:
                return "nobody";
            case R.id.post_only_friend:
            case R.id.post_friend_of_friend:
                return "ifollow";
            default:
                return "everyone";

        }
    }

    /**
     * Only the friends-of-friends button gives 1; anyone or no selection gives 0, matching what
     * setFriendRequestData reads back.
     */
    String getFriendRequestData() {
        switch (friendRequestGroup.getCheckedRadioButtonId()) {
            case R.id.friendRequest_friend_of_friend:
                return "1";
            default:
                return "0";
        }
    }

    /**
     * Maps the four buttons to 0 through 3; no selection defaults to 0, the same as anyone.
     */
    String getFriendListData() {
        switch (friendListGroup.getCheckedRadioButtonId()) {
            case R.id.friendList_anyone:
                return "0";
            case R.id.friendList_friend_of_friend:
                return "1";
            case R.id.friendList_only_friend:
                return "2";
            case R.id.friendList_only_me:
                return "3";
            default:
                return "0";
        }
    }

    /**
     * Values are compared case-insensitively; anything other than 0 or 1 leaves the group as it
     * was.
     */
    void setFriendRequestData(User notification) {
        if (notification.getFollowPrivacy() != null) {
            if ("0".equalsIgnoreCase(notification.getFollowPrivacy()))
                friendRequestAnyone.setChecked(true);
            else if ("1".equalsIgnoreCase(notification.getFollowPrivacy())) {
                friendRequestFriendOfFriend.setChecked(true);
            }
        }

    }

    /**
     * For ifollow, both the friends-of-friends and the only-friends buttons are checked, in that
     * order, matching getPostSeetingData, which sends ifollow for either one.
     */
    void setPostSettingData(User notification) {
        if (notification.getPostPrivacy() != null) {
            if ("everyone".equalsIgnoreCase(notification.getPostPrivacy()))
                postEveryone.setChecked(true);
            else if ("ifollow".equalsIgnoreCase(notification.getPostPrivacy())) {
                postFriendOfFriend.setChecked(true);
                postOnlyFriend.setChecked(true);
            }

            if ("nobody".equalsIgnoreCase(notification.getPostPrivacy())) {
                postOnlyMe.setChecked(true);
            }


        }
    }

    /**
     * Example: a value of 2 fails the 0/1 chain, and then the separate 2 check selects
     * friendListOnlyFriend. Values outside 0 to 3 change nothing.
     */
    void setFriendPrivacyData(User notification) {
        if (notification.getFriendPrivacy() != null) {
            if ("0".equalsIgnoreCase(notification.getFriendPrivacy()))
                friendListAnyone.setChecked(true);
            else if ("1".equalsIgnoreCase(notification.getFriendPrivacy())) {
                friendListFriendOfFriend.setChecked(true);
            }
            if ("2".equalsIgnoreCase(notification.getFriendPrivacy())) {
                friendListOnlyFriend.setChecked(true);
            }
            if ("3".equalsIgnoreCase(notification.getFriendPrivacy())) {
                friendListOnlyMe.setChecked(true);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }
}
