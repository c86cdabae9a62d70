package com.raltevo.Activities.PagesModule.PagesTabs.TabsFragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevo.Activities.PagesModule.PagesTabs.MyPageHelper;
import com.raltevo.Adapter.MyPagesAdapter;
import com.raltevo.Base.AppController;
import com.raltevo.R;

import retrofit2.Call;

/**
 * One tab of the pages screen. pageTag picks the list the helper loads: 0 for own pages, 1 for
 * invitations and 2 for liked pages, matching the PAGE_TAG constants.
 */
public class MyPagesFragment extends Fragment {
    public static int PAGE_TAG_MY_PAGE = 0;
    public static int PAGE_TAG_INVITATION = 1;
    public static int PAGE_TAG_LIKED = 2;

    @BindView(R.id.pbHeaderProgress)
    ProgressBar pbHeaderProgress;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    int pageTag = 0;
    Call<?> mPendingRequest;
    Activity mActivity;
    MyPageHelper myPageHelper;


    /**
     * pageTag should be 0, 1 or 2. Any other value leaves myPageHelper null, because
     * loadDataforTabs has no case for it.
     */
    public MyPagesFragment(int pageTag) {
        this.pageTag = pageTag;
        Bundle args = new Bundle();
        args.putInt("pageTag", pageTag);
        setArguments(args);
    }

    /** Used when the fragment manager recreates the tab; the tag comes back from the arguments. */
    public MyPagesFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) pageTag = getArguments().getInt("pageTag");
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_pages, container, false);
        ButterKnife.bind(this, root);
        mActivity = getActivity();
        // Only tag 0 gets its helper when the view is created. Tags 1 and 2 get theirs when
        // loadDataOnTabSelection first runs.
        if (pageTag == 0) {
            myPageHelper = new MyPageHelper(mActivity, mRecyclerView, noDataLayout, pbHeaderProgress, MyPagesAdapter.VIEW_HOLDER_TYPE_MY_PAGE, this);
        }
        return root;
    }

    private void onSearch() {
        if (myPageHelper != null) {
            myPageHelper.clearAdapter();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.v("OnResume Call", ">>>>>>>>>>");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight when the fragment is destroyed.
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
    }

    /**
     * Each call builds a new MyPageHelper over the same views and replaces the previous one. The
     * adapter type follows pageTag.
     */
    void loadDataforTabs() {
        switch (pageTag) {
            case 0:
                myPageHelper = new MyPageHelper(mActivity, mRecyclerView, noDataLayout, pbHeaderProgress, MyPagesAdapter.VIEW_HOLDER_TYPE_MY_PAGE, this);
                break;
            case 1:
                myPageHelper = new MyPageHelper(mActivity, mRecyclerView, noDataLayout, pbHeaderProgress, MyPagesAdapter.VIEW_HOLDER_TYPE_INVITE_PAGE, this);
                break;

            case 2:
                myPageHelper = new MyPageHelper(mActivity, mRecyclerView, noDataLayout, pbHeaderProgress, MyPagesAdapter.VIEW_HOLDER_TYPE_LIKE_PAGE, this);
                break;
        }
    }

    /**
     * The first selection creates the helper. Later selections refetch only if the list is empty.
     * The liked tab (2) also rebuilds once whenever the app-wide refresh flag is set.
     */
    public void loadDataOnTabSelection() {
        if (myPageHelper == null) {
            loadDataforTabs();
        } else {
            if (myPageHelper != null) {
                if (myPageHelper.getmAdapter().mList.isEmpty()) {
                    myPageHelper.getServerData();
                } else {
                    if (pageTag == 2 && AppController.getInstanceHelper().isRequireRefreshForLikePageFragment()) {
                        // The flag is cleared before rebuilding, so the next selection does not
                        // rebuild again.
                        AppController.getInstanceHelper().setRequireRefreshForLikePageFragment(false);
                        if (myPageHelper != null) {
                            loadDataforTabs();
                        }
                    }
                }
            }
        }
    }

}
