/*
 * Shows the groups tab by building a GroupFragmentHorizentalAdapterHelper over the horizontal
 * list, its empty-state text and its progress bar. It also hands the helper an edit callback that
 * opens CreateGroupsActivity with the chosen group. Loading starts in three ways: loadData builds
 * the helper only when none exists or its adapter list is empty, pull-to-refresh always rebuilds
 * it, and onResume rebuilds it when the shared AppController helper flags that groups need a
 * refresh. The add and search buttons open their activities, with a one-second click guard kept in
 * mLastClickTime.
 */
package com.raltevo.Tabs.HomeTabs.TabFragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltevo.Activities.GroupsModule.CreateGroupsActivity;
import com.raltevo.Activities.SearchModule.GroupSearchActivity;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.OnEditClick;
import com.raltevo.R;
import com.raltevo.Tabs.HomeTabs.Helper.GroupFragmentHorizentalAdapterHelper;

import java.io.Serializable;

import retrofit2.Call;

public class GroupsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as the INTENT_SCREEN_TYPE extra on both paths into CreateGroupsActivity, the add button
     * and the edit callback; only the edit path also carries GROUP_DATA.
     */
    public static int CREATE_GROUP_INTENT_CODE = 401;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pbHeaderProgress)
    ProgressBar pbHeaderProgress;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.mRecyclerViewVertical)
    RecyclerView mRecyclerViewVertical;
    @BindView(R.id.mRecyclerViewHorizental)
    RecyclerView mRecyclerViewHorizental;
    @BindView(R.id.mRecyclerViewContainer)
    LinearLayout mRecyclerViewContainer;
    @BindView(R.id.noDataLayoutHorzental)
    TextView noDataLayoutHorzental;
    @BindView(R.id.pbHeaderProgressHorzental)
    ProgressBar pbHeaderProgressHorzental;



    /**
     * Replaced by a new instance on each getMyGroup call; loadData reads it, and null means no
     * load has happened yet.
     */
    GroupFragmentHorizentalAdapterHelper mHorizentalAdapterHelper;
    /**
     * Captured in onCreate and used as the context for every Intent and for the helper, so it must
     * be set before any click or load.
     */
    Activity mActivity;

    Call<?> mPendingRequest;
    /**
     * Elapsed-realtime timestamp of the last accepted click; starting at 0 lets the first click
     * through once the device has been up for more than a second.
     */
    public long mLastClickTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.activity_group, container, false);
        ButterKnife.bind(this, rootView);


        initView(rootView);

        return rootView;

    }

    /**
     * Given to the adapter helper; when an item's edit action fires, it opens CreateGroupsActivity
     * with that item as GROUP_DATA plus the same screen type the add button sends.
     */
    OnEditClick editClick= new OnEditClick() {
        @Override
        public void onItemEdit(Serializable mData) {
            mActivity.startActivity(new Intent(mActivity, CreateGroupsActivity.class)
                    .putExtra("GROUP_DATA",mData)
                    .putExtra("INTENT_SCREEN_TYPE", CREATE_GROUP_INTENT_CODE));
        }
    };

    /**
     * Loads groups by constructing a fresh helper from the bound views and the edit callback, so
     * it must run after ButterKnife binding in onCreateView; the previous helper is simply
     * dropped.
     */
    void getMyGroup() {


        mHorizentalAdapterHelper =
                new GroupFragmentHorizentalAdapterHelper(mActivity,mRecyclerViewHorizental, //annotated to horizontal recycler view
                        noDataLayoutHorzental, pbHeaderProgressHorzental,editClick);



    }

    void initView(View mView){

        // Looks up the swipe layout again from the inflated root and registers this fragment so
        // onRefresh runs on a pull gesture.
        mSwipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.pullToRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the stored request, if any, when the fragment is destroyed.
        if (mPendingRequest != null)
            mPendingRequest.cancel();
    }

    @OnClick({R.id.addGroupBtn, R.id.searchBtn})
    public void onViewClicked(View view) {
        // Example: last accepted click at 5000 ms, a tap at 5600 gives 600 < 1000 and is ignored;
        // a tap at 6100 passes and becomes the new mark.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.addGroupBtn:
                mActivity.startActivity(new Intent(mActivity, CreateGroupsActivity.class)
                        .putExtra("INTENT_SCREEN_TYPE", CREATE_GROUP_INTENT_CODE));
                break;
            case R.id.searchBtn:
                mActivity.startActivity(new Intent(mActivity, GroupSearchActivity.class));
                break;
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so later resumes do not reload again until
        // something sets it anew.
        if (AppController.getInstanceHelper().isRequireRefreshForGroupFragment()) {
            AppController.getInstanceHelper().setRequireRefreshForGroupFragment(false);
            getMyGroup();
        }
    }

    public void onRefresh() {
        getMyGroup();
        // The spinner is turned off right after the load starts, not when data arrives; progress
        // is shown by the helper's own progress bar.
        mSwipeRefreshLayout.setRefreshing(false);
    }



    /**
     * Lazy load: with no helper yet, or with a helper whose adapter list is empty (for example
     * after a load that returned nothing), a new helper is built; a filled list is left untouched.
     */
    public void loadData() {

        if (mHorizentalAdapterHelper == null) {
            getMyGroup();
        }else if (mHorizentalAdapterHelper.getmAdapter().mList.isEmpty()) {
            getMyGroup();
        }
    }

    /**
     * Empty handler; the binding calls it on search taps right after onViewClicked(View), which
     * does the actual navigation.
     */
    @OnClick(R.id.searchBtn)
    public void onViewClicked() {
    }
}
