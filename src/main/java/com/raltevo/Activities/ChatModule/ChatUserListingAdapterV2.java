/*
 * Shows a paged list of chat partners in a RecyclerView, with placeholder rows mixed into the same
 * list. Marker User objects with an item type of "VIEW_TYPE_NO_DATAFOUND" or "VIEW_TYPE_LOADING"
 * sit in mList beside real users. getItemViewType turns each entry into a view type, and
 * onCreateViewHolder picks the matching holder. Only real user rows are bound, through
 * MainViewHolder.bindView, which fills the row and attaches tap and long-press handlers. A tap
 * opens ChatActivity for that user, and a long press offers options whose first one deletes the
 * chat on the server and then drops the row.
 */
package com.raltevo.Activities.ChatModule;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterHolder.HomeNoDataFoundHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Callback.CommonViewType;
import com.raltevo.Callback.DeleteChatCallback;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatUserListingAdapterV2 extends RecyclerView.Adapter<BaseViewHolder> implements CommonViewType {
    Activity mActivity;
    public ArrayList<User> mList;
    /**
     * Set while the loading row is present; getItemViewType relies on this flag and the last
     * position, not on the row's item type, to show the loader.
     */
    private boolean isLoaderVisible = false;


    public ChatUserListingAdapterV2(Activity activity) {
        this.mActivity = activity;
        mList = new ArrayList<>();
    }

    public void addData(ArrayList<User> userData) {
        // New rows go after the current last index; for example, 10 existing items plus 5 new ones
        // notifies an insert of 5 at position 10.
        int start = mList.size();
        mList.addAll(userData);
        notifyItemRangeInserted(start, userData.size());
    }

    public void addNoDataFoundLoading() {
        mList.add(new User("VIEW_TYPE_NO_DATAFOUND"));
        notifyItemInserted(mList.size() - 1);
    }

    public void addLoading() {
        isLoaderVisible = true;
        mList.add(new User("VIEW_TYPE_LOADING"));
        notifyItemInserted(mList.size() - 1);
    }

    public void removeLoading() {
        isLoaderVisible = false;
        // Assumes the list is not empty, since on an empty list position is -1 and getItem throws.
        // The flag is cleared even when the last row turns out not to be the loader, and then
        // nothing is removed.
        int position = mList.size() - 1;
        User user = getItem(position);
        if (user != null) {
            if (user.getItemType() != null && user.getItemType().equalsIgnoreCase("VIEW_TYPE_LOADING")) {
                mList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    User getItem(int position) {
        return mList.get(position);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // 2 = no data found, 0 = loading, anything else = chat user row
        if (viewType == 2) {
            return new HomeNoDataFoundHolder(layoutInflater.inflate(R.layout.no_data_found_default, parent, false));

        } else if (viewType == 0) {
            return new ProgressHolder(layoutInflater.inflate(R.layout.api_search_bar_loadmore, parent, false));

        } else {

            return new MainViewHolder(layoutInflater.inflate(R.layout.item_chat_user_listing, parent, false));

        }

    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Loading and no-data holders show fixed layouts, so only user rows are bound. A failure
        // while binding one row is logged together with the item rather than stopping the list.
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
        // With three users plus the loader and isLoaderVisible true, position 3 gives 0 and
        // positions 0 to 2 give 1. The no-data marker yields 2 wherever it sits.
        if (mList.get(position).getItemType() != null && mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_NO_DATAFOUND")) {
            return 2;
        } else
            return isLoaderVisible && position == (mList.size() - 1) ? 0 : 1;
    }

    /**
     * Its annotated fields are the ones ChatUserListingAdapterV2$MainViewHolder_ViewBinding
     * assigns and clears.
     */
    public class MainViewHolder extends BaseViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.usernameTxt)
        TextView usernameTxt;
        @BindView(R.id.timetxt)
        TextView timetxt;
        @BindView(R.id.lastMessageTxt)
        TextView lastMessageTxt;
        @BindView(R.id.itemContainer)
        LinearLayout itemContainer;

        public MainViewHolder(View itemView) {
            super(itemView);
        }


        public void bindView(User item, int pos) {
            Utils.showHtmlonTextView(usernameTxt, Utils.toTitleCase(Utils.getUserName(item)));
            // Without a last message, the message and time views are left as they were.
            if (item.getLastMessage() != null) {

                //set last message
                if (item.getLastMessage().getMediaFileName() != null && TextUtils.isEmpty(item.getLastMessage().getMediaFileName())) {

                    //show the text when the media file name is empty
                    //else set media

                    Utils.showHtmlonTextView(lastMessageTxt, item.getLastMessage().getText());
                } else {
                    // Reached both when the media file name is null and when it is non-empty.
                    lastMessageTxt.setText("Media");
                }

                //set last message date time
                String tmeType = item.getLastMessage().getTimeText();
                // Shortens the unit, so "5 minutes ago" becomes "5 min ago"; a null time reaches
                // setText unchanged.
                if (tmeType != null && tmeType.contains("minutes")) {
                    tmeType = tmeType.replace("minutes", "min");
                }
                timetxt.setText(tmeType);
            }
            // Reads the avatar by position rather than from item; both are the same user when
            // bindView gets the item at pos.
            Utils.loadGlideImage(mActivity, profileImage, mList.get(pos).getAvatar());


            // Listeners are set on every bind because holders are recycled, so each new one
            // replaces the previous one. Both listeners capture pos from this bind.
            itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "chat_list_update" broadcast goes out before ChatActivity is started
                    // with the user's id and username as extras.
                    mActivity.sendBroadcast(new Intent().setAction("chat_list_update"));
                    mActivity.startActivity(new Intent(mActivity, ChatActivity.class)
                            .putExtra("chat_user_id", mList.get(pos).getUserId())
                            .putExtra("chat_user_name", mList.get(pos).getUsername()));
                }
            });
            itemContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showListDialog(pos);
                    // Consumed, so the click listener does not also fire when the finger lifts.
                    return true;
                }
            });


        }

    }

    /**
     * Builds a list dialog from chat_list_options_array. Only the first entry (which == 0) has an
     * action; picking any entry closes the dialog.
     */
    private void showListDialog(int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        builder.setItems(R.array.chat_list_options_array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // The user is read when the option is picked and removed by identity in the
                    // callback, so the right row goes even if positions shifted during the
                    // request. notifyDataSetChanged then redraws the whole list.
                    User user = mList.get(pos);
                    new Api(mActivity).deleteChat(user.getUserId(), new DeleteChatCallback() {
                        @Override
                        public void onDeleteChat() {
                            mList.remove(user);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });

// create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();

    }


}
