/*
 * Shows a paged list of Page items in a RecyclerView, drawing content rows in one of three layouts
 * fixed by the constructor's mode: owned pages, invitations to like a page, or liked pages.
 * Callers fill the list through addData and call addLoading between fetches, so a progress row
 * sits at the end until the next batch replaces it. Each holder binds a Page, opens its detail
 * screen on tap, and sends row actions through Api. On success the page is dropped from mList, and
 * delete, reject and the liked-page action tell the owner through OnLastItemRemovedListener when
 * the list becomes empty.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevo.Activities.CreatePostModule.CreatePostActivity;
import com.raltevo.Activities.PagesModule.CreatePageActivity;
import com.raltevo.Activities.PagesModule.PageDetailActivity;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.BaseCallBackUrl;
import com.raltevo.Callback.CommonViewType;
import com.raltevo.Callback.OnLastItemRemovedListener;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.SDUtil;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonDeleteResponse;
import com.raltevo.modals.MyPagesResponse;
import com.raltevo.modals.Page;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Two separate values decide a row's look: the adapter-wide mViewHolderType picks the layout for
 * content rows, while getItemViewType only separates the trailing loader row (0) from content rows
 * (1).
 */
public class MyPagesAdapter extends RecyclerView.Adapter<BaseViewHolder> implements CommonViewType {


    /**
     * These are mode values for the constructor's ViewHolderType argument. They are compared
     * against mViewHolderType, not against RecyclerView view types, so MY_PAGE sharing the value 0
     * with the loader view type does not collide.
     */
    public static int VIEW_HOLDER_TYPE_MY_PAGE = 0;
    public static int VIEW_HOLDER_TYPE_LIKE_PAGE = 2;
    public static int VIEW_HOLDER_TYPE_INVITE_PAGE = 1;
    /**
     * Called with the removed page when a delete, reject or liked-page action empties mList. It
     * may be null.
     */
    public OnLastItemRemovedListener onItemRemovedListener;
    /**
     * This backing list can be shared with callers, because addData may adopt the caller's list
     * object itself. The loader placeholder is stored in it as an ordinary element.
     */
    public ArrayList<Page> mList;
    Activity mActivity;
    int mViewHolderType;
    /**
     * True while the last element of mList is the loader placeholder. getItemViewType relies on it
     * to render that position as a progress row.
     */
    private boolean isLoaderVisible = false;

    public MyPagesAdapter(Activity mActivity, int ViewHolderType, OnLastItemRemovedListener onLastRemovedListener) {
        this.mActivity = mActivity;
        mList = new ArrayList<>();
        this.mViewHolderType = ViewHolderType;
        this.onItemRemovedListener = onLastRemovedListener;
    }

    /**
     * The first batch replaces the list object wholesale and redraws everything. Later batches
     * first drop the loader row, then append and announce only the inserted range. Example: with
     * 10 pages plus the loader (11 rows) and a next batch of 10, removeLoading leaves 10, start is
     * 10, and notifyItemRangeInserted(10, 10) covers rows 10 to 19.
     */
    public void addData(ArrayList<Page> mList) {
        if (this.mList.isEmpty()) {
            // The caller's list is stored by reference, so later changes the caller makes to it
            // show up here without any notify call.
            this.mList = mList;
            notifyDataSetChanged();
        } else {
            removeLoading();
            int start = this.mList.size();
            this.mList.addAll(mList);
            notifyItemRangeInserted(start, mList.size());
        }
    }


