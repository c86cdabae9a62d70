/*
 * Drives the page-search screen of SearchPageActivity. It finds the progress bar, the list and the
 * empty-state text, attaches a single-column SearchPageAdapter, and switches between three states
 * (loader, list, no data) as API callbacks arrive. onApiStart shows the loader only when nothing
 * has loaded yet, so later loads don't hide rows already shown. onApiData appends non-empty
 * results. On an empty result or an error, the screen shows the list if earlier results exist and
 * the no-data view otherwise. The back button finishes the activity.
 */
package com.raltevo.Activities.SearchModule;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Activities.SearchPageActivity;
import com.raltevo.R;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonResponseForUserList;
import com.raltevo.modals.Page;

import java.util.ArrayList;

public class SearchPageActivityHelper implements View.OnClickListener {
    SearchPageActivity mActivity;
    ProgressBar pbHeaderProgress;
    RecyclerView mRecyclerViewHome;
    SearchPageAdapter mAdapter;
    TextView noDataLayout;

    public SearchPageActivityHelper(SearchPageActivity activity) {
        mActivity = activity;
        // initView must run first, because initAdapter uses the RecyclerView it looks up.
        initView();
        initAdapter();
    }

    void initView() {
        pbHeaderProgress = mActivity.findViewById(R.id.pbHeaderProgress);
        mRecyclerViewHome = mActivity.findViewById(R.id.mRecyclerViewHome);
        noDataLayout = mActivity.findViewById(R.id.noDataLayout);
        mActivity.findViewById(R.id.backBtn).setOnClickListener(this);
    }

    void initAdapter() {
        mAdapter = new SearchPageAdapter(mActivity);
        // A span count of 1 with vertical orientation lays pages out as a single column.
        mRecyclerViewHome.setLayoutManager(new GridLayoutManager(mActivity, 1, GridLayoutManager.VERTICAL, false));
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
        // The toast fires on every call, so each empty result or error with no rows shows it
        // again.
        Utils.showToast("No Data Found", mActivity);
    }


    public void onApiStart() {

        if (mAdapter != null) {

            if (mAdapter.mList.isEmpty())
                showLoader();


        } else
            showNoData();

    }

    public void onApiData(CommonResponseForUserList mObj) {
        if (mAdapter != null) {

            // A null page list and an empty one are handled the same way.
            if (mObj.getmPages() != null && !mObj.getmPages().isEmpty()) {

                addDataToAdapter(mObj.getmPages());
                showAdapter();

            } else {

                // With no new pages, earlier results stay visible; the no-data view appears only
                // if nothing was ever loaded.
                if (mAdapter.mList.isEmpty())
                    showNoData();
                else
                    showAdapter();

            }


        } else
            showNoData();

    }

    public void onApiError() {
        if (mAdapter != null) {

            if (mAdapter.mList.isEmpty())
                showNoData();
            else
                showAdapter();

        } else
            showNoData();


    }


    /**
     * Passes the response's page list to the adapter and then shows the list.
     */
    void addDataToAdapter(CommonResponseForUserList mObj) {
        if (mAdapter != null) {

            mAdapter.addData(mObj.getmPages());
            showAdapter();

        } else
            showNoData();
    }

    void addDataToAdapter(ArrayList<Page> mObjList) {
        if (mAdapter != null) {

            mAdapter.addData(mObjList);
            showAdapter();

        } else
            showNoData();
    }

    /**
     * Clears the list in place; since addData may have adopted the caller's list, that list is
     * emptied too.
     */
    public void clearAdapter() {
        if (mAdapter != null) {

            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backBtn) {
            mActivity.finish();
        }
    }
}
