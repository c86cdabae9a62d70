/*
 * Feeds post images to an auto image slider, one page per PostImagesArray. renewItems swaps in a
 * whole new list, while addItem and deleteItem change the current one. Each of them calls
 * notifyDataSetChanged so the slider redraws. onBindViewHolder loads each page's image with Glide,
 * fitted to center.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltevo.R;
import com.raltevo.modals.PostImagesArray;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {
    private Activity mActivity;
    private ArrayList<PostImagesArray> mSliderItems = new ArrayList<>();


    public SliderAdapterExample(Activity activity) {
        this.mActivity = activity;
    }

    public void renewItems(ArrayList<PostImagesArray> sliderItems) {
        // Keeps the given list itself, so later addItem or deleteItem calls also change the
        // caller's list.
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // position must be in 0 to size minus 1, or ArrayList.remove throws
        // IndexOutOfBoundsException.
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(com.raltevo.modals.PostImagesArray sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated without a parent, so layout parameters on the root of the layout file are not
        // applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, (ViewGroup) null);

        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        final PostImagesArray sliderItem = mSliderItems.get(position);

        // Glide is tied to the item view, so the load is dropped if that view goes away.
        Glide.with(viewHolder.itemView)
                .load(sliderItem.getImage())
                .fitCenter()
                .into(viewHolder.imageViewBackground);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            // Looked up once per holder. Every later bind reuses this reference.
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);

        }
    }
}
