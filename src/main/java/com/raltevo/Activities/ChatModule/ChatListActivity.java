/*
 * Shows an inbox screen listing chats, with pull-to-refresh and a search box. ChatListingHelperV2
 * fills the recycler view, and SearchHelper reports typed text back through mSearchCallback, which
 * either runs a friend search or restores the earlier list. Each loadData call builds a new
 * helper, which sets a new adapter and starts a new request. This happens on create, on
 * pull-to-refresh, and on resume when the app-wide refresh flag is set. The bound views are used
 * right after super.onCreate, so they must be bound by then.
 */
package com.raltevo.Activities.ChatModule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.ActivityHelper.SearchHelper;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.SearchCallback;
import com.raltevo.R;
import com.raltevo.Utils.Utils;

import retrofit2.Call;

public class ChatListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    ChatListActivity mActivity;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.headerContainer)
    LinearLayout headerContainer;
    @BindView(R.id.llSearchBox)
    LinearLayout llSearchBox;

    @BindView(R.id.mRecyclerViewComments)
    RecyclerView mRecyclerViewComments;
    ChatListingHelperV2 chatListingHelperV2;

    @BindView(R.id.mPulltoRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Call<?> mPendingRequest;
    SearchHelper mSearchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        etTitle.setText("Inbox");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSearchHelper = new SearchHelper(mActivity, mSearchCallback);
        loadData();
    }

    void loadData() {
        // Replacing the helper drops the previous one; its scroll listener removes itself once the
        // recycler view's adapter is no longer its own.
        chatListingHelperV2 = new ChatListingHelperV2(mActivity, mRecyclerViewComments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @OnClick({R.id.et_title, R.id.ivBack, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the title and the back arrow close the screen.
            case R.id.et_title:
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_search:
                llSearchBox.setVisibility(View.VISIBLE);
                // searchboxET is looked up when needed and given focus, so typing can start at
                // once.
                mActivity.findViewById(R.id.searchboxET).requestFocus();
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadData();
        // The pull spinner is stopped at once instead of when data arrives; the helper shows its
        // own loading row in the list.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPendingRequest != null)
            mPendingRequest.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkForRefresh();
    }

    void checkForRefresh() {
        // The flag is cleared before reloading, so one request for a refresh gives exactly one
        // reload when the screen comes back.
        if (AppController.getInstanceHelper().isRequireRefreshForChatListingActivity()) {
            AppController.getInstanceHelper().setRequireRefreshForChatListingActivity(false);
            loadData();

        }
    }

    //region search callback
    SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onApiSearch(String result) {
            // Guards against a search result arriving while no helper exists.
            if (chatListingHelperV2 != null)
                chatListingHelperV2.searchFriend(result);
        }

        @Override
        public void onTypingOrIdle(String text) {
            // text must be non-null. Blank input such as "   " trims to empty and puts back the
            // first chat response the helper saved.
            if (Utils.isEmpty(text.trim())){
                if(chatListingHelperV2 != null){
                    chatListingHelperV2.showOldData();
                }
            }
        }
    };
    //endregion
}
