/*
 * Feeds a RecyclerView from one list of Post objects, where real posts sit next to marker entries
 * (headers, a no-data row and a loading row) whose item type string selects the row layout.
 * getItemViewType maps each marker string to a number, onCreateViewHolder turns that number into a
 * holder, and onBindViewHolder gives each holder the part of the Post it needs. Post rows are
 * drawn by MainViewHolder, which fills counts, media and comments and wires clicks for like,
 * dislike, delete, edit, share, comment and playback. Those clicks call the server, then write the
 * result back into the shared mList entry and redraw it. mLoadDataType, fixed at construction,
 * decides which controls show and which screen is flagged for refresh.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raltevo.Activities.AddCommentsActivity;
import com.raltevo.Activities.AlbumModule.CreateAlbumActivity;
import com.raltevo.Activities.CreatePostModule.CreatePostActivity;
import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Activities.GroupsModule.GroupDetailViewHolder;
import com.raltevo.Activities.ImageDetailActivity;
import com.raltevo.Activities.MarketPlace.CreateProductActivity;
import com.raltevo.Activities.PagesModule.PageDetaiViewHolder;
import com.raltevo.Activities.PagesModule.PageDetailActivity;
import com.raltevo.Activities.PlayVideoActivity;
import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Activities.UserProfile.UserProfileHeaderViewHolder;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterHolder.HomeHeaderViewHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterHolder.HomeNoDataFoundHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterViewHelper;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.CommonViewType;
import com.raltevo.Callback.OnCommentDelete;
import com.raltevo.Callback.PostType;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.MatchGame.Model.RepostModel;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.Group;
import com.raltevo.modals.LikeDislikeResponse;
import com.raltevo.modals.Page;
import com.raltevo.modals.Post;
import com.raltevo.modals.PostImagesArray;
import com.raltevo.modals.UpdateAlbumResponse;
import com.raltevo.modals.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostAdapter extends RecyclerView.Adapter<BaseViewHolder> implements  CommonViewType,PostType {
    /**
     * Host activity used for inflating dialogs, loading images, showing toasts and every
     * startActivity call made from the rows.
     */
    Activity mActivity;
    /**
     * Backing list shared with callers, holding marker entries and posts side by side. Every
     * position passed to a notify call is an index into this list.
     */
    public ArrayList<Post> mList;
    /**
     * Mode chosen by the creator. It is read when each post holder is built, on every bind and
     * inside click handlers.
     */
    public int mLoadDataType;
    /**
     * True between addLoading and removeLoading. While it is true, getItemViewType treats the last
     * entry as the loading row.
     */
    private boolean isLoaderVisible = false;

    //region Constructor
    public PostAdapter(Activity mContext, int mLoadDataType) {
        this.mActivity = mContext;
        this.mLoadDataType = mLoadDataType;
        this.mList = new ArrayList<>();
        // In mode 4 the list starts with the home header entry, so that entry sits at index 0
        // before any data is added.
        if (this.mLoadDataType == 4) {
            addHeaderView();
        }
    }

    /**
     * Appends the no-data marker. The delete callback calls this when the list holds exactly one
     * entry just before a post is removed.
     */
    final void onItemRemoved() {
        addNoDataFoundLoading();
    }

    /**
     * Appends after whatever entries are already present, and the inserted range starts at the old
     * size. For example, 3 existing entries plus 5 new posts notifies positions 3 through 7.
     */
    public void addData(ArrayList<Post> arrayList) {
        this.mList.addAll(arrayList);
        notifyItemRangeInserted(this.mList.size() - arrayList.size(), arrayList.size());
    }

    /**
     * Header entries carry their payload on the Post itself; here it is the publisher, which
     * onBindViewHolder passes to UserProfileHeaderViewHolder. The entry is appended, so callers
     * add it to an empty list for it to be the index 0 announced to the view.
     */
    public void addProfileHeaderView(User publisher) {
        Post m = new Post("VIEW_TYPE_PROFILE_HEADER_STRING");
        m.setPublisher(publisher);
        this.mList.add(m);
        notifyItemInserted(0);
    }

    /**
     * Same pattern as the profile header. The Page is read back through getmPage when
     * PageDetaiViewHolder binds.
     */
    public void addPageDetailHeaderView(Page page) {
        Post m = new Post("VIEW_TYPE_PAGE_DETAIL_HEADER_STRING");
        m.setPage(page);
        this.mList.add(m);
        notifyItemInserted(0);
    }

    /**
     * The Group is read back through getmGroup when GroupDetailViewHolder binds.
     */
    public void addGroupDetailHeaderView(Group page) {
        Post m = new Post("VIEW_TYPE_GROUP_DETAIL_HEADER_STRING");
        m.setGroup(page);
        this.mList.add(m);
        notifyItemInserted(0);
    }

    /**
     * Home header marker with no payload, which getItemViewType maps to view type 5.
     */
    public void addHeaderView() {
        this.mList.add(new Post("VIEW_TYPE_HEADERD_STRING"));
        notifyItemInserted(0);
    }

    /**
     * Appended and announced at the last index. It maps to view type 2 and is shown by
     * HomeNoDataFoundHolder.
     */
    public void addNoDataFoundLoading() {
        this.mList.add(new Post("VIEW_TYPE_NO_DATAFOUND"));
        notifyItemInserted(this.mList.size() - 1);
    }

    /**
     * The flag is set before the insert so that getItemViewType already reports the new last entry
     * as type 0 when the view asks for it.
     */
    public void addLoading() {
        this.isLoaderVisible = true;
        this.mList.add(new Post("VIEW_TYPE_LOADING"));
        notifyItemInserted(this.mList.size() - 1);
    }

    /**
     * Clears the flag first, then removes the last entry only if its item type is the loading
     * marker. If posts were appended after the marker, or the marker is already gone, nothing is
     * removed. The list must not be empty, since the entry at size minus one is read.
     */
    public void removeLoading() {
        this.isLoaderVisible = false;
        int position = this.mList.size() - 1;
        Post item = getItem(position);
        if (item != null) {
            if (item.getItemType() != null && item.getItemType().equalsIgnoreCase("VIEW_TYPE_LOADING")) {
                this.mList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    Post getItem(int position) {
        return this.mList.get(position);
    }

    //endregion
    //region Override Adapter Method
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Matches each number from getItemViewType to a layout and holder. Any other number, which
        // is 1 for a real post, falls through to the post row at the end.
        LayoutInflater mLayoutInflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 7) {
            view = mLayoutInflater.inflate(R.layout.item_group_header, viewGroup, false);
            return new GroupDetailViewHolder(view, mActivity);
        } else if (viewType == 6) {
            view = mLayoutInflater.inflate(R.layout.item_page_header, viewGroup, false);
            return new PageDetaiViewHolder(view, mActivity);
        } else if (viewType == 4) {
            view = mLayoutInflater.inflate(R.layout.header_item_profile, viewGroup, false);
            return new UserProfileHeaderViewHolder(view, mActivity);
        } else if (viewType == 5) {
            view = mLayoutInflater.inflate(R.layout.fragment_home_header, viewGroup, false);
            return new HomeHeaderViewHolder(view, mActivity);
        } else if (viewType == 2) {
            view = mLayoutInflater.inflate(R.layout.no_data_found_default, viewGroup, false);
            return new HomeNoDataFoundHolder(view);
        } else if (viewType == 0) {
            view = mLayoutInflater.inflate(R.layout.api_search_bar_loadmore, viewGroup, false);
            return new ProgressHolder(view);
        }
        view = mLayoutInflater.inflate(R.layout.item_post, viewGroup, false);
        final MainViewHolder holder = new MainViewHolder(view);
        // Marked non-recyclable, so RecyclerView does not return this holder to its pool for reuse
        // at another position.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Only holders that take data are bound here. ProgressHolder, HomeHeaderViewHolder and
        // HomeNoDataFoundHolder receive no bind call from this method.
        if (holder instanceof MainViewHolder) {
            // Any exception from a bind is printed and logged with the entry's toString. One bad
            // post then leaves its row partly filled instead of stopping the whole list.
            try {
                ((MainViewHolder) holder).bindView(mList.get(position), position);
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("adapter", "issue >>>" + mList.get(position).toString());
            }
        } else if (holder instanceof UserProfileHeaderViewHolder) {
            try {
                ((UserProfileHeaderViewHolder) holder).bindView(mList.get(position).getPublisher(), position);
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("adapter", "issue >>>" + mList.get(position).toString());
            }
        } else if (holder instanceof GroupDetailViewHolder) {
            try {
                ((GroupDetailViewHolder)holder).bindView(mList.get(position).getmGroup());
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("adapter", "issue >>>" + mList.get(position).toString());
            }
        } else if (holder instanceof PageDetaiViewHolder) {
            try {
                ((PageDetaiViewHolder) holder).bindView(mList.get(position).getmPage(), position);
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("adapter", "issue >>>" + mList.get(position).toString());
            }
        }
    }//endregion

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // view types: 0 loading, 1 post, 2 no data, 4 profile header, 5 home header, 6 page header, 7 group header
    @Override
    public int getItemViewType(int position) {
        // Marker strings are compared ignoring case. A null item type, as on a normal post, skips
        // every check and reaches the last branch.
        if (mList.get(position).getItemType() != null && mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_GROUP_DETAIL_HEADER_STRING")) {
            return 7;
        } else if (mList.get(position).getItemType() != null && mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_PAGE_DETAIL_HEADER_STRING")) {
            return 6;
        } else if (mList.get(position).getItemType() != null && mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_PROFILE_HEADER_STRING")) {
            return 4;
        } else if (mList.get(position).getItemType() != null && mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_HEADERD_STRING")) {
            return 5;
        } else if (mList.get(position).getItemType() != null && mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_NO_DATAFOUND")) {
            return 2;
        } else {
            // Only the final entry can be the loading row, and only while isLoaderVisible is set.
            // Every other unmarked entry is a post, type 1.
            return this.isLoaderVisible && position == this.mList.size() - 1 ? 0 : 1;
        }
    }

    //region Holder Class
    public class MainViewHolder extends BaseViewHolder {
        /**
         * These field names are assigned directly by the binding class, so renaming one here must
         * be matched there.
         */
        @BindView(R.id.postContainer)
        LinearLayout postContainer;
        @BindView(R.id.post_profile_image)
        CircleImageView profileImage;
        @BindView(R.id.recyclerViewImages)
        RecyclerView recyclerViewImages;
        @BindView(R.id.recyclerViewPostComment)
        RecyclerView recyclerViewPostComment;
        @BindView(R.id.mContentImage)
        AppCompatImageView mContentImage;
        @BindView(R.id.mContentImageContainer)
        View mContentImageContainer;

        @BindView(R.id.post_userName)
        TextView post_userName;
        @BindView(R.id.post_time_agotv)
        TextView postTimeAgotv;
        @BindView(R.id.post_discription)
        TextView post_discription;
        @BindView(R.id.addCommentProfileImage)
        CircleImageView addCommentProfileImage;
        @BindView(R.id.addCommentTextInput)
        EditText addCommentTextInput;
        @BindView(R.id.post_likeContainer)
        LinearLayout post_likeContainer;
        @BindView(R.id.post_optionBtn)
        LinearLayout postOptionBtn;
        @BindView(R.id.post_optionBtnContainer)
        LinearLayout post_optionBtnContainer;
        @BindView(R.id.post_shareContainer)
        LinearLayout post_shareContainer;
        @BindView(R.id.post_commentContainer)
        LinearLayout post_commentContainer;
        @BindView(R.id.like_comment_countTvContainer)
        LinearLayout like_comment_countTvContainer;
        @BindView(R.id.socialIcon)
        LinearLayout socialIcon;
        @BindView(R.id.commentContainer)
        LinearLayout commentContainer;

        @BindView(R.id.post_dislikeContainer)
        LinearLayout post_dislikeContainer;

        @BindView(R.id.like_countTv)
        TextView like_countTv;
        @BindView(R.id.dislike_countTv)
        TextView dislike_countTv;
        @BindView(R.id.comment_countTv)
        TextView comment_countTv;
        @BindView(R.id.ic_icon_post_like)
        ImageView ic_icon_post_like;

        @BindView(R.id.ic_icon_post_dislike)
        ImageView ic_icon_post_dislike;

        @BindView(R.id.sendCommentBtn)
        ImageView sendCommentBtn;
        @BindView(R.id.playerContainer)
        FrameLayout playerContainer;
        @BindView(R.id.mVideoThumbnailImage)
        AppCompatImageView mVideoThumbnailImage;
        @BindView(R.id.playImage)
        AppCompatImageView playImage;

        String mSampleVideoSource = "";
        private final Uri mediaUri;
        /**
         * Like and dislike icons in outline and filled form. They are loaded once per holder and
         * swapped on every bind by handlePostLikeDislikeButton.
         */
        Drawable mLike_Unselected;
        Drawable mLike_Unselectedfilled;
        Drawable mDislike_UnselectedSelected;
        Drawable mDislike_UnselectedSelectedfilled;
        /**
         * Signed-in user's id from preferences. It is trimmed and compared, ignoring case, with
         * the publisher's id to allow delete and edit.
         */
        String mMyUserId;

        @BindView(R.id.mContentContainer)
        LinearLayout mContentContainer;
        @BindView(R.id.mSharePostContentContainer)
        LinearLayout mSharePostContentContainer;

        //region Constructor
        public MainViewHolder(View itemView) {
            super(itemView);
            // Binding must happen first, because every line below uses fields that ButterKnife
            // fills here.
            ButterKnife.bind(this, itemView);
            mLike_Unselected = ResUtils.getDrawable(R.drawable.ic_icon_post_like);
            mLike_Unselectedfilled = ResUtils.getDrawable(R.drawable.ic_icon_post_like_filed);
            mDislike_UnselectedSelected = ResUtils.getDrawable(R.drawable.ic_post_dislike);
            mDislike_UnselectedSelectedfilled = ResUtils.getDrawable(R.drawable.ic_post_dislike_filled);

            // The comment box avatar shows the signed-in user rather than the publisher, so it is
            // set once per holder instead of on each bind.
            String mMyProfileImage = Preference.getInstance().getPreferenceString("PROFILE_PIC");
            mMyUserId = Preference.getInstance().getPreferenceString("user_id");
            Utils.loadGlideImage(mActivity, addCommentProfileImage, mMyProfileImage);
            // Comments stack vertically with reverseLayout true, so the adapter's first comment
            // sits at the bottom. Nested scrolling is off so that drags scroll the outer feed.
            recyclerViewPostComment.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, true));
            recyclerViewPostComment.setNestedScrollingEnabled(false);
            // Images run horizontally, also with reverseLayout true, so index 0 sits at the far
            // end. handleContent scrolls to the last index after setting the adapter.
            recyclerViewImages.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, true));
            mediaUri = Uri.parse(mSampleVideoSource);
            boolean isStoryVisible = false;
            // Modes 2, 4, 5 and 7 keep the comment area, the counts row and the social icons. In
            // every other mode these are hidden for as long as this holder lives.
            if (mLoadDataType == 2 || mLoadDataType == 4
                    || mLoadDataType == 5 || mLoadDataType == 7) {
                isStoryVisible = true;
            }
            if (!isStoryVisible) {
                commentContainer.setVisibility(View.GONE);
                recyclerViewPostComment.setVisibility(View.GONE);
                like_comment_countTvContainer.setVisibility(View.GONE);
                socialIcon.setVisibility(View.GONE);
            }
        }//endregion

        //region onProfileClick
        void onProfileClick(String importUserId) {
            // Opens MyProfileActivity with whatever user id is passed, whether or not it is the
            // signed-in user.
            mActivity.startActivity(new Intent(mActivity, MyProfileActivity.class).putExtra("user_id", importUserId));
        }//endregion

        //region onPostShare
        void onPostShare(String postText) {
            // Shares plain text through the system chooser that ShareCompat builds.
            ShareCompat.IntentBuilder
                    .from(mActivity)
                    .setType("text/plain")
                    .setChooserTitle("My Face")
                    .setText(postText)
                    .startChooser();
        }//endregion

        //region addComment
        void addComment(Post post) {
            // Comments are written on a separate screen. The post id and this adapter's mode
            // travel in the intent extras.
            mActivity.startActivity(new Intent(mActivity, AddCommentsActivity.class)
                    .putExtra("POST_ID", post.getPostId())
                    .putExtra("INTENT_TYPE", mLoadDataType));
        }//endregion

        /**
         * Flags the home page for refresh after a like, dislike, comment delete or comment like.
         * Modes 8 and 2 skip the flag.
         */
        void onPosActionAction() {
            if (mLoadDataType == 8) {
                return;
            }
            if (mLoadDataType == 2) {
                return;
            }
            AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
        }

        /**
         * Fills every view from model on each bind. The listeners capture model and position, and
         * position is the index that later notifyItemChanged calls redraw.
         */
        void bindView(Post model, final int position) {
            postTimeAgotv.setText(model.getPostTime());
            setLikeAndCommentCount(model);

            // A post row needs a non-null publisher. If it is null this line throws, and
            // onBindViewHolder logs the error, leaving the rest of the row unbound.
            Utils.loadGlideImage(mActivity, profileImage, model.getPublisher().getAvatar());
            //region set profile, username
            handleUserNameForPostType(model);
            handlePostDiscription(model);
            handleContent(model, position);
            handlePostLikeDislikeButton(model);
            handlePostComment(model, position);

            // A null admin flag leaves the option button as it was. A false flag uses INVISIBLE,
            // so the button keeps its space in the layout.
            if (model.getAdmin() != null) {
                post_optionBtnContainer.setVisibility(model.getAdmin()
                        ? View.VISIBLE : View.INVISIBLE);
            }
            //endregion
            //region click listeners
            post_userName.setOnClickListener(v -> {
                // Tapping the name opens the publisher's profile.
                final String mImportUserId = model.getPublisher().getUserId();
                onProfileClick(mImportUserId);
            });


            // The avatar uses the post's own ids. A user id other than "0" opens that profile;
            // otherwise a page id other than "0" opens the page; if both are "0", nothing happens.
            profileImage.setOnClickListener(v -> {
                final String mImportUserId = model.getUserId();
                final String mPageIId = model.getPageId();
                if (!mImportUserId.equals("0")) {
                    onProfileClick(mImportUserId);
                } else if (!mPageIId.equals("0")) {
                    mActivity.startActivity(new Intent(mActivity, PageDetailActivity.class).putExtra("PAGE_ID", mPageIId));
                }
            });

            // Builds a fresh popup menu on each tap, anchored to the option button.
            postOptionBtn.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(mActivity, postOptionBtn);
                // Mode 0 always gets the album menu. In other modes, isProductPost is true when
                // there is no product, which selects the plain post menu; a post with a product
                // gets the product menu.
                boolean isAlbumPost = (mLoadDataType == 0) ? true : false;
                boolean isProductPost = (model.getProduct()== null) ? true : false;
                popup.inflate(isAlbumPost ? R.menu.options_menu_album : isProductPost ? R.menu.options_menu_post : R.menu.options_menu_product_post);
                // Posts with a stream name lose the edit entry. Every menu inflated above must
                // contain an item with id editBtn, or findItem returns null here.
                if (model.getStreamName() != null && !TextUtils.isEmpty(model.getStreamName())) {
                    popup.getMenu().findItem(R.id.editBtn).setVisible(false);
                }
                // Read once when the menu opens and compared with the signed-in id when delete is
                // picked.
                final String mPostUserId = model.getPublisher().getUserId();
                popup.setOnMenuItemClickListener(item -> {
                    int id = item.getItemId();
                    switch (id) {
                        case R.id.deleteBtn:
                            // Only the publisher may delete. Both ids are trimmed and compared
                            // ignoring case.
                            if (mPostUserId.trim().equalsIgnoreCase(mMyUserId.trim())) {
                                new Api(mActivity).setPostAction(model.getPostId(), "delete", "", "", "", new BaseCallBack<LikeDislikeResponse>() {
                                    @Override
                                    public void onApiProgress(Call<?> call) {
                                    }

                                    @Override
                                    public void onResponse(LikeDislikeResponse response) {
                                        // Checked before removal. If this post is the only entry,
                                        // a no-data marker is appended first, so afterwards the
                                        // list holds just that marker.
                                        if(mList.size()==1){
                                            onItemRemoved();
                                        }
                                        // Removed by object rather than index, so the right entry
                                        // goes even if positions shifted after binding. The full
                                        // refresh then redraws every row.
                                        mList.remove(model);
                                        notifyDataSetChanged();
                                        // Mode 4 (the home feed) flags the my-media tab for refresh.
                                        // Every other mode flags the home page for refresh.
                                        boolean isBusiness = (mLoadDataType == 4) ? true : false;
                                        if (isBusiness) {
                                            AppController.getInstanceHelper().setRequireRefreshForMyMediaFragment(true);
                                        } else {
                                            AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                    }
                                });
                            } else {
                                // Returning true marks the click as handled. The other paths break
                                // out and return false.
                                Utils.showToast("You Have not access to Delete this Post", mActivity);
                                return true;
                            }
                            break;
                        case R.id.editBtn:
                            // In album mode, edit means renaming: a dialog collects the new name,
                            // and the server is updated before the model.
                            if (isAlbumPost) {
                                Dialog mDialog = Utils.returnDialog(mActivity, R.layout.popup_editalbum_name);
                                EditText mAlbumNameEt = mDialog.findViewById(R.id.pageNameEt);
                                TextView mSubmitBtn = mDialog.findViewById(R.id.okBtn);
                                TextView mCancelBtn = mDialog.findViewById(R.id.cancelbtn);
                                mSubmitBtn.setOnClickListener(v1 -> {
                                    String mAlbumName = mAlbumNameEt.getText().toString().trim();
                                    // Blank or whitespace-only names show a toast and leave the
                                    // dialog open.
                                    if (TextUtils.isEmpty(mAlbumName)) {
                                        Utils.showToast("Please enter Album Name", mActivity);
                                    } else {
                                        mDialog.dismiss();
                                        //region updateAlbumapi
                                        new Api(mActivity).updateAlbum(model.getPostId(), mAlbumName, new BaseCallBack<UpdateAlbumResponse>() {
                                            @Override
                                            public void onResponse(UpdateAlbumResponse response) {
                                                // The local model changes only after the server
                                                // accepts the new name; then every row redraws.
                                                model.setAlbumName(mAlbumName);
                                                Utils.showToast("Your Album has been Updated successfully!", mActivity);
                                                notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onApiProgress(Call<?> call) {

                                            }

                                            @Override
                                            public void onError(String error) {

                                            }
                                        });
                                        //endregion
                                    }
                                });
                                mCancelBtn.setOnClickListener(v1 -> mDialog.dismiss());
                                mDialog.show();
                            } else if (!model.getPublisher().getUserId().trim().equalsIgnoreCase(mMyUserId.trim())) {
                                Utils.showToast("You Have not access to Edit this Post", mActivity);
                                return true;
                            } else {
                                // Edit target priority: a product with an id opens the product
                                // editor; otherwise a non-empty album name opens the album editor;
                                // otherwise the post editor opens. Both editors are started for a
                                // result with request code 33 and receive the Post at the bound
                                // position.
                                if (model.getProduct() != null && model.getProduct().getId() != null) {
                                    mActivity.startActivity(new Intent(mActivity, CreateProductActivity.class).putExtra("PRODUCT_DATA", model.getProduct()));
                                } else if (model.getAlbumName() != null && !model.getAlbumName().isEmpty()) {
                                    Intent mGetStartedIntent = new Intent(mActivity, CreateAlbumActivity.class);
                                    mGetStartedIntent.putExtra("redirecting_from", "HOME_POST_SCREEN");
                                    mGetStartedIntent.putExtra("IS_EDIT", true);
                                    mGetStartedIntent.putExtra("POST_POS", mList.get(position));
                                    mActivity.startActivityForResult(mGetStartedIntent, 33);
                                } else {
                                    Intent mGetStartedIntent = new Intent(mActivity, CreatePostActivity.class);
                                    mGetStartedIntent.putExtra("redirecting_from", "HOME_POST_SCREEN");
                                    mGetStartedIntent.putExtra("IS_EDIT", true);
                                    mGetStartedIntent.putExtra("POST_POS", mList.get(position));
                                    mActivity.startActivityForResult(mGetStartedIntent, 33);
                                }
                            }
                            break;
                    }
                    return false;
                });
                popup.show();
            });



            // Sends a like toggle to the server. Nothing changes locally until the response
            // reports the post's new state.
            post_likeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean id = model.getIsLiked();
                    new Api(mActivity).setPostAction(model.getPostId(), "like", "", "", "", new BaseCallBack<LikeDislikeResponse>() {
                        @Override
                        public void onApiProgress(Call<?> call) {

                        }

                        @Override
                        public void onResponse(LikeDislikeResponse response) {
                            try {
                                onPosActionAction();
                                // The action string sets the new state. "liked" sets liked and
                                // clears disliked, "unliked" clears both, and "disliked" sets
                                // disliked. In every case the like count comes from likes_data.
                                if (response.getAction().equalsIgnoreCase("liked")) {
                                    model.setIsLiked(true);
                                    model.setis_disliked(false);
                                    model.setPostLikes(response.getLikes_data().getCount());

                                    // The dislike count is set in its own try block. If it is
                                    // missing, the like state and like count are still updated,
                                    // and a toast reports it.
                                    try {
                                        model.setPost_dislikes(response.getLikes_data().getCount_dislikes());
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        Utils.showToast("Add count_dislikes in Api from server",mActivity);
                                    }

                                    // Redraws the row at the bound position from the updated
                                    // model.
                                    notifyItemChanged(position, model);
                                } else if (response.getAction().equalsIgnoreCase("unliked")) {
                                    model.setIsLiked(false);
                                    model.setis_disliked(false);
                                    model.setPostLikes(response.getLikes_data().getCount());

                                    try {
                                        model.setPost_dislikes(response.getLikes_data().getCount_dislikes());
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        Utils.showToast("Add count_dislikes in Api from server",mActivity);
                                    }

                                    notifyItemChanged(position, model);
                                } else if (response.getAction().equalsIgnoreCase("disliked")) {
                                    model.setIsLiked(false);
                                    model.setis_disliked(true);
                                    model.setPostLikes(response.getLikes_data().getCount());

                                    try {
                                        model.setPost_dislikes(response.getDislike_data().getCount_dislikes());
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        Utils.showToast("Add count_dislikes in Api from server",mActivity);
                                    }

                                    notifyItemChanged(position, model);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                }
            });


            // Sends a dislike toggle. Unlike the like handler, every branch reads both counts from
            // dislike_data.
            post_dislikeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean id = model.getis_disliked();
                    new Api(mActivity).setPostAction(model.getPostId(), "dislike", "", "", "", new BaseCallBack<LikeDislikeResponse>() {
                        @Override
                        public void onApiProgress(Call<?> call) {

                        }

                        @Override
                        public void onResponse(LikeDislikeResponse response) {
                            try {
                                onPosActionAction();
                                // Four actions are handled. "like" and "unliked" clear both flags,
                                // "liked" sets liked, and "disliked" sets disliked; any other
                                // action changes nothing.
                                if (response.getAction().equalsIgnoreCase("like")) {
                                    model.setIsLiked(false);
                                    model.setis_disliked(false);
                                    model.setPostLikes(response.getDislike_data().getLikes());

                                    try {
                                        model.setPost_dislikes(response.getDislike_data().getCount_dislikes());
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        Utils.showToast("Add count_dislikes in Api from server",mActivity);
                                    }

                                    notifyItemChanged(position, model);
                                } else if (response.getAction().equalsIgnoreCase("liked")) {
                                    model.setIsLiked(true);
                                    model.setis_disliked(false);
                                    model.setPostLikes(response.getDislike_data().getLikes());

                                    try {
                                        model.setPost_dislikes(response.getDislike_data().getCount_dislikes());
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        Utils.showToast("Add count_dislikes in Api from server",mActivity);
                                    }

                                    notifyItemChanged(position, model);
                                } else if (response.getAction().equalsIgnoreCase("unliked")) {
                                    model.setIsLiked(false);
                                    model.setis_disliked(false);
                                    model.setPostLikes(response.getDislike_data().getLikes());

                                    try {
                                        model.setPost_dislikes(response.getDislike_data().getCount_dislikes());
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        Utils.showToast("Add count_dislikes in Api from server",mActivity);
                                    }

                                    notifyItemChanged(position, model);
                                } else if (response.getAction().equalsIgnoreCase("disliked")) {
                                    model.setIsLiked(false);
                                    model.setis_disliked(true);
                                    model.setPostLikes(response.getDislike_data().getLikes());

                                    try {
                                        model.setPost_dislikes(response.getDislike_data().getCount_dislikes());
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        Utils.showToast("Add count_dislikes in Api from server",mActivity);
                                    }

                                    notifyItemChanged(position, model);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                }
            });


            post_shareContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens a bottom sheet with three paths: send the post link to friends, share
                    // it through the system chooser, or repost it with a comment typed in the
                    // sheet.
                    View sheetView = mActivity.getLayoutInflater().inflate(R.layout.dialog_share, null);
                    final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mActivity);
                    mBottomSheetDialog.setContentView(sheetView);
                    mBottomSheetDialog.setCancelable(true);
                    mBottomSheetDialog.setCanceledOnTouchOutside(true);


                    LinearLayout moreshare = mBottomSheetDialog.findViewById(R.id.llmoreshare);
                    TextView tvsharefriends = mBottomSheetDialog.findViewById(R.id.tvsharefriends);
                    LinearLayout okshareBtn = mBottomSheetDialog.findViewById(R.id.okshareBtn);

                    // These lookups search the sheet, not the row. The locals shadow the row
                    // fields that have the same names.
                    CircleImageView profileImage = (CircleImageView) mBottomSheetDialog.findViewById(R.id.post_profile_image);
                    TextView post_userName = mBottomSheetDialog.findViewById(R.id.post_userName);
                    EditText etcomment = mBottomSheetDialog.findViewById(R.id.etcomment);
                    // The comment box starts with the post text, which is sent as the repost
                    // comment unless the user edits it.
                    etcomment.setText(model.getPostText());

                    String url_image = Preference.getInstance().getPreferenceString("PROFILE_PIC");
                    // An empty stored avatar or name leaves the sheet layout's defaults in place.
                    if (!TextUtils.isEmpty(url_image)) {
                        Utils.loadGlideImage(mActivity, profileImage,url_image);
                    }

                    String username_full = Preference.getInstance().getPreferenceString("first_name");
                    if (!TextUtils.isEmpty(username_full)) {
                        post_userName.setText(""+username_full);
                    }



                    tvsharefriends.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String username = Preference.getInstance().getPreferenceString("first_name");
                            String userid = Preference.getInstance().getPreferenceString("user_id");

                            // A missing first name is passed as an empty string rather than null.
                            if (username == null){
                                username = "";
                            }

                            // The friends screen receives the sharer's name and id along with the
                            // post link.
                            Intent homeactivity = FriendsActivity.getFriendActivityShareIntent(mActivity,1004,username,model.getUrl(),userid);
                            mActivity.startActivity(homeactivity);

                        }
                    });


                    moreshare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The system chooser shares the post URL rather than the post text.
                            ShareCompat.IntentBuilder
                                    .from(mActivity)
                                    .setType("text/plain")
                                    .setChooserTitle("My Face")
                                    .setText(model.getUrl())
                                    .startChooser();


                        }
                    });

                    okshareBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The repost body holds the post id, the signed-in user id and the
                            // comment box's current text, plus the server_key entry.
                            Map<String, String> body = new HashMap<>();
                            body.put("server_key", "YOUR_SERVER_KEY");
                            body.put("post_id",model.getPostId());
                            body.put("user_id", Preference.getInstance().getPreferenceString("user_id"));
                            body.put("comment", etcomment.getText().toString());

                            // The bottom sheet is passed along so that the success dialog can
                            // close it.
                            RePostApi(body,mBottomSheetDialog);


                        }
                    });

                    mBottomSheetDialog.show();

                }


            });


            // Tapping the comment area, the send icon or the input box all open the comment
            // screen. The inline box does not send text itself.
            post_commentContainer.setOnClickListener(view -> addComment(model));
            sendCommentBtn.setOnClickListener(view -> addComment(model));
            addCommentTextInput.setOnClickListener(view -> addComment(model));
            // Thumbnail taps play the file only when the custom type is "video". A null custom
            // type throws inside the try and is printed; other posts do nothing.
            mVideoThumbnailImage.setOnClickListener(view -> {
                try {
                    String videoUrl = model.getPostFileFull();
                    String thumbUrl = model.getPostFileThumb();
                    if (videoUrl != null && !Utils.isEmpty(videoUrl) && model.getPostCustomType().equalsIgnoreCase("video")) {
                        mActivity.startActivity(PlayVideoActivity.getPlayIntentData(mActivity, videoUrl, thumbUrl));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // The play icon checks the URL itself instead, playing when it contains "video" or
            // "sounds". Both cases open the same player with the thumbnail.
            playImage.setOnClickListener(view -> {
                try {
                    String videoUrl = model.getPostFileFull();
                    String thumbUrl = model.getPostFileThumb();
                    if (videoUrl != null && !Utils.isEmpty(videoUrl) && videoUrl.contains("video")) {
                        mActivity.startActivity(PlayVideoActivity.getPlayIntentData(mActivity, videoUrl, thumbUrl));
                    }
                    else if (videoUrl != null && !Utils.isEmpty(videoUrl) && videoUrl.contains("sounds")) {
                        mActivity.startActivity(PlayVideoActivity.getPlayIntentData(mActivity, videoUrl, thumbUrl));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            //endregion
        }


        //region handleContent
        private void handleContent(Post model, int position) {
            // The main content block is always shown and the shared-post block always hidden for
            // these rows.
            mContentContainer.setVisibility(View.VISIBLE);
            mSharePostContentContainer.setVisibility(View.GONE);
            // Player branch: a custom type of "video", or a file URL containing ".mp4", ".mp3" or
            // ".m4a", shows the thumbnail with a play overlay and hides both image views.
            // instanceof is false on null, so a missing URL moves on to the next check.
            if (model.getPostCustomType() != null && model.getPostCustomType().equalsIgnoreCase("video")) {
                playerContainer.setVisibility(View.VISIBLE);
                recyclerViewImages.setVisibility(View.GONE);
                mContentImageContainer.setVisibility(View.GONE);
                Utils.loadGlideImage(mActivity, mVideoThumbnailImage, model.getPostFileThumb());
            } else if (model.getPostFileFull() instanceof String && model.getPostFileFull().contains(".mp4")) {
                playerContainer.setVisibility(View.VISIBLE);
                recyclerViewImages.setVisibility(View.GONE);
                mContentImageContainer.setVisibility(View.GONE);
                Utils.loadGlideImage(mActivity, mVideoThumbnailImage, model.getPostFileThumb());
            } else if (model.getPostFileFull() instanceof String && model.getPostFileFull().contains(".mp3")){
                playerContainer.setVisibility(View.VISIBLE);
                recyclerViewImages.setVisibility(View.GONE);
                mContentImageContainer.setVisibility(View.GONE);
                Utils.loadGlideImage(mActivity, mVideoThumbnailImage, model.getPostFileThumb());
            } else if (model.getPostFileFull() instanceof String && model.getPostFileFull().contains(".m4a")){
                playerContainer.setVisibility(View.VISIBLE);
                recyclerViewImages.setVisibility(View.GONE);
                mContentImageContainer.setVisibility(View.GONE);
                Utils.loadGlideImage(mActivity, mVideoThumbnailImage, model.getPostFileThumb());
            } else {
                // Last check for the player: a URL containing "video" anywhere also counts, and
                // the return skips the image handling below.
                try {
                    String videoUrl = model.getPostFileFull();
                    if (videoUrl != null && !Utils.isEmpty(videoUrl) && videoUrl.contains("video")) {
                        playerContainer.setVisibility(View.VISIBLE);
                        recyclerViewImages.setVisibility(View.GONE);
                        mContentImageContainer.setVisibility(View.GONE);
                        Utils.loadGlideImage(mActivity, mVideoThumbnailImage, model.getPostFileThumb());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                playerContainer.setVisibility(View.GONE);
                // Image source order: post images first; album photos when those are null or
                // empty; product images override both when present.
                ArrayList<PostImagesArray> mPostImages = model.getPost_images();
                if(mPostImages==null||mPostImages.isEmpty()){
                    mPostImages=model.getPhotoAlbum();
                }
                if(model.getProduct()!=null&&model.getProduct().getImages()!=null&&!model.getProduct().getImages().isEmpty()){
                    mPostImages=model.getProduct().getImages();
                }
                // mPostImages must be non-null here. A null album list makes isEmpty throw, and
                // onBindViewHolder logs the error.
                if (mPostImages.isEmpty()) {
                    recyclerViewImages.setVisibility(View.GONE);
                    mContentImageContainer.setVisibility(View.GONE);
                } else {
                    if (mPostImages.size() == 1) {
                        // A single image path shorter than 10 characters after trimming counts as
                        // no image. For example, "a.jpg" has 5 characters and hides both views.
                        if(mPostImages.get(0).getImage().trim().length()<10){
                            recyclerViewImages.setVisibility(View.GONE);
                            mContentImageContainer.setVisibility(View.GONE);
                        }else {
                            recyclerViewImages.setVisibility(View.GONE);
                            mContentImageContainer.setVisibility(View.VISIBLE);
                            Utils.loadGlideImage(mActivity, mContentImage, mPostImages.get(0).getImage());
                            final ArrayList<PostImagesArray> finalPostImages = mPostImages;
                            mContentImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Taps within 1000 ms of the last accepted tap are ignored, so
                                    // a double tap opens the detail screen only once.
                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                        return;
                                    }
                                    mLastClickTime = SystemClock.elapsedRealtime();
                                    mActivity.startActivity(new Intent(mActivity, ImageDetailActivity.class).putExtra("IMAGE_URL",finalPostImages.get(0).getImage()));
                                }
                            });
                        }
                    } else {
                        mContentImageContainer.setVisibility(View.GONE);
                        recyclerViewImages.setVisibility(View.VISIBLE);
                        // Two or more images go to a horizontal ViewPagerAdapter, which is told
                        // whether they are product images.
                        recyclerViewImages.setAdapter(new ViewPagerAdapter(mPostImages, model.getId(),(model.getProduct()!=null)?true:false, mActivity));
                        // Scrolls so that the image at the last index is on screen.
                        recyclerViewImages.scrollToPosition(mPostImages.size() - 1);
                    }
                }
            }
        }//endregion

        //region  handleUserNameForPostType
        private void handleUserNameForPostType(Post model) {
            // PostAdapterViewHelper chooses the name text from both the post and mLoadDataType.
            PostAdapterViewHelper.setUserNameText(post_userName, model, mLoadDataType);
        }//endregion

        private void setLikeAndCommentCount(Post model) {
            // Counts are shown as the model holds them, with a fixed word appended; 3 likes reads
            // "3 Likes", and there is no singular form.
            like_countTv.setText(model.getPostLikes() + " Likes");
            dislike_countTv.setText(model.getPost_dislikes() + " Dislikes");
            comment_countTv.setText(model.getPostComments() + " Comments");
        }

        //region  handlePostComment
        void handlePostComment(Post model, final int position) {
            // A new comment adapter is made on each bind. Deleting a comment writes the returned
            // count into the model and redraws this row; both deleting and liking a comment flag a
            // home refresh through onPosActionAction.
            recyclerViewPostComment.setAdapter(new PostCommentAdapter(mActivity, model.get_post_comments(), new OnCommentDelete() {
                @Override
                public void OnCommentDelete(String count) {
                    model.setPostComments(count);
                    notifyItemChanged(position, model);
                    onPosActionAction();
                }

                @Override
                public void OnCommentLike(String count) {
                    onPosActionAction();
                }
            }));
        }
        //endregion

        //region handlePostDiscription
        void handlePostDiscription(Post model) {
            PostAdapterViewHelper.handlePostDiscription(post_discription, model, mActivity);
        }//endregion

        //region handlePostLikeDislikeButton
        private void handlePostLikeDislikeButton(Post model) {
            // Filled icons mark the current user's like or dislike. Both icons are set on every
            // bind because nothing else resets them.
            ic_icon_post_like.setImageDrawable((model.getIsLiked()) ? mLike_Unselectedfilled : mLike_Unselected);
            ic_icon_post_dislike.setImageDrawable((model.getis_disliked()) ? mDislike_UnselectedSelectedfilled : mDislike_UnselectedSelected);
        }//endregion
    }
    //endregion
    public void RePostApi(Map<String, String> body,BottomSheetDialog mBottomSheetDialog) {



        // Shows a transparent, title-less loader dialog while the repost request runs. It is
        // cancelled on both response and failure.
        final Dialog mDialog_TMP = new Dialog(mActivity);
        mDialog_TMP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_TMP.setContentView(R.layout.dialog_loader);
        mDialog_TMP.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog_TMP.show();

        // Sent asynchronously through Retrofit, whose Android callbacks arrive on the main thread,
        // so they can touch dialogs directly.
        Call<RepostModel> call = Apis.getAPIService().Repost(body);
        call.enqueue(new Callback<RepostModel>() {
            @Override
            public void onResponse(Call<RepostModel> call, Response<RepostModel> response) {

                mDialog_TMP.cancel();

                // An HTTP error leaves body() null, and then nothing happens beyond closing the
                // loader.
                RepostModel loginResponse = response.body();

                if (loginResponse != null) {
                    // Success needs api_status to equal the string "200" exactly. Any other status
                    // shows a retry toast and leaves the sheet open.
                    if (loginResponse.getApi_status().equals("200")) {

                        SweetAlertDialog successSweetAlertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE);
                        successSweetAlertDialog.setTitleText("Success");
                        successSweetAlertDialog.setContentText(loginResponse.getMessage());
                        successSweetAlertDialog.setConfirmText("OK");
                        // The alert cannot be cancelled, so OK is the only way out; it closes both
                        // the alert and the share sheet.
                        successSweetAlertDialog.setCancelable(false);
                        successSweetAlertDialog.showCancelButton(false);
                        successSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                successSweetAlertDialog.cancel();
                                mBottomSheetDialog.cancel();

                            }
                        });
                        successSweetAlertDialog.show();


                    } else {
                        Utils.showToast("Please retry", mActivity);
                    }


                }


            }

            @Override
            public void onFailure(Call<RepostModel> call, Throwable t) {
                mDialog_TMP.cancel();

                // Network failures are only logged, and the bottom sheet stays open for another
                // attempt.
                Log.d("response", "gh" + t.getMessage());

            }
        });

    }

}
