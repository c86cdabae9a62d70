/*
 * Shows group search results as rows with a round cover image, a title and about text. Tapping a
 * row opens the group's details screen. Results arrive through addData, which fills or extends
 * mList, and the owning helper empties mList directly when a new search begins.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevo.Activities.GroupsModule.GroupDetailsActivity;
import com.raltevo.R;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.Group;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GroupSearchAdapter extends RecyclerView.Adapter<GroupSearchAdapter.Viewholder> {

    /**
     * Public so the helper can check and clear it. It starts as an empty list and may later be the
     * very list passed to addData.
     */
    public ArrayList<Group> mList;
    private Activity mActivity;

    public GroupSearchAdapter(Activity activity) {
        this.mActivity = activity;
        mList = new ArrayList<>();
    }

    /**
     * When the list is empty, the adapter adopts the given list itself rather than a copy, so
     * later appends and clears change that list; otherwise items are appended. Example: empty list
     * plus addData of 4 makes mList that 4-item list; addData of 2 more gives 6.
     */
    public void addData(ArrayList<Group> mData) {
        if (mList.isEmpty()) {
            mList = mData;
        } else {
            mList.addAll(mData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_group, parent, false);
        return new Viewholder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when mList is null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.tvgroupName)
        TextView mTvName;
        @BindView(R.id.tvgroupAbout)
        TextView mTvAddress;
        @BindView(R.id.containerGroup)
        LinearLayout containerGroup;
        /**
         * Per-holder time of the last accepted tap; it survives rebinding because holders are
         * reused for other rows.
         */
        private long mLastClickTime = 0;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(final int pos) {
            final Group model = mList.get(pos);
            // The title is title-cased, and both texts go through the HTML text helper.
            Utils.showHtmlonTextView(mTvName, Utils.toTitleCase(model.getGroupTitle()));
            Utils.showHtmlonTextView(mTvAddress, model.getAbout());
            Utils.loadGlideImage(mActivity, mProfileImage, model.getCover());
            containerGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    // Only accepted taps update the time. Taps at 5000 and 5600 ms open once,
                    // since 600 < 1000; a tap at 6100 opens again.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // The group's id travels under the "Group_ID" extra.
                    Intent mIntent = new Intent(mActivity, GroupDetailsActivity.class).putExtra("Group_ID", model.getId());
                    mActivity.startActivity(mIntent);
                }
            });
        }
    }
}
