/*
 * Wires a product grid row's holder to its views. The constructor looks up the image, option
 * button, price and year views in the row and stores them in the holder's fields, and unbind sets
 * those fields back to null.
 */
package com.raltevo.Activities.MarketPlace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class ProductListingAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private ProductListingAdapter.MainViewHolder target;

  public ProductListingAdapter$MainViewHolder_ViewBinding(ProductListingAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id, or if the view is not of the given
    // type.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.optionBtn = Utils.findRequiredViewAsType(source, R.id.optionBtn, "field 'optionBtn'", ImageView.class);
    target.pricetxt = Utils.findRequiredViewAsType(source, R.id.pricetxt, "field 'pricetxt'", TextView.class);
    target.yeartxt = Utils.findRequiredViewAsType(source, R.id.yeartxt, "field 'yeartxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListingAdapter.MainViewHolder target = this.target;
    // A second unbind throws, because the first one has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.optionBtn = null;
    target.pricetxt = null;
    target.yeartxt = null;
  }
}
