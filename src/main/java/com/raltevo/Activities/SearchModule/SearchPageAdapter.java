/*
 * Lists pages found by a search, one search_item_page row each, showing title, description and
 * avatar; tapping a row opens PageDetailActivity for that page. Data arrives through addData,
 * which adopts the caller's list when the adapter is empty and otherwise appends, then refreshes
 * all rows. onBindViewHolder hands the page at the position to the holder's bindView. bindView
 * sets the text and image and installs a click listener limited to one tap per second.
 */
package com.raltevo.Activities.SearchModule;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevo.Activities.PagesModule.PageDetailActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.R;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.Page;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SearchPageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public ArrayList<Page> mList;
    private Activity mActivity;

    public SearchPageAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        mList = new ArrayList<>();
    }

    /**
     * On an empty adapter the passed list becomes the backing list, so later appends also change
     * the caller's list.
     */
    public void addData(ArrayList<Page> list) {

        if (mList.isEmpty())
            mList = list;
        else
            mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_page, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {


        // Only Viewholder instances are bound; onCreateViewHolder creates nothing else, so the
        // check always passes here.
        if (holder instanceof Viewholder) {
            // Any exception while binding is printed and swallowed, leaving the row with whatever
            // the recycled holder last showed.
            try {
                Viewholder mView = (Viewholder) holder;
                mView.bindView(mList.get(position), position);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class Viewholder extends BaseViewHolder {

        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.tvName)
        TextView mTvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.container)
        LinearLayout container;

        private long mLastClickTime = 0;
        String mUserIdMe;


        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mUserIdMe = Preference.getInstance().getPreferenceString("user_id");
        }


        void onPageClick(Page mPage) {
            // The page id travels under the "PAGE_ID" extra.
            mActivity.startActivity(new Intent(mActivity, PageDetailActivity.class).putExtra("PAGE_ID", mPage.getId()));
        }

        void bindView(Page model, int position) {
            Utils.showHtmlonTextView(mTvName, Utils.toTitleCase(model.getPageTitle()));
            Utils.showHtmlonTextView(tvAddress, Utils.toTitleCase(model.getPageDescription()));
            Utils.loadGlideImage(mActivity, mProfileImage, model.getAvatar());

            container.setOnClickListener((view) -> {

                // Taps within 1000 ms of the last accepted tap are ignored, so a quick double tap
                // opens the detail screen once.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                onPageClick(model);

            });

        }

    }

}
