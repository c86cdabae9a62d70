/*
 * Runs a paged RecyclerView of posts: it creates a PostAdapter, picks one API request from the
 * load type, and feeds each response back into the adapter. The constructor sets up the list and
 * starts the first load at once. getHomePostData routes to a loader by mLoadDataType, and each
 * loader cancels the previous call before sending a request that reports to mCallBack. The
 * callback toggles isLoading, adds or removes a loader row, and passes results to onApiData.
 * onApiData adds a header once, may hand a post detail over to the product screen, then appends
 * posts or marks the feed as finished. onRefresh and searchPost reset the shared flags (isLoading,
 * isAllDataLoaded, isHeaderAdded) and start a new request.
 */
package com.raltevo.Tabs.HomeTabs.Helper;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Activities.MarketPlace.ProductDetailActivity;
import com.raltevo.Adapter.PostAdapter;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.PaginationScrollListener;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonPostResponse;
import com.raltevo.modals.Group;
import com.raltevo.modals.Page;
import com.raltevo.modals.Post;
import com.raltevo.modals.PostComment;
import com.raltevo.modals.User;

import java.util.ArrayList;

import retrofit2.Call;

public class PostAdapterHelper {

    public static int POST_DATA_TYPE_VIDEO_POST = 1;
    public static int POST_DATA_TYPE_HOME_POST = 4;
    public static int POST_DATA_TYPE_MY_PROFILE = 5;
    public static int POST_DATA_TYPE_USER_POST_IMAGE_ALBUM = 6;
    public static int POST_DATA_TYPE_PAGE_DETAIL = 7;
    public static int POST_DATA_TYPE_GROUP_DETAIL = 8;
    /**
     * Never assigned here, so it holds 0 unless other code sets it; getHomePostData tests it
     * before POST_DETAIL and VIDEO_POST, so a load type of 0 fetches albums.
     */
    public static int POST_DATA_TYPE_ALBUM;
    public static int POST_DETAIL = 2;
    /**
     * Set by onApiProgress to the call in flight and cancelled before any new request, so an older
     * response cannot arrive after a newer one.
     */
    Call<?> mPendingRequest;
    /**
     * Meaning depends on the load type: a page id, a group id or a user id; for POST_DETAIL only
     * its digits are used, as the post id.
     */
    String mPostUrl;
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private int mLoadDataType;
    String search;
    private PostAdapter mAdapter;
    /**
     * Only reported to the scroll listener through getTotalPageCount; the end of paging is tracked
     * by isAllDataLoaded.
     */
    private int totalPage = 10;
    /**
     * True from onApiProgress until the response or error arrives, and set early by onRefresh, so
     * scrolling cannot start a second load at the same time.
     */
    private boolean isLoading = false;
    /**
     * Set once an empty page arrives or a search starts; it stops loadMoreItems until onRefresh
     * clears it.
     */
    private boolean isAllDataLoaded = false;

    /**
     * Makes sure the profile, page or group header is added only once per load cycle; onRefresh
     * resets it.
     */
    boolean isHeaderAdded = false;

    public PostAdapterHelper(Activity mActivity, RecyclerView mRecyclerView, int mLoadDataType, String url, String search) {
        this.mActivity = mActivity;
        this.mRecyclerView = mRecyclerView;
        this.mLoadDataType = mLoadDataType;
        this.search = search;
        this.mPostUrl = url;
        // Building the helper also starts the first request, so callers never call getHomePostData
        // themselves.
        initAdapter();
    }

    void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new PostAdapter(mActivity, mLoadDataType);
        // The adapter must be attached before getHomePostData runs, because the callback writes
        // responses into mAdapter.
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        getHomePostData();


