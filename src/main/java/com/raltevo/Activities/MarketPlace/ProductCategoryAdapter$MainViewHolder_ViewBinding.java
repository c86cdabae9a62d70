/*
 * Assigns a category row holder's title, icon and nested list fields from views found by id in the
 * row's view, and clears them again on unbind.
 */
package com.raltevo.Activities.MarketPlace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class ProductCategoryAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private ProductCategoryAdapter.MainViewHolder target;

  public ProductCategoryAdapter$MainViewHolder_ViewBinding(ProductCategoryAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has the wrong
    // type.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", TextView.class);
    target.ivCategoryIcon = Utils.findRequiredViewAsType(source, R.id.ivCategoryIcon, "field 'ivCategoryIcon'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductCategoryAdapter.MainViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.ivCategoryIcon = null;
    target.mRecycler = null;
  }
}
