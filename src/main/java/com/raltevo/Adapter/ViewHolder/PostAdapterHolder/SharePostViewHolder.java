/*
 * Shows one shared post in a list row. The constructor fills in the time, avatar, description and
 * user name from the PostShareModel it receives. It then calls handleContent to choose between the
 * media player area, a single tappable image and a scrolling image list, and setClickListener to
 * wire the player thumbnail and the play icon. Everything is bound once at construction, so a
 * holder displays only the post it was built with.
 */
package com.raltevo.Adapter.ViewHolder.PostAdapterHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Activities.ImageDetailActivity;
import com.raltevo.Activities.PlayVideoActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterViewHelper;
import com.raltevo.Adapter.ViewPagerAdapter;
import com.raltevo.R;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.PostImagesArray;
import com.raltevo.modals.PostShareModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SharePostViewHolder extends BaseViewHolder {
    @BindView(R.id.post_userName)
    TextView post_userName;
    @BindView(R.id.post_time_agotv)
    TextView postTimeAgotv;
    @BindView(R.id.post_discription)
    TextView post_discription;
    @BindView(R.id.post_profile_image)
    CircleImageView profileImage;
    @BindView(R.id.playerContainer)
    FrameLayout playerContainer;
    @BindView(R.id.recyclerViewImages)
    RecyclerView recyclerViewImages;
    @BindView(R.id.mContentImageContainer)
    View mContentImageContainer;

    @BindView(R.id.mVideoThumbnailImage)
    AppCompatImageView mVideoThumbnailImage;
    @BindView(R.id.mContentImage)
    AppCompatImageView mContentImage;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    Activity mActivity;

    public SharePostViewHolder(@NonNull View itemView, PostShareModel posts, Activity mActivity,
                               int position) {
        super(itemView);
        this.mActivity = mActivity;

        // posts and its publisher must be non-null, because both are dereferenced here without
        // checks.
        postTimeAgotv.setText(posts.getPostTime());
        Utils.loadGlideImage(mActivity, profileImage, posts.getPublisher().getAvatar());
        PostAdapterViewHelper.handlePostDiscription(post_discription, posts, mActivity);
        PostAdapterViewHelper.setUserNameText(post_userName, posts, position);
        handleContent(posts);
        setClickListener(posts);


    }

    /**
     * The two play controls test different things. The thumbnail is shown only when handleContent
     * picks the player, so it needs just a URL, and the play icon needs "video" or "sounds" in it.
     */
    void setClickListener(PostShareModel post){
        mVideoThumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String postUrl = post.getPostFileFull();
                    String postThumb = post.getPostFileThumb();
                    // Any exception is printed and the tap is ignored.
                    if (postUrl != null && !Utils.isEmpty(postUrl)){
                        mActivity.startActivity(PlayVideoActivity.getPlayIntentData(mActivity, postUrl, postThumb));
                    }
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        });
        playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String postUrl = post.getPostFileFull();
                    String postThumb = post.getPostFileThumb();

                    // These are plain substring checks. A URL such as files/song.mp3 contains
                    // neither word, so a tap does nothing even though handleContent showed the
                    // player for it.
                    if (postUrl != null && !Utils.isEmpty(postUrl) && postUrl.contains("video")){
                        mActivity.startActivity(PlayVideoActivity.getPlayIntentData(mActivity, postUrl, postThumb));
                    }else if (postUrl != null && !Utils.isEmpty(postUrl) && postUrl.contains("sounds")){
                        mActivity.startActivity(PlayVideoActivity.getPlayIntentData(mActivity, postUrl, postThumb));
                    }

                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * The checks run in order and the first match wins: custom type "video" ignoring case, then a
     * URL containing .mp4, .mp3 or .m4a, then a URL containing "video". Each match shows the
     * player, hides both image views, loads the thumbnail and returns, so the image path below
     * runs only when none match.
     */
    private void handleContent(PostShareModel posts) {

        // A null custom type skips this test instead of failing, and instanceof String in the next
        // branches is likewise false for a null URL.
        if (posts.getPostCustomType() != null
                && posts.getPostCustomType().equalsIgnoreCase("video")) {
            playerContainer.setVisibility(View.VISIBLE);
            recyclerViewImages.setVisibility(View.GONE);
            mContentImageContainer.setVisibility(View.GONE);

            Utils.loadGlideImage(mActivity, mVideoThumbnailImage, posts.getPostFileThumb());
            return;
        }else if (posts.getPostFileFull() instanceof String
                && posts.getPostFileFull().contains(".mp4")) {
            playerContainer.setVisibility(View.VISIBLE);
            recyclerViewImages.setVisibility(View.GONE);
            mContentImageContainer.setVisibility(View.GONE);

            Utils.loadGlideImage(mActivity, mVideoThumbnailImage, posts.getPostFileThumb());
            return;
        } else if (posts.getPostFileFull() instanceof String && posts.getPostFileFull().contains(".mp3")) {
            playerContainer.setVisibility(View.VISIBLE);
            recyclerViewImages.setVisibility(View.GONE);
            mContentImageContainer.setVisibility(View.GONE);

            Utils.loadGlideImage(mActivity, mVideoThumbnailImage, posts.getPostFileThumb());
            return;
        } else if (posts.getPostFileFull() instanceof String && posts.getPostFileFull().contains(".m4a")) {
            playerContainer.setVisibility(View.VISIBLE);
            recyclerViewImages.setVisibility(View.GONE);
            mContentImageContainer.setVisibility(View.GONE);
            Utils.loadGlideImage(mActivity, mVideoThumbnailImage, posts.getPostFileThumb());
            return;
        }else {
            // A URL with none of the extensions can still reach the player by path, e.g.
            // files/video/clip. Any exception here is printed and the image path runs.
            try{
                String postUrl = posts.getPostFileFull();

                if (postUrl != null && !Utils.isEmpty(postUrl) && postUrl.contains("video")){
                    playerContainer.setVisibility(View.VISIBLE);
                    recyclerViewImages.setVisibility(View.GONE);
                    mContentImageContainer.setVisibility(View.GONE);
                    Utils.loadGlideImage(mActivity, mVideoThumbnailImage, posts.getPostFileThumb());
                    return;
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }

        playerContainer.setVisibility(View.GONE);

        // The images come from post_images, with the photo album as the fallback when that list is
        // null or empty.
        ArrayList<PostImagesArray> post_images = posts.getPost_images();
        if (post_images == null || post_images.isEmpty()) {
            post_images = posts.getPhotoAlbum();
        }

        // Product images, when present and non-empty, replace whichever list was chosen above.
        if (posts.getProduct() != null && posts.getProduct().getImages() != null && !posts.getProduct().getImages().isEmpty()) {
            post_images = posts.getProduct().getImages();
        }

        if (post_images.isEmpty()) {
            recyclerViewImages.setVisibility(View.GONE);
            mContentImageContainer.setVisibility(View.GONE);
        } else if (post_images.size() == 1) {
            // A lone URL shorter than 10 characters after trimming counts as no image: " a.jpg "
            // trims to 5 characters, so both image views are hidden.
            if (post_images.get(0).getImage().trim().length() < 10) {
                recyclerViewImages.setVisibility(View.GONE);
                mContentImageContainer.setVisibility(View.GONE);
                return;
            }

            recyclerViewImages.setVisibility(View.GONE);
            mContentImageContainer.setVisibility(View.VISIBLE);

            Utils.loadGlideImage(mActivity, mContentImage, post_images.get(0).getImage());

            // post_images is reassigned above, and the anonymous listener needs an effectively
            // final variable, so the list is copied here.
            ArrayList<PostImagesArray> finalPost_images = post_images;
            mContentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 1000 ms of the last accepted one are ignored, so a quick double
                    // tap opens only one detail screen.
                    if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    mActivity.startActivity(new Intent(mActivity, ImageDetailActivity.class).putExtra("IMAGE_URL", finalPost_images.get(0).getImage()));
                }
            });
        } else {
            mContentImageContainer.setVisibility(View.GONE);

            recyclerViewImages.setVisibility(View.VISIBLE);
            // The adapter receives the post id and whether the post has a product.
            recyclerViewImages.setAdapter(new ViewPagerAdapter(post_images, posts.getId(), posts.getProduct() != null, mActivity));
            // The list starts at its last item: with three images it scrolls to position 2.
            recyclerViewImages.scrollToPosition(post_images.size() - 1);
        }
    }


}
