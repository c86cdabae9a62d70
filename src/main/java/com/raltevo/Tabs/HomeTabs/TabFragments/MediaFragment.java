/*
 * Shows video posts in a Toro container through a PostAdapterHelper built with
 * POST_DATA_TYPE_VIDEO_POST. Unlike the home feed, nothing loads in onCreateView. The first
 * loadData call loads, and later calls reload only when AppController's media refresh flag is set,
 * which onResume also checks. Pull-to-refresh always rebuilds the helper.
 */
package com.raltevo.Tabs.HomeTabs.TabFragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevo.Base.AppController;
import com.raltevo.R;
import com.raltevo.Tabs.HomeTabs.Helper.PostAdapterHelper;

import im.ene.toro.widget.Container;

public class MediaFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    Container mRecyclerView;

    /**
     * Post type this fragment passes to PostAdapterHelper in place of the home type.
     */
    public static int POST_DATA_TYPE_VIDEO_POST = 1;


    Activity mActivity;

    /**
     * Null until the first load; loadData uses that to tell a first visit from a later one.
     */
    PostAdapterHelper myPageHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_media, container, false);
        ButterKnife.bind(this, rootView);

        mActivity = getActivity();

        mSwipeRefreshLayout.setOnRefreshListener(this);


        return rootView;
    }

    /**
     * Needs mActivity and mRecyclerView, both set in onCreateView, so it must not run before the
     * view is created.
     */
    void loadHomePostData() {
        myPageHelper = new PostAdapterHelper(mActivity, mRecyclerView, POST_DATA_TYPE_VIDEO_POST, "", "");
    }

    public void onRefresh() {
        loadHomePostData();
        // The spinner is switched off immediately, not when the posts arrive.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkForRefresh();
    }

    void  checkForRefresh() {
        if (AppController.getInstanceHelper().isRequireRefreshForMyMediaFragment()) {
            AppController.getInstanceHelper().setRequireRefreshForMyMediaFragment(false);
            loadHomePostData();
        }
    }

    /**
     * Example: first call with no helper loads; a later call loads again only if the media refresh
     * flag was set meanwhile, and clears that flag.
     */
    public void loadData() {

        if (myPageHelper ==null) {
            loadHomePostData();
        } else{
            checkForRefresh();
        }
    }



}
