/*
 * Shows a user's profile feed. onCreate reads the "user_id" extra, shows the edit button only when
 * that id matches the stored "user_id" preference, and hands the list to a PostAdapterHelper in
 * its my-profile mode. Pull-to-refresh, and a flag on AppController checked in onResume, both
 * rebuild that helper. Taps on the edit controls open UpdateProfileActivity, and a tap on the
 * header closes the screen.
 */
package com.raltevo.Activities.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.R;
import com.raltevo.Tabs.HomeTabs.Helper.PostAdapterHelper;
import com.raltevo.Utils.Preference;

import im.ene.toro.CacheManager;
import im.ene.toro.widget.Container;

import retrofit2.Call;

public class MyProfileActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    MyProfileActivity mActivity;

    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.mRecyclerView)
    Container mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.editBtn)
    View editBtn;
    /**
     * Id of the profile being shown, taken from the intent; stays null when there is no intent or
     * no "user_id" extra.
     */
    String mUserId;
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    Call<?> mPendingRequest;

    
    /**
     * Replaced by a new instance on every load rather than reused.
     */
    PostAdapterHelper myPageHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        // Set on the container before loadHomePostData builds the helper over it.
        mRecyclerView.setCacheManager(CacheManager.DEFAULT);

        // Must run first, because initHeader and loadHomePostData both read mUserId.
        getIntentData();
        initHeader();
        loadHomePostData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra("user_id");
        }
    }


    void initHeader() {
        etTitle.setText("Profile");

        mSwipeRefreshLayout.setOnRefreshListener(this);
        String user_id = Preference.getInstance().getPreferenceString("user_id");
        // The match ignores case, so a stored "A12" and an extra "a12" count as the same user and
        // show the button; a null mUserId never matches and hides it.
        if (user_id.equalsIgnoreCase(mUserId)) {
            editBtn.setVisibility(View.VISIBLE);
        } else {
            editBtn.setVisibility(View.GONE);
        }
    }


    void loadHomePostData() {
        // Each call builds a fresh helper over the same container, which is how refreshes and
        // resumes reload the feed.
        myPageHelper = new PostAdapterHelper(mActivity, mRecyclerView, PostAdapterHelper.POST_DATA_TYPE_MY_PROFILE, mUserId, "");
    }


    @Override
    public void onRefresh() {
        loadHomePostData();
        // The spinner is cleared right after the reload starts, not when the data arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        if (mPendingRequest != null)
            mPendingRequest.cancel();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before reloading, so the next resume reloads only if the flag is set
        // again.
        if (AppController.getInstanceHelper().isRequireRefreshForMyProfileActivity()) {
            AppController.getInstanceHelper().setRequireRefreshForMyProfileActivity(false);
            loadHomePostData();
        }
    }


    @OnClick({R.id.editBtn, R.id.editBtnContainer, R.id.headerContainer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editBtn:
            case R.id.editBtnContainer:
                // The edit screen always gets the stored logged-in id, not mUserId.
                String user_id = Preference.getInstance().getPreferenceString("user_id");
                mActivity.startActivity(new Intent(mActivity, UpdateProfileActivity.class).putExtra("user_id", user_id));
                break;
            case R.id.headerContainer:
                mActivity.finish();
                break;
        }
    }
}
