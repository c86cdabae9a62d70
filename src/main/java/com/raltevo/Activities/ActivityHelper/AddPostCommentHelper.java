/*
 * Loads the comments of one post, or the replies to one comment, page by page into a reversed
 * RecyclerView. The constructor builds the adapter, requests the first page and attaches a scroll
 * listener that asks for more pages. Each request goes through the shared mCallBack, which keeps
 * the in-flight call, shows and removes a loading row, and sends results to onApiData or
 * onApiError. The id of the oldest loaded item is the offset for the next request.
 * onNewCommentData puts a comment the user just posted at the newest end.
 */
package com.raltevo.Activities.ActivityHelper;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Adapter.PostAddCommentAdapter;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.modals.AddCommentResponse;
import com.raltevo.modals.CommonGetCommentResponse;
import com.raltevo.modals.PostComment;
import com.raltevo.modals.User;

import java.util.ArrayList;

import retrofit2.Call;

public class AddPostCommentHelper {

    private RecyclerView mRecyclerView;
    private PostAddCommentAdapter mAdapter;
    private Activity mActivity;
    /**
     * A null or empty mCommentId selects post-level comments. Any other value selects replies to
     * that comment.
     */
    private String mPostId, mCommentId;
    private int totalPage = 10;
    private boolean isLoading = false;
    /**
     * Set once a page comes back empty. After that, scrolling sends no more requests.
     */
    private boolean isAllDataLoaded = false;
    /**
     * Set while the no-data row is shown, so onNewCommentData knows to remove it before inserting
     * a comment.
     */
    boolean hasNodataAdded = false;

    /**
     * Set by onApiProgress. Each new load cancels it, so only the latest request delivers results.
     */
    Call<?> mPendingRequest;
    public AddPostCommentHelper(Activity mActivity, RecyclerView mRecyclerView, String mPostId, String mCommentId) {
        this.mActivity = mActivity;
        this.mRecyclerView = mRecyclerView;
        this.mPostId = mPostId;
        this.mCommentId = mCommentId;
        initAdapter();
    }


    void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        // With reverse layout, adapter index 0 is drawn at the bottom. Inserting at 0 and
        // scrolling to 0 therefore shows the newest comment at the bottom edge.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        mAdapter = new PostAddCommentAdapter(mActivity, checkIsDataloadedforComment());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        loadData();

        mRecyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // A list no larger than the limit minus two means the first page came back short.
                // Such a list never pages further.
                if (!isAllDataLoaded && mAdapter != null && mAdapter.mList.size() > Api.DEFAULT_POST_COMMENT_LIMIT - 2) {
                    loadData();
                }
            }

            @Override
            public int getTotalPageCount() {
                return totalPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                // Always false, so paging stops only through isAllDataLoaded.
                return false;
            }

            @Override
            public void onScrolled() {

            }
        });
    }

    void showNoData() {

        if (mAdapter != null) {
            hasNodataAdded = true;
            mAdapter.addNoDataFoundLoading();
        }
    }

    void showLoadMoreLoader() {
        if (mAdapter != null) {
            mAdapter.addLoading();
        }
    }

    void removeLoadingFromAdapter() {
        if (mAdapter != null) {
            mAdapter.removeLoading();
        }
    }

    /**
     * True means post-level mode. The same value is passed to the adapter and picks the endpoint
     * in loadData.
     */
    boolean checkIsDataloadedforComment() {
        return (mCommentId == null || mCommentId.isEmpty()) ? true : false;
    }

    void loadData() {
        if (checkIsDataloadedforComment()) {
            loadHomePostCommentData();
        } else {
            loadHomePostCommentDataReplay();
        }
    }

    void loadHomePostCommentData() {
        String mLastCommentOffset = getLastOffset();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }

        Api api = new Api(mActivity);
        api.getPostComments(mPostId, "fetch_comments", mLastCommentOffset, mCallBack);

    }

    void loadHomePostCommentDataReplay() {
        String mLastCommentOffset = getLastOffset();
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }

        Api api = new Api(mActivity);
        api.getPostCommentsReplay(mCommentId, "fetch_comments_reply", mLastCommentOffset, mCallBack);

    }

    /**
     * With 0 or 1 rows the offset is "0", which asks for the first page. With 5 rows it is the id
     * of the row at index 4, the last one added.
     */
    String getLastOffset() {
        String mOffsetId = "0";
        if (mAdapter != null && mAdapter.mList.size() <= 1) {
            return mOffsetId;
        }

        mOffsetId = mAdapter.mList.get(mAdapter.mList.size() - 1).getId();
        return mOffsetId;
    }


    BaseCallBack<CommonGetCommentResponse> mCallBack = new BaseCallBack<CommonGetCommentResponse>() {
        @Override
        public void onApiProgress(Call<?> call) {
            isLoading = true;
            mPendingRequest = call;
            showLoadMoreLoader();

        }

        @Override
        public void onResponse(CommonGetCommentResponse commonGetCommentResponse) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiData(commonGetCommentResponse);
        }

        @Override
        public void onError(String s) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiError();

        }
    };

    /**
     * A null or empty page marks the end of the data, then falls through to onApiError. That shows
     * the no-data row only if the list is otherwise empty.
     */
    public void onApiData(CommonGetCommentResponse commonGetCommentResponse) {
        if (mAdapter != null) {
            if (commonGetCommentResponse.getData() == null || commonGetCommentResponse.getData().isEmpty()) {
                isAllDataLoaded = true;
            } else {
                addDataToAdapter(commonGetCommentResponse.getData());
                return;
            }
        }
        onApiError();
    }

    public void onApiError() {
        if (mAdapter != null && mAdapter.mList.size() <= 1) {
            showNoData();
        }
    }

    /**
     * Builds the comment from the server's echo plus the locally typed text, rather than reloading
     * the list. It also stores the new total comment count from the response in the app-wide data
     * provider.
     */
    public void onNewCommentData(AddCommentResponse response, String comment) {
        if (hasNodataAdded) {
            mAdapter.removeNoDataFound();
        }

        String id = response.getData().getId();
        String post_id = response.getData().getPost_id();
        String user_id = response.getData().getUser_id();
        User publisher = response.getData().getPublisher();
        PostComment postComment = new PostComment(id, post_id, user_id, publisher, comment);
        mAdapter.mList.add(0, postComment);
        mAdapter.notifyItemInserted(0);
        mRecyclerView.scrollToPosition(0);
        AppController.getDataProvider().setmTotalComment(response.getData().getTotal_comments());
    }

    void addDataToAdapter(ArrayList<PostComment> mList) {
        if (mAdapter != null) {
            mAdapter.addData(mList);
            // While fewer than 10 rows exist, the view is snapped to position 0, the bottom of the
            // reversed list.
            if (mAdapter.mList.size() < 10) {
                mRecyclerView.scrollToPosition(0);
            }
            hasNodataAdded = false;

        } else {
            showNoData();
        }
    }

    public PostAddCommentAdapter getmAdapter() {
        return mAdapter;
    }
}
