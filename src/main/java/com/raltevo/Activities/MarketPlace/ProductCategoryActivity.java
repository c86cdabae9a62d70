/*
 * Shows the marketplace category screen. It sets the header title, hides the search icon and hands
 * the list view to a ProductCategoryHelper, which loads and shows the categories. Pull-to-refresh
 * builds a fresh helper, and tapping the header closes the screen.
 */
package com.raltevo.Activities.MarketPlace;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Base.BaseActivity;
import com.raltevo.R;

import retrofit2.Call;

public class ProductCategoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.mRecyclerViewComments)
    RecyclerView mRecyclerViewComments;
    @BindView(R.id.mPulltoRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
   ProductCategoryHelper mProductCategoryHelper;
    Activity mActivity;
     Call<?> mPendingRequest;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so it must run first.
        super.onCreate(savedInstanceState);
        mActivity = this;
        iv_search.setVisibility(View.INVISIBLE);
        etTitle.setText("Shopping Zay");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        loadData();
    }
    void loadData(){

        // Each call builds a new helper, which installs a new adapter on the same list and starts
        // its own request, so a refresh replaces the old rows rather than adding to them.
        mProductCategoryHelper=new ProductCategoryHelper(mActivity,mRecyclerViewComments);
    }
    @Override
    public void onRefresh() {
        loadData();
        // The spinner is stopped at once, and the helper's loading row shows the new request's
        // progress instead.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
    }

    @OnClick(R.id.headerContainer)
    public void onViewClicked(View view) {
        if (view.getId()==com.raltevo.R.id.headerContainer)
        {
            mActivity.finish();
        }
    }
}
