/*
 * Shows searched users in a RecyclerView, one search_item row each, with name, address, work
 * location, avatar and a friend-request button. bindView reads the user at the position from
 * mList, fills the texts and container visibility, and picks the button icon through
 * setIconforUser. The button's click handler calls Api to send or withdraw a request. On success
 * it updates the User's flags and calls notifyDataSetChanged, so every row rebinds and shows the
 * new icon. The holder constructor reads the signed-in user's id from Preference, and
 * setIconforUser compares each row's user id against it.
 */
package com.raltevo.Activities.SearchModule;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonRequestResponse;
import com.raltevo.modals.SendRequestResponse;
import com.raltevo.modals.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Viewholder> {
    /**
     * Public so callers can read or clear it directly; addData may replace it with the caller's
     * own list.
     */
    public ArrayList<User> mList;
    private final Activity mActivity;

    public SearchAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        // Because the adapter starts empty, the first addData call adopts the caller's list
        // instead of copying it.
        mList =new ArrayList<>();
    }

    /**
     * If the list is empty, the passed list itself becomes the backing list, so later appends also
     * change the caller's list. Otherwise the items are appended.
     */
    public void addData( ArrayList<User> list){

        if (mList.isEmpty())
            mList =list;
        else
            mList.addAll(list);
        // Refreshes every row rather than only the inserted range.
        notifyDataSetChanged();
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
            holder.bindView(position);
    }


    @Override
    public int getItemCount() {
        // Returns 0 instead of failing when mList is null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the adapter position, so row 3 has id 3 whatever user it currently shows.
        return i;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.tvName)
        TextView mTvName;
        @BindView(R.id.tvAddress)
        TextView mTvAddress;

        @BindView(R.id.tvWorkLocation)
        TextView mTvWorkLocation;


        @BindView(R.id.ivSendRequest)
        ImageView mIvSendRequest;


        @BindView(R.id.imageContainer)
        FrameLayout imageContainer;
        @BindView(R.id.tvAddressContainer)
        LinearLayout tvAddressContainer;

        @BindView(R.id.tvWorkLocationContainer)
        LinearLayout tvWorkLocationContainer;

        /**
         * Kept per holder, so the one-second debounce carries over when a recycled holder is
         * rebound to another user.
         */
        private long mLastClickTime = 0;
        String mUserIdMe;


        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read once when the holder is created; holders built earlier keep the id they read.
            mUserIdMe = Preference.getInstance().getPreferenceString("user_id");
        }

        void setAddress(User model){
            String mAdress = Utils.toTitleCase(model.getAddress());
            Utils.showHtmlonTextView(mTvAddress, mAdress);
            // The address row is hidden when the title-cased text is blank after trimming, so an
            // address of "   " gives GONE.
            tvAddressContainer.setVisibility(TextUtils.isEmpty(mAdress.trim())? View.GONE:View.VISIBLE);
        }

        void setWorkingAddress(User model){
            String mWorkingAddress = Utils.toTitleCase(model.getWorking());
            Utils.showHtmlonTextView(mTvWorkLocation, mWorkingAddress);
            tvWorkLocationContainer.setVisibility(TextUtils.isEmpty(mWorkingAddress.trim())? View.GONE:View.VISIBLE);
        }


        void bindView(int position) {
            User model = mList.get(position);
            // set name
            Utils.showHtmlonTextView(mTvName,Utils.toTitleCase(Utils.getUserName(model)));

            setIconforUser(model);

            setAddress(model);

            setWorkingAddress(model);

            Utils.loadGlideImage(mActivity, mProfileImage, model.getAvatar());

            // The lambda captures this bind's model; binding the holder again replaces the
            // listener, so taps always act on the user shown.
            mIvSendRequest.setOnClickListener((buttonView) -> {
                // A tap within 1000 ms of the last accepted tap is ignored: a tap at 5000 ms is
                // accepted, 5600 is dropped, and 6100 is accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // is_requested 1 means a request is pending, so the tap withdraws it; any other
                // value sends a new request.
                if (model.getIs_requested() == 1) {


                    new Api(mActivity).withDrawFriendRequest(model.getUserId(), new BaseCallBack<CommonRequestResponse>() {
                        @Override
                        public void onApiProgress(Call<?> call) {
                            // The button stays hidden while the call runs, so it can't be tapped
                            // again; both onResponse and onError show it again.
                            buttonView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(CommonRequestResponse obj) {
                            buttonView.setVisibility(View.VISIBLE);
                            // Both flags are reset, so setIconforUser falls through to the plain
                            // unselected icon on the rebind.
                            model.setIsFollowing(0);
                            model.setIs_requested(0);
                            notifyDataSetChanged();
                            Utils.showToast("Friend request has been cancelled",mActivity);

                        }


                        @Override
                        public void onError(String errorDetail) {
                            buttonView.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    new Api(mActivity).sendRequest(model.getUserId(), new BaseCallBack<SendRequestResponse>() {
                        @Override
                        public void onApiProgress(Call<?> call) {
                            buttonView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(SendRequestResponse obj) {
                            buttonView.setVisibility(View.VISIBLE);
                            // A follow status of "followed", in any letter case, marks the request
                            // as pending; any other status is treated as removal and clears both
                            // flags.
                            if (obj.getFollowStatus().equalsIgnoreCase("followed")) {
                                model.setIs_requested(1);
                                notifyDataSetChanged();
                                Utils.showToast("Friend request has been sent",mActivity);

                            } else {
                                model.setIsFollowing(0);
                                model.setIs_requested(0);
                                notifyDataSetChanged();
                                Utils.showToast("Removed from your friend list",mActivity);
                            }
                        }

                        @Override
                        public void onError(String errorDetail) {
                            buttonView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });

            // Opens the profile screen for this row's user, passing the id under "user_id".
            mProfileImage.setOnClickListener(view ->
                    mActivity.startActivity(new Intent(mActivity, MyProfileActivity.class)
                            .putExtra("user_id", model.getUserId())));


        }

        /**
         * Checks in a fixed order: the signed-in user's own row hides the button, then a pending
         * request shows the gray icon, then isFollowing 1 picks the selected icon and any other
         * value the unselected one.
         */
        void setIconforUser(User model) {
            // if its me: hide button
            if (model.getUserId().trim().equalsIgnoreCase(mUserIdMe)) {
                // INVISIBLE rather than GONE keeps the button's space, so the row's layout stays
                // aligned with the other rows.
                imageContainer.setVisibility(View.INVISIBLE);
                return;
            }

            // Needed because a recycled holder may have been made INVISIBLE for the signed-in
            // user's own row.
            imageContainer.setVisibility(View.VISIBLE);

            // if current logined user already sent request to this user, show sent icon
            if (model.getIs_requested() == 1) {
                mIvSendRequest.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_person_add_unselected_gray));
                return;
            }


            mIvSendRequest.setImageDrawable(ResUtils.getDrawable(model.getIsFollowing()==1?
                    R.drawable.ic_person_add_selected:R.drawable.ic_person_add_unselected));
        }
    }

}
