/*
 * Shows the user's notifications in a vertical RecyclerView, fetched by a single request that
 * carries no offset. Each load first cancels the pending call, which the callback saved in
 * onApiProgress. The callback then clears isLoading, removes the loading row, and hands the result
 * to onApiData or onApiError. Any response sets isAllDataLoaded, so scrolling never fetches a
 * second time. Empty states appear as a no-data row inside the adapter, not as a separate view.
 * The first non-empty response is kept so that showOldData can redisplay it later.
 */
package com.raltevo.Tabs.HomeTabs.Helper;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Adapter.NotificationAdapter;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.OnNotificationDelete;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.modals.Notification;
import com.raltevo.modals.NotificationResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class NotificationHelper {
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private NotificationAdapter mAdapter;
    Call<?> mPendingRequest;
    NotificationResponse responseOld;

    //Pagination
    private int totalPage = 10;
    private boolean isLoading = false;
    private boolean isAllDataLoaded = false;
    boolean hasNodataAdded = false;

    /**
     * Deleting a notification runs the empty check again, so removing items until at most one row
     * remains adds the no-data row.
     */
    OnNotificationDelete onNotificationDelete = new OnNotificationDelete() {
        @Override
        public void OnNotificationDelete(String message) {
            onApiError();
        }
    };

    //Init
    public NotificationHelper(Activity mActivity, RecyclerView mRecyclerView) {
        this.mActivity = mActivity;
        this.mRecyclerView = mRecyclerView;
        initAdapter();
    }

    void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new NotificationAdapter(mActivity, onNotificationDelete);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);

        loadData();
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set once any response arrives (the request has no offset, so there is no further
                // page); nothing in this class sets it back, so scrolling stops asking for more.
                if (isAllDataLoaded) {
                    return;
                }
                // The threshold uses DEFAULT_POST_COMMENT_LIMIT, not the page limit. It is only
                // reached if isAllDataLoaded is still false.
                if (mAdapter != null && mAdapter.mList.size() > Api.DEFAULT_POST_COMMENT_LIMIT - 2) {
                    loadData();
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
                return false;
            }

            @Override
            public void onScrolled() {
            }
        });
    }

    void showNoData() {
        if (mAdapter != null) {
            hasNodataAdded = true;
            mAdapter.addNoDataFoundLoading();
        }
    }

    void showLoadMoreLoader() {
        if (mAdapter != null) {
            mAdapter.addLoading();
        }
    }

    void removeLoadingFromAdapter() {
        if (mAdapter != null) {
            mAdapter.removeLoading();
        }
    }


    BaseCallBack<NotificationResponse> mCallBack = new BaseCallBack<NotificationResponse>() {
        @Override
        public void onApiProgress(Call<?> mPendingRequest) {
            isLoading = true;
            // Saves the live call so the next loadData or searchFriend can cancel it before a
            // second response arrives.
            NotificationHelper.this.mPendingRequest = mPendingRequest;
            showLoadMoreLoader();
        }

        @Override
        public void onResponse(NotificationResponse response) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiData(response);
        }

        @Override
        public void onError(String error) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiError();
        }
    };

    void loadData() {
        if (mPendingRequest != null) {
            // Cancels any earlier request so that two responses cannot both append to the list.
            mPendingRequest.cancel();
        }
        new Api(mActivity).fetchNotifications("notifications", mCallBack);
    }

    public void onApiData(NotificationResponse response) {
        if (mAdapter != null) {
            // A null or empty response still marks loading as finished, so an empty result will
            // not be retried on scroll.
            if (response == null || response.getNotifications() == null || response.getNotifications().isEmpty()) {
                isAllDataLoaded = true;
                onApiError();
            } else {
                addDataToAdapter(response.getNotifications());
                isAllDataLoaded = true;
                // Only the first non-empty response is stored, so later refreshes do not change
                // what showOldData restores.
                if (responseOld == null) {
                    responseOld = response;
                }
            }
        } else {
            onApiError();
        }
    }

    public void onApiError() {
        if (mAdapter != null) {
            // A list of one row or none counts as empty, and that is the only case that adds the
            // no-data row.
            if (mAdapter.mList.size() <= 1) {
                showNoData();
            }
        }
    }

    void addDataToAdapter(ArrayList<Notification> list) {
        if (mAdapter != null) {
            mAdapter.addData(list);
            hasNodataAdded = false;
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

    /**
     * Sets isLoading before the request so the scroll listener stays idle until the callback
     * responds. isAllDataLoaded is not reset, so scrolling still will not load more.
     */
    public void onRefresh() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        isLoading = true;
        loadData();
    }

    public NotificationAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Empties the list and cancels any pending request, but starts no new request.
     */
    public void searchFriend(String query) {
        clearAdapter();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
    }

    /**
     * If no non-empty response has been stored yet, responseOld is null. onApiData then takes its
     * empty branch and shows the no-data row on the cleared list.
     */
    public void showOldData() {
        clearAdapter();
        onApiData(responseOld);
    }
}
