/*
 * Shows a list of posts in one of several modes chosen by the INTENT_TYPE extra: album, album
 * photo, video post or a single post detail. onCreate maps the extra to mIntentType, reads either
 * the post URL or the user id extra to match, sets the header title and the visibility of the
 * create button, then builds a PostAdapterHelper over the container. In detail mode the first
 * build waits for onResume. Swipe refresh and some resumes build the helper again. The annotated
 * views and clicks are wired by AlbumActivity_ViewBinding.
 */
package com.raltevo.Activities.AlbumModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

public class AlbumActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    AlbumActivity mActivity;

    public static int POST_DATA_TYPE_VIDEO_POST = 1;
    public static int POST_DETAIL_DATA_POST = 2;
    /**
     * Has no initializer, so its value is 0.
     */
    public static int POST_DATA_TYPE_ALBUM;
    public static int POST_DATA_TYPE_ALBUM_PHOTO = 6;
    public int mIntentType;
    PostAdapterHelper myPageHelper;
    Call<?> mPendingRequest;
    String mPostUrl;
    String  mUserId;

    //UI
    @BindView(R.id.headerContainer)
    LinearLayout headerContainer;
    @BindView(R.id.SearchContainer)
    LinearLayout SearchContainer;
    @BindView(R.id.mRecyclerView)
    Container mRecyclerView;
    @BindView(R.id.et_title)
    TextView etTitle;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.createPageButton)
    LinearLayout createPageButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Set before any PostAdapterHelper is built on this container.
        mRecyclerView.setCacheManager(CacheManager.DEFAULT);
        SearchContainer.setVisibility(View.GONE);
         // Must run first, since the URL and user id lookups, the header and the load choice all
         // read mIntentType.
         mIntentType = getInTentType();
        getPostUrlIntent();
        getUserId_2();
        initHeader();
        if (mIntentType != POST_DETAIL_DATA_POST) {
            loadHomePostData();
        }
    }
    private void getPostUrlIntent() {
        if (mIntentType == POST_DETAIL_DATA_POST) {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("INTENT_URL_PATH")) {
                mPostUrl = intent.getStringExtra("INTENT_URL_PATH");
            }
        }
    }

    private void getUserId_2() {


        if (mIntentType == POST_DATA_TYPE_ALBUM || mIntentType == POST_DATA_TYPE_ALBUM_PHOTO){
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("user_id")) {
                mUserId = intent.getStringExtra("user_id");
            }
        }
    }

      /**
       * Any INTENT_TYPE string not matched below becomes the album mode, and a missing extra gives
       * 100, which matches no mode and so gets the title "Post".
       */
      int getInTentType() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("INTENT_TYPE")) {
            String type = intent.getStringExtra("INTENT_TYPE");
            if (type.equalsIgnoreCase("VIDEO_POST")) {
                return POST_DATA_TYPE_VIDEO_POST;
            } else if (type.equalsIgnoreCase("POST_DETAIL")) {
                return POST_DETAIL_DATA_POST;
            } else if (type.equalsIgnoreCase("ALBUM_PHOTO_POST")) {
                return POST_DATA_TYPE_ALBUM_PHOTO;
            } else {
                return POST_DATA_TYPE_ALBUM;
            }
        } else {
            return 100;
        }
    }

    public String getTitleString() {
        if (mIntentType == POST_DATA_TYPE_ALBUM) {
            return isMyAccount()?"My Album": "Album";
        } else if (mIntentType == POST_DATA_TYPE_VIDEO_POST) {
            return "My Media";
        } else if (mIntentType == POST_DATA_TYPE_ALBUM_PHOTO) {
            return "Photo";
        } else if (mIntentType == POST_DETAIL_DATA_POST) {
            return "Post";
        } else {
            return "Post";
        }
    }

    public boolean isMyAccount() {
        if ((mIntentType == POST_DATA_TYPE_ALBUM || mIntentType == POST_DATA_TYPE_ALBUM_PHOTO) && mUserId != null) {
            // Compares the stored user_id with the one from the intent, ignoring case; only album
            // modes with a user id can count as the current user's own account.
            return Preference.getInstance().getPreferenceString("user_id").equalsIgnoreCase(mUserId);
        }
        return false;
    }

    void initHeader() {
        etTitle.setText(getTitleString());
        mSwipeRefreshLayout.setOnRefreshListener(this);
         // Photo mode never shows the create button; other modes show it only for the current
         // user's own album.
         if (mIntentType == POST_DATA_TYPE_ALBUM_PHOTO ) {
            createPageButton.setVisibility(View.GONE);
        } else {
            createPageButton.setVisibility(isMyAccount() ? View.VISIBLE : View.GONE);
        }
    }

    void loadHomePostData() {

        // Album modes pass the user id to the helper, and the others pass mPostUrl, which is set
        // only in detail mode.
        if (mIntentType == POST_DATA_TYPE_ALBUM || mIntentType == POST_DATA_TYPE_ALBUM_PHOTO) {
            myPageHelper = new PostAdapterHelper(mActivity, mRecyclerView, mIntentType, mUserId, "");
        } else {
            myPageHelper = new PostAdapterHelper(mActivity, mRecyclerView, mIntentType, mPostUrl, "");
        }
    }


    @Override
    public void onRefresh() {
        loadHomePostData();
        // The spinner is stopped right after the helper is built again, not when its data arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.createPageButton, R.id.headerContainer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerContainer:
                mActivity.finish();
                break;
            case R.id.createPageButton:
                Intent intent = new Intent(mActivity, CreateAlbumActivity.class);
                mActivity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mode is read again from the intent rather than from mIntentType.
        boolean isAlbumActivity = getInTentType() == POST_DATA_TYPE_ALBUM;
        if (isAlbumActivity) {
            // The shared flag is cleared before reloading, so each request for a refresh causes
            // only one reload.
            if(AppController.getInstanceHelper().isRequireRefreshForAlbumActivity()) {
                AppController.getInstanceHelper().setRequireRefreshForAlbumActivity(false);
                loadHomePostData();
            }
        } else if (mIntentType == POST_DETAIL_DATA_POST) {
            // Detail mode reloads on every resume, which also covers its first load, and marks the
            // home page for refresh.
            AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
            loadHomePostData();
        }
    }
}
