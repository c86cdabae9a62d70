/*
 * Recycler view holder that shows one group's header: its cover image, the same cover again as the
 * icon, and the title and about text in title case with HTML rendering. The owning activity is
 * passed in and used for image loading.
 */
package com.raltevo.Activities.GroupsModule;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.R;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.Group;

public class GroupDetailViewHolder extends BaseViewHolder {

    @BindView(R.id.ivPageCover)
    ImageView ivPageCover;
    @BindView(R.id.ivPageIcon)
    ImageView ivPageIcon;
    @BindView(R.id.pageNameTxt)
    TextView titleTxt;
    @BindView(R.id.descriptionTxt)
    TextView descriptionTxt;

    Activity mActivity;
    String mMyUserId;

    public GroupDetailViewHolder(View view, Activity activity) {
        super(view);
        mActivity = activity;
        mMyUserId = Preference.getInstance().getPreferenceString("user_id");
    }

    /**
     * The icon view receives the cover URL, not a separate icon image, and both texts go through
     * toTitleCase before being rendered as HTML.
     */
    public void bindView(Group mData) {
        Utils.loadGlideImage(mActivity, ivPageCover, mData.getCover());
        Utils.loadGlideImage(mActivity, ivPageIcon, mData.getCover());
        Utils.showHtmlonTextView(titleTxt, Utils.toTitleCase(mData.getGroupTitle()));
        Utils.showHtmlonTextView(descriptionTxt, Utils.toTitleCase(mData.getAbout()));
    }
}
