/*
 * Binds the sub-category row holder's title view from the row and clears it on unbind. A second
 * unbind throws, because the first one sets the target to null.
 */
package com.raltevo.Activities.MarketPlace;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class ProductSubCategoryAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private ProductSubCategoryAdapter.MainViewHolder target;

  public ProductSubCategoryAdapter$MainViewHolder_ViewBinding(
      ProductSubCategoryAdapter.MainViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if it is not a TextView.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductSubCategoryAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
  }
}
