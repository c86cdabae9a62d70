/*
 * Shows a post's images as swipeable pages in a RecyclerView, each page narrower than the screen.
 * The constructor reads the display width once into widthPixels, and each new ViewHolder uses it
 * to size its page. Binding loads the page image through Utils.loadGlideImage. Tapping a page
 * opens ImageDetailActivity with that image's URL in the "IMAGE_URL" extra.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Activities.ImageDetailActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.R;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.PostImagesArray;

import java.util.ArrayList;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> {
    public int widthPixels;
    private int[] sliderImageId = new int[]{
            R.drawable.space,
            R.drawable.space

    };
    Activity mActivity;
    ArrayList<PostImagesArray> mList;
    public String mPostId;
    boolean isProduct = false;


    public ViewPagerAdapter(ArrayList<PostImagesArray> imagesLinkList, String mPostId, boolean isProduct, Activity mActivity) {
        this.mList = imagesLinkList;
        this.mActivity = mActivity;
        this.isProduct = isProduct;
        this.mPostId = mPostId;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The width comes from the activity's default display, in pixels, at construction time. It
        // is not read again if the display changes later.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        widthPixels = displayMetrics.widthPixels;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching it, so the root view has layout params for
        // the holder to resize.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_images_swipe_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        holder.bindView(mList.get(i));
    }

    @Override
    public int getItemCount() {
        // mList must not be null, since its size is read directly.
        return mList.size();
    }

    class ViewHolder extends BaseViewHolder {

        private ImageView imageViewMain;

        public ViewHolder(View view) {
            super(view);
            imageViewMain = view.findViewById(R.id.imageViewMain);

            // Narrower than the screen so the neighbouring page peeks in
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Example: on a 1080 px wide display, each page is 880 px wide.
            params.width = (widthPixels - 200);
            view.setLayoutParams(params);
        }

        void bindView(final PostImagesArray postImage) {

            // The listener below is set again on every bind, so a recycled holder opens the image
            // it currently shows.
            Utils.loadGlideImage(mActivity, imageViewMain, postImage.getImage());


            imageViewMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The image URL is passed on unchanged for the detail screen to load.
                    mActivity.startActivity(new Intent(mActivity, ImageDetailActivity.class).putExtra("IMAGE_URL", postImage.getImage()));
                }
            });

        }
    }
}
