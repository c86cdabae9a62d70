/*
 * Feeds a horizontal RecyclerView of groups from mList, where a trailing placeholder entry stands
 * for a loading spinner while isLoaderVisible is set. Callers append pages through addData, which
 * strips that placeholder before appending, or prepend through addSingleData, and getItemViewType
 * picks the loader layout only for the last position while the flag is on. Each bound row shows a
 * group's title and cover, forwards taps to the ClickListener and opens a popup menu to create a
 * post, edit, or delete the group through Api. After a delete succeeds, the row leaves mList and
 * the listeners are told.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevo.Activities.CreatePostModule.CreatePostActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.OnEditClick;
import com.raltevo.Callback.OnLastItemRemovedListener;
import com.raltevo.HomeActivity;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonDeleteResponse;
import com.raltevo.modals.Group;

import java.util.ArrayList;

import retrofit2.Call;

public class GroupsHorizontalAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * The backing list; addData and addSingleData may replace it with the caller's own list
     * object, so adapter and caller then share one list.
     */
    public ArrayList<Group> mList;
    Activity mActivity;
    public OnEditClick onItemEdit;
    public OnLastItemRemovedListener onLastItemRemovedListener;
    private Animation animBounce;
    private ClickListener clickListener;
    /**
     * Set by addLoading and cleared by removeLoading; getItemViewType reads it to decide whether
     * the last position is the loader.
     */
    private boolean isLoaderVisible = false;

    public GroupsHorizontalAdapter(Activity activity, ClickListener clickListener, OnLastItemRemovedListener onLastItemRemovedListener, OnEditClick onEditClick) {
        mActivity = activity;
        mList = new ArrayList<>();
        this.clickListener = clickListener;
        this.onLastItemRemovedListener = onLastItemRemovedListener;
        this.onItemEdit = onEditClick;
        // Loaded once here and reused for every row tap.
        animBounce = AnimationUtils.loadAnimation(activity, R.anim.bounce_anim);
    }

    /**
     * On an empty list the incoming list is adopted whole and the view fully refreshed. Otherwise
     * the loader entry is taken off first so new groups land after the real items: with 10 groups
     * plus the loader, removeLoading leaves 10, start is 10, and a batch of 5 is announced as
     * inserted at positions 10 to 14.
     */
    public void addData(ArrayList<Group> newItems) {
        if (mList.isEmpty()) {
            mList = newItems;
            notifyDataSetChanged();
        } else {
            removeLoading();
            int start = mList.size();
            mList.addAll(newItems);
            notifyItemRangeInserted(start, newItems.size());

        }

    }

    /**
     * Appends a placeholder Group at the end and announces it at the last index; real items added
     * afterwards without removeLoading or addData would sit after it.
     */
    public void addLoading() {
        isLoaderVisible = true;
        mList.add(new Group("VIEW_TYPE_LOADING"));
        notifyItemInserted(mList.size() - 1);
    }

    public void removeLoading() {
        isLoaderVisible = false;
        // Reads the last index without a size check, so this expects a non-empty list.
        int position = mList.size() - 1;
        Group item = getItem(position);
        // Only a last entry with a non-null item type is removed; a list ending in any other entry
        // is left as it is.
        if (item != null && item.getItemType() != null) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Prepends the new groups; the whole list is redrawn rather than a range announced, and an
     * existing loader entry stays at the end.
     */
    public void addSingleData(ArrayList<Group> newItems) {
        if (mList.isEmpty()) {
            mList = newItems;
            notifyDataSetChanged();
        } else {
            mList.addAll(0, newItems);
            notifyDataSetChanged();
        }
    }


    Group getItem(int position) {
        return mList.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Loading rows get the loader layout in a ProgressHolder, which onBindViewHolder leaves
        // unbound.
        if (viewType == VIEW_TYPE_LOADING) {
            return new ProgressHolder(layoutInflater.inflate(R.layout.group_item_horizental_loader, parent, false));
        } else {
            View view = layoutInflater.inflate(R.layout.group_item_horizental, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 entries and the loader on, position 5 is the loader and positions 0 to 4 are
        // normal; with the loader off every position is normal.
        return (isLoaderVisible && position == mList.size() - 1) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    public interface ClickListener {
        void onGroupClicked(Group page);
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.groupImage)
        ImageView groupImage;
        @BindView(R.id.editBtn)
        ImageView editBtn;
        @BindView(R.id.tvGroupName)
        TextView tvGroupName;

        /**
         * One timestamp per holder, shared by the row tap and the edit button, so a tap on either
         * within 1000 ms of the last accepted tap on the other is also ignored.
         */
        private long mLastClickTime = 0;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }

        /**
         * Listeners are set again on every bind and capture the Group at position i at that
         * moment, so a recycled holder acts on its newly bound group.
         */
        void bindView(final int i) {
            Group page = mList.get(i);
            Utils.showHtmlonTextView(tvGroupName, Utils.toTitleCase(page.getGroupTitle()));
            Utils.loadGlideImage(mActivity, groupImage, page.getCover());
            itemView.setOnClickListener(view -> {
                // preventing double, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                view.startAnimation(animBounce);
                clickListener.onGroupClicked(page);
            });

            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // preventing double, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }

                    mLastClickTime = SystemClock.elapsedRealtime();

                    PopupMenu popup = new PopupMenu(mActivity, view);
                    popup.inflate(R.menu.options_menu_group);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {
                                case R.id.createPostBtn:
                                    Intent createPoist = new Intent(mActivity, CreatePostActivity.class).putExtra("IS_EDIT", false).putExtra("Group_ID", page.getGroupId()).putExtra("redirecting_from", "GROUP_POST_SCREEN");
                                    // The hosting activity receives the result of the create-post
                                    // screen under request code 403.
                                    mActivity.startActivityForResult(createPoist, 403);
                                    break;
                                case R.id.editBtn:
                                    if (onItemEdit != null)
                                        onItemEdit.onItemEdit(page);
                                    break;
                                case R.id.deleteBtn:
                                    new Api(mActivity).deleteGroup(page.getGroupId(), "12345678", new BaseCallBack<CommonDeleteResponse>() {
                                        @Override
                                        public void onResponse(CommonDeleteResponse response) {
                                            // Removes the captured Group by object rather than by
                                            // position, so the right entry goes even if rows
                                            // shifted since binding; the empty-list callback fires
                                            // only when the last group is removed.
                                            mList.remove(page);
                                            if (mList.size() == 0 && onLastItemRemovedListener != null)
                                                onLastItemRemovedListener.onItemRemoved(response);
                                            notifyDataSetChanged();
                                            Utils.showToast(response.getMessage(), mActivity);
                                            //For Home Activity
                                            if (mActivity instanceof HomeActivity) {
                                                return;
                                            }

                                            // Outside HomeActivity the group fragment is flagged
                                            // to reload its data.
                                            AppController.getInstanceHelper().setRequireRefreshForGroupFragment(true);
                                        }

                                        @Override
                                        public void onApiProgress(Call<?> call) {

                                        }

                                        @Override
                                        public void onError(String message) {
                                            Utils.showToast(message, mActivity);
                                        }
                                    });
                                    break;
                            }
                            // Every branch falls through to false, so the click is reported as not
                            // consumed by this listener.
                            return false;
                        }
                    });
                    popup.show();
                }
            });
        }


    }
}
