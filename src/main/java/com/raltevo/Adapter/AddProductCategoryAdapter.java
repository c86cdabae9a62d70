/*
 * Lists product categories, one row each, with a title and a nested vertical list of that
 * category's sub-categories. A tap on the row reports the category with a null sub-category to the
 * shared listener. The same listener is handed to each sub-category adapter, so taps there reach
 * it too.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Activities.MarketPlace.ProductSubCategoryAdapter;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.R;
import com.raltevo.modals.ProductCategory;
import com.raltevo.modals.SubCate;

import java.util.ArrayList;
import java.util.List;

public class AddProductCategoryAdapter extends RecyclerView.Adapter<AddProductCategoryAdapter.ViewHolder> {

    private Activity mActivity;
    private ArrayList<ProductCategory> mCategoryList;
    private PageCategoryClickListener mClickListener;

    public AddProductCategoryAdapter(Activity mActivity, ArrayList<ProductCategory> mCategoryList, PageCategoryClickListener mClickListener) {
        this.mActivity = mActivity;
        // The list is stored as passed, not copied, so it must be non-null, and the caller's later
        // changes show up after a notify.
        this.mCategoryList = mCategoryList;
        this.mClickListener = mClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detault_list_dialog, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(position, mCategoryList);
    }

    @Override
    public int getItemCount() {
        return mCategoryList.size();
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView tvItemName;
        @BindView(R.id.mRecycler)
        RecyclerView mRecycler;

        public ViewHolder(View view) {
            super(view);
            tvItemName = view.findViewById(R.id.tvItemName);
            // reverseLayout is true, so sub-categories are stacked from the bottom and the first
            // one appears lowest.
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, true));
            mRecycler.setNestedScrollingEnabled(false);
        }


        /**
         * A fresh sub-category adapter is built on every bind. A null or empty sub-category list
         * sets the adapter to null, so a recycled row doesn't show the previous category's
         * children.
         */
        void bindView(int position, List<ProductCategory> list) {
            ProductCategory category = list.get(position);
            tvItemName.setText(category.getTitle());
            itemView.setOnClickListener(view -> {
                // A null sub-category tells the listener that the whole category was picked.
                mClickListener.onCategorySelected(category, null);
            });
            if (category.getSub_categories() != null && !category.getSub_categories().isEmpty()) {
                ProductSubCategoryAdapter adapter = new ProductSubCategoryAdapter(mActivity, category.getSub_categories(), mClickListener);
                mRecycler.setAdapter(adapter);
            } else {
                mRecycler.setAdapter(null);
            }
        }
    }

    public interface PageCategoryClickListener {
        void onCategorySelected(ProductCategory category, SubCate sub_category);
    }
}
