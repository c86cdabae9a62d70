/*
 * Shows the comments on a post and lets the user add a top-level comment or a reply to a comment.
 * onCreate reads the intent extras first: a missing or empty POST_COMMENT_ID selects top-level
 * mode, titled "Comments", and any other value selects reply mode, titled "Reply". It then builds
 * an AddPostCommentHelper to fill the recycler view. The send button posts the trimmed text
 * through Api.setPostComment, and a successful post is handed to the helper. When a top-level
 * comment was added, onPause uses the INTENT_TYPE extra to raise refresh flags on AppController,
 * or to copy the first comments into its shared list.
 */
package com.raltevo.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.ActivityHelper.AddPostCommentHelper;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.PostType;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.AddCommentResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;

public class AddCommentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PostType {
    Activity mActivity;
    /**
     * Both ids come from the intent; mPostCommentId is sent only for replies, and mPostId only for
     * top-level comments.
     */
    String mPostId, mPostCommentId;
    @BindView(R.id.et_title) TextView etTitle;
    @BindView(R.id.mRecyclerViewComments) RecyclerView mRecyclerView;
    @BindView(R.id.mPulltoRefresh) SwipeRefreshLayout mPulltoRefresh;
    AddPostCommentHelper myPageHelper;
    @BindView(R.id.addCommentProfileImage) CircleImageView addCommentProfileImage;
    @BindView(R.id.addCommentTextInput) EditText addCommentTextInput;
    /**
     * True when POST_COMMENT_ID is absent or empty. It picks the title, the API action and whether
     * onPause may run any refresh logic.
     */
    Boolean isMainCommentIntent;
    /**
     * Elapsed-realtime timestamp of the last accepted click, used by the 1000 ms guard in
     * onViewClicked.
     */
    private long mLastClickTime = 0;
    /**
     * Set by refreshDataHome and cleared by each new comment, so comments are copied at most once
     * per added comment, however often the screen pauses.
     */
    boolean isdataAdded = false;
    /**
     * Turned off by the mere presence of a REQUIRED_ACTION extra, whatever its value; while off,
     * onPause does nothing.
     */
    boolean requiredBackAction = true;
    /**
     * Set only on the top-level path, so a reply never triggers the pause-time refresh.
     */
    boolean hasNewCommentAdded = false;

    @Override  protected int getLayoutId() {
        return R.layout.activity_add_comments;
    }

    /**
     * getIntentData must run before the title and the helper, because both read the mode and the
     * ids it sets.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mPulltoRefresh.setOnRefreshListener(this);
        getIntentData();
        etTitle.setText(isMainCommentIntent ? "Comments" : "Reply");
        String  profileImage = Preference.getInstance().getPreferenceString("PROFILE_PIC");
        Utils.loadGlideImage(mActivity,addCommentProfileImage,profileImage);
        loadHomePostData();
    }

    /**
     * Each call replaces the helper, so after a pull-to-refresh, onCommentAdded and
     * refreshDataHome work on the new helper's adapter list.
     */
    void loadHomePostData() {
        myPageHelper = new AddPostCommentHelper(mActivity, mRecyclerView, mPostId, mPostCommentId);
    }

