/*
 * Fills the header row of a user profile list with the name, address, avatar, cover and a pro
 * tick, plus two single-row horizontal strips: one of photo and video posts and one of followers.
 * The constructor reads the signed-in user's id from preferences and sets up both strips. bindView
 * then pushes one User through the text and image helpers and builds a fresh adapter for each
 * strip. setViewVisibilty compares the profile's id with the stored id, and only on a match makes
 * the cover, avatar and their select controls open the profile editor through onProfileClick. All
 * four click paths share one mLastClickTime value for debouncing.
 */
package com.raltevo.Activities.UserProfile;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Adapter.PhotoVideoAdapter;
import com.raltevo.Adapter.ProfileFriendAdapter;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.R;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.Post;
import com.raltevo.modals.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserProfileHeaderViewHolder extends BaseViewHolder {
    /**
     * Signed-in user's id, read once at construction, so a holder keeps the value it saw when it
     * was created.
     */
    String mMyUserId;
    /**
     * Used as the context for image loading, for both strip adapters and for starting the editor
     * activity.
     */
    Activity mActivity;
    @BindView(R.id.ivPageCover)
    ImageView ivPageCover;
    @BindView(R.id.ivimagetick)
    ImageView ivimagetick;
    @BindView(R.id.ivSelectPageCover)
    ImageView ivSelectPageCover;
    @BindView(R.id.ivPageIcon)
    CircleImageView ivPageIcon;
    @BindView(R.id.rlSelectPageIcon)
    RelativeLayout rlSelectPageIcon;
    @BindView(R.id.usernameTxt)
    TextView usernameTxt;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerViewPhotoVideo;
    @BindView(R.id.mRecyclerViewFriends)
    RecyclerView mRecyclerViewFriends;
    @BindView(R.id.ProfileContainer)
    LinearLayout ProfileContainer;
    @BindView(R.id.photoListContainer)
    LinearLayout photoListContainer;
    @BindView(R.id.addressTxt)
    TextView addressTxt;
    @BindView(R.id.friendListContainer)
    LinearLayout friendListContainer;

    public UserProfileHeaderViewHolder(View itemView, Activity mActivity) {
        super(itemView);
        this.mActivity = mActivity;
        mMyUserId = Preference.getInstance().getPreferenceString("user_id");
        rlSelectPageIcon.setVisibility(View.GONE);
        ivSelectPageCover.setVisibility(View.GONE);
        // A span count of 1 with horizontal orientation lays the items out in a single row that
        // scrolls sideways.
        mRecyclerViewPhotoVideo.setLayoutManager(new GridLayoutManager(mActivity, 1, RecyclerView.HORIZONTAL, false));
        // Nested scrolling is turned off so these inner lists don't take part in the parent's
        // nested scrolling.
        mRecyclerViewPhotoVideo.setNestedScrollingEnabled(false);

        mRecyclerViewFriends.setLayoutManager(new GridLayoutManager(mActivity, 1, RecyclerView.HORIZONTAL, false));
        mRecyclerViewFriends.setNestedScrollingEnabled(false);
    }

    /**
     * Shows the photo strip only for a non-null, non-empty list; otherwise the whole container is
     * hidden. A new adapter is created on each call and receives the post count string and the
     * owner.
     */
    void setPhotoVideoAdapter(ArrayList<Post> mList, String total_video, User mUser) {
        if (mList != null && !mList.isEmpty()) {
            photoListContainer.setVisibility(View.VISIBLE);
            PhotoVideoAdapter mejPadapter = new PhotoVideoAdapter(mActivity, mList, total_video, mUser);
            mRecyclerViewPhotoVideo.setAdapter(mejPadapter);
        } else {
            photoListContainer.setVisibility(View.GONE);

        }

    }

    /**
     * Follows the same rule as the photo strip: a null or empty follower list hides the container,
     * and otherwise a new adapter gets the list, the count string and the owner.
     */
    void setFriendsAdapter(ArrayList<User> mFriendListData, String friend_counts, User mUser) {
        if (mFriendListData != null && !mFriendListData.isEmpty()) {
            friendListContainer.setVisibility(View.VISIBLE);
            ProfileFriendAdapter mejPadapter = new ProfileFriendAdapter(mActivity, mFriendListData, friend_counts, mUser);
            mRecyclerViewFriends.setAdapter(mejPadapter);
        } else {
            friendListContainer.setVisibility(View.GONE);
        }
    }

    /**
     * pos is not used. Visibility and click handling are set before the content. The name is then
     * title-cased and rendered as HTML, the address is rendered as HTML, and Glide loads the
     * avatar and cover.
     */
    public void bindView(User user, int pos) {
        setViewVisibilty(user);
        String userFullName = Utils.getUserName(user);
        userFullName = Utils.toTitleCase(userFullName);
        Utils.showHtmlonTextView(usernameTxt, Utils.toTitleCase(userFullName));
        Utils.showHtmlonTextView(addressTxt, Utils.getUserAddress(user));
        Utils.loadGlideImage(mActivity, ivPageIcon, user.getAvatar());
        Utils.loadGlideImage(mActivity, ivPageCover, user.getCover());
        // Only the exact string "1" shows the pro tick. Any other value, such as "0", hides it, so
        // a recycled holder doesn't keep an earlier user's tick.
        if (user.getIsPro().equals("1")) {
            ivimagetick.setVisibility(View.VISIBLE);
        } else {
            ivimagetick.setVisibility(View.GONE);
        }
        // The photo strip gets the user's photo posts with the post count, and the friend strip
        // gets the followers with the follower total.
        setPhotoVideoAdapter(user.getUser_photos_posts(), user.getCount_user_posts(), user);
        setFriendsAdapter(user.getFollowers(), user.getTotal_followers_count(), user);
    }


    /**
     * Opens the profile editor with the user's id as "user_id" (the extra it reads) and the user as
     * "USER_DATA". Any exception while starting it is printed and otherwise ignored.
     */
    void onProfileClick(User model) {
        try {
            Intent mIntent = new Intent(mActivity, UpdateProfileActivity.class).putExtra("USER_DATA", model)
                    .putExtra("user_id", model.getUserId());

            mActivity.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setViewVisibilty(User post) {
        // The id match ignores case, and click handlers are attached only when the profile belongs
        // to the signed-in user.
        if (post.getUserId().equalsIgnoreCase(mMyUserId)) {
            rlSelectPageIcon.setVisibility(View.GONE);
            ivSelectPageCover.setVisibility(View.GONE);
            ivSelectPageCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Debounce: a tap within 1000 ms of the last accepted one is dropped. With
                    // mLastClickTime at 5000, a tap at 5600 returns (600 < 1000), while one at
                    // 6100 goes through and becomes the new mark. elapsedRealtime is monotonic, so
                    // wall-clock changes don't affect it.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    // The timestamp is updated before navigating, so a second tap while the
                    // activity is starting is still ignored.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    onProfileClick(post);
                }
            });
            // This uses the same 1000 ms gate and target as the cover selector. Because
            // mLastClickTime is shared, a tap on any of the four views blocks the other three too.
            rlSelectPageIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    onProfileClick(post);
                }
            });
            ivPageCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    onProfileClick(post);
                }
            });
            ivPageIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    onProfileClick(post);
                }
            });
        }
    }


}
