/*
 * Shows a list that BlockUserActivityHelper fills in a recycler view, with a search box and
 * pull-to-refresh. onCreate sets the title, registers the refresh listener, creates a SearchHelper
 * that reports typed text through mSearchCallback, and then builds the helper. Search text flows
 * from SearchHelper into the callback and on to mHelper. A refresh clears the search box and
 * replaces mHelper with a new one. Every call made on mHelper checks it for null first.
 */
package com.raltevo.Activities.SettingModule;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.ActivityHelper.BlockUserActivityHelper;
import com.raltevo.Activities.ActivityHelper.SearchHelper;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.SearchCallback;
import com.raltevo.R;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;

import retrofit2.Call;

public class BlockingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    BlockingActivity         mActivity;
    BlockUserActivityHelper  mHelper;
    @BindView(R.id.et_title)
    TextView                 etTitle;
    @BindView(R.id.llSearchBox)
    LinearLayout             llSearchBox;
    SearchHelper             mSearchHelper;
    @BindView(R.id.mRecyclerViewComments)
    RecyclerView             mRecyclerViewComments;
    Call <?>                 mPendingRequest;
    @BindView(R.id.mPulltoRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The bound views are used right after super.onCreate, so they must already be bound by
        // then.
        etTitle.setText(ResUtils.getString(R.string.blocking));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The search helper is built before loadData, so any callback fired in between sees a null
        // mHelper and is skipped by the guards below.
        mSearchHelper = new SearchHelper(mActivity,mSearchCallback);
        loadData();
    }

    /**
     * Builds a new helper on each call and drops the previous one; onRefresh relies on this to
     * reload the list.
     */
    void loadData(){
        mHelper = new BlockUserActivityHelper(mActivity, mRecyclerViewComments);
    }

    SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onApiSearch(String mSearch) {
            if (mHelper != null) {
                mHelper.searchFriend(mSearch);
            }
        }

        @Override
        public void onTypingOrIdle(String mSearch) {
            // Only an empty or whitespace-only query, such as "  ", restores the earlier list;
            // non-empty text while typing does nothing here.
            if (Utils.isEmpty(mSearch.trim())) {
                if (mHelper != null) {
                    mHelper.showOldData();
                }
            }
        }
    };

    @OnClick({R.id.et_title, R.id.ivBack, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_title:
            case R.id.ivBack:
                mActivity.finish();
                break;
            case R.id.iv_search:
                llSearchBox.setVisibility(View.VISIBLE);
                mActivity.findViewById(R.id.searchboxET).requestFocus();
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (mSearchHelper!=null && mSearchHelper.getSearchboxET()!=null){
            mSearchHelper.getSearchboxET().setText("");
            mSearchHelper.getSearchboxET().clearFocus();
        }
        loadData();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPendingRequest!= null){
            mPendingRequest.cancel();
        }
    }

    public void showNoData(){
        if (mHelper!=null){
            mHelper.showNoData();
        }
    }

}
