/*
 * Loads one of three page lists (own, liked or invitations, chosen by the view holder type) into a
 * RecyclerView with offset-based pagination. The constructor builds the adapter and sends the
 * first request. A scroll listener requests more, using the id of the last page in the adapter as
 * the offset. One BaseCallBack routes each request into onApiStart, onApiData and onApiError.
 * These switch between the full-screen progress bar, the list and the no-data label. When items
 * are already shown, they add or remove a loading row at the end instead.
 */
package com.raltevo.Activities.PagesModule.PagesTabs;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Adapter.MyPagesAdapter;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.OnLastItemRemovedListener;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.modals.MyPagesResponse;
import com.raltevo.modals.Page;

import java.util.ArrayList;

import retrofit2.Call;

public class MyPageHelper implements OnLastItemRemovedListener {
    MyPagesAdapter mAdapter;
    RecyclerView mRecyclerView;
    TextView noDataLayout;
    ProgressBar pbHeaderProgress;
    ArrayList<Page> mListOldResponse = new ArrayList<>();
    private int currentPage = 1;
    private boolean isLastPage = false;
    // limiting to 10. for total pages
    private int totalPage = 10;
    /**
     * Set when a scroll-triggered request starts and reset in showAdapter, which every result
     * reaches when the list already has items.
     */
    private boolean isLoading = false;
    Activity mActivity;
    int itemCount = 0, mViewHolderType;
    Fragment fragment;

    public MyPageHelper(Activity mActivity, RecyclerView mRecyclerView, TextView noDataLayout, ProgressBar pbHeaderProgress, int mViewHolderType, Fragment fragment) {
        this.mActivity = mActivity;
        this.mRecyclerView = mRecyclerView;
        this.noDataLayout = noDataLayout;
        this.pbHeaderProgress = pbHeaderProgress;
        this.mViewHolderType = mViewHolderType;
        this.fragment = fragment;
        // initAdapter also sends the first request, so constructing the helper immediately hits
        // the network.
        initAdapter();
    }

    void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new MyPagesAdapter(mActivity, mViewHolderType, this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // The first request goes out before the scroll listener is attached, and its offset is "0"
        // because the list is still empty.
        getServerData();
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Asks for more only when the list already holds more than DEFAULT_PAGE_LIMIT - 2
                // items. If the limit were 10, a first batch of 8 or fewer would never paginate.
                if (mAdapter != null && mAdapter.mList.size() > Api.DEFAULT_PAGE_LIMIT - 2) {
                    isLoading = true;
                    getServerData();
                }
            }

            @Override
            public int getTotalPageCount() {
                return totalPage;
            }

            @Override
            public boolean isLastPage() {
                // Never reports a last page. Further loads depend only on isLoading and the size
                // check above.
                return false;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void onScrolled() {
            }
        });
    }

    public void getServerData() {
        // A view holder type matching none of the three branches sends no request, so the views
        // keep their current state.
        if (mViewHolderType == MyPagesAdapter.VIEW_HOLDER_TYPE_MY_PAGE) {
            new Api(mActivity).getMyPages("my_pages", getLastOffset(), mCallback);
        } else if (mViewHolderType == MyPagesAdapter.VIEW_HOLDER_TYPE_LIKE_PAGE) {
            new Api(mActivity).getMyPages("liked_pages", getLastOffset(), mCallback);
        } else if (mViewHolderType == MyPagesAdapter.VIEW_HOLDER_TYPE_INVITE_PAGE) {
            new Api(mActivity).getPageInvite("get_invites", getLastOffset(), mCallback);
        }
    }

    BaseCallBack<MyPagesResponse> mCallback = new BaseCallBack<MyPagesResponse>() {
        @Override
        public void onApiProgress(Call<?> call) {
            onApiStart();
        }

        @Override
        public void onResponse(MyPagesResponse response) {
            onApiData(response);
            // Runs after onApiData, so only non-empty batches replace the stored list.
            if (response.getData() != null && !response.getData().isEmpty()) {
                mListOldResponse = response.getData();
            }
        }

        @Override
        public void onError(String error) {
            onApiError();
        }
    };

    void showAdapter() {
        isLoading = false;
        mRecyclerView.setVisibility(View.VISIBLE);
        pbHeaderProgress.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    void showLoader() {
        pbHeaderProgress.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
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

    void showNoData() {
        pbHeaderProgress.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    public void onApiStart() {
        if (mAdapter != null) {
            // An empty list gets the full-screen loader. A populated one gets a loading row
            // appended at the bottom instead.
            if (mAdapter.mList.isEmpty()) {
                showLoader();
            } else {
                showLoadMoreLoader();
            }
        }
    }

    public void onApiData(MyPagesResponse response) {
        if (mAdapter != null) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                addDataToAdapter(response.getData());
                showAdapter();
            } else {
                // An empty batch on a populated list means no more pages: the loading row is
                // removed and the list stays visible.
                if (mAdapter.mList.isEmpty()) {
                    showNoData();
                } else {
                    showAdapter();
                    removeloadingfromadapter();
                }
            }
        } else {
            showNoData();
        }
    }

    public void onApiError() {
        if (mAdapter != null) {
            if (mAdapter.mList.isEmpty()) {
                showNoData();
            } else {
                showAdapter();
                removeloadingfromadapter();
            }
        } else {
            showNoData();
        }
    }

    void addDataToAdapter(ArrayList<Page> response) {
        if (mAdapter != null) {
            mAdapter.addData(response);
            showAdapter();
        } else {
            showNoData();
        }
    }


    /**
     * Returns "0" for an empty list, otherwise the id of the last page shown. If the last row's
     * page id is "57", the next request sends "57".
     */
    String getLastOffset() {
        if (mAdapter != null && mAdapter.mList.isEmpty()) {
            return "0";
        }
        return mAdapter.mList.get(mAdapter.mList.size() - 1).getPageId();
    }

    /**
     * Empties only the adapter's list. The loading flag and the visible views are left as they
     * are.
     */
    public void clearAdapter() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


    public MyPagesAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * This helper is passed to the adapter as its OnLastItemRemovedListener, so emptying the list
     * swaps it for the no-data label.
     */
    @Override
    public void onItemRemoved(Object item) {
        showNoData();
    }
}
