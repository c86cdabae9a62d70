/*
 * Loads the chat list into a RecyclerView, with loading and no-data rows, paging on scroll, and
 * switching to search results. The constructor sets a new adapter and calls loadData, whose
 * results pass through mCallBack into onApiData. searchFriend clears the list and uses its own
 * callback into onSearchData, and showOldData shows the first chat response again from
 * responseOld. isLoading, mPendingRequest and the adapter's list are shared by both request paths,
 * and each new request cancels the one recorded last.
 */
package com.raltevo.Activities.ChatModule;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Callback.BaseCallBack;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.modals.CommonChatsListResponse;
import com.raltevo.modals.CommonResponseForUserList;
import com.raltevo.modals.User;

import java.util.ArrayList;

import retrofit2.Call;

public class ChatListingHelperV2 {

    private Activity mActivity;
    private ChatUserListingAdapterV2 mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Fixed at 10 and only returned to the scroll listener; nothing here changes it.
     */
    private int totalPage = 10;
    private boolean isLoading = false;
    /**
     * Set once an empty or missing response arrives, which stops further paging; nothing here
     * resets it.
     */
    private boolean isAllDataLoaded = false;

    boolean hasNodataAdded = false;
    //region callback of chats
    Call<?> mPendingRequest;
    /**
     * Keeps only the first non-empty chat response; later pages never replace it.
     */
    CommonChatsListResponse responseOld;
    BaseCallBack<CommonChatsListResponse> mCallBack = new BaseCallBack<CommonChatsListResponse>() {
        @Override
        public void onApiProgress(Call<?> mCall) {
            isLoading = true;
            mPendingRequest = mCall;
            showLoadMoreLoader();
        }

        @Override
        public void onResponse(CommonChatsListResponse responseBody) {
            isLoading = false;
            // The loading row is removed before new rows are appended, so it does not end up in
            // the middle of the list.
            removeLoadingFromAdapter();
            onApiData(responseBody);
        }

        @Override
        public void onError(String message) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiError();
        }
    };

    public ChatListingHelperV2(Activity mActivity, RecyclerView mRecyclerView) {
        this.mActivity = mActivity;
        this.mRecyclerView = mRecyclerView;
        initAdapter();
    }

    void initAdapter() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new ChatUserListingAdapterV2(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        loadData();
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // If the recycler view now has a different adapter, for example after the activity
                // built a new helper, this listener detaches itself and loads nothing.
                if (mRecyclerView.getAdapter() != mAdapter) {
                    mRecyclerView.removeOnScrollListener(this);
                    return;
                }
                // Paging needs more than DEFAULT_POST_COMMENT_LIMIT - 2 items in the list; with a
                // limit of 10, a list of 8 or fewer rows never asks for more.
                if (isAllDataLoaded || mAdapter == null || mAdapter.mList.size() <= Api.DEFAULT_POST_COMMENT_LIMIT - 2)
                    return;
                loadData();
            }

            @Override
            public int getTotalPageCount() {
                return totalPage;
            }

            @Override
            public boolean isLastPage() {
                // Always false, so paging stops only through isAllDataLoaded.
                return false;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void onScrolled() {
                if (mRecyclerView.getAdapter() != mAdapter)
                    mRecyclerView.removeOnScrollListener(this);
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

    void loadData() {
        // Cancels the last recorded request, whether chat or search. getAllChats gets no page
        // argument here.
        if (mPendingRequest != null)
            mPendingRequest.cancel();
        new Api(mActivity).getAllChats(mCallBack);
    }

    public void onApiData(CommonChatsListResponse body) {
        if (mAdapter != null) {
            // Non-empty data is appended; a null body, null data or an empty list marks everything
            // loaded and falls through to onApiError.
            if (body != null && body.getData() != null && !body.getData().isEmpty()) {
                addDataToAdapter(body.getData());
                if (responseOld == null) {
                    responseOld = body;

                }
                return;
            }
            isAllDataLoaded = true;
        }
        onApiError();
    }

    public void onApiError() {
        // No-data is shown only when the list holds at most one item; an error after real rows are
        // shown leaves them in place.
        if (mAdapter != null && mAdapter.mList.size() <= 1) {
            showNoData();
        }
    }

    void addDataToAdapter(ArrayList<User> mList) {
        if (mAdapter != null) {
            mAdapter.addData(mList);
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

    public void onRefresh() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // isLoading is set before the request starts, so the scroll listener does not page during
        // the reload.
        isLoading = true;
        loadData();
    }

    public ChatUserListingAdapterV2 getmAdapter() {
        return mAdapter;
    }

    public void searchFriend(String result) {
        // The list is emptied and any running chat request is cancelled, so search results do not
        // mix with chat rows.
        clearAdapter();
        if (mPendingRequest != null)
            mPendingRequest.cancel();
        new Api(mActivity).searchFriend(result, new BaseCallBack<CommonResponseForUserList>() {
            @Override
            public void onApiProgress(Call<?> mCall) {
                isLoading = true;
                mPendingRequest = mCall;
                showLoadMoreLoader();
            }

            @Override
            public void onResponse(CommonResponseForUserList responseBody) {
                isLoading = false;
                removeLoadingFromAdapter();
                onSearchData(responseBody);
            }

            @Override
            public void onError(String message) {
                isLoading = false;
                removeLoadingFromAdapter();
                onApiError();
            }
        });
    }

    public void showOldData() {
        // If no chat response was ever saved, onApiData gets null, marks all data loaded and shows
        // the no-data row on the emptied list.
        clearAdapter();
        onApiData(responseOld);
    }

    void onSearchData(CommonResponseForUserList body) {
        // body must be non-null; a null or empty user list shows the no-data row.
        if (body.getmUsers() != null && !body.getmUsers().isEmpty()) {
            addDataToAdapter(body.getmUsers());
        } else {
            showNoData();
        }
    }
}
