/*
 * Lists products for either one user or one category, chosen by the intent's INTENT_TYPE and ID
 * extras, which the two static factories set. onCreate reads both and builds a
 * ProductListingHelper with the recycler view, the id and the type. Search text from SearchHelper
 * then reaches that helper through mSearchCallback. Pull-to-refresh, and a resume after the
 * app-wide refresh flag was set, both restart the activity with its own intent instead of
 * reloading in place.
 */
package com.raltevo.Activities.MarketPlace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.ActivityHelper.SearchHelper;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.SearchCallback;
import com.raltevo.R;
import com.raltevo.Utils.Utils;

import retrofit2.Call;

public class ProductListingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Type codes handed to ProductListingHelper; user products (0) is also what getInTentType
     * returns for a missing or unknown intent type.
     */
    public static int PRODUCT_DATA_TYPE_USER_PRODUCT = 0;
    public static int PRODUCT_DATA_TYPE_CATEGORY_PRODUCT = 1;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.headerContainer)
    LinearLayout headerContainer;
    @BindView(R.id.llSearchBox)
    LinearLayout llSearchBox;
    @BindView(R.id.mRecyclerViewComments)
    RecyclerView mRecyclerViewComments;

    @BindView(R.id.mPulltoRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProductListingActivity mActivity;
    int mLoadDataType;
    Call<?> mPendingRequest;
    String mId = null;
    ProductListingHelper mProductListingHelper;
    SearchHelper mSearchHelper;
    /**
     * Handed to SearchHelper in onCreate. Searches reach the helper only once it exists. Text that
     * is only whitespace, such as "  ", restores the helper's earlier list through showOldData.
     * searchText must not be null, since trim is called on it.
     */
    SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onApiSearch(String searchText) {

            if (mProductListingHelper != null) {
                mProductListingHelper.searchFriend(searchText);
            }

        }

        @Override
        public void onTypingOrIdle(String searchText) {

            if (Utils.isEmpty(searchText.trim()) && mProductListingHelper != null) {
                mProductListingHelper.showOldData();
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        etTitle.setText("Products");
        iv_search.setVisibility(View.GONE);
        // Both values must be read before loadData, because the helper takes them in its
        // constructor.
        mLoadDataType = getInTentType();
        getId();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSearchHelper = new SearchHelper(mActivity, mSearchCallback);
        loadData();
    }

    /**
     * On a later call, the old helper's adapter is cleared and detached from the recycler view
     * before a new helper is built. On the first call, mProductListingHelper is null and only the
     * new helper is created.
     */
    void loadData() {

        if (mProductListingHelper != null) {
            mProductListingHelper.clearAdapter();
            mRecyclerViewComments.setAdapter(null);
        }
        mProductListingHelper = new ProductListingHelper(mActivity, mRecyclerViewComments, mId, mLoadDataType);
    }


    @OnClick({R.id.et_title, R.id.ivBack, R.id.iv_search})
    public void onViewClicked(View view) {
        // The title and the back icon both close the screen; the search icon shows the search box
        // and focuses its text field.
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
        // Restarting with the same intent rebuilds the list from scratch; zero transition
        // animations make the restart look like an in-place reload.
        mSwipeRefreshLayout.setRefreshing(false);
        finish();
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
    }

    private void getId() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("ID")) {
            mId = intent.getStringExtra("ID");

        }
    }

    /**
     * Matching ignores case, so "product_for_category" gives 1; any other value, or no extra at
     * all, gives 0.
     */
    int getInTentType() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("INTENT_TYPE")) {
            String type = intent.getStringExtra("INTENT_TYPE");
            if (type.equalsIgnoreCase(("PRODUCT_FOR_USER"))) {
                return PRODUCT_DATA_TYPE_USER_PRODUCT;

            } else if (type.equalsIgnoreCase(("PRODUCT_FOR_CATEGORY"))) {
                return PRODUCT_DATA_TYPE_CATEGORY_PRODUCT;

            } else {
                return PRODUCT_DATA_TYPE_USER_PRODUCT;
            }


        } else {
            return PRODUCT_DATA_TYPE_USER_PRODUCT;
        }
    }


    /**
     * The extras set here are the ones getInTentType and getId read back, with ID carrying the id
     * passed in.
     */
    static public Intent getProductActivityIntent_forCategoryProduct(Activity activity, String id) {

        return new Intent(activity, ProductListingActivity.class).putExtra("INTENT_TYPE", "PRODUCT_FOR_CATEGORY")
                .putExtra("ID", id);
    }

    static public Intent getProductActivityIntent_forUserProduct(Activity activity, String id) {
        return new Intent(activity, ProductListingActivity.class).putExtra("INTENT_TYPE", "PRODUCT_FOR_USER")
                .putExtra("ID", id);
    }


    void checkForUpdate() {

        // The flag is cleared before the restart so that the new instance's own onResume does not
        // restart again.
        if (AppController.getInstanceHelper().isRequireRefreshForProductListingActivity()) {
            AppController.getInstanceHelper().setRequireRefreshForProductListingActivity(false);
            finish();
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }

    }


    @Override
    public void onResume() {
        // Runs on every resume, including the first one right after onCreate.
        super.onResume();
        checkForUpdate();
    }
}
