/*
 * Feeds a RecyclerView with notification rows plus two kinds of placeholder row: a loading row
 * appended while more data is fetched, and a no-data row. getItemViewType maps each item's type
 * string to a view-type number, and onCreateViewHolder picks a layout from that number. The inner
 * holder renders text, icon and time, then routes taps to a screen chosen by the same type string.
 * The adapter's list is shared with the holder, which removes an item from it after a successful
 * delete call and reports an emptied list through the OnNotificationDelete callback. The loading
 * state lives both in a flag and in a list entry, so addLoading and removeLoading are meant to be
 * paired.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Activities.AddCommentsActivity;
import com.raltevo.Activities.AlbumModule.AlbumActivity;
import com.raltevo.Activities.FriendRequestInviteActivity;
import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Activities.GroupsModule.GroupDetailsActivity;
import com.raltevo.Activities.PagesModule.PageDetailActivity;
import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterHolder.HomeNoDataFoundHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.OnNotificationDelete;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.Notification;
import com.raltevo.modals.SendRequestResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.openlive.activities.AgoraMainActivity;

import java.util.ArrayList;

import retrofit2.Call;

public class NotificationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Returned for any notification type string not listed below. onCreateViewHolder has no branch
     * for it, so such rows get the load-more layout and ProgressHolder binding. Example: a type
     * "shared_post" gives 320 and is shown as a progress row.
     */
    private static final int VIEW_TYPE_EXTRA_DATA = 320;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_NO_DATA_FOUND = 2;
    /**
     * Passed to every bound row for starting screens, loading avatars, showing the options popup
     * and toasts.
     */
    Activity mActivity;
    OnNotificationDelete notificationDelete;
    /**
     * Codes 3 to 13 double as view types. All of them inflate the same row layout, so the separate
     * values only record which type string matched in getItemViewType.
     */
    public static final int NOTIFICATION_TYPE_PAGE_INVITE = 3;
    public static final int NOTIFICATION_TYPE_PAGE_LIKE = 4;
    public static final int NOTIFICATION_TYPE_ACCEPTED_REQUEST = 5;
    public static final int NOTIFICATION_TYPE_POST_MENTION = 6;
    public static final int NOTIFICATION_TYPE_REACTION = 7;
    public static final int NOTIFICATION_TYPE_COMMENT = 8;
    public static final int NOTIFICATION_TYPE_JOIN_GROUP = 9;
    public static final int NOTIFICATION_TYPE_LIKE_COMMENT = 10;
    public static final int NOTIFICATION_TYPE_LIKE_POST = 11;
    public static final int NOTIFICATION_TYPE_STARTED_LIVE_VIDEO = 12;
    public static final int NOTIFICATION_TYPE_RECIVED_FRIEND_REQUEST = 13;
    /**
     * Public and mutated directly by the holder's delete flow. Loading and no-data placeholder
     * entries live in it too, so its size is not the count of real notifications.
     */
    public ArrayList<Notification> mList;
    /**
     * Set by addLoading and cleared by removeLoading. getItemViewType treats the last position as
     * the loading row only while this is true, whatever that item holds.
     */
    private boolean isLoaderVisible = false;

    public NotificationAdapter(Activity mActivity, OnNotificationDelete notificationDelete) {
        this.mActivity = mActivity;
        this.notificationDelete = notificationDelete;
        this.mList = new ArrayList<>();
    }

    /**
     * Appends after any existing entries, placeholders included. Example: 10 items plus 5 new
     * gives size 15, so the range insert starts at 15 − 5 = 10 with count 5.
     */
    public void addData(ArrayList<Notification> postList) {
        mList.addAll(postList);
        notifyItemRangeInserted(mList.size() - postList.size(), postList.size());
    }

    /**
     * getItemViewType matches this marker string, ignoring case, to pick the no-data layout. That
     * check runs before the loader check, so a no-data entry keeps its layout even at the last
     * position while loading.
     */
    public void addNoDataFoundLoading() {
        mList.add(new Notification("VIEW_TYPE_NO_DATAFOUND"));
        notifyItemInserted(mList.size() - 1);
    }


    /**
     * The flag is set before the insert notification. This way getItemViewType, when asked about
     * the new last position, already reports VIEW_TYPE_LOADING.
     */
    public void addLoading() {
        isLoaderVisible = true;
        mList.add(new Notification("VIEW_TYPE_LOADING"));
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * The flag is cleared even when the last item is not a loading entry, in which case nothing is
     * removed. Only an entry whose item type equals the loading marker, ignoring case, is taken
     * out.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = mList.size() - 1;
        Notification item = getItem(position);
        if (item != null) {
            if (item.getItemType() != null && item.getItemType().equalsIgnoreCase("VIEW_TYPE_LOADING")) {
                mList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The first three branches cover the no-data type, the loading type, and codes 3 to 13,
        // which share one row layout. Any other value, such as 320, falls through to the load-more
        // layout at the end.
        if (viewType == VIEW_TYPE_NO_DATA_FOUND) {
            return new HomeNoDataFoundHolder(inflater.inflate(R.layout.no_data_found_default, parent, false));
        } else if (viewType == VIEW_TYPE_LOADING) {
            return new ProgressHolder(inflater.inflate(R.layout.api_search_bar_loadmore, parent, false));
        } else if (viewType == NOTIFICATION_TYPE_PAGE_INVITE ||
                viewType == NOTIFICATION_TYPE_PAGE_LIKE ||
                viewType == NOTIFICATION_TYPE_ACCEPTED_REQUEST ||
                viewType == NOTIFICATION_TYPE_POST_MENTION ||
                viewType == NOTIFICATION_TYPE_REACTION ||
                viewType == NOTIFICATION_TYPE_COMMENT ||
                viewType == NOTIFICATION_TYPE_LIKE_COMMENT
                || viewType == NOTIFICATION_TYPE_LIKE_POST ||
                viewType == NOTIFICATION_TYPE_JOIN_GROUP ||
                viewType == NOTIFICATION_TYPE_RECIVED_FRIEND_REQUEST ||
                viewType == NOTIFICATION_TYPE_STARTED_LIVE_VIDEO) {
            return new NotificationCommonViewHolder(inflater.inflate(R.layout.home_notification_item, parent, false));
        }
        return new ProgressHolder(inflater.inflate(R.layout.api_search_bar_loadmore, parent, false));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }

    /**
     * Only notification rows and progress rows are bound; the no-data holder receives no item
     * data. Rows typed 320 are ProgressHolder instances, so they are bound as progress rows too.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof NotificationCommonViewHolder) {
            ((NotificationCommonViewHolder) holder).bindView(mList.get(position), mActivity);
        } else if (holder instanceof ProgressHolder) {
            ((ProgressHolder) holder).bindView();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Order matters. The no-data marker is checked first, then the loader flag at the last
     * position, and only after that is getType read. As long as the loading entry stays last,
     * placeholder entries are never asked for a notification type. Example: with the flag set and
     * 6 entries, position 5 returns 0 without reading that item. Type strings are compared
     * ignoring case.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).getItemType() != null &&
                mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_NO_DATAFOUND")) {
            return VIEW_TYPE_NO_DATA_FOUND;
        } else if (isLoaderVisible && position == mList.size() - 1) {
            return VIEW_TYPE_LOADING;
        } else {
            String notificationType = mList.get(position).getType();
            if (notificationType.equalsIgnoreCase("invited_page")) {
                return NOTIFICATION_TYPE_PAGE_INVITE;
            } else if (notificationType.equalsIgnoreCase("liked_page")) {
                return NOTIFICATION_TYPE_PAGE_LIKE;
            } else if (notificationType.equalsIgnoreCase("accepted_request")) {
                return NOTIFICATION_TYPE_ACCEPTED_REQUEST;
            } else if (notificationType.equalsIgnoreCase("post_mention")) {
                return NOTIFICATION_TYPE_POST_MENTION;
            } else if (notificationType.equalsIgnoreCase("reaction")) {
                return NOTIFICATION_TYPE_REACTION;
            } else if (notificationType.equalsIgnoreCase("comment")) {
                return NOTIFICATION_TYPE_COMMENT;
            } else if (notificationType.equalsIgnoreCase("joined_group")) {
                return NOTIFICATION_TYPE_JOIN_GROUP;
            } else if (notificationType.equalsIgnoreCase("liked_comment")) {
                return NOTIFICATION_TYPE_LIKE_COMMENT;
            } else if (notificationType.equalsIgnoreCase("liked_post")) {
                return NOTIFICATION_TYPE_LIKE_POST;
            } else if (notificationType.equalsIgnoreCase("started_live_video")) {
                return NOTIFICATION_TYPE_STARTED_LIVE_VIDEO;
            }else if (notificationType.equalsIgnoreCase("received_friend_request")) {
                return NOTIFICATION_TYPE_RECIVED_FRIEND_REQUEST;
            } else {
                return VIEW_TYPE_EXTRA_DATA;
            }
        }
    }


    Notification getItem(int position) {
        return mList.get(position);
    }

    /**
     * One row class serves all eleven notification types. Text, icon and click target are each
     * chosen again from the item's type string, not from the view type.
     */
    public class NotificationCommonViewHolder extends BaseViewHolder {

        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.iconNotification)
        ImageView iconNotification;
        @BindView(R.id.tvNotificationText)
        TextView tvNotificationText;
        @BindView(R.id.timetxt)
        TextView timetxt;
        @BindView(R.id.containerNotification)
        LinearLayout containerNotification;
        @BindView(R.id.optionButton)
        LinearLayout optionButton;
        /**
         * Holds the HTML string built for this row; it is rebuilt on each bind.
         */
        String newText;
        /**
         * Fetched through ResUtils once per holder instance and reused across binds.
         */
        Drawable ic_comment = ResUtils.getDrawable(R.drawable.ic_icon_comment_notification);
        Drawable ic_mUser = ResUtils.getDrawable(R.drawable.ic_icon_awesome_user_noti);
        Drawable ic_TagUser = ResUtils.getDrawable(R.drawable.ic_icon_user_tag_noti);
        Drawable ic_Group = ResUtils.getDrawable(R.drawable.ic_icon_users_group_noti);

        /**
         * Passes an empty string to the callback. It is called only from the delete flow, when the
         * entry being deleted is the last one left in the list.
         */
        public void onItemRemoved() {
            if (notificationDelete != null) {
                notificationDelete.OnNotificationDelete("");
            }
        }

        public NotificationCommonViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Starts one screen chosen by the type string, ignoring case; types without a branch do
         * nothing. liked_post sends the item's URL as the path, while post_mention and reaction
         * send the post id. Both go through + "", so a null becomes the text "null".
         */
        void onNotificationClick(Notification notification, Activity activity) {
            String type = notification.getType();
            if (type.equalsIgnoreCase("received_friend_request")) {
                activity.startActivity(new Intent(activity, FriendRequestInviteActivity.class)
                        .putExtra("USER_FRIEND_REQUEST_TYPE", "RECIVED"));
            } else if (type.equalsIgnoreCase("liked_post")) {
                activity.startActivity(new Intent(activity, AlbumActivity.class)
                        .putExtra("INTENT_TYPE", "POST_DETAIL")
                        .putExtra("INTENT_URL_PATH", notification.getUrl() + ""));
            } else if (type.equalsIgnoreCase("invited_page")) {
                activity.startActivity(new Intent(activity, PageDetailActivity.class)
                        .putExtra("PAGE_ID", notification.getPageId()));
            } else if (type.equalsIgnoreCase("liked_page")) {
                activity.startActivity(new Intent(activity, PageDetailActivity.class)
                        .putExtra("PAGE_ID", notification.getPageId()));
            } else if (type.equalsIgnoreCase("accepted_request")) {
                // A missing first name is replaced by an empty string before it is passed on. The
                // user id is read from the same preference store.
                String user_name = Preference.getInstance().getPreferenceString("first_name");
                activity.startActivity(FriendsActivity.getFriendActivityIntent(activity, 1001,
                        user_name != null ? user_name : "", Preference.getInstance().getPreferenceString("user_id")));
            } else if (type.equalsIgnoreCase("post_mention")) {
                activity.startActivity(new Intent(activity, AlbumActivity.class)
                        .putExtra("INTENT_TYPE", "POST_DETAIL")
                        .putExtra("INTENT_URL_PATH", notification.getPostId() + ""));
            } else if (type.equalsIgnoreCase("reaction")) {
                activity.startActivity(new Intent(activity, AlbumActivity.class)
                        .putExtra("INTENT_TYPE", "POST_DETAIL")
                        .putExtra("INTENT_URL_PATH", notification.getPostId() + ""));
            } else if (type.equalsIgnoreCase("comment")) {
                // The post id is sent under both extras.
                activity.startActivity(new Intent(activity, AddCommentsActivity.class)
                        .putExtra("POST_ID", notification.getPostId())
                        .putExtra("REQUIRED_ACTION", notification.getPostId()));
            } else if (type.equalsIgnoreCase("joined_group")) {
                activity.startActivity(new Intent(activity, GroupDetailsActivity.class)
                        .putExtra("Group_ID", notification.getGroupId()));

            }if (type.equalsIgnoreCase("started_live_video")) {
                // text is "<message>-<channel name>-<agora token>"
                activity.startActivity(new Intent(activity, AgoraMainActivity.class)
                        .putExtra("FROM_WHERE", "LIVE_STREAM_AUDIENCE")
                        .putExtra("channelName", notification.getText().split("-")[1])
                        .putExtra("agoraToken", notification.getText().split("-")[2])
                        .putExtra("ACCESS_TOKEN", Preference.getInstance().getPreferenceString("accessToken"))
                        .putExtra("SERVER_KEY", "YOUR_SERVER_KEY")
                        .putExtra("PAGE_ID", "")
                        .putExtra("USER_ID", Preference.getInstance().getPreferenceString("user_id")));
            }

        }

        /**
         * Text and icon are set first, then the listeners. Each bind replaces every listener, so a
         * recycled holder always acts on the notification it was bound to last. The text and the
         * whole container open the same target, and the avatar opens the notifier's profile.
         */
        public void bindView(Notification mNotification, Activity mActivity) {
            handleUserNameForPostType(mNotification);
            setICon(mNotification);
            tvNotificationText.setOnClickListener(v -> onNotificationClick(mNotification, mActivity));
            timetxt.setText(mNotification.getTimeTextString());
            Utils.loadGlideImage(mActivity, mProfileImage, mNotification.getNotifier().getAvatar());
            mProfileImage.setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, MyProfileActivity.class)
                    .putExtra("user_id", mNotification.getNotifierId())));
            containerNotification.setOnClickListener(v -> onNotificationClick(mNotification, mActivity));
            // Tapping the menu's delete item calls the API with the notification id. The option
            // button v is hidden while the request runs and shown again on success or error.
            // Because a gone view takes no taps, a second delete cannot start on this row
            // meanwhile.
            optionButton.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(mActivity, optionButton);
                //inflating menu from xml resource
                popup.inflate(R.menu.options_menu_notification);
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.deleteBtn) {
                        new Api(mActivity).deleteNotification(mNotification.getId(), new BaseCallBack<SendRequestResponse>() {
                            @Override
                            public void onApiProgress(Call<?> call) {
                                v.setVisibility(View.GONE);
                            }

                            @Override
                            public void onResponse(SendRequestResponse sendRequestResponse) {
                                v.setVisibility(View.VISIBLE);
                                // The size is checked before the removal, so the callback fires
                                // only when the deleted item is the only entry, placeholders
                                // counted. Example: one notification left gives size 1, so the
                                // callback runs and the list then becomes empty.
                                if(mList.size() == 1){
                                    onItemRemoved();
                                }
                                // Removal is by equality, not position, so positions that shifted
                                // after other inserts or deletes do not matter. The full refresh
                                // then rebinds every row.
                                mList.remove(mNotification);
                                notifyDataSetChanged();
                                Utils.showToast(sendRequestResponse.getMessagefollowStatus(), mActivity);
                            }

                            @Override
                            public void onError(String body) {
                                v.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    return false;
                });
                popup.show();
            });
        }

        /**
         * Builds the row text as HTML in three shapes. A friend request puts gray text after the
         * sender's title-cased name. A page invite uses the item's own first and last name plus
         * the notifier's page title. Every other type shows the notifier's name followed by the
         * type text. Values pass through htmlText, so characters like & or < show as text and not
         * as markup; the fixed gray phrases are inserted as they are.
         */
        private void handleUserNameForPostType(Notification mNotification) {
            if (mNotification.getType().equalsIgnoreCase("received_friend_request")) {
                String mFirstName = Utils.getUserName(mNotification.getNotifier());
                newText = htmlText(Utils.toTitleCase(mFirstName)) +
                        "<font color='gray'>" + " has sent you a friend request. " + "</font>  ";
                Utils.showHtmlonTextView(tvNotificationText, newText);
            } else if (mNotification.getType().equalsIgnoreCase("invited_page")) {
                String mFirstName = mNotification.getUser_firstName();
                String mLastname = mNotification.getUser_lastName();
                String page_name = mNotification.getNotifier().getPage_title();
                newText = htmlText(Utils.toTitleCase(mFirstName + " " + mLastname)) +
                        "<font color='gray'> " + "Invited you to like " + "</font>" + htmlText(page_name);
                Utils.showHtmlonTextView(tvNotificationText, newText);
            } else {
                String mFirstName = Utils.getUserName(mNotification.getNotifier());
                // Matched with equals, so only the exact string takes the live-video branch here,
                // while other checks ignore case. This branch skips title-casing and shows the
                // part of the text before the first dash.
                if (mNotification.getType().equals("started_live_video")) {
                    newText = htmlText(mFirstName) +
                            "<font color='gray'> " + htmlText(mNotification.getText().split("-")[0]) + " </font>  ";
                } else {
                    newText = htmlText(Utils.toTitleCase(mFirstName)) +
                            "<font color='gray'> " + htmlText(mNotification.getTypeText()) + " </font>  ";
                }
                Utils.showHtmlonTextView(tvNotificationText, newText);
            }
        }

        private String htmlText(Object value) {
            // String.valueOf turns null into "null" before escaping, so this never returns null.
            // Example: "A&B" becomes "A&amp;B".
            return TextUtils.htmlEncode(String.valueOf(value));
        }

        /**
         * received_friend_request and joined_group share the group icon. Every type not named
         * here, including likes, reactions and live video, gets the user icon.
         */
        private void setICon(Notification mNotification) {
            String notificationType = mNotification.getType();
            if (notificationType.equalsIgnoreCase("received_friend_request")) {
                iconNotification.setImageDrawable(ic_Group);
            } else if (notificationType.equalsIgnoreCase("comment")) {
                iconNotification.setImageDrawable(ic_comment);
            } else if (notificationType.equalsIgnoreCase("post_mention")) {
                iconNotification.setImageDrawable(ic_TagUser);
            } else if (notificationType.equalsIgnoreCase("joined_group")) {
                iconNotification.setImageDrawable(ic_Group);
            } else {
                iconNotification.setImageDrawable(ic_mUser);
            }
        }
    }
}
