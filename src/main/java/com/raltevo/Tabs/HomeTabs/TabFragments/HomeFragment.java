/*
 * Shows the home feed. onCreateView binds the views, sets the logo placeholder, gives the Toro
 * container the default cache manager and builds a PostAdapterHelper for home posts. The feed
 * reloads by recreating that helper from the refresh button, pull-to-refresh, tab reselection, or
 * onResume when the shared AppController refresh flag is set. If onResume finds the comment-action
 * flag instead, it pushes comments held by the data provider into the current adapter without
 * reloading. Search and chat taps open their activities behind a one-second click guard.
 */
package com.raltevo.Tabs.HomeTabs.TabFragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.raltevo.Activities.ChatModule.ChatListActivity;
import com.raltevo.Activities.SearchModule.SearchActivity;
import com.raltevo.Base.AppController;
import com.raltevo.R;
import com.raltevo.Tabs.HomeTabs.Helper.PostAdapterHelper;

import im.ene.toro.CacheManager;
import im.ene.toro.widget.Container;

import retrofit2.Call;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    Container mRecyclerView;
    @BindView(R.id.logoIcon)
    ImageView logoIcon;
    @BindView(R.id.search_homebtn)
    EditText search_homebtn;
    @BindView(R.id.refresh_homebtn)
    ImageView refresh_homebtn;
    @BindView(R.id.ivsearch)
    ImageView ivsearch;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set in onCreateView before the first helper is built; every Intent and helper uses it.
     */
    private Activity mActivity;

    /**
     * Replaced on each load; checkForRefresh adds comments to the current instance, and it stays
     * null until the first load.
     */
    PostAdapterHelper myPageHelper;
    public long mLastClickTime = 0;


    Call<?> mPendingRequest;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        mActivity = getActivity();

        ButterKnife.bind(this, rootView);

        // Glide shows the launcher logo drawable in logoIcon as the placeholder.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_launcher_round_logo);


        Glide.with(mActivity).
                load("").
                apply(options).
                into(logoIcon);

        // Toro's default cache manager lets the container cache playback state for its player
        // items.
        mRecyclerView.setCacheManager(CacheManager.DEFAULT);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first load runs as soon as the view exists, so this feed needs no external loadData
        // call to show posts.
        loadHomePostData();


        //refresh post list
        refresh_homebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHomePostData();
            }
        });


        //chat open
        ivsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, ChatListActivity.class));

            }
        });


        return rootView;
    }

    void loadHomePostData() {
        myPageHelper = new PostAdapterHelper(mActivity, mRecyclerView, PostAdapterHelper.POST_DATA_TYPE_HOME_POST, "", "");
    }
    /**
     * Same as loadHomePostData but passes name as the helper's last argument.
     */
    void loadHomePostDataSearch(String name) {
        myPageHelper = new PostAdapterHelper(mActivity, mRecyclerView, PostAdapterHelper.POST_DATA_TYPE_HOME_POST, "", name);
    }



    @Override
    public void onRefresh() {
        loadHomePostData();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkForRefresh();
    }

    /**
     * A full reload takes priority; the comment flag is only checked and cleared when no reload is
     * flagged, so with both flags set the comment flag survives to a later resume. The total is
     * cleared only when a helper exists, and the list is applied only when non-empty.
     */
    void checkForRefresh() {

        if (AppController.getInstanceHelper().isRequireRefreshForHomePageFragment()) {
            AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(false);
            loadHomePostData();
        } else if (AppController.getInstanceHelper().isRequireCommentAction()) {
            AppController.getInstanceHelper().setRequireCommentAction(false);
            if (myPageHelper != null) {
                String totalComment = AppController.getDataProvider().getmTotalComment();
                if (!AppController.getDataProvider().getmListPostComment().isEmpty())
                    myPageHelper.addCommentToAdapter(AppController.getDataProvider().getmListPostComment(), totalComment);
                AppController.getDataProvider().setmTotalComment(null);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPendingRequest != null)
            mPendingRequest.cancel();
    }


    @OnClick({R.id.search_homebtn, R.id.search_homebtncontainer, R.id.ivsearch, R.id.chat_homebtn})
    public void onViewClicked(View view) {
        // Debounce: a tap within 1000 ms of the last accepted one returns early without updating
        // the mark.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {

            // The search field and its container lead to the same screen; ivsearch has no case
            // here, so it only passes the debounce.
            case R.id.search_homebtn:
            case R.id.search_homebtncontainer:
                mActivity.startActivity(new Intent(mActivity, SearchActivity.class));
                break;


            case R.id.chat_homebtn:
                mActivity.startActivity(new Intent(mActivity, ChatListActivity.class));

                break;

        }
    }

    /**
     * Only a reselection reloads; the tab argument is not read.
     */
    public void loadData(TabLayout.Tab tab, boolean reselect) {
        if (reselect)
            loadHomePostData();
    }
}
