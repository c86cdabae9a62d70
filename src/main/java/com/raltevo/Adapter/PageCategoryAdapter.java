/*
 * Shows page categories as a list of titles and reports the tapped category to a listener. The
 * adapter keeps the caller's list reference, so its row count follows that list. Each row's click
 * hands back the category at the position the row was bound to.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.R;
import com.raltevo.modals.PageCategoriesResponse;

import java.util.List;

public class PageCategoryAdapter extends RecyclerView.Adapter<PageCategoryAdapter.ViewHolder> {
    private Activity mActivity;
    private List<PageCategoriesResponse.Datum> mCategoryList;
    private PageCategoryClickListener mClickListener;

    public PageCategoryAdapter(Activity context, List<PageCategoriesResponse.Datum> categoryList, PageCategoryClickListener clickListener) {
        mActivity = context;
        mCategoryList = categoryList;
        mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detault_list_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(position, mCategoryList);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so adding to or removing from it changes the count,
        // but the adapter must still be notified to redraw.
        return mCategoryList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItemName;

        public ViewHolder(View view) {
            super(view);
            tvItemName = view.findViewById(R.id.tvItemName);
        }

        /**
         * The position is captured when the row is bound. If the list changes without a rebind, a
         * tap returns whatever sits at that old index.
         */
        void bindView(int position, final List<PageCategoriesResponse.Datum> categories) {
            tvItemName.setText(categories.get(position).getTitle());
            // mClickListener is called without a null check, so taps need a non-null listener from
            // the constructor.
            itemView.setOnClickListener(v -> mClickListener.onCategorySelected(categories.get(position)));
        }
    }


    /**
     * Implemented by the caller to receive the category object of the tapped row.
     */
    public interface PageCategoryClickListener {
        void onCategorySelected(PageCategoriesResponse.Datum forumCategory);
    }
}
