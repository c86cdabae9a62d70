/*
 * Shows one page's posts in a pull-to-refresh list, handing loading and display to a
 * PostAdapterHelper built for the page-detail type and the page id from the launching intent. A
 * new helper is built in onCreate, on every swipe refresh, and on resume when the app-wide refresh
 * flag for this screen is set. That flag is cleared before reloading, so it triggers only once.
 * Search text from SearchHelper goes to the helper's post search, and a blank query makes the
 * helper refresh. The settings menu opens post creation for this page.
 */
package com.raltevo.Activities.PagesModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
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

public class PageDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    Container mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    PostAdapterHelper myPageHelper;
    private Activity mActivity;
    private String mPageID;
    SearchHelper mSearchHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_page_deatil;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // getIntentData must run before getPageDetail because the helper is constructed with
        // mPageID. Without a "PAGE_ID" extra the id stays null.
        getIntentData();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSearchHelper = new SearchHelper(mActivity, mSearchCallback);
        getPageDetail();
    }

    @OnClick({R.id.backBtn, R.id.settingBtn})
    public void onViewClicked(final View view) {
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
                        if (item.getItemId() == R.id.createPagePost) {
                            Intent intent = new Intent(mActivity, CreatePostActivity.class)
                                    .putExtra("IS_EDIT", false)
                                    .putExtra("PAGE_ID", mPageID)
                                    .putExtra("redirecting_from", "PAGE_POST_SCREEN");
                            // Started for a result with request code 402. The extras mark a new
                            // post, not an edit, tied to this page.
                            mActivity.startActivityForResult(intent, 402);
                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });
                popup.show();
                break;
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mPageID = intent.getStringExtra("PAGE_ID");
        }
    }


    public void getPageDetail() {
        // Each call replaces the previous helper with a fresh one over the same Container, so a
        // refresh rebuilds the list rather than appending to it.
        myPageHelper = new PostAdapterHelper(mActivity, mRecyclerView, PostAdapterHelper.POST_DATA_TYPE_PAGE_DETAIL, mPageID, "");
    }

    void onSearchClear() {
        if (myPageHelper != null) {
            myPageHelper.onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        getPageDetail();
        // The spinner stops right after the new helper is created, not when its data arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onApiSearch(String search) {
            if (myPageHelper != null) {
                myPageHelper.searchPost(search);
            }
        }

        @Override
        public void onTypingOrIdle(String search) {
            // Trimming makes a query of only spaces count as cleared, which restores the
            // unfiltered list.
            if (Utils.isEmpty(search.trim())) {
                onSearchClear();
            }
        }
    };

    void checkForRefresh() {
        // Checked on every resume, including the first one right after onCreate. If the flag is
        // already set then, the list is built a second time.
        if (AppController.getInstanceHelper().isRequireRefreshForPageDetailActivity()) {
            AppController.getInstanceHelper().setRequireRefreshForPageDetailActivity(false);
            getPageDetail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkForRefresh();
    }
}