    private void getIntentData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            this.mPostId = mIntent.getStringExtra("POST_ID");
            this.mPostCommentId = mIntent.getStringExtra("POST_COMMENT_ID");
        }
        if (mIntent.hasExtra("REQUIRED_ACTION")) {
            requiredBackAction = false;
        }
        // Null or empty selects top-level mode; any other value is treated as the comment being
        // replied to.
        isMainCommentIntent = mPostCommentId == null || Utils.isEmpty(mPostCommentId) ? true : false;
    }

    /**
     * Clicks less than 1000 ms after the last accepted one are dropped. For example, last at 5000
     * ms, click at 5600 ms gives 600 < 1000, so it is ignored; a click at 6100 ms is accepted. The
     * header and the right button both close the screen.
     */
    @OnClick({R.id.headerContainer,R.id.rightButton,R.id.sendCommentBtn})   public void onViewClicked(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.sendCommentBtn:  postComment();  break;
            case R.id.headerContainer: mActivity.finish();  break;
            case R.id.rightButton: mActivity.finish(); break;
        }
    }

    /**
     * Whitespace-only input is trimmed to empty and nothing is sent. Errors and progress are
     * ignored, so a failed post leaves the text in the field.
     */
    void postComment() {
     final    String textCom = addCommentTextInput.getText().toString().trim();
        if (Utils.isEmpty(textCom)) {
            return;
        }
        if (isMainCommentIntent) {
            new Api(mActivity).setPostComment(mPostId, "create", textCom, "", "", new BaseCallBack<AddCommentResponse>() {
                @Override
                public void onResponse(AddCommentResponse addCommentResponse) {
                    hasNewCommentAdded = true;
                    onCommentAdded(addCommentResponse, textCom);
                }
                @Override public void onError(String error) {
                }

                @Override public void onApiProgress(Call<?> apiCallRequest) { }
            });
        } else {
            new Api(mActivity).setPostComment("", "create_reply", textCom, mPostCommentId, "", new BaseCallBack<AddCommentResponse>() {
                @Override public void onResponse(AddCommentResponse addCommentResponse) {
                    onCommentAdded(addCommentResponse, textCom);
                }

                @Override public void onError(String error) {
                }

                @Override public void onApiProgress(Call<?> apiCallRequest) { }
            });
        }
    }

    /**
     * The input is cleared and isdataAdded reset only when a helper exists; the toast is shown
     * either way.
     */
    void onCommentAdded(AddCommentResponse addCommentResponse, String commentText) {
        Utils.showToast("Comment successfully Added", mActivity);
        if (myPageHelper != null) {
            myPageHelper.onNewCommentData(addCommentResponse, commentText);
            addCommentTextInput.setText("");
            isdataAdded = false;
        }
    }

    /**
     * The spinner stops at once rather than when the helper's data arrives.
     */
    @Override  public void onRefresh() {
        loadHomePostData();
        mPulltoRefresh.setRefreshing(false);
    }

    /**
     * Runs on every pause, including the one caused by finish(), so the refresh flags are set
     * before the previous screen resumes.
     */
    @Override protected void onPause() {
        super.onPause();
        if (hasNewCommentAdded) {
            checkBackRefreshAction();
        }
    }

    void checkBackRefreshAction() {
        // Skipped in reply mode, when REQUIRED_ACTION was passed, when the comments were already
        // copied, or when the helper's list is empty.
        if (requiredBackAction && !isdataAdded && isMainCommentIntent) {
            if (!myPageHelper.getmAdapter().mList.isEmpty()) {
                checkOtherRefreshAction();
            }
        }
    }

    /**
     * Appends at most the first three comments to the shared list without clearing it. For
     * example, a list of 5 adds subList(0, 3), which is 3 items; a list of 2 adds both.
     */
    void refreshDataHome() {
        AppController.getDataProvider().getmListPostComment()
                .addAll(myPageHelper.getmAdapter().mList.size() > 2 ? myPageHelper.getmAdapter().mList.subList(0, 3) : myPageHelper.getmAdapter().mList);
        AppController.getInstanceHelper().setRequireCommentAction(true);
        isdataAdded = true;
    }

    void checkOtherRefreshAction() {
        // Without the extra the type is 888, which matches no branch, so only the home page flag
        // is set. 8 returns with no flag, and 4 copies comments instead of flagging. Every other
        // value sets the home page flag, plus a screen-specific flag for 7, 5 or 2.
        int intentType = getIntent().getIntExtra("INTENT_TYPE", 888);
        if (intentType == 8) {
            return;
        }
        if (intentType == 4) {
            refreshDataHome();
            return;
        }
        AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
        if (intentType == 7) {
            AppController.getInstanceHelper().setRequireRefreshForPageDetailActivity(true);
        } else if (intentType == 5) {
            AppController.getInstanceHelper().setRequireRefreshForMyProfileActivity(true);
        } else if (intentType == 8) {
            AppController.getInstanceHelper().setRequireRefreshForGroupDetailActivity(true);
        } else if (intentType == 2) {
            AppController.getInstanceHelper().setRequireRefreshForAlbumActivity(true);
        }
    }

}
