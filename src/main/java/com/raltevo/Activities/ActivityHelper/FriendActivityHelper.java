package com.raltevo.Activities.ActivityHelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Adapter.AllFriendAdapter;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonResponseForUserList;
import com.raltevo.modals.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Friend list screen for mUserId. Depending on mIntentType, it can return the selected friends to
 * the caller.
 */
public class FriendActivityHelper implements View.OnClickListener {

    private RecyclerView mRecyclerViewHome;
    private AllFriendAdapter mAdapter;
    private ArrayList<User> mListOrignalResponse;
    private int mIntentType;
    private int totalPage = 10;
    private boolean isLoading = false;
    String mUserId;
    private LinearLayout mProfileContainer;
    private ProgressBar pbHeaderProgress;
    private TextView noDataLayout;
    private FriendsActivity mActivity;

    public FriendActivityHelper(FriendsActivity mActivity, int mIntentType, List<Integer> selectedFriendList, String mUserId) {
        this.mActivity = mActivity;
        this.mIntentType = mIntentType;
        this.mUserId = mUserId;
        initView();
        initAdapter(selectedFriendList);
    }

    // Only intent type 1000 shows the submit button
    void handleIntentType() {
        if (mIntentType == 1000) {
            mActivity.findViewById(R.id.rightButton).setVisibility(View.VISIBLE);
        }else if (mIntentType == 1001) {
            mActivity.findViewById(R.id.rightButton).setVisibility(View.GONE);
        }else if (mIntentType == 1004) {
            mActivity.findViewById(R.id.rightButton).setVisibility(View.GONE);
        }else if (mIntentType == 1003) {
            mActivity.findViewById(R.id.rightButton).setVisibility(View.GONE);
        }
    }

    void initView() {
        pbHeaderProgress = mActivity.findViewById(R.id.pbHeaderProgress);
        mRecyclerViewHome = mActivity.findViewById(R.id.mRecyclerViewHome);
        mProfileContainer = mActivity.findViewById(R.id.mProfileContainer);
        noDataLayout = mActivity.findViewById(R.id.noDataLayout);
        mActivity.findViewById(R.id.rightButton).setOnClickListener(this);
        // With a non-empty name extra the title reads as that name's friends. Otherwise only the
        // base title is shown.
        String useFirstName = mActivity.getIntent().getStringExtra("INTENT_TYPE_USER_FIRST_NAME");
        String title = "";
        if ((useFirstName != null) && (!Utils.isEmpty(useFirstName))) {
            title = useFirstName + "'s";
        }
        ((TextView) mActivity.findViewById(R.id.et_title)).setText(Utils.toTitleCase(title) + " Friends");
        handleIntentType();
    }


    void initAdapter(List<Integer> selectedFriendList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new AllFriendAdapter(mActivity, mIntentType, selectedFriendList);
        mRecyclerViewHome.setLayoutManager(linearLayoutManager);
        mRecyclerViewHome.setHasFixedSize(true);
        mRecyclerViewHome.setAdapter(mAdapter);
        getFriendList();

        mRecyclerViewHome.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Not reached while isLastPage() holds: get-friends takes no offset, so a further
                // request would only bring the same friends again.
                if (mAdapter != null && mAdapter.mList.size() > Api.DEFAULT_PAGE_LIMIT - 2) {
                    isLoading = true;
                    getFriendList();
                }
            }

            @Override
            public int getTotalPageCount() {
                return totalPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                // The one request (up to 100 friends) is the whole list.
                return true;
            }

