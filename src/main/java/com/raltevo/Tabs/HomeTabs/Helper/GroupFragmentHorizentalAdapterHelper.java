/*
 * Shows the user's groups in a horizontal RecyclerView and loads more as it is scrolled sideways.
 * The constructor sets up the list and sends the first request at once. Each request sends the
 * group id of the last loaded item as its offset, or "0" while the list is empty. One shared
 * callback passes progress, data and errors to the methods that switch between the full-screen
 * progress bar, the list and the empty-state text. The isLoading flag is set before a
 * scroll-triggered request and cleared whenever the list is shown, and the scroll listener reads
 * it to hold off further requests. Tapping a group opens its details screen.
 */
package com.raltevo.Tabs.HomeTabs.Helper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Activities.GroupsModule.GroupDetailsActivity;
import com.raltevo.Adapter.GroupsHorizontalAdapter;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.OnEditClick;
import com.raltevo.Callback.OnLastItemRemovedListener;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.modals.CommonGroupsResponse;
import com.raltevo.modals.Group;

import java.util.ArrayList;

import retrofit2.Call;

public class GroupFragmentHorizentalAdapterHelper implements OnLastItemRemovedListener {
    Activity mActivity;
    RecyclerView mRecyclerView;
    TextView noDataLayout;
    ProgressBar pbHeaderProgress;
    GroupsHorizontalAdapter mAdapter;
    OnEditClick onItemEdit;

    //Pagination
    private int totalPage = 10;
    /**
     * Set only for scroll-triggered loads and cleared only in showAdapter, so the first load never
     * marks itself as loading.
     */
    private boolean isLoading = false;


    public GroupFragmentHorizentalAdapterHelper(Activity mActivity, RecyclerView mRecyclerView, TextView noDataLayout, ProgressBar pbHeaderProgress, OnEditClick onItemEdit) {
        this.mActivity = mActivity;
        this.mRecyclerView = mRecyclerView;
        this.noDataLayout = noDataLayout;
        this.pbHeaderProgress = pbHeaderProgress;
        this.onItemEdit = onItemEdit;
        initAdapter();
    }

    void initAdapter() {
        //Horizontal
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        // The click handler passes the group's getId() as "Group_ID", while paging offsets use
        // getGroupId(), so the two ids must not be swapped.
        mAdapter = new GroupsHorizontalAdapter(mActivity, group -> {
            mActivity.startActivity(new Intent(mActivity, GroupDetailsActivity.class).putExtra("Group_ID", group.getId()));
        }, this, onItemEdit);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // The first request is sent while the list is still empty, so its offset is "0" and
        // onApiStart shows the full-screen loader rather than a loading row.
        getServerData();
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Asks for more only once the list holds more than DEFAULT_PAGE_LIMIT - 2 items.
                // With a limit of 10, a first page of 9 or more groups allows paging, while a
                // short page of 5 stops further requests.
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
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                // Never reports a last page, so paging stops only through the size check in
                // loadMoreItems.
                return false;
            }

            @Override
            public void onScrolled() {
            }
        });
    }

    /**
     * Shared by every getMyGroups request, so progress, data and error handling all run through
     * the same state checks on mAdapter.mList.
     */
    BaseCallBack<CommonGroupsResponse> mCallback = new BaseCallBack<CommonGroupsResponse>() {
        @Override
        public void onApiProgress(Call<?> call) {
            onApiStart();
        }

        @Override
        public void onResponse(CommonGroupsResponse response) {
            onApiData(response);
        }

        @Override
        public void onError(String error) {
            onApiError();
        }
    };

    public void getServerData() {
        new Api(mActivity).getMyGroups("my_groups", getLastOffset(), mCallback);
    }

    /**
     * The only place isLoading is reset, so a result path that skips this method leaves further
     * scroll loads blocked.
     */
    void showAdapter() {
        isLoading = false;
        mRecyclerView.setVisibility(View.VISIBLE);
        pbHeaderProgress.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);
    }

    void showLoader() {
        pbHeaderProgress.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);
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

    void showNoData() {
        pbHeaderProgress.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * An empty list means a first load and gets the full-screen progress bar. Otherwise a loading
     * row is appended inside the adapter, so the groups already shown stay visible.
     */
    public void onApiStart() {
        if (mAdapter != null && mAdapter.mList.isEmpty()) {
            showLoader();
        } else {
            showLoadMoreLoader();
        }
    }

    public void onApiData(CommonGroupsResponse response) {
        if (mAdapter != null) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                addDataToAdapter(response.getData());
                showAdapter();
            } else {
                // An empty page on a non-empty list means paging has reached its end. The list
                // stays visible and the trailing loading row is removed.
                if (mAdapter.mList.isEmpty()) {
                    showNoData();
                } else {
                    showAdapter();
                    removeLoadingFromAdapter();
                }
            }
        } else {
            showNoData();
        }
    }

    /**
     * On a failure, the groups already loaded are kept on screen and only the loading row is
     * dropped. An empty list shows the no-data text instead.
     */
    public void onApiError() {
        if (mAdapter != null) {
            if (mAdapter.mList.isEmpty()) {
                showNoData();
            } else {
                showAdapter();
                removeLoadingFromAdapter();
            }
        } else {
            showNoData();
        }
    }

    void addDataToAdapter(ArrayList<Group> list) {
        if (mAdapter != null) {
            mAdapter.addData(list);
            showAdapter();
        } else {
            showNoData();
        }
    }

    //Pagination

    String getLastOffset() {
        // An empty list starts paging at "0". Otherwise the offset is the getGroupId() of the last
        // item, so each page continues after the last group loaded.
        if (mAdapter != null && mAdapter.mList.isEmpty()) {
            return "0";
        }
        return mAdapter.mList.get(mAdapter.mList.size() - 1).getGroupId();
    }

    public void clearAdapter() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps one group in a list so it can go through the adapter's addSingleData path, kept
     * separate from the paged addData.
     */
    public void addNewPost(Group data) {
        if (mAdapter != null) {
            ArrayList<Group> list = new ArrayList<>();
            list.add(data);
            addSingleData(list);
            showAdapter();
        }
    }

    public void addSingleData(ArrayList<Group> list) {
        if (mAdapter != null) {
            mAdapter.addSingleData(list);
            showAdapter();
        } else {
            showNoData();
        }
    }

    public GroupsHorizontalAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    public void onItemRemoved(Object item) {
        showNoData();
    }
}
