/*
 * Binds the mRecycler field of AddProductCategoryAdapter.ViewHolder by id, and nulls it on unbind.
 * The lookup throws if the row lacks a RecyclerView with that id, and a second unbind throws
 * because target is already null.
 */
package com.raltevo.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class AddProductCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddProductCategoryAdapter.ViewHolder target;

  public AddProductCategoryAdapter$ViewHolder_ViewBinding(AddProductCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddProductCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