            @Override
            public void onScrolled() {

            }
        });
    }

    void getFriendList() {
        if (mActivity != null) {
            getAllFriends();
        }
    }

    //All Friends
    public void getAllFriends() {
        Api api = new Api(mActivity);
        String Ordering = "followers";
        // Every request asks for up to 100 friends ordered by followers.
        String limit = "100";
        api.getFriends(mUserId, Ordering, limit, new BaseCallBack<CommonResponseForUserList>() {
            @Override
            public void onApiProgress(Call<?> call) {
                onApiStart();
            }

            @Override
            public void onResponse(CommonResponseForUserList commonGetFriendResponse) {
                onApiData(commonGetFriendResponse);
            }

            @Override
            public void onError(String s) {
                onApiError();
            }

        });
    }

    void showAdapter() {
        mRecyclerViewHome.setVisibility(View.VISIBLE);
        mProfileContainer.setVisibility(View.VISIBLE);
        pbHeaderProgress.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    void showLoader() {
        pbHeaderProgress.setVisibility(View.VISIBLE);
        mRecyclerViewHome.setVisibility(View.GONE);
        mProfileContainer.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    public void showNoData() {
        pbHeaderProgress.setVisibility(View.GONE);
        mRecyclerViewHome.setVisibility(View.GONE);
        mProfileContainer.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);

    }

    void showLoadMoreLoader() {
        if (mAdapter != null) {
            mAdapter.addLoading();
        }
    }

    void removeloadingfromadapter() {
        if (mAdapter != null) {
            mAdapter.removeLoading();
        }
    }


    /**
     * With an empty list, the full-screen loader replaces the list. Otherwise a loader row is
     * appended so the shown friends stay visible.
     */
    public void onApiStart() {
        if (mAdapter != null && mAdapter.mList.isEmpty()) {
            showLoader();
            return;
        }
        showLoadMoreLoader();
    }

    public void onApiData(CommonResponseForUserList response) {
        if (mAdapter != null) {
            // The server may return users at the top level or nested under getData(). The
            // top-level list is checked first.
            if (response.getmUsers() != null && !response.getmUsers().isEmpty()) {
                addDataToAdapter(response.getmUsers());
                showAdapter();
                return;
            } else if (response.getData() != null && !response.getData().getmUsers().isEmpty()) {
                addDataToAdapter(response);
                showAdapter();
                return;
            } else {
                // An empty response keeps any rows already shown and only drops the loader row.
                // The no-data view appears only when nothing was loaded.
                if (mAdapter.mList.isEmpty()) {
                    showNoData();
                    return;
                }
                showAdapter();
                removeloadingfromadapter();
            }
        } else {
            showNoData();
        }
    }

    public void onApiError() {
        if (mAdapter != null) {
            // On failure the already loaded friends stay visible. The no-data view appears only
            // when the list is empty.
            if (mAdapter.mList.isEmpty()) {
                showNoData();
                return;
            }
            showAdapter();
            removeloadingfromadapter();
            return;
        }
        showNoData();
    }


    void addDataToAdapter(CommonResponseForUserList response) {
        if (mAdapter != null) {
            // The cache captures only the first non-empty batch. Later pages are not added, so
            // showOldData restores that batch alone.
            if (mListOrignalResponse == null || mListOrignalResponse.isEmpty()) {
                mListOrignalResponse = new ArrayList<>();
                mListOrignalResponse.addAll(response.getData().getmUsers());
            }
            mAdapter.addData(response.getData().getmUsers());
            showAdapter();
        } else {
            showNoData();
        }
    }

    void addDataToAdapter(ArrayList<User> mList) {
        if (mAdapter != null) {
            if (mListOrignalResponse == null || mListOrignalResponse.isEmpty()) {
                mListOrignalResponse = new ArrayList<>();
                mListOrignalResponse.addAll(mList);
            }
            mAdapter.addData(mList);
            showAdapter();
        } else {
            showNoData();
        }
    }

    public void clearAdapter() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rightButton) {
            submitData();
        }
    }

    public void showOldData() {
        clearAdapter();
        // Hands the adapter a fresh list rather than the cache itself. With no cache, it falls
        // back to fetching from the server.
        if (mListOrignalResponse != null && !mListOrignalResponse.isEmpty()) {
            ArrayList<User> mList = new ArrayList<>();
            mList.addAll(mListOrignalResponse);
            addDataToAdapter(mList);
        } else getFriendList();
    }


    /**
     * Returns the adapter's selected users under "tagged_friends" with RESULT_OK, then closes the
     * screen.
     */
    void submitData() {
        Intent intent = new Intent();
        intent.putExtra("tagged_friends", mAdapter.getSelectedUserList());
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }
}
