/*
 * View holder for a load-more row: the constructor binds the loadmoreProgress bar with
 * ButterKnife, and both bindView methods leave the view unchanged.
 */
package com.raltevo.Adapter.ViewHolder;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevo.R;
import com.raltevo.modals.Page;

public class ProgressHolder extends BaseViewHolder {
    @BindView(R.id.loadmoreProgress)
    ProgressBar loadmoreProgress;

    public ProgressHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView() {

    }
    public void bindView(Page item) {

    }
}
