/*
 * Lets the user share an existing post to their timeline with their own text and tagged friends.
 * onCreate reads the Post from the "POST_POS" extra, shows the part of its text before any "<span"
 * in the text box and preloads its tagged user ids. Tagging opens FriendsActivity, whose result
 * replaces the tagged list. The post button joins the tagged ids with commas and sends them with
 * the text and post id through Api.sharePostOnTimeLine. Every bound click goes through
 * onViewClicked, which ignores clicks within a second of the last accepted one.
 */
package com.raltevo.Activities.CreatePostModule;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CreatePostResponse;
import com.raltevo.modals.Post;
import com.raltevo.modals.TaggedUser;
import com.raltevo.modals.User;

import java.util.ArrayList;

import retrofit2.Call;

public class SharePostActivity extends BaseActivity {

    /**
     * Request code for FriendsActivity, matched again in onActivityResult.
     */
    private static final int TAG_FRIENDS = 10001;
    @BindView(R.id.bottomSheetExpandBtn)
    ImageView bottomSheetExpandBtn;
    @BindView(R.id.txtTagBtn)
    TextView txtTagBtn;
    @BindView(R.id.etPostText)
    EditText mentionEditText;
    private Post editPostResposne;
    private ArrayList<User> mTaggedUsers = new ArrayList<>();
    /**
     * Whether the tag row is shown; it starts true, so the first tap on the expand button hides
     * it.
     */
    boolean isOpen = true;
    /**
     * Time of the last accepted click from SystemClock.elapsedRealtime, 0 until the first one.
     */
    public long mLastClickTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_post;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEditPostData();
    }

    private void setEditPostData() {
        editPostResposne = (Post) getIntent().getSerializableExtra("POST_POS");
        String data = "";
        try {
            // With no post in the intent the resulting exception is caught and data stays empty;
            // otherwise "Great day <span>..." yields "Great day ".
            data = editPostResposne.getPostText().split("<span")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.showHtmlonTextView(mentionEditText, Utils.toTitleCase(data));

        if (editPostResposne != null && editPostResposne.getTaggedUsers() != null && !editPostResposne.getTaggedUsers().isEmpty()) {
            // Only each tagged user's id is copied, into a new User marked selected; this list is
            // what FriendsActivity receives when tagging starts.
            for (int i = 0; i <= editPostResposne.getTaggedUsers().size() - 1; i++) {
                User taggedFriend = new User();
                taggedFriend.setUserId(((TaggedUser) editPostResposne.getTaggedUsers().get(i)).getUserId());
                taggedFriend.setSelected(true);
                mTaggedUsers.add(taggedFriend);
            }
            setTaggedFriends();
        }
    }

    private void setTaggedFriends() {
        if (mTaggedUsers.size() > 0) {
            // For example, two tagged users give "2 Tags".
            txtTagBtn.setText(mTaggedUsers.size() + " Tags");
        } else {
            txtTagBtn.setText("Tag Friends");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAG_FRIENDS && resultCode == RESULT_OK) {
            // The returned list replaces the old one outright rather than being merged into it.
            ArrayList<User> result = (ArrayList<User>) data.getSerializableExtra("tagged_friends");
            mTaggedUsers = result;
            setTaggedFriends();
        }
    }

    @OnClick({R.id.headerContainer, R.id.tagFriendBtn, R.id.bottomSheetExpandBtn, R.id.tvPost, R.id.ivClose})
    public void onViewClicked(View view) {
        // Clicks less than 1000 ms after the last accepted one are dropped, and only accepted
        // clicks move mLastClickTime.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {

            case R.id.bottomSheetExpandBtn:
                if (isOpen) {
                    closeBottomSheet();
                    isOpen = false;
                } else {
                    openBottomSheet();
                    isOpen = true;
                }
                break;
            case R.id.ivClose:
                mActivity.finish();
                break;

            case R.id.tagFriendBtn:
                String firstName = Preference.getInstance().getPreferenceString("first_name");
                String userId = Preference.getInstance().getPreferenceString("user_id");
                // A null first name is replaced with an empty string before it is passed to
                // FriendsActivity.
                if (firstName == null) {
                    firstName = "";
                }
                mActivity.startActivityForResult(FriendsActivity.getFriendActivityIntent(mActivity, userId,
                        1000, firstName, "", mTaggedUsers), TAG_FRIENDS);
                break;

            case R.id.tvPost:
                String etText = mentionEditText.getText().toString().trim();
                StringBuilder builder = new StringBuilder();

                // append taggedFriendsList ids in commas
                if (mTaggedUsers.size() > 0) {
                    // Ids "4" and "9" give "4,9"; with no tags the builder stays empty and an
                    // empty string is sent.
                    for (int i = 0; i < mTaggedUsers.size(); i++) {
                        if (i == 0) {
                            builder.append(mTaggedUsers.get(i).getUserId());
                        } else
                            builder.append("," + mTaggedUsers.get(i).getUserId());
                    }
                }
                publishData(etText, builder);
                break;
        }
    }

    void openBottomSheet() {
        bottomSheetExpandBtn.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_baseline_expand_more));
        txtTagBtn.setVisibility(View.VISIBLE);
    }

    void closeBottomSheet() {
        bottomSheetExpandBtn.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_baseline_expand_less_));
        txtTagBtn.setVisibility(View.GONE);
    }

    void publishData(String text, StringBuilder builder) {
        // Without a post from the intent, nothing is sent and the screen stays open.
        if (editPostResposne == null)
            return;
        String postid = editPostResposne.getPostId();
        new Api(mActivity).sharePostOnTimeLine(text, builder.toString(), postid, new BaseCallBack<CreatePostResponse>() {
            @Override
            public void onResponse(CreatePostResponse response) {
                // On success the home page is flagged for refresh before the toast is shown and
                // the screen closes.
                AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
                Utils.showToast("Your post has been uploaded successfully", mActivity);
                mActivity.finish();
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onApiProgress(Call<?> call) {

            }
        });
    }
}
