package com.raltevo.Activities.SearchModule;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Activities.ActivityHelper.SearchHelper;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.SearchCallback;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonResponseForUserList;

import retrofit2.Call;

public class SearchActivity extends BaseActivity {

    private Activity mActivity;
    private RecyclerView mRecyclerView;
    SearchHelper mSearchHelper;
    SearchActivityHelper mActivityHelper;
    Call<?> mPendingRequest;

    SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onApiSearch(String userName) {
            // Only non-blank queries reach the server. Blank text is handled by onTypingOrIdle,
            // which clears the list.
            if (userName.trim().length() > 0) {
                //api call
                searchUser(userName);
            }
        }

        @Override
        public void onTypingOrIdle(String userName) {
            if (Utils.isEmpty(userName.trim())) {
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
        mActivity = SearchActivity.this;
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mActivity.findViewById(R.id.searchboxET).requestFocus();
        mSearchHelper = new SearchHelper(mActivity, mSearchCallback);
        mActivityHelper = new SearchActivityHelper(this);
    }

    /**
     * Results are cleared and any earlier call is cancelled before the new call. Without this, a
     * slow reply to an older query could add rows to the new results.
     */
    private void searchUser(String userName) {
        if (mActivityHelper != null) {
            mActivityHelper.clearAdapter();
        }

        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }

        new Api(mActivity).search(userName, new BaseCallBack<CommonResponseForUserList>() {
            @Override
            public void onApiProgress(Call<?> mCall) {
                // The call is kept so that the next search or onDestroy can cancel it.
                mPendingRequest = mCall;
                if (mActivityHelper != null) {
                    mActivityHelper.onApiStart();
                }
            }

            @Override
            public void onResponse(CommonResponseForUserList response) {
                // The keyboard is hidden once a reply arrives, so the results are not covered.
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
        // Cancels a search still in flight so its callback does not reach a finished activity.
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
    }
}
