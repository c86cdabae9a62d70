/*
 * Shows one marketplace post. onCreate reads the post id from the intent and requests the post
 * through Api. mCallBack turns the request's progress, result and error into one of three view
 * states: the progress bar, the content, or the no-data text. A successful result stores the
 * product and its publisher in mProductData and seller, which setData, setMarker and the click
 * handlers all read. The map loads on its own schedule, so whichever of onMapReady and setData
 * runs second is the one that places the marker.
 */
package com.raltevo.Activities.MarketPlace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.raltevo.Activities.AddCommentsActivity;
import com.raltevo.Activities.ChatModule.ChatActivity;
import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Adapter.SliderAdapterExample;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonPostResponse;
import com.raltevo.modals.Products;
import com.raltevo.modals.User;
import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;

import retrofit2.Call;

public class ProductDetailActivity extends BaseActivity implements OnMapReadyCallback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_title)
    TextView et_title;
    @BindView(R.id.producttitle)
    TextView producttitle;
    @BindView(R.id.priceTxt)
    TextView priceTxt;
    @BindView(R.id.productDescription)
    TextView productDescription;
    @BindView(R.id.usernameTxt)
    TextView usernameTxt;
    @BindView(R.id.posttime_location)
    TextView posttime_location;
    @BindView(R.id.profile_image)
    CircleImageView userProfile_image;
    @BindView(R.id.imageSlider)
    SliderView imageSlider;
    @BindView(R.id.ContentContainer)
    NestedScrollView ContentContainer;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.pbHeaderProgress)
    ProgressBar pbHeaderProgress;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.chatContainer)
    View chatContainerView;
    private Activity mActivity;
    private GoogleMap mMap;
    private Products mProductData;
    String mPostId = null;
    private User seller;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are used right after this call, so the base class must have set the layout and
        // bound the annotated fields by this point.
        super.onCreate(savedInstanceState);
        mActivity = this;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // setData later writes the title-cased product name into this same view.
        Utils.showHtmlonTextView(et_title, Utils.toTitleCase(""));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map may become ready before or after the post arrives; onMapReady stores it in mMap
        // for setMarker.
        mapFragment.getMapAsync(this);


        // Must run before getPostDetail, which sends mPostId; if the intent has no such extra,
        // null is sent.
        getIntentData();
        getPostDetail();
    }

    @Override
    public void onRefresh() {
        // Re-requests the post and stops the swipe spinner at once; the request's own progress
        // reaches onApiStart through mCallBack.
        getPostDetail();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    void getPostDetail() {
        // The reply does not come back as a return value; it arrives through mCallBack.
        new Api(mActivity)
                .getSinglePostDetail(mPostId, "post_data", mCallBack);

    }

    /**
     * Kept as one field so the first load and every refresh share the same handler, which only
     * forwards each event to onApiStart, onApiData or onApiFail.
     */
    BaseCallBack<CommonPostResponse> mCallBack = new BaseCallBack<CommonPostResponse>() {

        @Override
        public void onApiProgress(Call<?> call) {
            onApiStart();
        }

        @Override
        public void onResponse(CommonPostResponse response) {
            onApiData(response);
        }

        @Override
        public void onError(String message) {
            onApiFail();
        }
    };

    /**
     * Hides both the content and the no-data text, so a refresh briefly replaces a shown post with
     * the progress bar.
     */
    void onApiStart() {
        ContentContainer.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        pbHeaderProgress.setVisibility(View.VISIBLE);
    }

    void onApiData(CommonPostResponse response) {
        // Both the post and its product must be present; a post without a product is shown as no
        // data. The publisher may be null, which setData and the click handlers allow for.
        if (response.getPost() != null && response.getPost().getProduct() != null) {

            noDataLayout.setVisibility(View.GONE);
            pbHeaderProgress.setVisibility(View.GONE);
            ContentContainer.setVisibility(View.VISIBLE);

            mProductData = response.getPost().getProduct();
            seller = response.getPost().getPublisher();
            setData();
        } else {
            onApiFail();
        }
    }

    /**
     * Reached both on a request error and on a reply that lacks a product.
     */
    void onApiFail() {
        pbHeaderProgress.setVisibility(View.GONE);
        ContentContainer.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // With scroll and zoom gestures off, the map stays on the position setMarker moved the
        // camera to.
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(false);
        setMarker();
    }

    // Called both when the map becomes ready and when the product data arrives
    void setMarker() {
        // Example: lat "48.85" and lng "2.35" give a marker titled with getLocation and the camera
        // moved there, while lat "48.85" with lng "n/a" throws NumberFormatException and leaves
        // the map as it was.
        if (mProductData != null && mMap != null && mProductData.getLat() != null && mProductData.getLng() != null) {

            // getLat and getLng return text; no marker is placed unless both parse as decimal degrees.
            try {
                double lat = Double.parseDouble(mProductData.getLat());
                double lng = Double.parseDouble(mProductData.getLng());
                LatLng productPosition = new LatLng(lat, lng);
                mMap.addMarker(new MarkerOptions().position(productPosition).title(mProductData.getLocation()));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(productPosition));
            } catch (NumberFormatException e) {
                // No valid position for this post.
            }
        }

    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra under this key holds the post id as a string, not a Products object.
            mPostId = intent.getStringExtra("PRODUCT_DATA");

        }
    }

    void setData() {
        if (mProductData != null) {

            // Example: price "25" shows "$ 25", and the time text and location are joined as
            // "Posted 2 days ago in Lyon".
            priceTxt.setText("$ " + mProductData.getPrice());
            posttime_location.setText("Posted " + mProductData.getTimeText() + " in " + mProductData.getLocation());

            Utils.showHtmlonTextView(productDescription, mProductData.getDescription());
            Utils.showHtmlonTextView(et_title, Utils.toTitleCase(mProductData.getName()));

            // A new adapter is made on each call, so a refresh replaces the slider's images
            // instead of adding to them.
            SliderAdapterExample adapter = new SliderAdapterExample(mActivity);
            imageSlider.setSliderAdapter(adapter);
            adapter.renewItems(mProductData.getImages());

            if (seller!=null) {
                Utils.showHtmlonTextView(usernameTxt, Utils.toTitleCase(Utils.getUserName(seller)));
                Utils.loadGlideImage(mActivity, userProfile_image, seller.getAvatar());
            }

            // The seller can't chat with himself
            String uid=Preference.getInstance().getPreferenceString("user_id");
            // The ids are compared ignoring case, and seller.getUserId must not be null here. This
            // class only ever hides the container and never shows it again.
            if(seller != null && seller.getUserId().equalsIgnoreCase(uid))
            {
                chatContainerView.setVisibility(View.GONE);
            }

            // Covers the case where the map was already ready before the data arrived.
            setMarker();
        }
    }


    void onProfileClick()
    {
        // Before the data loads, seller is null and the click does nothing; after that, the
        // seller's id goes to MyProfileActivity as "user_id".
        if(seller!=null)
        {
            mActivity.startActivity(new Intent(mActivity, MyProfileActivity.class).putExtra("user_id",seller.getUserId()));
        }
    }

    void  onCommentClick()
    {
        // Reads mProductData without a check, so the post must have loaded first.
        mActivity.startActivity(new Intent(mActivity,AddCommentsActivity.class).putExtra("POST_ID",mProductData.getPostId()));
    }
    void onShareClick() {
        // Sends the product URL as plain text through the system chooser; this also needs the post
        // to have loaded.
        ShareCompat.IntentBuilder.from(mActivity)
                .setType("text/plain")
                .setChooserTitle("My Face")
                .setText(mProductData.getUrl())
                .startChooser();
    }

    @OnClick({R.id.llSendMessage, R.id.commentContainerBtn, R.id.headerContainer,R.id.addCommentTextInput,R.id.profile_image,R.id.shareContainerBtn,R.id.viewProfileBtnTxt,R.id.usernameTxt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // When no publisher was loaded, the chat name falls back to the product name.
            case R.id.llSendMessage:
            case R.id.addCommentTextInput:
                // Both the send-message button and the comment input open a chat with the post's
                // user. This requires loaded data; the first image, if there is one, is sent along.
                Intent chatIntent = new Intent(mActivity,ChatActivity.class)
                        .putExtra("chat_user_id",mProductData.getUserId())
                        .putExtra("chat_user_name",seller != null ? Utils.getUserName(seller) : mProductData.getName())
                        .putExtra("PRODUCT_DESCP",mProductData.getDescription());
                // The cast needs the image list's element type to be Serializable; a null or empty
                // list sends no image extra.
                if (mProductData.getImages() != null && !mProductData.getImages().isEmpty()) {
                    chatIntent.putExtra("PRODUCT_IMAGE",(Serializable) mProductData.getImages().get(0));
                }
                mActivity.startActivity(chatIntent);
                break;
            case R.id.headerContainer:
                // The header works as a back button and closes this screen.
                mActivity.finish();
                break;
            case R.id.commentContainerBtn:
                onCommentClick();
                break;
            case R.id.shareContainerBtn:
                onShareClick();
                break;
            case R.id.profile_image:
            case R.id.usernameTxt:
            case R.id.viewProfileBtnTxt:
                onProfileClick();
                break;
        }
    }
}
