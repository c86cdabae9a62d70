/*
 * Shows the media picked for upload as a row of thumbnails in a RecyclerView. An item whose type
 * is "TEMP" acts as an add-more tile rather than real media. It has its own view type and layout,
 * and tapping it asks the creating screen to open its media picker. Real items show a preview or,
 * for sound URIs, a fixed audio icon. Their remove icon only reports the item to the
 * ClickListener, which decides what to change.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.raltevo.Activities.MarketPlace.CreateProductActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Callback.CommonViewType;
import com.raltevo.R;
import com.raltevo.modals.MediaType;

import java.util.ArrayList;

public class PostUploadMediaAdapter extends RecyclerView.Adapter<BaseViewHolder> implements CommonViewType {

    private Activity mActivity;
    /**
     * Owned by the adapter; setNewList copies into it and never keeps the caller's list.
     */
    private ArrayList<MediaType> mMediaList = new ArrayList<>();
    private ClickListener mClickListener;

    public PostUploadMediaAdapter(Activity activity, ClickListener clickListener) {
        this.mActivity = activity;
        this.mClickListener = clickListener;
    }

    /**
     * The placeholder is always appended at the end, so remove_AddMoreItem looks for it only in
     * the last slot.
     */
    public void add_AddMoreItem() {
        mMediaList.add(new MediaType("TEMP"));
        notifyItemInserted(mMediaList.size() - 1);
    }

    public void clearAdapter() {
        if (mMediaList != null) {
            mMediaList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the last item only when it is the placeholder, so calling it twice is harmless. The
     * list must not be empty, because the last index is read with no size check.
     */
    public void remove_AddMoreItem() {
        int pos = mMediaList.size() - 1;
        MediaType item = getItem(pos);
        if (item != null && item.getType() != null && item.getType().equalsIgnoreCase("TEMP")) {
            mMediaList.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    MediaType getItem(int position) {
        return mMediaList.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // View type 6 is what getItemViewType returns for the placeholder; every other type gets
        // the media layout.
        if (viewType == 6) {
            View view = layoutInflater.inflate(R.layout.item_add_more_product_view, parent, false);
            return new ViewHolderAddMore(view);
        }
        View view = layoutInflater.inflate(R.layout.item_media_to_upload, parent, false);
        return new ViewHolder(view);

    }


    /**
     * Placeholders in the incoming list are dropped, so the add-more tile is gone after this call
     * until add_AddMoreItem runs again. Each incoming item must have a non-null type.
     */
    public void setNewList(ArrayList<MediaType> list) {
        mMediaList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getType().equalsIgnoreCase("TEMP")) {
                mMediaList.add(list.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Dispatches on the holder's class, which follows the view type chosen for this position.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(mMediaList.get(position));
        } else if (holder instanceof ViewHolderAddMore) {
            ((ViewHolderAddMore) holder).bindData(mMediaList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return mMediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null type counts as real media (type 1); only a case-insensitive "TEMP" gives 6.
        if (mMediaList.get(position).getType() != null && mMediaList.get(position).getType().equalsIgnoreCase("TEMP"))
            return 6;

        return 1;
    }

    class ViewHolderAddMore extends BaseViewHolder {
        @BindView(R.id.addPhotoEmptyView)
        LinearLayout addPhotoEmptyView;
        View view;

        public ViewHolderAddMore(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            addPhotoEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile does nothing when the adapter is hosted by any other activity.
                    if (mActivity instanceof CreateProductActivity)
                        ((CreateProductActivity) mActivity).openMediaPopup();
                }
            });
        }

        void bindData(MediaType mediaType) {
            // A size above 1 means real media sit beside the tile, so it shrinks to its content
            // width. When the tile is alone (size 1) it fills the full width of the list.
            if (mMediaList.size() > 1) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(layoutParams);

            }
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_edit)
        ImageView iv_edit;
        @BindView(R.id.ivBag)
        ImageView ivBag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(MediaType mediaType) {
            Log.d("qwerty", mediaType.getType() + "___");
            Log.d("qwerty", mediaType.getPath() + "___");
            Log.d("qwerty", mediaType.getUri() + "___");
            // The file path is kept as the image's tag; the preview itself is loaded from the URI.
            ivBag.setTag(mediaType.getPath());
            // Any URI whose text contains "sounds" gets the fixed audio drawable. Everything else
            // is loaded by Glide, center-cropped, with corners rounded by 30 pixels.
            if(mediaType.getUri().toString().contains("sounds")){
                ivBag.setImageDrawable(mActivity.getDrawable(R.drawable.mp3));
            }else {
                Glide.with(mActivity)
                        .load(mediaType.getUri())
                        .transform(new CenterCrop(), new RoundedCorners(30)).into(ivBag);
            }
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter does not remove the item itself; the listener must change the
                    // list and refresh, for example through setNewList.
                    mClickListener.onRemoveItem(mediaType);
                }
            });
        }
    }

    public interface ClickListener {
        void onRemoveItem(MediaType mediaType);
    }
}
