/*
 * Shows a list of users with a Block or UnBlock button, plus placeholder rows for loading and for
 * no results. Placeholder rows are User objects whose item type marks them, and getItemViewType
 * maps rows to view types 0, 1 and 2. isSearchData, set on each addData call, decides for every
 * row whether the button blocks or unblocks. A successful call removes that user from mList and
 * redraws the list, and tells BlockingActivity to show its empty state when the last row goes.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Activities.SettingModule.BlockingActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterHolder.HomeNoDataFoundHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.CommonViewType;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.SendRequestResponse;
import com.raltevo.modals.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;

public class BlockUserAdapter extends RecyclerView.Adapter<BaseViewHolder> implements CommonViewType {

    public ArrayList<User> mList;
    Activity mActivity;
    /**
     * Applies to every row, not just the ones from the latest addData call.
     */
    public boolean isSearchData = false;
    /**
     * While true, the last position is treated as the loading row whatever it holds.
     */
    private boolean isLoaderVisible = false;


    public BlockUserAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        mList = new ArrayList<>();
    }

    /**
     * Appends after the existing rows and notifies just that range. For example, 10 rows plus 5
     * new ones gives an insert of 5 items at position 10. accList must be non-null.
     */
    public void addData(ArrayList<User> accList, boolean isSearchData) {
        this.isSearchData = isSearchData;
        int positionStart = mList.size();
        mList.addAll(accList);
        notifyItemRangeInserted(positionStart, accList.size());
    }

    /**
     * Adds a marker row that renders as the no-data view, and it stays until something removes it
     * from mList.
     */
    public void addNoDataFoundLoading() {
        mList.add(new User("VIEW_TYPE_NO_DATAFOUND"));
        notifyItemInserted(mList.size() - 1);
    }

    public void addLoading() {
        isLoaderVisible = true;
        mList.add(new User("VIEW_TYPE_LOADING"));
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Clears the flag, then removes the last row only if it is the loading marker, so a call
     * without a matching addLoading leaves the data intact. The list must not be empty, since
     * position would then be -1.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = mList.size() - 1;
        User item = getItem(position);
        if (item != null && item.getItemType() != null && item.getItemType().equalsIgnoreCase("VIEW_TYPE_LOADING")) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }


    User getItem(int position) {
        return mList.get(position);
    }

    // view types: 2 = no data found, 0 = loading, 1 = normal row
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from((parent.getContext()));
        if (viewType == 2) {
            return new HomeNoDataFoundHolder(inflater.inflate(R.layout.no_data_found_default, parent, false));
        } else if (viewType == 0) {
            return new ProgressHolder(inflater.inflate(R.layout.api_search_bar_loadmore, parent, false));
        }
        // Every other view type, including 1, gets a normal user row.
        return new MainViewHolder(inflater.inflate(R.layout.item_block_user, parent, false));

    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only real rows are bound; the loader and no-data holders need no data. A failure is
        // printed and logged with the row's contents instead of crashing the list.
        if (holder instanceof MainViewHolder) {
            try {
                ((MainViewHolder) holder).bindView(mList.get(position), position);
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("adapter", "issue >>>" + mList.get(position).toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A no-data marker takes priority over the loader rule. With the loader shown and 5
        // entries, positions 0–3 give 1 and position 4 gives 0. Without the loader, every
        // non-marker row gives 1.
        if (mList.get(position).getItemType() != null && mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_NO_DATAFOUND")) {
            return 2;
        } else if (isLoaderVisible) {
            return position == mList.size() - 1 ? 0 : 1;
        } else {
            return 1;
        }
    }

    /**
     * Called just before the final row is removed, so the activity can switch to its empty state.
     */
    public void onItemRemoved() {
        if (mActivity != null && mActivity instanceof BlockingActivity) {
            ((BlockingActivity) mActivity).showNoData();
        }
    }


    public class MainViewHolder extends BaseViewHolder {
        @BindView(R.id.post_userName)
        TextView postUserName;
        @BindView(R.id.blockUnbloackBtn)
        TextView blockUnbloackBtn;
        @BindView(R.id.profile_image)
        CircleImageView profileImage;

        public MainViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The avatar is read from mList at position, while the click handler works on the user
         * object, so both must refer to the same entry at bind time.
         */
        public void bindView(final User user, final int position) {
            String userFullName = Utils.getUserName(user);
            Utils.showHtmlonTextView(postUserName, Utils.toTitleCase(userFullName));
            Utils.loadGlideImage(mActivity, profileImage, mList.get(position).getAvatar());
            blockUnbloackBtn.setText(isSearchData ? "Block" : "UnBlock");
            blockUnbloackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSearchData) {
                        // The button is hidden while the request runs so it can't be tapped again,
                        // and it is shown again on both response and error.
                        new Api(mActivity).blockUnBlockUser(user.getUserId(), "block", new BaseCallBack<SendRequestResponse>() {
                            @Override
                            public void onApiProgress(Call<?> call) {
                                view.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onResponse(SendRequestResponse response) {
                                view.setVisibility(View.VISIBLE);
                                // Only a "blocked" status, in any letter case, counts as success.
                                // Anything else shows a generic error toast and keeps the row.
                                if (response.getBlock_status().equalsIgnoreCase("blocked")) {
                                    // Size is checked before removal, so a size of 1 means this
                                    // removal empties the list.
                                    if (mList.size() == 1) {
                                        onItemRemoved();
                                    }
                                    // remove(Object) drops the first entry equal to user rather
                                    // than relying on the bound position. notifyDataSetChanged
                                    // then redraws every row.
                                    mList.remove(user);
                                    notifyDataSetChanged();
                                    Utils.showToast(Utils.getUserName(user) + " has been blocked", mActivity);
                                    // Blocking marks the home page for a refresh; the unblock path
                                    // doesn't set this.
                                    AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
                                } else {
                                    Utils.showToast(" Server Error", mActivity);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                view.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        new Api(mActivity).blockUnBlockUser(user.getUserId(), "un-block", new BaseCallBack<SendRequestResponse>() {
                            @Override
                            public void onApiProgress(Call<?> call) {
                                view.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onResponse(SendRequestResponse response) {
                                view.setVisibility(View.VISIBLE);
                                // Unblocking succeeds only on "un-blocked", again ignoring case;
                                // any other status shows the error toast.
                                if (response.getBlock_status().equalsIgnoreCase("un-blocked")) {
                                    if (mList.size() == 1) {
                                        onItemRemoved();
                                    }
                                    mList.remove(user);
                                    notifyDataSetChanged();
                                    Utils.showToast(Utils.getUserName(user) + " has been unblocked", mActivity);
                                } else {
                                    Utils.showToast(" Server Error", mActivity);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                view.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                }
            });
        }
    }


}
