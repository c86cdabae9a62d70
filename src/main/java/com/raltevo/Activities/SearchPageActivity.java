package com.raltevo.Activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Activities.ActivityHelper.SearchHelper;
import com.raltevo.Activities.SearchModule.SearchPageActivityHelper;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.SearchCallback;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonResponseForUserList;

import retrofit2.Call;

/**
 * Searches pages, opened from the search box of PagesActivity. Same shape as GroupSearchActivity:
 * the shared search endpoint answers users, pages and groups, and SearchPageActivityHelper shows
 * the pages.
 */
public class SearchPageActivity extends BaseActivity {

    private Activity mActivity;
    private RecyclerView mRecyclerView;
    SearchHelper mSearchHelper;
    SearchPageActivityHelper mActivityHelper;
    Call<?> mPendingRequest;

    /**
     * Only non-blank queries reach the server; text that becomes blank clears the list.
     */
    SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onApiSearch(String query) {
            if (query.trim().length() > 0) {
                searchPage(query);
            }
        }

        @Override
        public void onTypingOrIdle(String query) {
            if (Utils.isEmpty(query.trim())) {
                if (mPendingRequest != null) {
                    mPendingRequest.cancel();
                }
                if (mActivityHelper != null) {
                    mActivityHelper.clearAdapter();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = SearchPageActivity.this;
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mActivity.findViewById(R.id.searchboxET).requestFocus();
        mSearchHelper = new SearchHelper(mActivity, "Search Pages", mSearchCallback);
        mActivityHelper = new SearchPageActivityHelper(this);
    }

    /**
     * Old results are cleared and an earlier call is cancelled first, so a late reply to an older
     * query cannot reach the new list.
     */
    private void searchPage(String query) {
        if (mActivityHelper != null) {
            mActivityHelper.clearAdapter();
        }

        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }

        new Api(mActivity).search(query, new BaseCallBack<CommonResponseForUserList>() {
            @Override
            public void onApiProgress(Call<?> mCall) {
                mPendingRequest = mCall;
                if (mActivityHelper != null) {
                    mActivityHelper.onApiStart();
                }
            }

            @Override
            public void onResponse(CommonResponseForUserList response) {
                Utils.hideKeyBoard(mActivity);
                if (mActivityHelper != null) {
                    mActivityHelper.onApiData(response);
                }
            }

            @Override
            public void onError(String error) {
                if (mActivityHelper != null) {
                    mActivityHelper.onApiError();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
    }
}
