/*
 * Shows a notification list with pull-to-refresh and a search box. NotificationHelper owns the
 * list in the RecyclerView, and a new helper is built each time loadData or a refresh runs. Search
 * text reaches that helper through the SearchHelper callback, and an empty query brings back the
 * earlier data. The helper stays null until loadData is called from outside, so the search
 * callbacks check for null first.
 */
package com.raltevo.Tabs.HomeTabs.TabFragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltevo.Activities.ActivityHelper.SearchHelper;
import com.raltevo.Callback.SearchCallback;
import com.raltevo.R;
import com.raltevo.Tabs.HomeTabs.Helper.NotificationHelper;
import com.raltevo.Utils.Utils;

public class NotificationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mPulltoRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Replaced on every load or refresh rather than reused.
     */
    NotificationHelper mHelper;
    SearchHelper mSearchHelper;
    @BindView(R.id.llSearchBox)
    LinearLayout llSearchBox;
    @BindView(R.id.searchBtn)
    LinearLayout searchBtn;
    Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }
    /**
     * Callback given to SearchHelper. onApiSearch forwards the query to the helper's searchFriend,
     * and onTypingOrIdle only restores the earlier list.
     */
    SearchCallback mSearchCallback =new SearchCallback() {
        @Override
        public void onApiSearch(String query) {
            Log.v("search call api","");
            if (mHelper!=null){
                mHelper.searchFriend(query);
            }
        }

        @Override
        public void onTypingOrIdle(String query) {
            // A query that is blank after trimming means the user cleared the search, so the list
            // goes back to its earlier content.
            if (Utils.isEmpty(query.trim())){
                if (mHelper!=null){
                    mHelper.showOldData();
                }
            }
            Log.v("search idle","");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this,view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSearchHelper = new SearchHelper(view,mSearchCallback);
        // INVISIBLE hides the search button but keeps its space in the layout.
        searchBtn.setVisibility(View.INVISIBLE);
        return view;
    }
    public void loadData(){
        // Builds the helper against the bound RecyclerView, so it must run after onCreateView.
        mHelper = new NotificationHelper(mActivity,mRecycler);
    }
    public void reFreshData(){
        mHelper = new NotificationHelper(mActivity,mRecycler);
    }
    @OnClick(R.id.searchBtn)
    public void onViewClicked() {
        // Toggles the search box between VISIBLE and GONE. GONE frees its layout space.
        llSearchBox.setVisibility(llSearchBox.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        reFreshData();
        // The spinner is stopped right after the helper is recreated, without waiting for the
        // helper's loading to finish.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
