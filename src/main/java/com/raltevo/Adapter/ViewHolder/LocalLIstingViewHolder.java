/*
 * Row that opens the product listing for the signed-in user when tapped, taking the user id from
 * preferences. Taps are debounced with the mLastClickTime field inherited from BaseViewHolder.
 * bindView does nothing, so the row shows only what its layout holds.
 */
package com.raltevo.Adapter.ViewHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.raltevo.Activities.MarketPlace.ProductListingActivity;
import com.raltevo.Utils.Preference;
import com.raltevo.modals.ProductCategory;

public class LocalLIstingViewHolder extends BaseViewHolder {

    public LocalLIstingViewHolder(final View itemView, final Activity mActivity) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Records the time of an accepted tap. For example, after a tap at 5000 ms, a tap
                // at 5600 ms is dropped because 600 is below 1000, while a tap at 6100 ms opens
                // the listing again.
                mLastClickTime = SystemClock.elapsedRealtime();

                String user_id = Preference.getInstance().getPreferenceString("user_id");
                Intent intent = ProductListingActivity.getProductActivityIntent_forUserProduct(mActivity, user_id);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Neither argument is read, and the row's content does not depend on the bound category.
     */
    public void bindView(ProductCategory officeType, int position) {

    }
}