    /**
     * Appends a placeholder Page and sets the flag so position size-1 reports view type 0. It
     * should be followed by removeLoading or addData before more pages are appended.
     */
    public void addLoading() {
        isLoaderVisible = true;
        mList.add(new Page("VIEW_TYPE_LOADING"));
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Drops the last element only when it carries a non-null item type, which marks it as a
     * placeholder rather than page data. The list must not be empty here, because getItem(-1)
     * would throw.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = mList.size() - 1;
        Page item = getItem(position);
        if (item != null) {
            if (item.getItemType() != null) {
                mList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    Page getItem(int position) {
        return mList.get(position);
    }

    /**
     * Any non-loader row gets the layout of the adapter's mode, whatever its position. A mode
     * other than 0 or 1 falls through to the liked-page layout.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // view type 0 is the load-more progress row
        if (viewType == 0) {
            return new ProgressHolder(layoutInflater.inflate(R.layout.api_search_bar_loadmore, parent, false));
        } else if (mViewHolderType == VIEW_HOLDER_TYPE_MY_PAGE)
            return new MyPageViewHolder(layoutInflater.inflate(R.layout.item_my_page, parent, false));
        else if (mViewHolderType == VIEW_HOLDER_TYPE_INVITE_PAGE) {
            return new InvitePageViewHolder(layoutInflater.inflate(R.layout.page_invite_request_item, parent, false));
        } else return new LikePageViewHolder(layoutInflater.inflate(R.layout.item_page_liked, parent, false));

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof MyPageViewHolder) {
            ((MyPageViewHolder) holder).bindView(mList.get(position));
        } else if (holder instanceof InvitePageViewHolder) {
            ((InvitePageViewHolder) holder).bindView(mList.get(position));
        } else if (holder instanceof LikePageViewHolder) {
            ((LikePageViewHolder) holder).bindView(mList.get(position));
        }
    }

    /**
     * Example with the loader visible and 11 elements: position 10 returns 0 (progress row) and
     * positions 0 to 9 return 1. Without the flag, every position returns 1.
     */
    @Override
    public int getItemViewType(int position) {
        return (isLoaderVisible && position == mList.size() - 1) ? 0 : 1;
    }


    /**
     * This guards against mList being null, which happens if addData receives null while the list
     * is empty or if the public field is set to null.
     */
    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        return mList.size();
    }


    /**
     * Opens the page detail screen, passing the page's getId() under PAGE_ID. The options menu
     * actions use getPageId() instead.
     */
    void onPageClick(Page model) {
        mActivity.startActivity(new Intent(mActivity, PageDetailActivity.class).putExtra("PAGE_ID", model.getId()));
    }

    /**
     * Row for a page the user owns: tapping the row opens its detail, and the options button
     * offers create post, edit and delete.
     */
    public class MyPageViewHolder extends BaseViewHolder {

        @BindView(R.id.profile_image)
        CircleImageView profile_image;

        @BindView(R.id.post_userName)
        TextView post_userName;

        @BindView(R.id.itemContainer)
        LinearLayout itemContainer;

        @BindView(R.id.post_optionBtn)
        LinearLayout post_optionBtn;

        public MyPageViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated binding class. Until
            // this call they are null.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every rebind, so both click listeners are replaced and capture the Page now
         * shown in this row.
         */
        void bindView(final Page modal) {
            Utils.showHtmlonTextView(post_userName, Utils.toTitleCase(modal.getPageTitle()));
            Utils.loadGlideImage(mActivity, profile_image, modal.getAvatar());
            itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap less than 1000 ms after the time stored in mLastClickTime is ignored.
                    // Example: a tap at 5000 ms is accepted and stored, one at 5600 ms (difference
                    // 600) is dropped, and one at 6100 ms is accepted.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();


                    onPageClick(modal);
                }
            });

            post_optionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();


                    // The popup is built fresh on each accepted tap and anchored to the tapped
                    // options button.
                    PopupMenu popup = new PopupMenu(mActivity, view);
                    //inflating menu from xml resource
                    popup.inflate(R.menu.options_menu_mypage);
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {

                                case R.id.createPostBtn:
                                    Intent i = new Intent(mActivity, CreatePostActivity.class)
                                            .putExtra("IS_EDIT", false)
                                            .putExtra("PAGE_ID", modal.getPageId())
                                            .putExtra("redirecting_from", "PAGE_POST_SCREEN");
                                    mActivity.startActivity(i);
                                    break;
                                case R.id.editBtn:
                                    // The whole Page is passed as an Intent extra, so Page must be
                                    // a type that an extra can carry.
                                    mActivity.startActivity(new Intent(mActivity, CreatePageActivity.class).putExtra("PAGE_DATA", modal));
                                    break;
                                case R.id.deleteBtn:
                                    // While the delete request runs, the options button is hidden
                                    // so it cannot be pressed again. Both the response and the
                                    // error path bring it back.
                                    new Api(mActivity).deletePage(modal.getPageId(),"12345678", new BaseCallBack<CommonDeleteResponse>() {
                                        @Override
                                        public void onApiProgress(Call<?> call) {
                                            post_optionBtn.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onResponse(CommonDeleteResponse serverResponse) {
                                            post_optionBtn.setVisibility(View.VISIBLE);
                                            // Removal uses equals on the captured Page, not a
                                            // position, so it still finds the element if rows
                                            // moved while the request was pending. The listener
                                            // fires only when this removal leaves the list empty.
                                            mList.remove(modal);
                                            if (mList.size() == 0) {
                                                if (onItemRemovedListener != null) {
                                                    onItemRemovedListener.onItemRemoved(modal);
                                                }
                                            }
                                            // A full redraw is used rather than notifyItemRemoved,
                                            // because the position of the removed element is not
                                            // tracked.
                                            notifyDataSetChanged();
                                            Utils.showToast(serverResponse.getMessage(), mActivity);

                                        }

                                        @Override
                                        public void onError(String msg) {
                                            post_optionBtn.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    break;

                            }
                            return false;
                        }
                    });

                    popup.show();

                }
            });
        }


    }

    /**
     * Row for an invitation to like a page, with accept and reject buttons. Both remove the
     * invitation from the list once the server confirms.
     */
    public class InvitePageViewHolder extends BaseViewHolder {

        @BindView(R.id.profile_image)
        CircleImageView profileImage;

        @BindView(R.id.usernameTxt)
        TextView usernameTxt;

        @BindView(R.id.AcceptBtn)
        TextView AcceptBtn;

        @BindView(R.id.CancelBtn)
        TextView CancelBtn;

        public InvitePageViewHolder(View itemView) {
            super(itemView);
        }

        void bindView(final Page modal) {

            // If the title-cased full name is blank after trimming, the raw username is shown
            // instead. Example: an empty full name with username user1 puts user1 in the HTML as
            // the sender's name.
            String username = Utils.toTitleCase(Utils.toTitleCase(modal.getFull_name()));

            // The sentence is built as HTML font markup, with the sender and page title in dark
            // text around a gray linking phrase, and SDUtil renders it into usernameTxt.
            String title = "<font color='#333333'>" + (username.trim().isEmpty() ? modal.getUsername() : username) + "</font><font color='gray'> invited you to like </font>" + "  <font color='#333333'>" + Utils.toTitleCase(modal.getPageTitle()) + "</font>";
            SDUtil.setTextViewHTML(usernameTxt, title, new BaseCallBackUrl() {
                @Override
                public void onResponse(String response) {

                }


            });
            Utils.loadGlideImage(mActivity, profileImage, modal.getAvatar());

            // Reject is debounced through mLastClickTime like the other taps. The tapped button
            // hides during the request and reappears on response or error.
            CancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View viewl) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();


                    new Api(mActivity).rejectPageRequest(modal.getPageId(), new BaseCallBack<MyPagesResponse>() {
                        @Override
                        public void onApiProgress(Call<?> call) {
                            viewl.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(MyPagesResponse serverResponse) {
                            viewl.setVisibility(View.VISIBLE);
                            mList.remove(modal);
                            if (mList.size() == 0) {
                                if (onItemRemovedListener != null) {
                                    onItemRemovedListener.onItemRemoved(modal);
                                }
                            }
                            notifyDataSetChanged();

                            Utils.showToast("Invitation has been rejected", mActivity);

                        }

                        @Override
                        public void onError(String msg) {
                            viewl.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });

            // Hiding the tapped button while the request runs keeps it from being pressed again
            // until the server answers.
            AcceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View viewl) {
                    new Api(mActivity).acceptPageRequest(modal.getPageId(), new BaseCallBack<MyPagesResponse>() {
                        @Override
                        public void onApiProgress(Call<?> call) {
                            viewl.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(MyPagesResponse serverResponse) {
                            // Raises a refresh flag on the shared AppController helper before
                            // updating this list. The empty-list listener is not called on this
                            // path.
                            AppController.getInstanceHelper().setRequireRefreshForLikePageFragment(true);
                            viewl.setVisibility(View.VISIBLE);
                            mList.remove(modal);
                            notifyDataSetChanged();
                            Utils.showToast("Invitation has been accepted", mActivity);

                        }

                        @Override
                        public void onError(String msg) {
                            viewl.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });

        }


    }

    /**
     * Row for a page the user has liked, showing title, category and avatar. Tapping the row opens
     * the page, and an action button removes the page from this list on success.
     */
    public class LikePageViewHolder extends BaseViewHolder {

        @BindView(R.id.profile_image)
        CircleImageView profile_image;

        @BindView(R.id.page_title)
        TextView page_title;

        @BindView(R.id.page_Type)
        TextView page_Type;

        @BindView(R.id.tvAction)
        TextView tvAction;

        @BindView(R.id.itemContainer)
        LinearLayout itemContainer;

        public LikePageViewHolder(View itemView) {
            super(itemView);
        }

        void bindView(final Page modal) {
            Utils.showHtmlonTextView(page_title, Utils.toTitleCase(modal.getPageTitle()));
            page_Type.setText(Utils.toTitleCase(modal.getCategory()));
            Utils.loadGlideImage(mActivity, profile_image, modal.getAvatar());

            itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();


                    onPageClick(modal);
                }
            });

            // The action button turns INVISIBLE rather than GONE during the request, so it keeps
            // its space and the row layout does not shift.
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View viewl) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();


                    new Api(mActivity).setPagesAction(modal.getPageId(), new BaseCallBack<MyPagesResponse>() {
                        @Override
                        public void onApiProgress(Call<?> call) {
                            viewl.setVisibility(View.INVISIBLE);

                        }

                        @Override
                        public void onResponse(MyPagesResponse serverResponse) {
                            viewl.setVisibility(View.VISIBLE);

                            // As in the other holders, the page is removed by equals, and the
                            // listener fires only when this leaves mList empty.
                            mList.remove(modal);
                            if (mList.size() == 0) {
                                if (onItemRemovedListener != null) {
                                    onItemRemovedListener.onItemRemoved(modal);
                                }
                            }

                            notifyDataSetChanged();

                        }

                        @Override
                        public void onError(String msg) {

                            viewl.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        }

    }
}
