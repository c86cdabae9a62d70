/*
 * Shows a pull-to-refresh list of users for one user id and lets the user search it, with
 * behaviour chosen by an integer INTENT_TYPE extra. onCreate reads the extras (type, user id,
 * previously tagged users) and hands them to FriendActivityHelper, which owns the list.
 * SearchHelper reports typing back through mSearchCallback, which either starts a server search or
 * restores the helper's earlier data. One search call at a time is kept in mPendingRequest; it is
 * cancelled when a new search starts and in onDestroy. The static factories build the launch
 * intents whose extras onCreate reads.
 */
package com.raltevo.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.ActivityHelper.FriendActivityHelper;
import com.raltevo.Activities.ActivityHelper.SearchHelper;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.SearchCallback;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonResponseForUserList;
import com.raltevo.modals.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FriendsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.searchContainer)
    LinearLayout searchContainer;
    Activity mActivity;
    FriendActivityHelper mActivityHelper;
    SearchHelper mSearchHelper;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set by onApiProgress; cancelled before each new search and in onDestroy.
     */
    Call<?> mPendingRequest;

    /**
     * getIntentType returns one of 1000 to 1004 here, or 5555 after finishing the activity for any
     * other value.
     */
    int intentType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because initView and the intent readers call findViewById, showToast
        // and finish through mActivity.
        mActivity = this;
        initView();
        intentType = getIntentType();
        final String userId = getIntentUserId();
        // Must run before the helper is built, since mPreviouslyTaggedUsers is passed into it.
        getTaggedUsersFromIntent();
        mActivityHelper = new FriendActivityHelper(this, intentType, mPreviouslyTaggedUsers, userId);
        mSearchHelper = new SearchHelper(mActivity, mSearchCallback);
        handleView();
    }

    private void handleView() {
        // Type 1003 hides the search box; every other type keeps it.
        if (intentType == 1003) {
            searchContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Parsed ids of the tagged_friends entries whose selected flag is true; null when that extra
     * is absent, empty when none is selected.
     */
    public List<Integer> mPreviouslyTaggedUsers;

    private void getTaggedUsersFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("tagged_friends")) {
            mPreviouslyTaggedUsers = new ArrayList<>();
            ArrayList<User> userList = (ArrayList<User>) intent.getSerializableExtra("tagged_friends");
            // Example: ids "7", "9" and "12" with only "9" selected gives [9]; a non-numeric id
            // makes Integer.parseInt throw NumberFormatException.
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).getSelected())
                mPreviouslyTaggedUsers.add(Integer.parseInt(userList.get(i).getUserId()));
            }

        }
    }


    int getIntentType() {
        Intent intent = getIntent();
        // A missing extra yields 222, which matches no branch below and so ends the activity.
        int intentType = intent.getIntExtra("INTENT_TYPE", 222);

        if (intentType == 1000)
            return intentType;

        else if (intentType == 1003) {
            return intentType;

        } else if (intentType == 1001) {
            return intentType;

        }
        else if (intentType == 1004) {
            // Only type 1004 reads POST_URL and only type 1002 reads PAGE_ID; the other types
            // leave those fields at "".
            mPosturl = intent.getStringExtra("POST_URL");
            return intentType;

        } else if (intentType == 1002) {
            mPageId = intent.getStringExtra("PAGE_ID");
            return intentType;

        } else {
            // finish() does not stop onCreate, so the caller goes on and builds the helper with
            // the 5555 result.
            Utils.showToast("Intent Not Supported ", mActivity);
            mActivity.finish();
        }

        return 5555;
    }

    String getIntentUserId() {
        Intent intent = getIntent();
        String userId = intent.getStringExtra("user_id");
        // A null or empty user_id ends the activity, yet onCreate still passes the returned "5555"
        // to the helper.
        if (userId == null || Utils.isEmpty(userId)) {
            Utils.showToast("Intent Not Supported ", mActivity);
            mActivity.finish();
        } else {
            return userId;
        }

        return "5555";
    }

    void initView() {


        mSwipeRefreshLayout = mActivity.findViewById(R.id.mPulltoRefresh);
        // Pull gestures are routed to onRefresh below.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    public
    FriendActivityHelper getmActivityHelper() {
        return mActivityHelper;
    }

    /**
     * Clears the shown list and cancels any search still in flight before issuing the new one,
     * whose start, data and failure are each forwarded to the helper.
     */
    void searchFriend(String searchKeyword) {


        if (mActivityHelper != null) {
            mActivityHelper.clearAdapter();
        }
        if (mPendingRequest != null) {
            mPendingRequest.cancel();

        }
        Api apiHelper = new Api(mActivity);
        apiHelper.searchFriend(searchKeyword, new BaseCallBack<CommonResponseForUserList>() {
            @Override
            public void onApiProgress(Call<?> requestCall) {
                // Storing the call here is what lets the next search or onDestroy cancel it.
                mPendingRequest = requestCall;
                if (mActivityHelper != null) {
                    mActivityHelper.onApiStart();
                }

            }

            @Override
            public void onResponse(CommonResponseForUserList data) {
                if (mActivityHelper != null) {
                    mActivityHelper.onApiData(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (mActivityHelper != null) {
                    mActivityHelper.onApiError();
                }
            }
        });
    }

    public String mPageId = "";
    public String mPosturl = "";


    /**
     * onApiSearch starts a server search; onTypingOrIdle restores the earlier list once the text
     * is blank, e.g. "  " trims to empty.
     */
    SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onApiSearch(String searchKeyWord) {
            searchFriend(searchKeyWord);
        }

        @Override
        public void onTypingOrIdle(String searchKeyWord) {
            if (Utils.isEmpty(searchKeyWord.trim()) && mActivityHelper != null) {
                mActivityHelper.showOldData();
            }
        }
    };

    @OnClick(R.id.headerContainer)
    public void onViewClicked() {
        mActivity.finish();
    }

    /**
     * Reloads the full friend list in place of any search result; the spinner is hidden at once,
     * not when the load ends.
     */
    @Override
    public void onRefresh() {
        if (mActivityHelper != null) {
            mActivityHelper.clearAdapter();
            mActivityHelper.getAllFriends();
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
    }

    /**
     * Sets user_id, tagged_friends, INTENT_TYPE and PAGE_ID, and stores postId under
     * INTENT_TYPE_USER_FIRST_NAME; no POST_URL is set, so type 1004 would leave mPosturl null.
     */
    public static Intent getFriendActivityIntent(Activity activity, String userId, int intentType,
                                                 String postId, String pageId, ArrayList<User> taggedFriends) {

        return new Intent(activity, FriendsActivity.class)
                .putExtra("user_id", userId)
                .putExtra("tagged_friends", taggedFriends)
                .putExtra("INTENT_TYPE", intentType)
                .putExtra("PAGE_ID", pageId)
                .putExtra("INTENT_TYPE_USER_FIRST_NAME", postId);

    }

    /**
     * Passes pageId as user_id and sets neither PAGE_ID nor tagged_friends, so type 1002 gives a
     * null mPageId and the tagged list stays null.
     */
    public static Intent getFriendActivityIntent(Activity activity, int intentType,
                                                 String postId, String pageId) {

        return new Intent(activity, FriendsActivity.class)
                .putExtra("INTENT_TYPE", intentType)
                .putExtra("user_id", pageId)
                .putExtra("INTENT_TYPE_USER_FIRST_NAME", postId);

    }

    /**
     * The only factory that sets POST_URL, which getIntentType reads for type 1004; pageId again
     * fills user_id.
     */
    public static Intent getFriendActivityShareIntent(Activity activity, int intentType,
                                                      String postId, String PostUrl, String pageId) {

        return new Intent(activity, FriendsActivity.class)
                .putExtra("INTENT_TYPE", intentType)
                .putExtra("user_id", pageId)
                .putExtra("POST_URL", PostUrl)
                .putExtra("INTENT_TYPE_USER_FIRST_NAME", postId);

    }

    /**
     * Does nothing until onCreate has built the helper.
     */
    public void showNoData() {
        if (mActivityHelper != null) {
            mActivityHelper.showNoData();
        }
    }
}
