/*
 * Manages the user search result list for SearchActivity. It finds the progress bar, list and
 * empty-state text in the activity and sets up a one-column adapter. It switches which of the
 * three is visible as a call starts, returns or fails. Results may arrive as a top-level user list
 * or nested under the response's data object; both paths append to the adapter. The back button
 * closes the activity.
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
import com.raltevo.modals.CommonResponseForUserList;
import com.raltevo.modals.User;

import java.util.ArrayList;

public class SearchActivityHelper implements View.OnClickListener {
    SearchActivity mActivity;
    SearchAdapter mAdapter;
    ProgressBar pbHeaderProgress;
    RecyclerView mRecyclerViewHome;
    TextView noDataLayout;

    public SearchActivityHelper(SearchActivity mActivity) {
        this.mActivity = mActivity;
        initView();
        initAdapter();
    }

    /**
     * Must run after the activity's content view is set, since it looks views up by id.
     */
    void initView() {
        pbHeaderProgress = mActivity.findViewById(R.id.pbHeaderProgress);
        mRecyclerViewHome = mActivity.findViewById(R.id.mRecyclerViewHome);
        noDataLayout = mActivity.findViewById(R.id.noDataLayout);
        mActivity.findViewById(R.id.backBtn).setOnClickListener(this);
    }

    void initAdapter() {
        mAdapter = new SearchAdapter(mActivity);
        // A one-column vertical grid lays rows out like a plain list.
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
        // A toast accompanies each switch to the empty state.
        Utils.showToast("No Data Found", mActivity);
    }


    /**
     * Shows the loader only if nothing is listed, keeping old rows visible during a call.
     * searchUser empties the list first, so a new search always shows the loader.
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
     * Checks the top-level user list first, then the list nested in getData(). Example: top-level
     * null and a nested list of 3 users, so those 3 are appended and shown. If neither has users,
     * an empty adapter shows the empty state and a filled one stays as it is.
     */
    public void onApiData(CommonResponseForUserList response) {
        if (mAdapter != null) {
            if (response.getmUsers() != null && !response.getmUsers().isEmpty()) {
                addDataToAdapter(response.getmUsers());
                showAdapter();
                return;
            } else if (response.getData() != null && !response.getData().getmUsers().isEmpty()) {
                addDataToAdapter(response);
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
     * Errors keep existing rows; only an empty list turns into the empty state.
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


    /**
     * Overload for the nested form: appends getData().getmUsers().
     */
    void addDataToAdapter(CommonResponseForUserList moredata) {
        if (mAdapter != null) {
            mAdapter.addData(moredata.getData().getmUsers());
            showAdapter();
        } else {
            showNoData();
        }
    }

    void addDataToAdapter(ArrayList<User> users) {
        if (mAdapter != null) {
            mAdapter.addData(users);
            showAdapter();
        } else {
            showNoData();
        }
    }

    /**
     * Clears the adapter's list in place and redraws, keeping the same list object.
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
