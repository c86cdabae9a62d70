/*
 * Header row that shows a product category's title. Its et_title field is bound by
 * BaseViewHolder's ButterKnife call.
 */
package com.raltevo.Adapter.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevo.R;
import com.raltevo.modals.ProductCategory;

public class CategoryHeaderViewHolder extends BaseViewHolder {
    @BindView(R.id.et_title)
    TextView et_title;


    public CategoryHeaderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The position is not read; only the category title is shown.
     */
    public void bindView(ProductCategory officeType, int position) {
        et_title.setText(officeType.getTitle());
    }

}
