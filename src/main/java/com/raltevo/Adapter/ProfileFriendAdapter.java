/*
 * Shows a strip of friend avatars, followed by one extra tile with the follower total when more
 * than four friends are given. The constructor appends a marker User to the list. getItemViewType
 * returns 2 for that marker and 1 for real friends, and onCreateViewHolder picks the layout from
 * that type. Tapping an avatar opens that friend's profile and finishes the current activity.
 * Tapping the count tile opens mainUser's friend list through BaseViewHolder.onProfileClick.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.R;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.User;

import java.util.ArrayList;

public class ProfileFriendAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int VIEW_TYPE_COUNT = 2;
    private static final int VIEW_TYPE_ITEM = 1;
    Activity mActivity;
    ArrayList<User> mList;
    String total_followers_count;
    User mainUser;

    public ProfileFriendAdapter(Activity mActivity, ArrayList<User> mList, String total_followers_count, User mainUser) {
        this.mActivity = mActivity;
        // The list is kept by reference, so the marker appended below also appears in the caller's
        // list.
        this.mList = mList;
        this.total_followers_count = total_followers_count;
        this.mainUser = mainUser;

        addProfileHeaderView();
    }

    // Appends a trailing "count" item when more than four friends are listed
    public void addProfileHeaderView() {
        // With five friends, size 5 is above 4 and a sixth entry, the marker, is added. With
        // exactly four friends nothing is added. Each call on a list longer than four adds one
        // more marker.
        if (this.mList.size() > 4) {
            User post = new User("VIEW_TYPE_PROFILE_HEADER");
            this.mList.add(post);
            notifyDataSetChanged();
        }
    }

    /**
     * Type 1 inflates the avatar layout. Any other type, which here is the marker's 2, inflates
     * the count layout.
     */
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (i == 1) {
            return new ViewHolderImage(layoutInflater.inflate(com.raltevo.R.layout.item_image, parent, false));
        }
        return new ViewHolderItem(layoutInflater.inflate(com.raltevo.R.layout.item_count, parent, false));
    }

    /**
     * Only avatar rows read their list entry. The count tile already took its text from
     * total_followers_count when it was created.
     */
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        if (baseViewHolder instanceof ViewHolderImage) {
            ((ViewHolderImage) baseViewHolder).bindView(this.mList.get(i));
        }
        if (baseViewHolder instanceof ViewHolderItem) {
            ((ViewHolderItem) baseViewHolder).bindView();
        }
    }

    public int getItemCount() {
        ArrayList<User> arrayList = this.mList;
        if (arrayList == null || arrayList.isEmpty()) {
            return 0;
        }
        // The size includes the appended marker, when there is one.
        return this.mList.size();
    }

    public int getItemViewType(int i) {
        // An entry with a null item type, or any type other than VIEW_TYPE_PROFILE_HEADER
        // (ignoring case), is treated as a friend avatar.
        if (this.mList.get(i).getItemType() == null || !this.mList.get(i).getItemType().equalsIgnoreCase("VIEW_TYPE_PROFILE_HEADER")) {
            return 1;
        }
        return 2;
    }

    public class ViewHolderImage extends BaseViewHolder {
        @BindView(R.id.ivPageCover)
        ImageView ivPageCover;

        public ViewHolderImage(View view) {
            super(view);
        }

        public void bindView(final User post) {
            // The click listener is set again on every bind, so a recycled holder opens the user
            // it currently shows.
            Utils.loadGlideImage(mActivity, ivPageCover, post.getAvatar());

            ivPageCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String user_id = post.getUserId();
                    mActivity.startActivity(new Intent(mActivity, MyProfileActivity.class)
                            .putExtra("user_id", user_id));
                    // The calling activity is finished after the new profile starts, so Back does
                    // not return to it.
                    mActivity.finish();
                }
            });
        }
    }

    public class ViewHolderItem extends BaseViewHolder {
        @BindView(R.id.count)
        TextView count;

        public ViewHolderItem(View view) {
            super(view);

            // The text is set once, in the constructor, because bindView is empty. Holders that
            // already exist keep the total they were created with.
            count.setText(total_followers_count);
            count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getOuter gives the enclosing adapter, whose mainUser decides whose friend
                    // list opens.
                    ViewHolderItem.this.onProfileClick(ViewHolderItem.this.getOuter().mainUser, mActivity);

                }
            });
        }

        void bindView() {

        }

        final ProfileFriendAdapter getOuter() {
            return ProfileFriendAdapter.this;
        }
    }
}
