/*
 * Drives a paged product grid showing one user's products, one category, or search results, on top
 * of ProductListingAdapter. The constructor sets up a two-column grid and requests the first page;
 * a scroll listener then asks for later pages, each keyed by the post id of the last row. Every
 * request reports through mCallBack, which shows the loader while a call runs, then removes it and
 * either appends the page or shows the no-data row if the list holds at most one row. The first
 * page loaded outside a search is cached, so showOldData can restore it when a search ends.
 */
package com.raltevo.Activities.MarketPlace;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Adapter.GridSpacingItemDecoration;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.CommonViewType;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.modals.CommonProductResponse;
import com.raltevo.modals.Products;

import java.util.ArrayList;

import retrofit2.Call;

public class ProductListingHelper implements CommonViewType {
    private RecyclerView mRecyclerView;
    private Activity mActivity;
    private ProductListingAdapter mAdapter;
    /**
     * Reported to the scroll listener as the page count; nothing here changes it.
     */
    private int totalPage = 10;
    /**
     * True from onApiProgress until the response or error arrives. The scroll listener reads it so
     * it does not ask for more during a request.
     */
    private boolean isLoading = false;
    /**
     * Set once a page comes back null or empty. It stops loadMoreItems until onRefresh,
     * searchFriend or showOldData resets it.
     */
    private boolean isAllDataLoaded = false;
    boolean hasNodataAdded = false;
    String mId = null;
    /**
     * Decides which filter loadData sends. The user type also makes the adapter show the option
     * button on every row.
     */
    public static int PRODUCT_DATA_TYPE_USER_PRODUCT = 0;
    public static int PRODUCT_DATA_TYPE_CATEGORY_PRODUCT = 1;
    int mLoadDataType;

    /**
     * Last call reported by onApiProgress. It is cancelled before each new load or search, so only
     * the newest request keeps running.
     */
    Call<?> mPendingRequest;
    CommonProductResponse responseOld;
    /**
     * Non-null while a search is active; loadData then pages the search instead of the user or
     * category query.
     */
    String mSearchKey = null;

    public ProductListingHelper(Activity activity, RecyclerView recyclerView, String id, int loadDataType) {
        mActivity = activity;
        mRecyclerView = recyclerView;
        mLoadDataType = loadDataType;
        mId = id;
        initAdapter();
    }

    void initAdapter() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false);
        mAdapter = new ProductListingAdapter(mActivity, mLoadDataType == PRODUCT_DATA_TYPE_USER_PRODUCT );
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // product items take one column, loader and no-data rows span the full width
                switch (mAdapter.getItemViewType(position)) {
                    case 1:
                        return 1;
                    default:
                        return 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 50, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        // The first page is requested before the scroll listener is attached, so it is fetched
        // even if the grid never scrolls.
        loadData();
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                if (!isAllDataLoaded) {
                    // Pages further only when the list holds more than DEFAULT_PRODUCT_LIMIT - 2
                    // rows. If the limit were 10, at least 9 rows would be needed, so a short
                    // first page never triggers another request.
                    if (mAdapter != null && mAdapter.mList.size() > (Api.DEFAULT_PRODUCT_LIMIT - 2)) {
                        loadData();
                    }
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
                return isLoading;
            }

            @Override
            public void onScrolled() {

            }
        });

    }

    void showNoData() {
        if (mAdapter != null) {
            // addDataToAdapter clears this flag again when real data arrives.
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
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
        String lastOffset = getLastOffset();
        // Search takes priority over the listing type. Each branch sends the same API call with a
        // different filter slot filled: user id first, category id second, or search key third.
        if (mSearchKey != null) {
            new Api(mActivity).getCateGoryProduct("", "", mSearchKey, lastOffset, mCallBack);
        } else if (mLoadDataType == PRODUCT_DATA_TYPE_USER_PRODUCT) {
            loadProductforUserId(mId, lastOffset);
        } else if (mLoadDataType == PRODUCT_DATA_TYPE_CATEGORY_PRODUCT) {
            getCateGoryProduct(mId, lastOffset);
        }
    }

    void loadProductforUserId(String userId, String lastOffset) {
        new Api(mActivity).getCateGoryProduct(userId, "", "", lastOffset, mCallBack);
    }

    void searchProduct(String searchKey) {
        // A search always starts at offset "0"; later pages come through loadData while mSearchKey
        // is set.
        new Api(mActivity).getCateGoryProduct("", "", searchKey, "0", mCallBack);
    }

    String getLastOffset() {
        // Returns "0" when the list holds at most one row, as on a first load or a refresh.
        // Otherwise it returns the post id of the last row, which is sent as the paging offset.
        if (mAdapter != null && mAdapter.mList.size() <= 1) {
            return "0";
        }
        return mAdapter.mList.get(mAdapter.mList.size() - 1).getPostId();
    }

    void getCateGoryProduct(String catId, String lastOffset) {
        new Api(mActivity).getCateGoryProduct("", catId, "", lastOffset, mCallBack);
    }

    /**
     * A non-empty page is appended, and the first such page outside a search is kept for
     * showOldData. A null or empty page marks everything loaded and falls through to the no-data
     * check.
     */
    public void onApiData(CommonProductResponse responseOld) {
        if (mAdapter != null) {
            if (responseOld != null && responseOld.getDataProduct() != null && !responseOld.getDataProduct().isEmpty()) {
                addDataToAdapter(responseOld.getDataProduct());

                // The cache is filled only once and never with search results, so showOldData
                // restores the listing's opening page, not its latest one.
                if (this.responseOld == null && mSearchKey == null)
                    this.responseOld = responseOld;
                return;
            } else
                isAllDataLoaded = true;
        }
        // Reached for a null or empty page, or when there is no adapter.
        onApiError();
    }

    public void onApiError() {
        if (mAdapter != null) {
            // The no-data row is added only when the list holds at most one row. A longer list
            // keeps its rows after an error or an empty page.
            if (mAdapter.mList.size() <= 1) {
                showNoData();
            }
        }
    }

    void addDataToAdapter(ArrayList<Products> responseList) {
        if (mAdapter != null) {
            mAdapter.addData(responseList);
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
     * Shared by every request. The loader is added when a call starts and removed before the
     * result is handled, so onApiData and onApiError see the list without it.
     */
    BaseCallBack<CommonProductResponse> mCallBack = new BaseCallBack<CommonProductResponse>() {
        @Override
        public void onApiProgress(Call<?> call) {
            isLoading = true;
            mPendingRequest = call;
            showLoadMoreLoader();
        }

        @Override
        public void onResponse(CommonProductResponse response) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiData(response);
        }

        @Override
        public void onError(String errorMessage) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiError();
        }
    };

    public void onRefresh() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Set early so scrolling cannot start a second load before onApiProgress runs. Because the
        // list is now empty, loadData starts again from offset "0"; an active search stays active
        // and is reloaded.
        isLoading = true;
        isAllDataLoaded = false;
        loadData();
    }

    public ProductListingAdapter getmAdapter() {
        return mAdapter;
    }

    public void searchFriend(String searchText) {
        // The grid is cleared and any running page request cancelled before switching to search
        // mode, so old rows are not mixed with search results.
        clearAdapter();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
        mSearchKey = searchText;
        isAllDataLoaded = false;
        searchProduct(searchText);
    }

    public void showOldData() {
        // Leaves search mode and replays the cached first page through onApiData. With no cache it
        // falls to onApiError and shows the no-data row; further pages load by scrolling, using
        // the cached page's last post id as the offset.
        mSearchKey = null;
        clearAdapter();
        isAllDataLoaded = false;
        onApiData(responseOld);
    }
}
