/*
 * Hosts the marketplace home: MarketPlaceHelper fills the RecyclerView with category sections,
 * SearchHelper reports search box text through mSearchCallback, and pull-to-refresh and return
 * visits both reload through that same helper. The four tap targets either close the screen or
 * open another marketplace screen. The helpers are created at the end of onCreate, so the search
 * callback checks for them while the refresh paths assume they exist.
 */
package com.raltevo.Activities.MarketPlace;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltevo.Activities.ActivityHelper.MarketPlaceHelper;
import com.raltevo.Activities.ActivityHelper.SearchHelper;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.SearchCallback;
import com.raltevo.R;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;

/**
 * Marketplace home: products grouped by category (MarketPlaceHelper), a search box, and the ways
 * into a new listing, the category list and the user's own listings.
 */
public class MarketPlaceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    MarketPlaceHelper mHelper;
    SwipeRefreshLayout mSwipeRefreshLayout;
    SearchHelper mSearchHelper;

    /**
     * Search text goes to the helper; a blank box restores the first page.
     */
    SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onApiSearch(String searchText) {
            // The callback is built with the activity object, before onCreate assigns mHelper, so
            // an early call must not reach a null helper.
            if (mHelper != null) {
                mHelper.searchFriend(searchText);
            }
        }

        @Override
        public void onTypingOrIdle(String searchText) {
            // Because of trim(), a box holding only spaces counts as blank and brings the earlier
            // list back instead of searching.
            if (Utils.isEmpty(searchText.trim()) && mHelper != null) {
                mHelper.showOldData();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_place;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.et_title)).setText("Marketplace");
        mSwipeRefreshLayout = findViewById(R.id.mPulltoRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        findViewById(R.id.headerContainer).setOnClickListener(this);
        findViewById(R.id.sellBtn).setOnClickListener(this);
        findViewById(R.id.categoriesBtn).setOnClickListener(this);
        findViewById(R.id.myListingsBtn).setOnClickListener(this);
        mSearchHelper = new SearchHelper(this, mSearchCallback);
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        mHelper = new MarketPlaceHelper(this, recyclerView);
    }

    @Override
    public void onRefresh() {
        // The reload itself is the helper's job; this method only passes the gesture on.
        mHelper.onRefresh();
        // The helper shows its own loading row while the reload runs.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by CreateProductActivity after a save; cleared here so it reloads once.
        if (AppController.getInstanceHelper().isRequireRefreshForMarketPlaceActivity()) {
            AppController.getInstanceHelper().setRequireRefreshForMarketPlaceActivity(false);
            mHelper.onRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The whole header acts as a back control: a tap anywhere on it ends this activity.
            case R.id.headerContainer:
                finish();
                break;
            case R.id.sellBtn:
                gotoNewAcivity(CreateProductActivity.class);
                break;
            case R.id.categoriesBtn:
                gotoNewAcivity(ProductCategoryActivity.class);
                break;
            case R.id.myListingsBtn:
                // The user's own listings are chosen by the user_id kept in preferences, which
                // ProductListingActivity receives through its user-product intent factory.
                String userId = Preference.getInstance().getPreferenceString("user_id");
                startActivity(ProductListingActivity.getProductActivityIntent_forUserProduct(this, userId));
                break;
        }
    }
}
