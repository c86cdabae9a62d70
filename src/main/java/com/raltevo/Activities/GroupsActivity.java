/*
 * Shows the user's groups in a horizontal list run by GroupFragmentHorizentalAdapterHelper, with
 * buttons to create a group, search groups or close the screen. The helper is rebuilt on create,
 * on pull-to-refresh, and on resume when AppController flags a pending group refresh. Its edit
 * callback opens CreateGroupsActivity with the chosen group. Clicks pass a one-second guard before
 * dispatch.
 */
package com.raltevo.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.GroupsModule.CreateGroupsActivity;
import com.raltevo.Activities.SearchModule.GroupSearchActivity;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.OnEditClick;
import com.raltevo.R;
import com.raltevo.Tabs.HomeTabs.Helper.GroupFragmentHorizentalAdapterHelper;

import java.io.Serializable;

import retrofit2.Call;

public class GroupsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.headerContainer)
    ImageView headerContainer;

    @BindView(R.id.mRecyclerViewVertical)
    RecyclerView mRecyclerViewVertical;

    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Activity mActivity;

    @BindView(R.id.pbHeaderProgress)
    ProgressBar pbHeaderProgress;

    @BindView(R.id.mRecyclerViewContainer)
    LinearLayout mRecyclerViewContainer;

    @BindView(R.id.noDataLayout)
    TextView noDataLayout;

    @BindView(R.id.pbHeaderProgressHorzental)
    ProgressBar pbHeaderProgressHorzental;

    @BindView(R.id.mRecyclerViewHorizental)
    RecyclerView mRecyclerViewHorizental;

    @BindView(R.id.noDataLayoutHorzental)
    TextView noDataLayoutHorzental;

    GroupFragmentHorizentalAdapterHelper mHorizentalAdapterHelper;
    /**
     * Sent as INTENT_SCREEN_TYPE for both create and edit launches; only the edit launch also
     * carries GROUP_DATA.
     */
    public static int CREATE_GROUP_INTENT_CODE = 400;

    Call<?> mPendingRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = GroupsActivity.this;
        // headerContainer is a bound field, so binding must be done by the time super.onCreate
        // returns.
        headerContainer.setVisibility(View.VISIBLE);

        getMyGroup();
        initView();
    }


    /**
     * Each call replaces the helper with a new one on the same views; rebuilding it is the only
     * reload step onRefresh and onResume take.
     */
    void getMyGroup() {
        mHorizentalAdapterHelper = new GroupFragmentHorizentalAdapterHelper(mActivity,
                mRecyclerViewHorizental, noDataLayoutHorzental, pbHeaderProgressHorzental,editClick);
    }


    void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
    }


    /**
     * Forwards the chosen group unchanged as GROUP_DATA.
     */
    OnEditClick editClick = new OnEditClick() {
        @Override
        public void onItemEdit(Serializable data) {
            mActivity.startActivity(new Intent(mActivity, CreateGroupsActivity.class)
                    .putExtra("GROUP_DATA", data)
                    .putExtra("INTENT_SCREEN_TYPE", CREATE_GROUP_INTENT_CODE));
        }
    };

    @Override
    public void onRefresh() {
        getMyGroup();


        // The spinner is hidden at once, not when the rebuilt helper finishes.
        mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; starting at 0 lets the
     * first click through.
     */
    public long mLastClickTime = 0;

    @OnClick({R.id.addGroupBtn, R.id.et_title, R.id.searchBtn, R.id.headerContainer})
    public void onViewClicked(View view) {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // Only accepted clicks move the window: clicks at 5000 and 5600 ms leave it at 5000, so
        // one at 6100 passes.
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            // The title and the back header both close the screen.
            case R.id.et_title:
            case R.id.headerContainer:

                mActivity.finish();
                break;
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
        // The flag is cleared before rebuilding, so one request causes one reload.
        if (AppController.getInstanceHelper().isRequireRefreshForGroupActivity()) {
            AppController.getInstanceHelper().setRequireRefreshForGroupActivity(false);
            getMyGroup();
        }
    }

    /**
     * The search button's binding calls this right after onViewClicked(View), so code added here
     * runs on every search tap, even one the one-second guard drops.
     */
    @OnClick(R.id.searchBtn)
    public void onViewClicked() {
    }
}
