/*
 * Lists friend requests, either received or sent, as chosen by the USER_FRIEND_REQUEST_TYPE extra.
 * onCreate reads that extra, sets up the recycler view and adapter, which also starts the first
 * load, and then the header. getFriendRequestList cancels any tracked call before starting
 * another. It routes the callbacks through onApiStart, onApiData and onApiError, which switch
 * between a full-screen progress bar, the list, a no-data view and a loading row inside the list.
 * Pull-to-refresh empties the list and reloads. A scroll listener triggers further loads, and the
 * tracked call is cancelled in onDestroy.
 */
package com.raltevo.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Adapter.FriendRequestInvitesAdapter;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.Utils.ResUtils;
import com.raltevo.modals.CommonResponseForUserList;

import retrofit2.Call;

public class FriendRequestInviteActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

   @BindView(R.id.et_title) TextView etTitle;
   @BindView(R.id.headerContainer)  LinearLayout headerContainer;
   @BindView(R.id.mRecyclerView)  RecyclerView mRecyclerView;
   @BindView(R.id.pullToRefresh)  SwipeRefreshLayout mSwipeRefreshLayout;
   @BindView(R.id.pbHeaderProgress)  ProgressBar pbHeaderProgress;
    /**
     * Holds the call reported by onApiProgress, so at most one tracked request is cancelled when a
     * new one starts or the screen is destroyed.
     */
    Call<?> mPendingRequest;
    FriendRequestInvitesAdapter mAdapter;
    FriendRequestInviteActivity mActivity;
    @BindView(R.id.requestsendBtn) TextView requestsendBtn;
    @BindView(R.id.noDataLayout)  TextView noDataLayout;
    int offset =0;
    /**
     * Compared ignoring case: "SEND" drives the title and button, and "RECIVED" drives the API
     * name. getIntentData overwrites this default whenever an intent exists.
     */
    String mRequestDataType = "RECIVED";

    @Override protected int getLayoutId() {
        return R.layout.activity_friend_request;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        getIntentData();
        initAdapter();
        initHeader();
    }

    private void getIntentData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            this.mRequestDataType = mIntent.getStringExtra("USER_FRIEND_REQUEST_TYPE");
        }
    }
    void initHeader() {
        headerContainer.setOnClickListener(this);
        requestsendBtn.setOnClickListener(this);
        // In "SEND" mode the button that opens the sent list is hidden, so a sent-list screen
        // cannot open another one.
        etTitle.setText( ResUtils.getString(mRequestDataType.equalsIgnoreCase("SEND") ? R.string.friend_requests :R.string.friend_requests_Recived));
        requestsendBtn.setVisibility(mRequestDataType.equalsIgnoreCase("SEND") ? View.GONE : View.VISIBLE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * Any type other than "RECIVED", ignoring case, loads the sent list.
     */
    void getFriendRequestList(final int offset) {
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
        String requestApi = mRequestDataType.equalsIgnoreCase("RECIVED")
                ? "friend_requests" : "sent_friend_requests";
        new Api(mActivity).getFriendsRequestInviteList(requestApi, new BaseCallBack<CommonResponseForUserList>() {
            @Override public void onApiProgress(Call<?> apiCallRequest) {
                // Storing the call lets later loads and onDestroy cancel it; onApiStart then picks
                // the loader that fits the current list.
                FriendRequestInviteActivity.this.mPendingRequest = apiCallRequest;
                onApiStart();
            }

            @Override public void onResponse(CommonResponseForUserList getFriendsRequestResponse) {
                onApiData(getFriendsRequestResponse);
            }

            @Override public void onError(String error) {
                onApiError();
            }
        });
    }

    /**
     * totalPage is reported to the scroll listener as the page count and is never changed here.
     * isLoading is set when a scroll triggers a load and cleared in showAdapter.
     */
    private int totalPage = 10;
    private boolean isLoading = false;

    void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        mAdapter = new FriendRequestInvitesAdapter(this,mRequestDataType, mRecyclerView);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // The first load starts before the scroll listener is attached.
        getFriendRequestList(0);
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(llm) {
            // isLastPage is always false, so loadMoreItems keeps being offered. It loads only when
            // the list holds more than DEFAULT_PAGE_LIMIT - 2 items; with a limit of 10, for
            // example, at least 9 rows are needed.
            @Override  public boolean isLastPage() { return false; }
            @Override protected void loadMoreItems() {
                if (mAdapter!=null && mAdapter.mList.size() > Api.DEFAULT_PAGE_LIMIT-2) {
                    isLoading = true;
                    getFriendRequestList(0);
                }
            }
            @Override  public int getTotalPageCount() { return totalPage;  }
            @Override public boolean isLoading() { return isLoading;  }
            @Override  public void onScrolled() { }
        });
    }

    /**
     * Has no body; this button's navigation runs in onClick.
     */
    @OnClick({  R.id.requestsendBtn})
    public void onViewClicked() {

    }
    /**
     * The header closes this screen; the button opens a new instance of this activity in "SEND"
     * mode.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headerContainer:
                mActivity.finish();
                break;
            case R.id.requestsendBtn:
                mActivity.startActivity(new Intent(mActivity,FriendRequestInviteActivity.class).putExtra("USER_FRIEND_REQUEST_TYPE","SEND"));
                break;
        }
    }

    /**
     * Clearing the list first makes onApiStart show the full-screen progress bar instead of a
     * loading row. The spinner stops at once.
     */
    @Override public void onRefresh() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        getFriendRequestList(0);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * An empty list gets the full-screen progress bar; a non-empty list gets a loading row
     * appended; with no adapter, the no-data view is shown.
     */
    void onApiStart() {
        if (mAdapter != null) {
            if (mAdapter.mList.isEmpty()) {
                showProgressLoader();
                return;
            }
            showLoadMoreLoader();
            return;
        }
        showNoData();
    }

    /**
     * A non-empty response drops the loading row and is passed to addDataToAdapter. An empty
     * response shows no-data only if the list is also empty; otherwise the existing rows stay
     * visible and the loading row is removed.
     */
    void onApiData(CommonResponseForUserList getFriendsResponse) {
        if (mAdapter != null) {
            if (!getFriendsResponse.getFriend_requestsData().isEmpty()) {
                removeloadingfromadapter();
                addDataToAdapter(getFriendsResponse);
                showAdapter();
                return;
            }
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

    /**
     * A failed load keeps the existing rows and removes only the loading row; an empty list shows
     * the no-data view.
     */
    void onApiError() {
        if (mAdapter != null) {
            if (mAdapter.mList.isEmpty()) {
                showNoData();
                return;
            }
            removeloadingfromadapter();
            showAdapter();
            return;
        }
        showNoData();
    }

    /**
     * Adds rows only while the adapter list is empty; otherwise it shows no-data. When called from
     * onApiData, the showAdapter that follows hides that view again, so the existing list stays on
     * screen unchanged.
     */
    void addDataToAdapter(CommonResponseForUserList getFriendsResponse) {
        if (mAdapter != null && mAdapter.mList.isEmpty()) {
            mAdapter.addData(getFriendsResponse.getFriend_requestsData());
            showAdapter();
            return;
        }
        showNoData();
    }

    /**
     * Besides switching views, it clears isLoading, which lets the next scroll-triggered load
     * start.
     */
    void showAdapter() {
        isLoading = false;
        pbHeaderProgress.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The progress bar, no-data view and list are shown one at a time by these three methods.
     */
    void showProgressLoader() {
        pbHeaderProgress.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void showNoData() {
        pbHeaderProgress.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The loading row is an adapter item, so onApiData or onApiError must remove it once the call
     * ends.
     */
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


    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels the tracked call when the screen is destroyed.
        if (mPendingRequest != null) { mPendingRequest.cancel(); }
    }

}
