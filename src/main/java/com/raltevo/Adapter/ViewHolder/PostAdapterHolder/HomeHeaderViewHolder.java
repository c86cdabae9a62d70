/*
 * Builds the header row of a feed list: it shows the saved profile picture and sends taps on the
 * search icon and the two new-post controls to other screens. The constructor does all the setup,
 * reading the picture URL from Preference and registering this holder as the click listener on all
 * four bound views, so bindView has nothing to do. onClick drops taps that arrive within one
 * second of the last accepted one, using the inherited mLastClickTime.
 */
package com.raltevo.Adapter.ViewHolder.PostAdapterHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.raltevo.Activities.CreatePostModule.CreatePostActivity;
import com.raltevo.Activities.SearchModule.SearchActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.R;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeHeaderViewHolder extends BaseViewHolder implements View.OnClickListener {
    @BindView(R.id.userImage)
    CircleImageView userImage;
    @BindView(R.id.ivsearch)
    ImageView ivsearch;
    @BindView(R.id.newpostbtn)
    TextView newpostbtn;
    @BindView(R.id.photo_videobtn)
    LinearLayout photoVideobtn;
    Activity mActivity;

    public HomeHeaderViewHolder(@NonNull View itemView, Activity mActivity) {
        super(itemView);
        this.mActivity = mActivity;

        // An empty or null URL skips the load and leaves the image the layout defines. The bound
        // views are used right after super(itemView), so they must already be bound by then.
        String userprofilePic = Preference.getInstance().getPreferenceString("PROFILE_PIC");
        if (!TextUtils.isEmpty(userprofilePic))
            Utils.loadGlideImage(mActivity, userImage, userprofilePic);
        newpostbtn.setOnClickListener(this);
        photoVideobtn.setOnClickListener(this);
        userImage.setOnClickListener(this);
        ivsearch.setOnClickListener(this);
    }

    public void bindView() {

    }

    @Override
    public void onClick(View v) {
        // Example: an accepted tap at 5000 ms sets mLastClickTime, so a tap at 5600 ms is dropped
        // (600 < 1000) and a tap at 6000 ms goes through.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.userImage:
                String userId = Preference.getInstance().getPreferenceString("user_id");

                break;
            case R.id.ivsearch:
                mActivity.startActivity(new Intent(mActivity, SearchActivity.class));

                break;
            case R.id.newpostbtn:
            // Both post controls fall through to the same create-post launch, flagged as not an
            // edit.
            case R.id.photo_videobtn:
                Intent mIntent = new Intent(mActivity, CreatePostActivity.class);
                mIntent.putExtra("IS_EDIT", false);
                mIntent.putExtra("redirecting_from", "HOME_POST_SCREEN");
                // The screen is started for a result with request code 401, so the hosting
                // activity gets the outcome in onActivityResult under that code.
                mActivity.startActivityForResult(mIntent, 401);

                break;
        }

    }
}