        // A helper is built per reload on the same list: drop the listener of the previous one.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void onScrolled() {
            }

            @Override
            protected void loadMoreItems() {

                // Load-more needs more than POST_LIMIT - 2 rows, so a first page with fewer rows
                // than that never asks for a second page.
                if (isAllDataLoaded == false && mAdapter != null && mAdapter.mList.size() > (Api.POST_LIMIT - 2)) {
                    getHomePostData();
                }
            }

            @Override
            public int getTotalPageCount() {
                return totalPage;
            }

            @Override
            public boolean isLastPage() {
                // Always false; the end of paging is controlled by the isAllDataLoaded test in
                // loadMoreItems.
                return false;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

    }

    void showNoData() {
        if (mAdapter != null) {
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

    void addProfileViewtoAdapter(User userData) {
        if (mAdapter != null) {
            mAdapter.addProfileHeaderView(userData);
        }
    }

    void addPageDetailViewtoAdapter(Page pageData) {
        if (mAdapter != null) {
            mAdapter.addPageDetailHeaderView(pageData);
        }
    }

    void addGroupDetailViewtoAdapter(Group groupData) {
        if (mAdapter != null) {
            mAdapter.addGroupDetailHeaderView(groupData);
        }
    }

    void getHomePostData() {
        // The offset is read before the request, while no loader row is in the list. Checks run in
        // a fixed order, and any type that matches none of them loads the plain news feed.
        String offset = getLastOffset();

        if (mLoadDataType == POST_DATA_TYPE_PAGE_DETAIL) {
            getPagePost(offset);
        } else if (mLoadDataType == POST_DATA_TYPE_GROUP_DETAIL) {
            getGroupPost(offset);
        } else if (mLoadDataType == POST_DATA_TYPE_USER_POST_IMAGE_ALBUM) {
            getProfilImage_album_post(offset);
        } else if (mLoadDataType == POST_DATA_TYPE_MY_PROFILE) {
            getProfileData(offset);
        } else if (mLoadDataType == POST_DATA_TYPE_ALBUM) {
            loadMyAlbumData(offset);
        } else if (mLoadDataType == POST_DETAIL) {
            getPostDetail();
        } else if (mLoadDataType == POST_DATA_TYPE_VIDEO_POST) {
            loadHomePostVideo(offset);
        } else {
            loadHomePostData(offset);
        }

    }

    void getPagePost(String offset) {
        cancelPendingRequests();
        String pageId = mPostUrl;
        new Api(mActivity).getPagePost("get_page_posts",
                offset,
                pageId,
                mCallBack);
    }

    void getGroupPost(String offset) {
        cancelPendingRequests();
        String groupId = mPostUrl;
        new Api(mActivity).getGroupPost("get_group_posts",
                offset,
                groupId,
                mCallBack);
    }

    void loadHomePostData(String offset) {
        cancelPendingRequests();
        // Same endpoint as loadHomePostVideo; the only difference is the empty filter here versus
        // "user_videos".
        new Api(mActivity).getPost("get_news_feed",
                offset,
                "",
                search,
                "",
                mCallBack);
    }

    void loadHomePostVideo(String offset) {
        cancelPendingRequests();
        new Api(mActivity).getPost("get_news_feed",
                offset,
                "",
                search,
                "user_videos",
                mCallBack);
    }

    void loadMyAlbumData(String offset) {
        cancelPendingRequests();
        String userId = mPostUrl;
        new Api(mActivity).getAlbum(userId,
                "fetch",
                offset,
                mCallBack);
    }


    void getProfileData(String offset) {
        cancelPendingRequests();
        String userId = mPostUrl;
        new Api(mActivity).getUserProfileWithPost(userId,
                "user_data,followers,following",
                offset,
                mCallBack);
    }

    void getProfilImage_album_post(String offset) {
        cancelPendingRequests();
        String userId = mPostUrl;
        new Api(mActivity).getUserImagePost(userId,
                "get_user_posts",
                "photos",
                offset,
                mCallBack);
    }

    void getPostDetail() {
        cancelPendingRequests();
        // Post detail sends no offset, so it fetches one post rather than a page of posts.
        String postId = Utils.getOnlyDigits(mPostUrl);
        new Api(mActivity).getSinglePostDetail(postId, "post_data", mCallBack);
    }


    void checkPostData(CommonPostResponse response) {
        try {
            if (mLoadDataType == POST_DETAIL) {
                String postId = Utils.getOnlyDigits(mPostUrl);
                // If the fetched post carries a product, the digits of mPostUrl go to
                // ProductDetailActivity as "PRODUCT_DATA" and this screen finishes. A null post
                // throws here, and the catch ignores it.
                if (response.getPost().getProduct() != null) {
                    Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                    intent.putExtra("PRODUCT_DATA", "" + postId);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String getLastOffset() {
        // A list of zero or one row counts as empty and paging starts at "0". Otherwise the post
        // id of the last row is sent as the offset; for example, rows ending with a post whose id
        // is "57" send "57".
        if (mAdapter != null && mAdapter.mList.size() <= 1) {
            return "0";
        } else {
            return mAdapter.mList.get(mAdapter.mList.size() - 1).getPostId();
        }
    }

    void cancelPendingRequests() {
        if (mPendingRequest != null) {
            // mPendingRequest is never set back to null, so the last call seen is cancelled again
            // even if it has already finished.
            mPendingRequest.cancel();
        }
    }


    public void addkHeader(CommonPostResponse response) {
        if (isHeaderAdded == false) {
            if (mLoadDataType == POST_DATA_TYPE_MY_PROFILE && response.getUserData() != null) {
                addProfileViewtoAdapter(response.getUserData());
                isHeaderAdded = true;
            } else if (mLoadDataType == POST_DATA_TYPE_PAGE_DETAIL && response.getPage_data() != null) {
                addPageDetailViewtoAdapter(response.getPage_data());
                isHeaderAdded = true;
            }
            // A separate if rather than else-if, but the load types are different values, so at
            // most one of the three branches can run.
            if (mLoadDataType == POST_DATA_TYPE_GROUP_DETAIL && response.getGroup_data() != null) {
                addGroupDetailViewtoAdapter(response.getGroup_data());
                isHeaderAdded = true;
            }
        }
    }


    BaseCallBack<CommonPostResponse> mCallBack = new BaseCallBack<CommonPostResponse>() {
        @Override
        public void onApiProgress(Call<?> call) {
            // Runs when the request is sent: it records the call for cancelPendingRequests and
            // shows the bottom loader that onResponse and onError later remove.
            isLoading = true;
            mPendingRequest = call;
            showLoadMoreLoader();
        }

        @Override
        public void onResponse(CommonPostResponse response) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiData(response);
        }

        @Override
        public void onError(String error) {
            isLoading = false;
            removeLoadingFromAdapter();
            onApiError();
        }
    };


    public void onApiData(CommonPostResponse mRes) {
        if (mAdapter != null) {
            addkHeader(mRes);
            checkPostData(mRes);
            // A page with posts is appended and returns early. A null or empty page means the end
            // of the feed, so further load-more calls stop.
            if (!(mRes.getData() == null || mRes.getData().isEmpty())) {
                addDataToAdapter(mRes.getData());
                return;
            } else {
                isAllDataLoaded = true;

                // On the profile an empty feed still has its header, so the no-data row is
                // skipped.
                if (mLoadDataType == POST_DATA_TYPE_MY_PROFILE) {

                    return;
                }
            }
        }
        // Reached when the page is empty or the adapter is null; onApiError shows no-data only if
        // the list has at most one row.
        onApiError();
    }

    public void onApiError() {
        if (mAdapter != null && mAdapter.mList.size() <= 1) {
            showNoData();
        }
    }

    void addDataToAdapter(ArrayList<Post> mList) {
        if (mAdapter != null) {
            mAdapter.addData(mList);
        } else showNoData();
    }

    public void addCommentToAdapter(ArrayList<PostComment> comment, String count) {
        try {
            if (mAdapter != null && !mAdapter.mList.isEmpty()) {
                for (int i = 0; i < mAdapter.mList.size(); i++) {

                    // Matches posts by the post id of the first comment, ignoring case. An empty
                    // comment list makes get(0) throw, and the catch below swallows it.
                    if (mAdapter.mList.get(i).getPostId() != null &&
                            mAdapter.mList.get(i).getPostId().equalsIgnoreCase(comment.get(0).getPostId())) {

                        ArrayList<PostComment> mComList = new ArrayList<>();
                        mComList.addAll(comment);
                        // The post gets a new list copied from the comments, so later changes to
                        // the caller's list do not change the post.
                        mAdapter.mList.get(i).setGet_post_comments(mComList);
                        if (count != null) {
                            mAdapter.mList.get(i).setPostComments(count);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            // The shared comment list is cleared after every successful pass, even if no post
            // matched; an exception above skips this step.
            AppController.getDataProvider().getmListPostComment().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void clearAdapter() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            // Only clears rows; unlike onRefresh it keeps the flags and sends no request.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onRefresh() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // Set before the request so the scroll listener cannot fire on the empty list. With the
        // list cleared, getLastOffset returns "0" and the first page is fetched again.
        isLoading = true;
        isHeaderAdded = false;
        isAllDataLoaded = false;
        getHomePostData();
    }

    public PostAdapter getmAdapter() {
        return mAdapter;
    }


    public void searchPost(String search) {
        cancelPendingRequests();
        clearAdapter();
        // Search results have no offset paging, so load-more stays off until a refresh.
        isAllDataLoaded = true;
        callSearchApi(search);
    }

    void callSearchApi(String search) {
        // Only page and group screens send a search; for other types the list is just cleared and
        // stays empty. isHeaderAdded is not reset here, so the header is not added again.
        if (mLoadDataType == POST_DATA_TYPE_PAGE_DETAIL) {
            new Api(mActivity).searchPost("page", mPostUrl, search, mCallBack);
        } else if (mLoadDataType == POST_DATA_TYPE_GROUP_DETAIL) {
            new Api(mActivity).searchPost("group", mPostUrl, search, mCallBack);

        }
    }

}
