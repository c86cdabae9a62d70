/*
 * Drives the category list for one RecyclerView: it installs a fresh ProductCategoryAdapter,
 * requests the categories at once and fills the adapter from the response. The callback's
 * progress, response and error methods set the isLoading flag, keep the live request in
 * mPendingRequest, and show or remove the spinner row before data or the no-data row is appended.
 * The response is laid out as a local listing row, then an optional Top Categories section and an
 * All Categories section, each a header row followed by its categories.
 */
package com.raltevo.Activities.MarketPlace;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Callback.BaseCallBack;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.modals.CommonProductCategoryResponse;
import com.raltevo.modals.ProductCategory;

import java.util.ArrayList;

import retrofit2.Call;

public class ProductCategoryHelper {
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private ProductCategoryAdapter mAdapter;
    /**
     * Returned to the scroll listener as the page count; loadData passes no page number.
     */
    private int totalPage = 10;
    private boolean isLoading = false;
    private boolean isAllDataLoaded = false;
    boolean hasNodataAdded = false;
    Call<?> mPendingRequest;

    public ProductCategoryHelper(Activity mActivity, RecyclerView mRecyclerView) {
        this.mActivity = mActivity;
        this.mRecyclerView = mRecyclerView;
        initAdapter();
    }

    void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new ProductCategoryAdapter(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        // The request starts before the scroll listener is attached, so the first load never
        // depends on scrolling.
        loadData();
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Paging is asked for only while not all data is loaded and the list already holds
                // more than Api.DEFAULT_POST_COMMENT_LIMIT minus 2 rows.
                if (!ProductCategoryHelper.this.isAllDataLoaded && ProductCategoryHelper.this.mAdapter != null
                        && ProductCategoryHelper.this.mAdapter.mList.size() > Api.DEFAULT_POST_COMMENT_LIMIT - 2) {
                    ProductCategoryHelper.this.loadData();
                }
            }

            @Override
            public int getTotalPageCount() {
                return totalPage;
            }

            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return ProductCategoryHelper.this.isLoading;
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

    void loadData() {
        // The request still held from the last progress callback is cancelled before a new one
        // starts.
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }

        Api api = new Api(mActivity);
        api.getProductCateGory(mCallBack);
    }

    void addDataToAdapter(String cateHeader) {
        if (mAdapter != null) {
            mAdapter.addCateGory(cateHeader);
        }
    }

    void addlocalListing() {
        if (mAdapter != null) {
            mAdapter.addLocalListing();
        }
    }

    public void onApiData(CommonProductCategoryResponse mResponse) {
        if (mAdapter != null) {
            if (mResponse != null) {
                // For a non-null response, the local listing row is added first, whether or not
                // any category list is present.
                addlocalListing();
                if (mResponse.getTop_categories() != null && !mResponse.getTop_categories().isEmpty()) {
                    addDataToAdapter("Top Categories");
                    addDataToAdapter(mResponse.getTop_categories());
                }
                if (mResponse.getData() != null && !mResponse.getData().isEmpty()) {
                    addDataToAdapter("All Categories");
                    addDataToAdapter(mResponse.getData());
                    // The category request takes no page, so one response holds every category.
                    isAllDataLoaded = true;
                    return;
                } else {
                    isAllDataLoaded = true;
                }
            } else {
                isAllDataLoaded = true;
            }

        }
        // Reached when the response is null or has no All Categories data; onApiError then decides
        // whether the no-data row is needed.
        onApiError();
    }


    public void onApiError() {
        if (mAdapter != null) {
            // At most one row means nothing beyond the local listing row arrived. For example, a
            // response with only empty lists leaves 1 row and gets the no-data row, while one with
            // 4 top categories leaves 6 rows and does not.
            if (mAdapter.mList.size() <= 1) {
                showNoData();
            }
        }
    }

    void addDataToAdapter(ArrayList<ProductCategory> modalArrayList) {
        if (mAdapter != null) {
            mAdapter.addData(modalArrayList);
            hasNodataAdded = false;
        } else {
            showNoData();
        }

    }

    BaseCallBack<CommonProductCategoryResponse> mCallBack = new BaseCallBack<CommonProductCategoryResponse>() {
        @Override
        public void onApiProgress(Call<?> call) {
            isLoading = true;
            mPendingRequest = call;
            // The spinner is appended as the last row, which is where removeLoading looks for it.
            showLoadMoreLoader();
        }

        @Override
        public void onResponse(CommonProductCategoryResponse response) {
            isLoading = false;
            // The spinner must be removed before new rows are appended, because removeLoading only
            // inspects the last row.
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

    public void clearAdapter() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onRefresh() {
        if (mAdapter != null) {
            // Clearing with notifyDataSetChanged drops every row, including any spinner or no-data
            // row, before the reload.
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        isLoading = true;
        loadData();
    }


    public ProductCategoryAdapter getmAdapter() {
        return mAdapter;
    }

    CommonProductCategoryResponse responseOld;

    public void searchFriend(String newText) {
        clearAdapter();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
    }

    public void showOldData() {
        clearAdapter();
        // If responseOld is null, onApiData marks all data loaded and onApiError adds the no-data
        // row to the emptied list.
        onApiData(responseOld);

    }
}
