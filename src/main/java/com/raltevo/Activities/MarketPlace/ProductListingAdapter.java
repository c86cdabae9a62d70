/*
 * Shows products in a RecyclerView along with marker rows: a Products built with only an item-type
 * string stands for a full-width loader or a no-data message. Callers append pages with addData,
 * add and remove a trailing loader around each request, and add the no-data row when nothing is
 * listed. getItemViewType reads the marker string and the loader flag, and onCreateViewHolder
 * picks a layout from the result. Each product row shows its first image, price and year, and
 * opens the detail screen on tap. For owned or admin products it also offers an edit and delete
 * menu.
 */
package com.raltevo.Activities.MarketPlace;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.Adapter.ViewHolder.PostAdapterHolder.HomeNoDataFoundHolder;
import com.raltevo.Adapter.ViewHolder.ProgressHolder;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.CommonViewType;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.LikeDislikeResponse;
import com.raltevo.modals.PostImagesArray;
import com.raltevo.modals.Products;

import java.util.ArrayList;

import retrofit2.Call;

public class ProductListingAdapter extends RecyclerView.Adapter<BaseViewHolder> implements CommonViewType {
    Activity mActivity;
    /**
     * True while a loader row sits at the end of mList; getItemViewType treats the last position
     * as a loader only while this is set.
     */
    private boolean isLoaderVisible = false;
    /**
     * Holds products and marker rows together, so indexes here are adapter positions. The helper
     * reads its size and last item for paging.
     */
    public ArrayList<Products> mList;
    /**
     * True when listing the current user's own products. It makes the option button visible on
     * every row, not only on admin rows.
     */
    private boolean isMyProduct=false;
    public ProductListingAdapter(Activity activity, boolean isMyProduct) {
        this.mActivity = activity;
        this.isMyProduct=isMyProduct;
        mList = new ArrayList<>();
    }

    public void addData(ArrayList<Products> responseList) {
        // Appends after the current last entry and reports just the new range. For example, 4
        // existing rows plus a page of 10 notifies positions 4 to 13.
        int positionStart = mList.size();
        mList.addAll(responseList);
        notifyItemRangeInserted(positionStart, responseList.size());
    }

    public void addNoDataFoundLoading() {
        // The marker's type string selects the no-data layout. removeLoading leaves this row in
        // place.
        mList.add(new Products("VIEW_TYPE_NO_DATAFOUND"));
        notifyItemInserted(mList.size() - 1);
    }

    public void addLoading() {
        // The flag is set before the insert, so getItemViewType already reports the new last row
        // as a loader when it is laid out.
        isLoaderVisible = true;
        mList.add(new Products("VIEW_TYPE_LOADING"));
        notifyItemInserted(mList.size() - 1);
    }

