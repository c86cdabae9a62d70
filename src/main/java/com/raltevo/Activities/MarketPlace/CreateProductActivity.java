/*
 * Builds and submits a marketplace product listing, either new or an edit of a product passed in
 * the launching intent. Categories are fetched first; only when they arrive is the form shown and
 * any intent product loaded, since its category label is looked up in that response. Picked and
 * existing media share one list that the add paths cap at ten, with an add-more tile shown while
 * there is room. Ids of removed existing images are collected for updates. Submit validates fields
 * in a fixed order, calls the create or update API, and opens the product's detail screen on
 * success.
 */
package com.raltevo.Activities.MarketPlace;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.raltevo.Adapter.AddProductCategoryAdapter;
import com.raltevo.Adapter.PostUploadMediaAdapter;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.MediaHelper;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonProductCategoryResponse;
import com.raltevo.modals.CommonRequestResponse;
import com.raltevo.modals.CreateProductResponse;
import com.raltevo.modals.MediaType;
import com.raltevo.modals.PostImagesArray;
import com.raltevo.modals.ProductCategory;
import com.raltevo.modals.Products;
import com.raltevo.modals.SubCate;
import com.vansuita.pickimage.async.ModelMultiSelect;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.listeners.IPickResult;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

public class CreateProductActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IPickResult {
    @BindView(R.id.titleName)
    EditText titleName;
    @BindView(R.id.CategoryDropdown)
    TextView CategoryDropdown;
    @BindView(R.id.productDescription)
    EditText productDescription;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.ContentContainer)
    NestedScrollView ContentContainer;
    AutocompleteSupportFragment autocompleteFragment;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Activity mActivity;
    @BindView(R.id.pbHeaderProgress)
    ProgressBar pbHeaderProgress;
    @BindView(R.id.rvMediaToUpload)
    RecyclerView mMediaSelectView;
    PostUploadMediaAdapter mAdapter;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    /**
     * Holds either a top-level category id or a sub-category id as a string; empty or null blocks
     * submission in validateData.
     */
    String selectedCategoryId;
    // "0" until a place with coordinates is picked: createProduct sends both as text parts and
    // can't send null (a place the Places box reports without a LatLng keeps these).
    public String mlatitude = "0";
    public String mlongitude = "0";
    /**
     * Place name from the autocomplete box, or the stored location in edit mode; submission
     * requires it to be non-empty.
     */
    public String mSelectedPlace;
    @BindView(R.id.green_btn)
    Button createProductButton;
    /**
     * Non-null only when the intent carried a product, which puts the screen in edit mode: submit
     * then calls updateData() instead of saveData().
     */
    Products mProducts;
    @BindView(R.id.priceEt)
    EditText priceEt;
    /**
     * Newly picked media plus images already attached to an edited product; both pick paths stop
     * adding at ten entries.
     */
    private ArrayList<MediaType> mMediaList = new ArrayList<>();
    /**
     * Comma-prefixed ids of existing images the user removed, e.g. removing ids 12 then 7 gives
     * ",12,7"; sent only with updates.
     */
    String mRemovedIds = "";
    @BindView(R.id.eCommentSwitch)
    SwitchMaterial eCommentSwitch;


    private PlacesClient placesClient;

    /**
     * Set only from a non-empty category response; the category dialog and getCategoryName do
     * nothing useful until it is set.
     */
    private CommonProductCategoryResponse categoryResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        etTitle.setText("");
        new HeaderHelper(mActivity);
        // The Places fragment is configured before categories load, because updateData(Products)
        // later writes into its search field when a product is loaded.
        setUpLocationApi();
        initView();
        mMediaList = new ArrayList<>();
        // The adapter must exist before checkAdapter, whose add-more tile calls are skipped while
        // mAdapter is null.
        initImageAdapter();
        checkAdapter();
        // Last step: the form stays hidden until this request's callback reports data through
        // onApiData.
        loadCategory();

    }

    @Override
    public void onRefresh() {
        // The reload reruns onApiData, which in edit mode reads the product from the intent again;
        // picked media and removed ids are reset here.
        loadCategory();
        mRemovedIds = "";
        if (this.mMediaList != null)
            this.mMediaList.clear();
        if (mAdapter != null)
            mAdapter.clearAdapter();
        checkAdapter();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_product;
    }


    /**
     * Called from onApiData rather than onCreate so the category list exists for the name lookup
     * in updateData(Products).
     */
    private void getIntentData() {

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("PRODUCT_DATA")) {
                mProducts = (Products) intent.getSerializableExtra("PRODUCT_DATA");
                updateData(mProducts);
            }
        }

    }

    void loadCategory() {
        new Api(mActivity).getProductCateGory(mCallBack);
    }


    void initView() {
        // Create-mode label; updateData(Products) replaces it when an existing product is edited.
        createProductButton.setText("Create Post");
    }

    void initImageAdapter() {

        // Media previews scroll horizontally in a single row.
        mMediaSelectView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mMediaSelectView.setNestedScrollingEnabled(true);
        mAdapter = new PostUploadMediaAdapter(mActivity, new PostUploadMediaAdapter.ClickListener() {
            @Override
            public void onRemoveItem(MediaType mediaId) {
                if (mMediaList != null) {
                    mMediaList.remove(mediaId);
                    // Only media with an id came from the server (addDataToImageList sets it;
                    // picks never do), so only those are recorded for deletion on update.
                    if (mediaId.getId() != null)
                        mRemovedIds = mRemovedIds + "," + mediaId.getId();
                    if (mAdapter != null)
                        mAdapter.setNewList(mMediaList);
                    // Removing one item from a full list of ten leaves room again, so the add-more
                    // tile returns.
                    if (mMediaList.size() < 10)
                        add_AddMoreViewToAdapter();

                }
            }
        });
        mMediaSelectView.setAdapter(mAdapter);
    }

    void addMediaData() {
        if (mMediaList != null) {
            // Pushes the current list to the adapter, then checkAdapter decides whether the
            // add-more tile is shown.
            if (mAdapter != null)
                mAdapter.setNewList(mMediaList);
            mAdapter.notifyDataSetChanged();
            checkAdapter();
        }
    }

    void checkAdapter() {
        if (mMediaList != null) {
            // Shows the add-more tile below ten items and hides it at ten; an empty list also
            // passes the size test.
            if ((mMediaList.isEmpty() | mMediaList.size() < 10)) {
                add_AddMoreViewToAdapter();
            } else {
                remove_AddMoreViewFromAdapter();
            }
        }
    }

    /**
     * Content URIs get their type from the content resolver; any other URI is matched by its
     * lowercased extension, so "photo.JPG" resolves like "photo.jpg" to image/jpeg. Returns null
     * when neither source knows the type.
     */
    public String getMimeType(Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    void addUri(Uri imgPath) {

        if (mMediaList == null)
            mMediaList = new ArrayList<>();
        // A single pick beyond ten is dropped without notice; addMediaData still runs to refresh
        // the tile state.
        if (mMediaList.size() < 10) {
            MediaType mediaType = new MediaType();
            mediaType.setUri(imgPath);
            mediaType.setType(getMimeType(imgPath));
            mMediaList.add(mediaType);
        }
        addMediaData();

    }

    void addDataToImageList(Products products) {
        if (mMediaList == null)
            mMediaList = new ArrayList<>();
        for (PostImagesArray media : products.getImages()) {
            String imgPath = media.getImage();
            String imgId = media.getId();
            // Entries with empty paths are skipped; each kept one carries its server id, which
            // onRemoveItem uses to track deletions. No ten-item check is applied here.
            if (imgPath != null && !TextUtils.isEmpty(imgPath)) {
                Uri imgUri = Uri.parse(imgPath);
                MediaType mediaType = new MediaType();
                mediaType.setUri(imgUri);
                mediaType.setType(getMimeType(imgUri));
                mediaType.setId(imgId);
                mMediaList.add(mediaType);
            }
        }
        addMediaData();
    }

    void add_AddMoreViewToAdapter() {
        if (mAdapter != null)
            mAdapter.add_AddMoreItem();
    }

    void remove_AddMoreViewFromAdapter() {
        if (mAdapter != null)
            mAdapter.remove_AddMoreItem();
    }


    void setUpLocationApi() {
        // Initialization happens only if Places is not yet initialized, so an earlier
        // initialization in the process takes precedence over this key.
        String apiKey = "YOUR_PLACES_API_KEY";

        /**
         * Initialize Places. The API key is hard-coded.
         */
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), apiKey);
        }

        // Create a new PlacesClient instance
        placesClient = Places.createClient(this);
        autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);


        // Hides the fragment's own search and clear buttons, leaving only its text input visible.
        autocompleteFragment.getView().findViewById(R.id.places_autocomplete_search_button).setVisibility(View.GONE);
        autocompleteFragment.getView().findViewById(R.id.places_autocomplete_clear_button).setVisibility(View.GONE);

        // LAT_LNG must be requested here for getLatLng() in the listener to return coordinates.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));

        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                // Concatenation forces a String; a null name would become the text "null".
                mSelectedPlace = "" + place.getName();
                if (place.getLatLng() != null) {
                    mlatitude = "" + place.getLatLng().latitude;
                    mlongitude = "" + place.getLatLng().longitude;
                }

            }

            @Override
            public void onError(@NonNull Status status) {
                try {
                    // Errors surface only as a short toast, and only when the status carries a
                    // message.
                    if (status.getStatusMessage() != null)
                        Toast.makeText(mActivity, "" + status.getStatusMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    @OnClick({R.id.headerContainer, R.id.CategoryDropdown, R.id.green_btn})
    public void onViewClicked(View view) {

        // Dispatches by view id; the @OnClick annotation above lists the ids bound to this method.
        switch (view.getId()) {
            case R.id.headerContainer:
                mActivity.finish();
                break;
            case R.id.rvMediaToUpload:
                MediaHelper.openMultiImagePickGalleryCamera(this);
                break;
            case R.id.CategoryDropdown:
                selectPageCategory();
                break;
            case R.id.green_btn:
                validateData();
                break;
        }
    }


    private void selectPageCategory() {
        // The dialog opens only after categories have loaded; otherwise the tap does nothing.
        if (categoryResponse != null && categoryResponse.getData() != null && !categoryResponse.getData().isEmpty()) {
            final Dialog dialog = Utils.returnDialog(mActivity, R.layout.dialog_default_list);

            RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);

            TextView tvTitle = dialog.findViewById(R.id.tvTitle);

            tvTitle.setText("Select Category");

            AddProductCategoryAdapter adapter = new AddProductCategoryAdapter(mActivity, categoryResponse.getData(), new AddProductCategoryAdapter.PageCategoryClickListener() {

                @Override
                public void onCategorySelected(ProductCategory categoryModel, SubCate subCate) {
                    dialog.dismiss();
                    // The adapter reports a top-level category, or null plus the chosen
                    // sub-category; both kinds of id go into selectedCategoryId, labelled by title
                    // or by getLang respectively.
                    if (categoryModel != null) {
                        selectedCategoryId = categoryModel.getId() + "";
                        CategoryDropdown.setText(categoryModel.getTitle());
                    } else {
                        selectedCategoryId = subCate.getId() + "";
                        CategoryDropdown.setText(subCate.getLang());
                    }

                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(adapter);

            dialog.show();
        }

    }

    private void updateData(Products data) {
        etTitle.setText("Update Product");
        priceEt.setText(data.getPrice());
        Utils.showHtmlonTextView(titleName, Utils.toTitleCase(data.getName()));
        Utils.showHtmlonTextView(productDescription, Utils.toTitleCase(data.getDescription()));
        selectedCategoryId = data.getCategory();
        String categoryName = getCategoryName(data.getCategory());
        mSelectedPlace = categoryName;
        CategoryDropdown.setText(categoryName);

        // Coordinates come from the stored product, so an edit keeps its old position unless a new
        // place is picked.
        mlatitude = data.getLat();
        mlongitude = data.getLng();
        // The stored location is written straight into the fragment's text input, since there is
        // no Place object for it.
        EditText searchEditText = autocompleteFragment.getView().findViewById(R.id.places_autocomplete_search_input);
        searchEditText.setText(data.getLocation());
        mSelectedPlace = data.getLocation();
        addDataToImageList(data);
        if (mProducts != null)
            createProductButton.setText("Update Product");
        etTitle.setText("Update Product");

        try {
            // "1" checks the switch and any other number clears it; a non-numeric value is logged
            // and leaves the switch unchanged.
            eCommentSwitch.setChecked(Integer.parseInt(data.getHide_from_friends()) == 1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches top-level categories, then each one's sub-categories, comparing ids as integers so
     * "07" matches "7". Returns the first title or sub-category getLang found, or "" when nothing
     * matches. A sub-category parse error is caught and ends that category's inner loop only.
     */
    String getCategoryName(String categoryId) {
        String name = "";
        if (categoryResponse != null && categoryResponse.getData() != null && !categoryResponse.getData().isEmpty()) {
            for (ProductCategory productCategory : categoryResponse.getData()) {

                if (Integer.parseInt(productCategory.getId() + "") == Integer.parseInt(categoryId)) {
                    return productCategory.getTitle();
                } else {
                    try {
                        if (productCategory.getSub_categories() != null && !productCategory.getSub_categories().isEmpty()) {
                            for (SubCate SubCategory : productCategory.getSub_categories()) {
                                if (Integer.parseInt(SubCategory.getId()) == Integer.parseInt(categoryId)) {
                                    return SubCategory.getLang();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return name;
    }

    /**
     * Only the first failing check is toasted, in this order: media, title, price, category,
     * location, description.
     */
    void validateData() {
        String titleName1 = this.titleName.getText().toString().trim();
        String priceEt1 = this.priceEt.getText().toString().trim();
        String productDescription1 = this.productDescription.getText().toString().trim();


        if (mMediaList.isEmpty()) {
            Utils.showToast("Please select product image", mActivity);

        } else if (TextUtils.isEmpty(titleName1)) {
            Utils.showToast("Please enter product title", mActivity);
        } else if (TextUtils.isEmpty(priceEt1)) {

            Utils.showToast("Please enter product price", mActivity);

        } else if (TextUtils.isEmpty(selectedCategoryId)) {
            Utils.showToast("Please select category", mActivity);
        } else if (TextUtils.isEmpty(mSelectedPlace)) {
            Utils.showToast("Please select Location", mActivity);
        } else if (TextUtils.isEmpty(productDescription1)) {

            Utils.showToast("Please enter product discription", mActivity);

        } else if (mProducts != null) {
            updateData();
        } else {
            saveData();

        }

    }

    void saveData() {
        String title = titleName.getText().toString().trim();
        String price = priceEt.getText().toString().trim();
        String description = productDescription.getText().toString().trim();
        String category = selectedCategoryId;
        String location = mSelectedPlace;

        // The switch goes out as "1" or "0", the same encoding updateData(Products) reads back.
        String hideFromFriends = eCommentSwitch.isChecked() ? "1" : "0";

        new Api(mActivity).createProduct(mMediaList, title, category, description, price, location,
                mlatitude, mlongitude,hideFromFriends, new BaseCallBack<CreateProductResponse>() {
                    @Override
                    public void onApiProgress(Call<?> call) {

                    }

                    @Override
                    public void onResponse(CreateProductResponse response) {

                        // A response without a product id is treated as a server error.
                        if (response != null && response.getProduct_id() != null) {
                            // Flags the marketplace screen to reload its listing when it is next
                            // shown.
                            AppController.getInstanceHelper().setRequireRefreshForMarketPlaceActivity(true);
                            Utils.showToast("Your product has been successfully created!", mActivity);
                            // The detail screen receives the post id as a string, not the product
                            // id.
                            mActivity.startActivity(new Intent(mActivity, ProductDetailActivity.class).putExtra("PRODUCT_DATA", response.getProduct_post_id() + ""));

                            mActivity.finish();
                        } else Utils.showToast("Server Error ", mActivity);
                    }

                    @Override
                    public void onError(String failureReason) {

                    }
                });


    }

    void updateData() {
        String title = titleName.getText().toString().trim();
        String price = priceEt.getText().toString().trim();
        String description = productDescription.getText().toString().trim();
        String category = selectedCategoryId;
        String location = mSelectedPlace;

        String hideFromFriends = eCommentSwitch.isChecked() ? "1" : "0";


        new Api(mActivity).updateProduct(mMediaList, title, category, description, price, location,
                mlatitude, mlongitude, mProducts.getId(), mRemovedIds,hideFromFriends, new BaseCallBack<CommonRequestResponse>() {
                    @Override
                    public void onApiProgress(Call<?> call) {

                    }

                    @Override
                    public void onResponse(CommonRequestResponse response) {

                        // Any non-null response counts as success: three screens are flagged for
                        // reload and the detail screen opens with the edited product's post id.
                        if (response != null) {

                            AppController.getInstanceHelper().setRequireRefreshForProductListingActivity(true);
                            AppController.getInstanceHelper().setRequireRefreshForMarketPlaceActivity(true);
                            AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);

                            Utils.showToast("Your product has been successfully Updated!", mActivity);
                            mActivity.startActivity(new Intent(mActivity, ProductDetailActivity.class)
                                    .putExtra("PRODUCT_DATA", mProducts.getPostId() + ""));

                            mActivity.finish();
                        } else Utils.showToast("Server Error ", mActivity);
                    }

                    @Override
                    public void onError(String failureReason) {

                    }
                });


    }

    /**
     * Drives the screen state: start hides the form and shows progress, non-empty data stores the
     * categories and shows the form, and an empty list or error shows the no-data view.
     */
    BaseCallBack<CommonProductCategoryResponse> mCallBack = new BaseCallBack<CommonProductCategoryResponse>() {
        @Override
        public void onApiProgress(Call<?> call) {
            onApiStart();
        }

        @Override
        public void onResponse(CommonProductCategoryResponse response) {
            // An empty list is handled like a failure and leaves any categoryResponse from an
            // earlier load in place.
            if (response.getData() != null && !response.getData().isEmpty()) {
                categoryResponse = response;
                onApiData();
            } else
                onApiFail();
        }

        @Override
        public void onError(String failureReason) {
            onApiFail();

        }
    };

    /**
     * Hides both the form and the no-data view while the request runs, leaving only the progress
     * bar.
     */
    void onApiStart() {
        ContentContainer.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        pbHeaderProgress.setVisibility(View.VISIBLE);
    }

    void onApiData() {
        // Sets the create-mode title before getIntentData, which overwrites it with "Update
        // Product" in edit mode.
        etTitle.setText(ResUtils.getString(R.string.new_listing));
        getIntentData();
        noDataLayout.setVisibility(View.GONE);
        pbHeaderProgress.setVisibility(View.GONE);
        ContentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Used for both empty data and errors, so the user sees the same no-data view in either case.
     */
    void onApiFail() {
        pbHeaderProgress.setVisibility(View.GONE);
        ContentContainer.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPickResult(PickResult r) {

        // A non-empty multi-select list takes precedence; otherwise the single URI from the result
        // is added.
        if (r.getError() == null) {
            if (r.getmUriList() != null && !r.getmUriList().isEmpty()) {
                addUri(r.getmUriList());
            } else {
                addUri(r.getUri());
            }

        } else {
            Toast.makeText(this, r.getError().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike the single-URI overload, also stores each item's file path. Items past the tenth are
     * skipped, e.g. eight held plus four picked adds two.
     */
    private void addUri(ArrayList<ModelMultiSelect> imgUriList) {
        if (mMediaList == null)
            mMediaList = new ArrayList<>();


        for (ModelMultiSelect multiSelect : imgUriList) {
            String mimeType = getMimeType(multiSelect.getUri());
            if (mMediaList.size() < 10) {
                MediaType mediaType = new MediaType();
                mediaType.setUri(multiSelect.getUri());
                mediaType.setPath(multiSelect.getPath());
                mediaType.setType(mimeType);
                mMediaList.add(mediaType);
            }
        }
        addMediaData();
    }

    /**
     * Opens the picker with this activity as host; picks come back through onPickResult, since the
     * activity implements IPickResult.
     */
    public void openMediaPopup() {
        MediaHelper.openMultiImagePickGalleryCamera(this);

    }


}
