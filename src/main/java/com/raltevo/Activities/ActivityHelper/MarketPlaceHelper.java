package com.raltevo.Activities.ActivityHelper;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Activities.MarketPlace.MarketPlaceListingAdapter;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.Utils.Preference;
import com.raltevo.modals.CommonProductResponse;
import com.raltevo.modals.ProductResponse;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Drives the marketplace product list: the first load, scroll paging, search results and restoring
 * the first page.
 */
public class MarketPlaceHelper {

    private Activity mActivity;
    private MarketPlaceListingAdapter mAdapter;
    private RecyclerView mRecyclerView;
  private   int totalPage=10;

    private boolean isLoading = false;
    private boolean isAllDataLoaded = false;
    boolean hasNodataAdded = false;
    boolean isSearchResult = false;

    Call<?> mPendingRequest;

     CommonProductResponse responseOld;

    public MarketPlaceHelper(Activity activity, RecyclerView recyclerView) {
        this.mActivity = activity;
        this.mRecyclerView = recyclerView;
        initAdapter();
    }


    /**
     * mAdapter is set before loadData because every list update in the callbacks is skipped while
     * it is null.
     */
    void initAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new MarketPlaceListingAdapter(mActivity);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        //get initial data.
       loadData();

       mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                if (!isAllDataLoaded && mAdapter != null) {
                    int count = mAdapter.mList.size();
                    // More is fetched only once the list holds more than the limit minus two rows,
                    // so a first page shorter than that never leads to another request.
                    if (count > (Api.DEFAULT_POST_COMMENT_LIMIT - 2)) {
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


     /**
      * A request still running is cancelled first so an older response does not append alongside
      * the new one.
      */
     void loadData() {
        if (mPendingRequest != null) {
             mPendingRequest.cancel();
        }

        isSearchResult = false;
        String userID= Preference.getInstance().getPreferenceString("user_id");
         Api api = new Api(mActivity);
         api.getProductWithCateGory(userID,mCallBack);

    }


     public void onApiData(CommonProductResponse response) {

        if (mAdapter != null) {
            // A null, data-less or empty response counts as the end of the list. Paging stops and
            // the no-data row may be shown.
            if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                addDataToAdapter(response.getData());
                // Each answer is the whole list: get-products-withcategories takes no offset and a
                // search asks from the top only, so a further scroll has nothing more to fetch.
                isAllDataLoaded = true;
                // Only the first non-empty response is kept, and showOldData restores it after a
                // search.
                if (responseOld == null && !isSearchResult) {
                    responseOld = response;
                }
            } else {
                isAllDataLoaded = true;
                onApiError();
            }
        } else {
            onApiError();
        }

    }

    BaseCallBack<CommonProductResponse> mCallBack = new BaseCallBack<CommonProductResponse>() {
        @Override
        public void onApiProgress(Call<?> call) {
            // isLoading stays raised while the request runs so the scroll listener does not start
            // another one.
            isLoading = true;
            mPendingRequest = call;
            showLoadMoreLoader();
        }

        @Override
        public void onResponse(CommonProductResponse data) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiData(data);
        }

        @Override
        public void onError(String error) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiError();
        }
    };


     public void onApiError() {
        if (mAdapter != null) {
            // The no-data row is added only when the list holds at most one row.
            if (mAdapter.mList.size() <= 1) {
                showNoData();
            }
        }

    }

    void addDataToAdapter(ArrayList<ProductResponse> data) {
        if (mAdapter != null) {
            mAdapter.addData(data);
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
        // isLoading is set before the request so a scroll during the reload does not start a
        // second one.
        isLoading = true;
        isAllDataLoaded = false;
        loadData();
    }

    public MarketPlaceListingAdapter getmAdapter() {
        return mAdapter;
    }

    public void searchFriend(String userString) {
        clearAdapter();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
        Api api = new Api(mActivity);
        isSearchResult = true;
        api.getCateGoryProduct("", "",userString,"0", mCallBack);
    }

    /**
     * If no page has loaded yet, responseOld is null and this ends in the no-data row.
     */
    public void showOldData() {
        clearAdapter();
        isAllDataLoaded = false;
        onApiData(responseOld);
    }
}
