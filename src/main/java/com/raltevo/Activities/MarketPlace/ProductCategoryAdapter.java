/*
 * Feeds the category list from one ArrayList of ProductCategory rows. It holds real categories
 * plus marker rows whose item type string selects a section header, a local listing row, a no-data
 * row or a load-more spinner. The add and remove methods append to or trim that list and tell the
 * RecyclerView the exact positions changed. getItemViewType turns each row into a numeric type,
 * and onCreateViewHolder picks a layout and holder for it. Category rows get a nested list of
 * sub-categories and open a product listing when their title is tapped.
 */
package com.raltevo.Activities.MarketPlace;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.CategoryHeaderViewHolder;
import com.raltevo.Adapter.ViewHolder.LocalLIstingViewHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterHolder.HomeNoDataFoundHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Callback.CommonViewType;
import com.raltevo.R;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.ProductCategory;

import java.util.ArrayList;

public class ProductCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> implements CommonViewType {
    Activity mActivity;
    /**
     * True only between addLoading and removeLoading; getItemViewType uses it to treat the last
     * row as the spinner.
     */
    private boolean isLoaderVisible = false;
    /**
     * Public so the helper can read its size and clear it directly.
     */
    public ArrayList<ProductCategory> mList;

    public ProductCategoryAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        mList = new ArrayList<>();
    }

    public void addData(ArrayList<ProductCategory> modalArrayList) {
        // The old size is the first new position; for example, adding 3 rows to a list of 5
        // notifies positions 5 to 7.
        int positionStart = mList.size();
        mList.addAll(modalArrayList);
        notifyItemRangeInserted(positionStart, modalArrayList.size());
    }


    public void addNoDataFoundLoading() {
        mList.add(new ProductCategory("VIEW_TYPE_NO_DATAFOUND"));
        notifyItemInserted(mList.size() - 1);
    }

    public void addCateGory(String cate) {
        mList.add(new ProductCategory("VIEW_TYPE_CATEGORY_HEADER_STRING", cate));
        notifyItemInserted(mList.size() - 1);
    }

    public void addLocalListing() {
        mList.add(new ProductCategory("VIEW_TYPE_CATEGORY_HEADER_LOCAL_LISTING_STRING", ""));
        notifyItemInserted(mList.size() - 1);
    }

    public void addLoading() {
        isLoaderVisible = true;
        mList.add(new ProductCategory("VIEW_TYPE_LOADING"));
        notifyItemInserted(mList.size() - 1);
    }

    public void removeLoading() {
        isLoaderVisible = false;
        // Only the last row is checked, and it is removed only when it is the loading marker, so
        // this must be called while the spinner is still the tail.
        int position = mList.size() - 1;
        ProductCategory item = getItem(position);
        if (item != null) {
            if (item.getItemType() != null && item.getItemType().equalsIgnoreCase("VIEW_TYPE_LOADING")) {
                mList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    ProductCategory getItem(int position) {
        return mList.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 2, 7, 8 and 0 get their own layouts; type 1 and any other value fall through to a
        // category row.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.no_data_found_default, parent, false);
            return new HomeNoDataFoundHolder(view);
        } else if (viewType == 7) {
            View view = inflater.inflate(R.layout.item_cateheader, parent, false);
            return new CategoryHeaderViewHolder(view);
        } else if (viewType == 8) {
            View view = inflater.inflate(R.layout.item_locallisting, parent, false);
            return new LocalLIstingViewHolder(view, mActivity);
        } else if (viewType == 0) {
            View view = inflater.inflate(R.layout.api_search_bar_loadmore,
                    parent, false);
            return new ProgressHolder(view);
        }
        View view = inflater.inflate(R.layout.item_product_category, parent, false);
        return new MainViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only category, header and local listing holders receive data; the no-data and spinner
        // holders show their layouts as inflated.
        if (holder instanceof MainViewHolder) {
            try {
                ((MainViewHolder) holder).bindView(mList.get(position), position);
            } catch (Exception e) {
                // A failure while binding is printed and swallowed, so that row may be left partly
                // filled while the list keeps working.
                e.printStackTrace();
            }
        }
        if (holder instanceof CategoryHeaderViewHolder) {
            try {
                ((CategoryHeaderViewHolder) holder).bindView(mList.get(position), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (holder instanceof LocalLIstingViewHolder) {
            try {
                ((LocalLIstingViewHolder) holder).bindView(mList.get(position), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Marker rows are matched by item type, ignoring case. Any other row, including one with a
        // null type, is a category (1) unless the loader is showing and it is the last row (0).
        // For example, with the loader on and 6 rows, position 5 is the spinner.
        if (mList.get(position).getItemType() != null && mList.get(position).getItemType().
                equalsIgnoreCase("VIEW_TYPE_NO_DATAFOUND"))
            return 2;
        else if (mList.get(position).getItemType() != null && mList.get(position).getItemType().
                equalsIgnoreCase("VIEW_TYPE_CATEGORY_HEADER_STRING"))
            return 7;
        else if (mList.get(position).getItemType() != null && mList.get(position).getItemType().
                equalsIgnoreCase("VIEW_TYPE_CATEGORY_HEADER_LOCAL_LISTING_STRING"))
            return 8;
        else {
            // 0 is the load-more row, 1 a normal category row
            return isLoaderVisible ? position == mList.size() - 1 ? 0 : 1 : 1;
        }
    }


    /**
     * Row for one category: its title, icon and a nested list of its sub-categories.
     */
    public class MainViewHolder extends BaseViewHolder {
        @BindView(R.id.mRecycler)
        RecyclerView mRecycler;
        @BindView(R.id.et_title)
        TextView et_title;
        @BindView(R.id.ivCategoryIcon)
        ImageView ivCategoryIcon;

        public MainViewHolder(View itemView) {
            super(itemView);
            // Reverse layout puts the first sub-category at the bottom, and turning off nested
            // scrolling leaves scrolling to the outer list.
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, true));
            mRecycler.setNestedScrollingEnabled(false);
        }

        public void bindView(ProductCategory data, int pos) {
            et_title.setText(data.getTitle());
            Utils.loadGlideImage(mActivity, ivCategoryIcon, data.getImage());
            // Holders are recycled, so a category without sub-categories must clear the adapter,
            // or it would show the previous row's children.
            if (data.getSub_categories() != null && !data.getSub_categories().isEmpty()) {
                ProductSubCategoryAdapter mAdapter = new ProductSubCategoryAdapter(mActivity, data.getSub_categories());
                mRecycler.setAdapter(mAdapter);
            } else {
                mRecycler.setAdapter(null);
            }
            et_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 1000 ms of the last accepted one are ignored, so a double tap
                    // opens the listing once.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // The category id is passed as a string.
                    Intent intent = ProductListingActivity.getProductActivityIntent_forCategoryProduct(mActivity, "" + data.getId());
                    mActivity.startActivity(intent);
                }
            });
        }
    }
}
