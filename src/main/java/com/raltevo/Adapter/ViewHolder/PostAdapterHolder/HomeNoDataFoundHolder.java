/*
 * Wraps a row view and binds nothing, so the row shows only what its layout holds.
 */
package com.raltevo.Adapter.ViewHolder.PostAdapterHolder;

import android.view.View;

import androidx.annotation.NonNull;

import com.raltevo.Adapter.ViewHolder.BaseViewHolder;

public class HomeNoDataFoundHolder extends BaseViewHolder {
    public HomeNoDataFoundHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindView() {}
}
