/*
 * Manages the group search result list for GroupSearchActivity. It finds the progress bar, list
 * and empty-state text in the activity and sets up a one-column adapter. It then switches which of
 * the three is visible as an API call starts, returns data or fails. The activity calls
 * clearAdapter and then onApiStart, followed by onApiData or onApiError. The back button closes
 * the activity.
 */
package com.raltevo.Activities.SearchModule;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.R;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonGroupsResponse;
import com.raltevo.modals.Group;

import java.util.ArrayList;

public class GroupSearchActivityHelper implements View.OnClickListener {
    GroupSearchActivity mActivity;
    GroupSearchAdapter mAdapter;
    ProgressBar pbHeaderProgress;
    RecyclerView mRecyclerViewHome;
    TextView noDataLayout;

    public GroupSearchActivityHelper(GroupSearchActivity mActivity) {
        this.mActivity = mActivity;
        initView();
        initAdapter();
    }

    /**
     * Views are found through the activity, so this must run after the activity's content view is
     * set.
     */
    void initView() {
        pbHeaderProgress = mActivity.findViewById(R.id.pbHeaderProgress);
        mRecyclerViewHome = mActivity.findViewById(R.id.mRecyclerViewHome);
        noDataLayout = mActivity.findViewById(R.id.noDataLayout);
        mActivity.findViewById(R.id.backBtn).setOnClickListener(this);
    }

    void initAdapter() {
        mAdapter = new GroupSearchAdapter(mActivity);
        // A one-column vertical grid lays items out like a plain vertical list.
        mRecyclerViewHome.setLayoutManager(new GridLayoutManager(mActivity, 1, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewHome.setHasFixedSize(true);
        mRecyclerViewHome.setAdapter(mAdapter);
    }


    void showAdapter() {
        mRecyclerViewHome.setVisibility(View.VISIBLE);
        pbHeaderProgress.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    void showLoader() {
        pbHeaderProgress.setVisibility(View.VISIBLE);
        mRecyclerViewHome.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    void showNoData() {
        pbHeaderProgress.setVisibility(View.GONE);
        mRecyclerViewHome.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        // A toast is shown every time the empty state is entered.
        Utils.showToast("No Data Found", mActivity);
    }

    /**
     * Shows the loader only when nothing is listed, so existing results stay visible while a call
     * runs. Since searchUser clears the list first, a new search always shows the loader.
     */
    public void onApiStart() {
        if (mAdapter != null) {
            if (mAdapter.mList.isEmpty()) {
                showLoader();
            }
        } else {
            showNoData();
        }
    }

    /**
     * New non-empty results are appended and shown. A null or empty result shows the empty state
     * if nothing is listed, and otherwise leaves the current items visible. Example: 3 groups
     * listed and a response with empty data, so the 3 stay.
     */
    public void onApiData(CommonGroupsResponse response) {
        if (mAdapter != null) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                addDataToAdapter(response.getData());
                showAdapter();
                return;
            } else if (mAdapter.mList.isEmpty()) {
                showNoData();
                return;
            } else {
                showAdapter();
                return;
            }
        }
        showNoData();

    }

    /**
     * On failure existing items stay visible; only an empty list turns into the empty state.
     */
    public void onApiError() {
        if (mAdapter != null) {
            if (mAdapter.mList.isEmpty()) {
                showNoData();
                return;
            } else {
                showAdapter();
                return;
            }
        }
        showNoData();
    }

    void addDataToAdapter(ArrayList<Group> users) {
        if (mAdapter != null) {
            mAdapter.addData(users);
            showAdapter();
        } else {
            showNoData();
        }
    }

    /**
     * Empties the adapter's list in place and redraws. The list object is kept, and it may be the
     * one last passed to addData.
     */
    public void clearAdapter() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                mActivity.finish();
                break;
        }
    }
}
