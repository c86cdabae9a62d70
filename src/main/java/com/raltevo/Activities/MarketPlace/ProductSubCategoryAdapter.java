/*
 * Lists sub-categories as tappable titles in a RecyclerView, all using one row layout and one
 * holder. Each row shows the sub-category's text. A tap either hands the sub-category to the click
 * listener passed to the constructor or, when none was given, opens the product listing for that
 * sub-category's id.
 */
package com.raltevo.Activities.MarketPlace;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Adapter.AddProductCategoryAdapter;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Callback.CommonViewType;
import com.raltevo.R;
import com.raltevo.modals.SubCate;

import java.util.ArrayList;

public class ProductSubCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> implements CommonViewType {
    Activity mActivity;
    /**
     * The caller's list is kept by reference, not copied, so later changes to it appear after a
     * notify call.
     */
    public ArrayList<SubCate> mList;
    /**
     * Null when the two-argument constructor is used; taps then open the listing screen instead.
     */
    AddProductCategoryAdapter.PageCategoryClickListener clickListener;

    public ProductSubCategoryAdapter(Activity activity, ArrayList<SubCate> mList) {
        this.mActivity = activity;
        this.mList = mList;
    }

    public ProductSubCategoryAdapter(Activity activity, ArrayList<SubCate> mList,AddProductCategoryAdapter.PageCategoryClickListener categoryClickListener) {
        this.mActivity = activity;
        this.mList = mList;
        this.clickListener=categoryClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v1 = inflater.inflate(R.layout.item_product_sub_category, parent, false);
        viewHolder = new MainViewHolder(v1);
        return (BaseViewHolder) viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A failure while binding one row is printed and that row is skipped, so the other rows
        // still draw.
        if (holder instanceof MainViewHolder) {
            try {
                ((MainViewHolder) holder).bindView(mList.get(position), position);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MainViewHolder extends BaseViewHolder {
        public MainViewHolder(View view) {
            super(view);
        }

        @BindView(R.id.et_title)
        TextView et_title;

        public void bindView(SubCate obj, int position) {
            et_title.setText(obj.getLang());
            et_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops a tap within 1000 ms of the last accepted one, so a double tap selects
                    // or opens only once.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (clickListener != null) {
                        clickListener.onCategorySelected(null, obj);
                    } else {
                        // The id is turned into text by joining it with an empty string; an id of
                        // 7 becomes "7" and is passed as the category for the product listing.
                        Intent intent = ProductListingActivity.getProductActivityIntent_forCategoryProduct(mActivity, "" + obj.getId());
                        mActivity.startActivity(intent);
                    }
                }
            });
        }
    }
}
