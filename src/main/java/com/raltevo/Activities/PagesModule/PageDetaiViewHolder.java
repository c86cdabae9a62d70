/*
 * Fills one page header row from a Page: cover and avatar images through Glide, title and
 * description as title-cased HTML, and the likes count. The signed-in user id is read once from
 * preferences when the holder is built and compared with the page owner on each bind. The message
 * button is shown only for pages owned by someone else, and tapping it opens the chat screen with
 * that owner.
 */
package com.raltevo.Activities.PagesModule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevo.Activities.ChatModule.ChatActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.R;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.Page;

public class PageDetaiViewHolder extends BaseViewHolder {
    @BindView(R.id.ivPageCover)
    ImageView ivPageCover;
    @BindView(R.id.ivPageIcon)
    ImageView ivPageIcon;
    @BindView(R.id.pageNameTxt)
    TextView titleTxt;
    @BindView(R.id.tvtoallike)
    TextView tvtoallike;
    @BindView(R.id.descriptionTxt)
    TextView descriptionTxt;
    @BindView(R.id.sendMessageContainer)
    LinearLayout sendMessageContainer;
    /**
     * Context for image loading and for starting the chat screen.
     */
    Activity mActivity;
    String mMyUserId;

    public PageDetaiViewHolder(View itemView, Activity mActivity) {
        super(itemView);
        this.mActivity = mActivity;
        // Cached once per holder, so every later bind compares against the same id without another
        // preference lookup.
        mMyUserId = Preference.getInstance().getPreferenceString("user_id");
    }

    public void bindView(Page post, int position) {
        Utils.loadGlideImage(mActivity, ivPageCover, post.getCover());
        Utils.loadGlideImage(mActivity, ivPageIcon, post.getAvatar());
        Utils.showHtmlonTextView(titleTxt, Utils.toTitleCase(post.getPageTitle()));
        Utils.showHtmlonTextView(descriptionTxt, Utils.toTitleCase(post.getPageDescription()));
        tvtoallike.setText(post.getLikes_count());
        // For the user's own page the method returns early, so no click listener is attached on
        // this path. A recycled holder may keep a listener from an earlier bind, but its container
        // is hidden.
        if (mMyUserId.equalsIgnoreCase(post.getUserId())) {
            sendMessageContainer.setVisibility(View.GONE);
            return;
        } else {
            sendMessageContainer.setVisibility(View.VISIBLE);
        }
        // The listener captures this bind's post, so rebinding to another page replaces it with
        // one carrying the new owner's id, name, about text and avatar under fixed extra keys.
        sendMessageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, ChatActivity.class)
                        .putExtra("chat_user_id", post.getUserId())
                        .putExtra("chat_user_name", post.getName())
                        .putExtra("PRODUCT_DESCP", post.getAbout())
                        .putExtra("PRODUCT_IMAGE", post.getAvatar()));
            }
        });
    }
}
