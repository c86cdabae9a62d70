/*
 * Hosts the page tabs built by PagesActivityTabsHelper, under a title and a search box that works
 * as a button opening SearchPageActivity. A separate button opens CreatePage_IntroductionActivity.
 * The tab helper is rebuilt on pull-to-refresh after a 500 ms delay, and on resume when
 * AppController flags a page refresh.
 */
package com.raltevo.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.PagesModule.CreatePage_IntroductionActivity;
import com.raltevo.Activities.PagesModule.PagesTabs.PagesActivityTabsHelper;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.R;
import com.raltevo.Utils.ResUtils;

public class PagesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_title)
    TextView etTitle;

    @BindView(R.id.searchboxET)
    EditText searchboxET;

    @BindView(R.id.mPulltoRefresh)
    SwipeRefreshLayout mPulltoRefresh;
    Activity mActivity;

    PagesActivityTabsHelper mTabHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        etTitle.setText(ResUtils.getString(R.string.pages));
        // Not focusable, so a tap opens the search screen through onViewClicked instead of raising
        // the keyboard.
        searchboxET.setFocusable(false);
        searchboxET.setHint("Search Pages");
        initView();
        mPulltoRefresh.setOnRefreshListener(this);

    }

    void initView() {
        mTabHelper = new PagesActivityTabsHelper(this);
    }

    @OnClick({R.id.headerContainer, R.id.createPageButton, R.id.searchboxET})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerContainer:
                mActivity.finish();
                break;

            case R.id.searchboxET:
                mActivity.startActivity(new Intent(mActivity, SearchPageActivity.class));
                break;
            case R.id.createPageButton:
                mActivity.startActivity(new Intent(mActivity, CreatePage_IntroductionActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The field stays null for about 500 ms until the new helper is made, while the spinner is
        // hidden at once.
        mTabHelper = null;
        // The Handler uses the calling thread's looper, the main thread here, so the helper is
        // built on the UI thread.
        new Handler().postDelayed(() -> {
            mTabHelper = new PagesActivityTabsHelper(this);
        }, 500);
        mPulltoRefresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before rebuilding, so one request causes one rebuild.
        if (AppController.getInstanceHelper().isRequireRefreshForPageActivity()) {
            AppController.getInstanceHelper().setRequireRefreshForPageActivity(false);
           initView();
        }
    }
}
