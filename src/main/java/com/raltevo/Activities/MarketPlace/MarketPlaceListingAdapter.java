/*
 * Renders the marketplace home list from mList, a flat list of ProductResponse sections in which
 * marker entries stand for the loading and no-data rows. The owner appends sections with addData
 * and brackets each request with addLoading and removeLoading. getItemViewType maps each entry to
 * a row kind, and onCreateViewHolder inflates the matching layout. Each section row gets its own
 * horizontal ProductStripAdapter. A tap on a product image or on See all opens the detail or full
 * category screen, and a tap within a second of the previous accepted one is ignored.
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

import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterHolder.HomeNoDataFoundHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Callback.CommonViewType;
import com.raltevo.R;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.Products;
import com.raltevo.modals.ProductResponse;

import java.util.ArrayList;

/**
 * Marketplace home list: one row per category section (title, a horizontal strip of its products,
 * "See all"). Like ProductListingAdapter, the loading and no-data rows are ProductResponse entries
 * marked by item type, so every adapter position is also a list index.
 */
public class MarketPlaceListingAdapter extends RecyclerView.Adapter<BaseViewHolder> implements CommonViewType {
    Activity mActivity;
    /**
     * True between addLoading and removeLoading; while it is set, getItemViewType treats the last
     * position as the loading row.
     */
    private boolean isLoaderVisible = false;
    public ArrayList<ProductResponse> mList;

    public MarketPlaceListingAdapter(Activity activity) {
        this.mActivity = activity;
        mList = new ArrayList<>();
    }

    public void addData(ArrayList<ProductResponse> responseList) {
        // Inserting at the old size keeps the change notice exact: with 3 rows and 2 new sections,
        // positions 3 and 4 are announced.
        int positionStart = mList.size();
        mList.addAll(responseList);
        notifyItemRangeInserted(positionStart, responseList.size());
    }

    public void addNoDataFoundLoading() {
        // The marker carries only its type string, and getItemViewType recognises it by that
        // string at any position.
        mList.add(new ProductResponse("VIEW_TYPE_NO_DATAFOUND"));
        notifyItemInserted(mList.size() - 1);
    }

    public void addLoading() {
        isLoaderVisible = true;
        mList.add(new ProductResponse("VIEW_TYPE_LOADING"));
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Removes the last row only when it is the loading marker.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        // On an empty list the position is -1, so the method returns having only reset the flag.
        int position = mList.size() - 1;
        if (position < 0) {
            return;
        }
        ProductResponse item = mList.get(position);
        // Checking the marker's type means a real section at the end is never removed, even when
        // the flag was set.
        if (item.getItemType() != null && item.getItemType().equalsIgnoreCase("VIEW_TYPE_LOADING")) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 2 = no data found, 0 = loading, anything else = category section
        if (viewType == 2) {
            return new HomeNoDataFoundHolder(inflater.inflate(R.layout.no_data_found_default, parent, false));
        } else if (viewType == 0) {
            return new ProgressHolder(inflater.inflate(R.layout.api_search_bar_loadmore, parent, false));
        }
        return new SectionViewHolder(inflater.inflate(R.layout.item_marketplace_section, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof SectionViewHolder) {
            // A binding failure, such as a malformed section, is printed, and the row is left as
            // it was instead of crashing the list.
            try {
                ((SectionViewHolder) holder).bindView(mList.get(position));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        String type = mList.get(position).getItemType();
        if (type != null && type.equalsIgnoreCase("VIEW_TYPE_NO_DATAFOUND")) {
            return 2;
        }
        // The loading row is found by the flag and its position, not by its marker. With the flag
        // set and 5 entries, only position 4 returns 0, and every other entry that is not no-data
        // returns 1.
        return (isLoaderVisible && position == mList.size() - 1) ? 0 : 1;
    }

    /**
     * Opens the detail screen of a product; PRODUCT_DATA carries its post id.
     */
    void openProduct(Products product) {
        // Only the post id travels in the extra; nothing else from this Products object is passed.
        mActivity.startActivity(new Intent(mActivity, ProductDetailActivity.class)
                .putExtra("PRODUCT_DATA", product.getPostId()));
    }

    public class SectionViewHolder extends BaseViewHolder {
        TextView et_title;
        TextView seeAllBtn;
        RecyclerView mRecycler;

        public SectionViewHolder(View view) {
            super(view);
            et_title = view.findViewById(R.id.et_title);
            seeAllBtn = view.findViewById(R.id.seeAllBtn);
            mRecycler = view.findViewById(R.id.mRecycler);
            // The layout manager is set once per holder, and each bind only swaps the adapter.
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            // With nested scrolling off, the horizontal strip takes no part in the outer list's
            // vertical scroll.
            mRecycler.setNestedScrollingEnabled(false);
        }

        void bindView(ProductResponse section) {
            et_title.setText(section.getName());
            // A section with a null product list gets an empty strip, since the strip's
            // getItemCount calls size() on the list.
            mRecycler.setAdapter(new ProductStripAdapter(section.getProducts() == null
                    ? new ArrayList<>() : section.getProducts()));
            seeAllBtn.setOnClickListener(v -> {
                // A tap within 1000 ms of the last accepted tap is dropped, so a double tap opens
                // the category screen only once.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The lambda captures this bind's section, and each rebind sets a new listener, so
                // the id matches the section on screen.
                mActivity.startActivity(ProductListingActivity.getProductActivityIntent_forCategoryProduct(mActivity, section.getId()));
            });
        }
    }

    /**
     * The horizontal product strip of one section, drawn with the grid's item_product row.
     */
    class ProductStripAdapter extends RecyclerView.Adapter<ProductViewHolder> {
        final ArrayList<Products> products;

        ProductStripAdapter(ArrayList<Products> products) {
            this.products = products;
        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
            // This fixes the cell at 150 dp, converted to pixels, in place of the layout's own
            // width. At density 2.0 a cell is 300 px wide, and the cast drops any fraction.
            v.getLayoutParams().width = (int) (150 * parent.getResources().getDisplayMetrics().density);
            return new ProductViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ProductViewHolder holder, int position) {
            try {
                holder.bindView(products.get(position));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }

    class ProductViewHolder extends BaseViewHolder {
        ImageView productImage;
        TextView pricetxt;
        TextView yeartxt;

        ProductViewHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.productImage);
            pricetxt = view.findViewById(R.id.pricetxt);
            yeartxt = view.findViewById(R.id.yeartxt);
            // The options button of the shared item_product layout is hidden, so strip cells offer
            // no per-item actions.
            view.findViewById(R.id.optionBtn).setVisibility(View.GONE);
        }

        void bindView(Products obj) {
            productImage.setOnClickListener(v -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                openProduct(obj);
            });
            // The price is shown as it is stored, with a dollar sign in front; no formatting or
            // rounding is done here.
            pricetxt.setText("$ " + obj.getPrice());
            yeartxt.setText(Utils.getYear(obj.getTime()));
            // Only the first image is loaded; if the product has no images, nothing is loaded into
            // the view.
            if (obj.getImages() != null && !obj.getImages().isEmpty()) {
                Utils.loadGlideImage(mActivity, productImage, obj.getImages().get(0).getImage());
            }
        }
    }
}
