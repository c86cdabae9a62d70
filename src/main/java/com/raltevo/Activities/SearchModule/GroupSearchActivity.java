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
import com.raltevo.modals.CommonGroupsResponse;

import retrofit2.Call;

public class GroupSearchActivity extends BaseActivity {

    private Activity mActivity;
    private RecyclerView mRecyclerView;
    SearchHelper mSearchHelper;
    GroupSearchActivityHelper mActivityHelper;
    Call<?> mPendingRequest;

    /**
     * The query goes to searchUser as typed, with no blank check. Text that becomes blank only
     * clears the list.
     */
    SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onApiSearch(String userName) {
            searchUser(userName);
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
        mActivity = GroupSearchActivity.this;
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mActivity.findViewById(R.id.searchboxET).requestFocus();
        mSearchHelper = new SearchHelper(mActivity, mSearchCallback);
        mActivityHelper = new GroupSearchActivityHelper(this);
    }

    /**
     * Old results are cleared and any earlier call is cancelled before the new call starts. This
     * keeps a late reply to an older query out of the new list.
     */
    private void searchUser(String userName) {
        if (mActivityHelper != null) {
            mActivityHelper.clearAdapter();
        }

        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }

        new Api(mActivity).searchGroup(userName, new BaseCallBack<CommonGroupsResponse>() {
            @Override
            public void onApiProgress(Call<?> mCall) {
                // The call is kept so that the next search or onDestroy can cancel it.
                mPendingRequest = mCall;
                if (mActivityHelper != null) {
                    mActivityHelper.onApiStart();
                }
            }

            @Override
            public void onResponse(CommonGroupsResponse response) {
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
