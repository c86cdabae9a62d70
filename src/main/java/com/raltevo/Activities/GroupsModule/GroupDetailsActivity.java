/*
 * Shows a group's detail page, whose content PostAdapterHelper loads into the Container list for
 * the group id taken from the "Group_ID" extra. Pull-to-refresh and the AppController refresh flag
 * rebuild that helper, while clearing the search box calls its onRefresh. Non-empty searches go to
 * its searchPost. The settings button opens a menu whose one handled item starts
 * CreatePostActivity to post in this group.
 */
package com.raltevo.Activities.GroupsModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.ActivityHelper.SearchHelper;
import com.raltevo.Activities.CreatePostModule.CreatePostActivity;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.SearchCallback;
import com.raltevo.R;
import com.raltevo.Tabs.HomeTabs.Helper.PostAdapterHelper;
import com.raltevo.Utils.Utils;

import im.ene.toro.widget.Container;

public class GroupDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    Container mRecyclerView;
    private Activity mActivity;
    PostAdapterHelper myPageHelper;
    SearchHelper mSearchHelper;
    private String mPageID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mActivity = this;
        // Must run before getPageDetail, which passes mPageID to the helper; a missing extra
        // leaves the id null.
        getIntentData();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSearchHelper = new SearchHelper(mActivity, mSearchCallback);
        getPageDetail();
    }


    private void getIntentData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mPageID = mIntent.getStringExtra("Group_ID");
        }
    }

    /**
     * Each call replaces the previous helper with a new one for the same group, and the search
     * callbacks below act on whichever helper is current.
     */
    public void getPageDetail() {

        myPageHelper = new PostAdapterHelper(mActivity, mRecyclerView, PostAdapterHelper.POST_DATA_TYPE_GROUP_DETAIL, mPageID, "");
    }

    @Override
    public void onRefresh() {
        // Clears any search text first so the rebuilt list is unfiltered; setRefreshing(false)
        // then hides the spinner at once, without waiting for the load.
        if (mSearchHelper != null && mSearchHelper.getSearchboxET() != null) {
            mSearchHelper.getSearchboxET().setText("");
            mSearchHelper.getSearchboxET().clearFocus();
        }
        getPageDetail();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    // ==============================================================//
    // ////////////CLICK VIEW FUNCTION///////////////////////
    // =================================================================//
    @OnClick({R.id.backBtn, R.id.settingBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                mActivity.finish();
                break;
            case R.id.settingBtn:
                PopupMenu popup = new PopupMenu(mActivity, view);
                popup.inflate(R.menu.options_menu_create_page_post);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.createPagePost:
                                // The extras mark this as a new post, not an edit, coming from the
                                // group post screen for this group id.
                                Intent pageIntent = new Intent(mActivity, CreatePostActivity.class).putExtra("IS_EDIT", false)
                                        .putExtra("Group_ID", mPageID).putExtra("redirecting_from", "GROUP_POST_SCREEN");
                                mActivity.startActivityForResult(pageIntent, 403);
                                break;
                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });
                //displaying the popup
                popup.show();
                break;
        }
    }


    // ===========================================
    // Search Callback functions
    // ===========================================//
    SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onApiSearch(String searchTEXT) {
            if (myPageHelper != null) {
                myPageHelper.searchPost(searchTEXT);
            }
        }

        @Override
        public void onTypingOrIdle(String searchTEXT) {
            // Text that is empty after trimming, as "   ", resets the list through the helper's
            // onRefresh instead of starting a search.
            if (Utils.isEmpty(searchTEXT.trim())) {
                onSearchClear();
            }
        }
    };

    void onSearchClear() {
        if (myPageHelper != null) {
            myPageHelper.onRefresh();
        }
    }


    void checkForRefresh() {
        // The flag is cleared before reloading, so each request made through AppController causes
        // a single reload.
        if (AppController.getInstanceHelper().isRequireRefreshForGroupDetailActivity()) {
            AppController.getInstanceHelper().setRequireRefreshForGroupDetailActivity(false);
            getPageDetail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkForRefresh();
    }
}
