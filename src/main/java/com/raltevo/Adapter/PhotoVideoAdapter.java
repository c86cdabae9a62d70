/*
 * Shows a grid of post thumbnails. When there are more than four posts, a count tile follows them
 * and opens the user's full album. At construction a marker Post tagged VIEW_TYPE_PROFILE_HEADER
 * is appended to the caller's list. getItemViewType maps that marker to the count tile and every
 * other entry to an image cell, and onCreateViewHolder and onBindViewHolder dispatch on those two
 * types. Image cells open the tapped post in AlbumActivity, and the count tile opens the album of
 * mainUser.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Activities.AlbumModule.AlbumActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.R;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.Post;
import com.raltevo.modals.PostImagesArray;
import com.raltevo.modals.User;

import java.util.ArrayList;

public class PhotoVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_COUNT = 2;
    Activity mActivity;
    ArrayList<Post> mList;
    /**
     * Text shown after the plus sign on the count tile. The shorter constructor leaves it at 0 and
     * leaves mainUser unset.
     */
    String total_count = "0";
    User mainUser;

    public PhotoVideoAdapter(Activity mActivity, ArrayList<Post> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
        addProfileHeaderView();
    }

    public PhotoVideoAdapter(Activity mActivity, ArrayList<Post> mList, String total_count, User user) {
        this.mActivity = mActivity;
        this.mList = mList;
        this.total_count = total_count;
        this.mainUser = user;
        addProfileHeaderView();
    }


    /**
     * Mutates the caller's list. Example: 5 posts become 6 entries, and the last entry is the
     * marker, which renders as the count tile. With 4 or fewer posts nothing is added and no tile
     * appears.
     */
    public void addProfileHeaderView() {
        if (mList.size() > 4) {
            Post post = new Post("VIEW_TYPE_PROFILE_HEADER");
            mList.add(post);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_ITEM) {
            return new ViewHolderImage(inflater.inflate(R.layout.item_image, parent, false));
        } else {
            return new ViewHolderItem(inflater.inflate(R.layout.item_count, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        if (holder instanceof ViewHolderImage) {
            ((ViewHolderImage) holder).bindView(mList.get(position));
        }

        if (holder instanceof ViewHolderItem) {
            ((ViewHolderItem) holder).bindView();
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }


    public class ViewHolderImage extends BaseViewHolder {
        @BindView(R.id.ivPageCover)
        ImageView ivPageCover;

        public ViewHolderImage(View view) {
            super(view);
        }

        public void bindView(Post post) {


            // Falls back to the album images when the post has no post images. The first image of
            // whichever list is non-empty becomes the cover.
            ArrayList<PostImagesArray> arrPosts = post.getPost_images();
            if (arrPosts == null || arrPosts.isEmpty()) {
                arrPosts = post.getPhotoAlbum();
            }

            if (arrPosts != null && !arrPosts.isEmpty()) {
                Utils.loadGlideImage(mActivity, ivPageCover, arrPosts.get(0).getImage());
            } else {
                // Clearing the drawable keeps a recycled cell from showing the previous post's
                // cover.
                ivPageCover.setImageDrawable(null);
            }

            ivPageCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is concatenated with an empty string, so a null URL is sent as the
                    // text null.
                    mActivity.startActivity(new Intent(mActivity, AlbumActivity.class).putExtra("INTENT_TYPE", "POST_DETAIL").putExtra("INTENT_URL_PATH", "" + post.getUrl()));
                }
            });
        }
    }


    public class ViewHolderItem extends BaseViewHolder {
        @BindView(R.id.count)
        TextView count;

        public ViewHolderItem(View view) {
            super(view);
            // The count is set once, when the holder is created, and not in bindView. It therefore
            // reflects total_count at creation time.
            count.setText("+" + total_count);

            count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String user_id = mainUser.getUserId();

                    mActivity.startActivity(new Intent(mActivity, AlbumActivity.class).putExtra("user_id", user_id).putExtra("INTENT_TYPE", "ALBUM_PHOTO_POST"));
                }
            });
        }

        void bindView() {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the marker's item type case-insensitively. A null item type counts as an image
        // cell.
        if (mList.get(position).getItemType() != null && mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_PROFILE_HEADER")) {
            return VIEW_TYPE_COUNT;
        }
        return VIEW_TYPE_ITEM;
    }

}
