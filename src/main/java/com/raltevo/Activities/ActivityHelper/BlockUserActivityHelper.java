/*
 * Shows the list of blocked users and lets the user search within that screen. The constructor
 * builds the adapter and requests the full blocked list. The same shared callback path then
 * handles the loading row, the data and the no-data state. searchFriend swaps in a separate search
 * callback and replaces the rows with its results. onRefresh and showOldData clear the rows and
 * fetch the blocked list again. mPendingRequest and isAllDataLoaded are shared by both paths, so a
 * search and a refresh cancel each other's request.
 */
package com.raltevo.Activities.ActivityHelper;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Adapter.BlockUserAdapter;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.modals.CommonResponseForUserList;
import com.raltevo.modals.User;

import java.util.ArrayList;

import retrofit2.Call;

public class BlockUserActivityHelper {
  private RecyclerView mRecyclerView;
  private BlockUserAdapter mAdapter;
  private Activity mActivity;
  private int totalPage = 10;
  private boolean isLoading = false;
  private boolean isAllDataLoaded = false;
  boolean hasNodataAdded = false;
  /**
   * Holds the latest call from either the list or the search callback. loadData and searchFriend
   * cancel it before starting their own request.
   */
  Call<?> mPendingRequest;

  public BlockUserActivityHelper(Activity mActivity, RecyclerView mRecyclerView) {
    this.mActivity = mActivity;
    this.mRecyclerView = mRecyclerView;
    initAdapter();
  }

  void initAdapter() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
    mAdapter = new BlockUserAdapter(mActivity);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setNestedScrollingEnabled(true);
    loadData();

    mRecyclerView.addOnScrollListener(
        new PaginationScrollListener(linearLayoutManager) {
          @Override
          protected void loadMoreItems() {
            // Uses the same threshold as the comment list. Paging stops once a response or a
            // search sets isAllDataLoaded.
            if (!isAllDataLoaded
                && mAdapter != null
                && mAdapter.mList.size() > Api.DEFAULT_POST_COMMENT_LIMIT - 2) {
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
          public void onScrolled() {}
        });
  }

  public void showNoData() {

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
   * No offset is sent, so every call requests the whole blocked-user list.
   */
  void loadData() {
    if (mPendingRequest != null) {
      mPendingRequest.cancel();
    }

    Api api = new Api(mActivity);
    api.getAllBlockedUser(mCallBack);
  }

  BaseCallBack<CommonResponseForUserList> mCallBack =
      new BaseCallBack<CommonResponseForUserList>() {
        @Override
        public void onApiProgress(Call<?> call) {
          isLoading = true;
          mPendingRequest = call;
          showLoadMoreLoader();
        }

        @Override
        public void onResponse(CommonResponseForUserList commonGetFriendResponse) {
          isLoading = false;
          removeLoadingFromAdapter();
          onApiData(commonGetFriendResponse);
        }

        @Override
        public void onError(String s) {
          isLoading = false;
          removeLoadingFromAdapter();

          onApiError();
        }
      };

  public void onApiData(CommonResponseForUserList commonGetFriendResponse) {
    if (mAdapter != null) {
      if (commonGetFriendResponse == null
          || commonGetFriendResponse.getmUsers() == null
          || commonGetFriendResponse.getmUsers().isEmpty()) {
        // Both branches set isAllDataLoaded, so the first response ends paging. It is treated as
        // the complete list.
        isAllDataLoaded = true;
      } else {
        isAllDataLoaded = true;
        addDataToAdapter(commonGetFriendResponse.getmUsers(), false);
        return;
      }
    }
    onApiError();
  }

  /**
   * Shows the no-data row only when the adapter holds at most one row, so a list that already has
   * results keeps them on error.
   */
  public void onApiError() {
    if (mAdapter != null && mAdapter.mList.size() <= 1) {
      showNoData();
    }
  }

  void addDataToAdapter(ArrayList<User> mList, boolean otherData) {
    if (mAdapter != null) {
      // The flag is passed to the adapter as is. It is false for the blocked list and true for
      // search results.
      mAdapter.addData(mList, otherData);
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
   * isLoading is raised before the request so the scroll listener reports a load in progress right
   * away. onApiProgress later sets it again.
   */
  public void onRefresh() {
    if (mAdapter != null) {
      mAdapter.mList.clear();
      mAdapter.notifyDataSetChanged();
    }
    isLoading = true;
    loadData();
  }

  public BlockUserAdapter getmAdapter() {
    return mAdapter;
  }

  /**
   * Clears current rows first so the results replace the list rather than append to it. Scrolling
   * loads no further rows while the results are shown.
   */
  public void searchFriend(String query) {
    clearAdapter();
    isAllDataLoaded = true;
    if (mPendingRequest != null) {
      mPendingRequest.cancel();
    }

    Api api = new Api(mActivity);
    api.search(
        query,
        new BaseCallBack<CommonResponseForUserList>() {
          @Override
          public void onApiProgress(Call<?> call) {
            isLoading = true;
            mPendingRequest = call;
            showLoadMoreLoader();
          }

          @Override
          public void onResponse(CommonResponseForUserList commonGetFriendResponse) {
            isLoading = false;
            removeLoadingFromAdapter();
            onSearchData(commonGetFriendResponse);
          }

          @Override
          public void onError(String s) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiError();
          }
        });
  }

  /**
   * Restores the unfiltered list by fetching it again from the server.
   */
  public void showOldData() {
    onRefresh();
  }

  /**
   * An empty search shows the no-data row. The rows were already cleared in searchFriend, so old
   * results never remain beside it.
   */
  void onSearchData(CommonResponseForUserList commonGetFriendResponse) {
    if (commonGetFriendResponse.getmUsers() == null
        || commonGetFriendResponse.getmUsers().isEmpty()) {
      showNoData();
    } else {
      addDataToAdapter(commonGetFriendResponse.getmUsers(), true);
    }
  }
}