    public void removeLoading() {
        isLoaderVisible = false;
        // Removes the last row only if its marker string says loading, so a product or no-data row
        // at the end stays. The flag is cleared either way.
        int position = mList.size() - 1;
        Products item = getItem(position);
        if (item != null) {
            if (item.getItemType() != null && item.getItemType().equalsIgnoreCase("VIEW_TYPE_LOADING")) {
                mList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    private void onItemRemoved() {
        // Used when the last product is deleted, so the grid shows the no-data row instead of an
        // empty area.
        addNoDataFoundLoading();
    }

    Products getItem(int position) {
        return mList.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 2 = no data found, 0 = loading, anything else = product item
        if (viewType == 2) {
            View v2 = inflater.inflate(R.layout.no_data_found_default, parent, false);
            viewHolder = new HomeNoDataFoundHolder(v2);
        } else if (viewType == 0) {
            View v1 = inflater.inflate(R.layout.api_search_bar_loadmore, parent, false);
            viewHolder = new ProgressHolder(v1);
        } else {
            View v1 = inflater.inflate(R.layout.item_product, parent, false);
            viewHolder = new MainViewHolder(v1);
        }
        return (BaseViewHolder) viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Loader and no-data holders have nothing to bind. A failure while binding a product row
        // is printed and that row is skipped, so the rest still draw.
        if (holder instanceof MainViewHolder) {
            try {
                ((MainViewHolder) holder).bindView(mList.get(position), position);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The no-data marker is checked first, so it returns 2 even at the last position while the
        // loader flag is set. Otherwise only the last row with the flag set is a loader (0); every
        // other row is a product (1).
        if (mList.get(position).getItemType() != null) {
            if (mList.get(position).getItemType().equalsIgnoreCase("VIEW_TYPE_NO_DATAFOUND")) {
                return 2;
            }
        }
        return (isLoaderVisible && position == mList.size() - 1) ? 0 : 1;
    }

    public class MainViewHolder extends BaseViewHolder {
        /**
         * Signed-in user's id read from preferences, compared with the seller's id before a
         * delete.
         */
        String mMyUserId;

        public MainViewHolder(View view) {
            super(view);
            // This is only the starting visibility; bindView sets it again for each product.
            optionBtn.setVisibility(isMyProduct? View.VISIBLE: View.GONE);
            mMyUserId = Preference.getInstance().getPreferenceString("user_id");
        }

        @BindView(R.id.pricetxt)
        TextView pricetxt;

        @BindView(R.id.yeartxt)
        TextView yeartxt;

        @BindView(R.id.productImage)
        ImageView productImage;
        @BindView(R.id.optionBtn)
        ImageView optionBtn;

        /**
         * Sets every view and listener on each call, since a recycled holder still carries the
         * previous product's state.
         */
        public void bindView(Products obj, int position) {
            // Only the first image is shown. A product with no images shows no image.
            if (obj.getImages() != null && !obj.getImages().isEmpty()) {
                Utils.loadGlideImage(mActivity, productImage, ((PostImagesArray) obj.getImages().get(0)).getImage());
            } else {
                productImage.setImageDrawable(null);
            }
            // The price follows a dollar sign and a space, so a price of 25 shows as "$ 25".
            pricetxt.setText("$ " + obj.getPrice());
            yeartxt.setText(Utils.getYear(obj.getTime()));

            productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores a tap within 1000 ms of the last accepted one; a second tap 400 ms
                    // later does nothing, so a double tap opens one detail screen.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Only the post id is passed under PRODUCT_DATA.
                    mActivity.startActivity(
                            new Intent(mActivity, ProductDetailActivity.class)
                                    .putExtra("PRODUCT_DATA", obj.getPostId())
                    );
                }
            });

            // A row that is neither admin-flagged nor in the own-products list keeps the button's
            // space but hides it. Otherwise the button opens the edit and delete menu.
            if (!obj.isAdmin() && !isMyProduct) {
                optionBtn.setVisibility(View.INVISIBLE);
            } else {
                optionBtn.setVisibility(View.VISIBLE);
                optionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupMenu popup = new PopupMenu(mActivity, optionBtn);
                        popup.inflate(R.menu.options_menu_product);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.deleteBtn:
                                            // Delete goes ahead only when the seller's id equals
                                            // the stored user id, after trimming and ignoring
                                            // case. Otherwise a toast is shown and the click is
                                            // reported as handled.
                                            if (!obj.getSeller().getUserId().trim().equalsIgnoreCase(mMyUserId.trim())) {
                                                Utils.showToast("You Have not access to Delete this Product", mActivity);
                                                return true;
                                            }
                                        // The product is deleted on the server first. The row is
                                        // removed locally only in onResponse; on error nothing
                                        // changes, so the row stays.
                                        new Api(mActivity).setPostAction(obj.getPostId(), "delete", "", "", "", new BaseCallBack<LikeDislikeResponse>() {
                                            @Override
                                            public void onApiProgress(Call<?> call) {
                                            }

                                            @Override
                                            public void onResponse(LikeDislikeResponse response) {
                                                // When this is the only entry, the no-data row is
                                                // added before the product is removed, leaving just
                                                // that row. The whole list is then redrawn, because
                                                // the removed index is not computed.
                                                if (mList.size() == 1) {
                                                    onItemRemoved();
                                                }
                                                mList.remove(obj);
                                                notifyDataSetChanged();
                                                // Sets a shared flag through the app controller so
                                                // the home page fragment knows it needs a refresh
                                                // after the delete.
                                                AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
                                            }

                                            @Override
                                            public void onError(String errorMessage) {
                                            }
                                        });
                                        break;
                                    case R.id.editBtn:
                                        // The whole product object goes to the edit screen, unlike
                                        // the detail screen, which gets only the id. Products must
                                        // therefore be a type an Intent extra can carry.
                                        mActivity.startActivity(new Intent(mActivity, CreateProductActivity.class)
                                                .putExtra("PRODUCT_DATA", obj)
                                        );
                                        break;
                                }
                                // After delete or edit, the click is reported to PopupMenu as not
                                // handled.
                                return false;
                            }
                        });
                        popup.show();
                    }
                });
            }
        }
    }
}
