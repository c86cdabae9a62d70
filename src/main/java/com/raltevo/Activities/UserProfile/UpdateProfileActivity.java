/*
 * Lets the user edit their profile. It loads the profile from the server for the user id in the
 * intent and fills the form, then takes a birthday, a working place from Places autocomplete, and
 * new avatar or cover images before validating and posting the changes. Loading runs through
 * getProfileData and mCallBack into onApiStart, onApiData or onApiError, which switch between the
 * progress, no-data and content views. The place name, coordinates and the two picked images are
 * shared fields: listeners and updateData write them, and saveData reads them. After a successful
 * save, it stores the returned names, email and avatar in Preference, marks three other screens
 * for refresh, and closes.
 */
package com.raltevo.Activities.UserProfile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.hbb20.CountryCodePicker;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.MediaHelper;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonPostResponse;
import com.raltevo.modals.CommonRequestResponse;
import com.raltevo.modals.User;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.listeners.IPickResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.Calendar;

import retrofit2.Call;

/**
 * The activity passes itself as the listener for date selection, pull-to-refresh and image pick
 * results.
 */
public class UpdateProfileActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, SwipeRefreshLayout.OnRefreshListener, IPickResult {


    @BindView(R.id.et_title)
    TextView etTitle;

    @BindView(R.id.ivPageCover)
    ImageView ivPageCover;
    @BindView(R.id.ivSelectPageCover)
    ImageView ivSelectPageCover;

    @BindView(R.id.ivimagetick)
    ImageView ivimagetick;

    @BindView(R.id.ivPageIcon)
    CircleImageView ivPageIcon;

    @BindView(R.id.rlSelectPageIcon)
    RelativeLayout rlSelectPageIcon;

    @BindView(R.id.firstNameEt)
    EditText firstNameEt;
    @BindView(R.id.lastNameEt)
    EditText lastNameEt;
    @BindView(R.id.workingAddressEt)
    EditText workingAddressEt;

    @BindView(R.id.pbHeaderProgress)
    ProgressBar pbHeaderProgress;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.containerContent)
    LinearLayout containerContent;

    @BindView(R.id.BirthdayEt)
    TextView BirthdayEt;
    @BindView(R.id.pageDescription)
    EditText pageDescription;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.mPulltoRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Read from the "user_id" extra and passed unchanged to the profile request, so it stays null
     * if the extra is absent.
     */
    String mUserId;
    Activity mActivity;
    /**
     * Null means no new image was chosen for that slot. Both fields go to upDateProfile as they
     * are, and onRefresh resets them.
     */
    PickResult pickResultProfilePic;
    PickResult pickResultCoverPic;
    /**
     * selectedMediaType is set just before the picker opens, so addUri knows which slot the result
     * fills. Its initial value 0 matches neither constant, so a pick result is then ignored.
     */
    private static final int PROFILE_PIC = 1;
    private static final int COVER_PIC = 2;
    private int selectedMediaType;
    AutocompleteSupportFragment autocompleteFragment;
    private PlacesClient placesClient;
    CountryCodePicker countryCodePicker;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_profile;
    }

    /**
     * The bound views must already be non-null when super.onCreate returns. getIntentData must run
     * before getProfileData so the request has the user id. setUpLocationApi must also run first,
     * because updateData writes into autocompleteFragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etTitle.setText("Update Profile");
        mActivity = this;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        getIntentData();

        setUpLocationApi();
        getProfileData();
    }
    /**
     * The place name and coordinates are held as strings, for example "12.5". Place selection,
     * updateData and validateData (which clears them) all write them, and saveData sends them.
     */
    public String mSelectedPlace;
    public String mlatitude;
    public String mlongitude;

    /**
     * Initializes the Places SDK only if it is not already initialized, then finds the
     * autocomplete fragment in the layout. It hides the search and clear buttons and asks for only
     * the id, name and coordinates of a chosen place. The fragment's view must exist here, because
     * getView() is dereferenced.
     */
    void setUpLocationApi() {

        // Initialize the SDK
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        }
        placesClient = Places.createClient(this);
        autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);
        autocompleteFragment.getView().findViewById(R.id.places_autocomplete_search_button).setVisibility(View.GONE);
        autocompleteFragment.getView().findViewById(R.id.places_autocomplete_clear_button).setVisibility(View.GONE);
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));

        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                mSelectedPlace = "" + place.getName();
                // The coordinates change only when the place has a LatLng; otherwise the earlier
                // values, such as those loaded from the profile, remain.
                if (place.getLatLng() != null) {
                    mlatitude = "" + place.getLatLng().latitude;
                    mlongitude = "" + place.getLatLng().longitude;
                }

            }

            @Override
            public void onError(Status status) {
                Toast.makeText(mActivity, status.getStatusMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Picked images are discarded so a save after the reload does not upload stale picks. The
     * spinner is stopped as soon as the request is issued; the header progress bar shows the real
     * loading state.
     */
    @Override
    public void onRefresh() {
        pickResultProfilePic = null;
        pickResultCoverPic = null;

        getProfileData();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Opens on today's date. The maximum date is now, so a future birthday can't be chosen. The
     * result arrives in onDateSet.
     */
    void openDatePicker() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(mActivity, this, mYear, mMonth, mDay);
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mUserId =intent.getStringExtra("user_id");
        }
    }

    /**
     * Each reload goes through the same mCallBack, which drives the progress, content and no-data
     * views.
     */
    void getProfileData() {
        new Api(mActivity).getUserProfileWithPost(mUserId, "user_data", "0", mCallBack);
    }

    public void onApiData(CommonPostResponse commonResponse) {
        showData(commonResponse);

    }


    public void onApiError() {
        showNoData();
    }

    public void onApiStart() {
        showProgressLoader();
    }

    /**
     * A response without user data is handled the same way as an error.
     */
    void showData(CommonPostResponse commonResponse) {
        if (commonResponse.getUserData() != null) {
            pbHeaderProgress.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            containerContent.setVisibility(View.VISIBLE);
            updateData(commonResponse.getUserData());

        } else {
            showNoData();
        }

    }


    /**
     * Each of these view-state methods leaves exactly one of progress, no-data and content
     * visible.
     */
    void showProgressLoader() {
        pbHeaderProgress.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        containerContent.setVisibility(View.GONE);
    }

    public void showNoData() {
        pbHeaderProgress.setVisibility(View.GONE);
        containerContent.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the form from the loaded user. Setting mSelectedPlace from the stored working place
     * means an unchanged save sends it back.
     */
    void updateData(User user) {

        // Loaded values are rendered as HTML, and the birthday is also title-cased. saveData reads
        // the fields back, so this text is what gets sent.
        Utils.showHtmlonTextView(firstNameEt, user.getFirstName());
        Utils.showHtmlonTextView(lastNameEt, user.getLastName());
        Utils.showHtmlonTextView(workingAddressEt, user.getAddress());
        Utils.showHtmlonTextView(BirthdayEt, Utils.toTitleCase(user.getBirthday()));
        // The stored phone and its country code are shown, so that a save keeps them.
        phoneEt.setText(user.getPhoneNumber());
        // The code is applied only when it is all digits: "91" becomes setCountryForPhoneCode(91),
        // while "+91" or null is skipped and the picker keeps its current country.
        if (user.getCountryCode() != null && user.getCountryCode().matches("[0-9]+")) {
            ((CountryCodePicker) findViewById(R.id.ccp)).setCountryForPhoneCode(Integer.parseInt(user.getCountryCode()));
        }
        if (user.getWorking()!=null){
            autocompleteFragment.setText(user.getWorking());
            mSelectedPlace=user.getWorking();

        }
        // These are overwritten on every load, so the loaded coordinates are sent back on save
        // unless a new place is picked or the place field is emptied.
        mlatitude=""+user.getLat();
        mlongitude=""+user.getLng();

        if (user.getAbout() != null) {
            Utils.showHtmlonTextView(pageDescription, user.getAbout().toString());
        }

        Utils.loadGlideImage(mActivity, ivPageIcon, user.getAvatar());
        Utils.loadGlideImage(mActivity, ivPageCover, user.getCover());
        Log.d("sdfasf",user.getIsPro()+"___");

        // The pro tick shows only when the value is exactly "1".
        if (user.getIsPro().equals("1")) {
            ivimagetick.setVisibility(View.VISIBLE);
        } else {
            ivimagetick.setVisibility(View.GONE);
        }

    }

    /**
     * Forwards the three request events to the activity's handlers.
     */
    BaseCallBack<CommonPostResponse> mCallBack = new BaseCallBack<CommonPostResponse>() {
        @Override
        public void onResponse(CommonPostResponse response) {
            UpdateProfileActivity.this.onApiData(response);
        }

        @Override
        public void onApiProgress(Call<?> call) {
            UpdateProfileActivity.this.onApiStart();
        }

        @Override
        public void onError(String error) {
            UpdateProfileActivity.this.onApiError();
        }


    };


    /**
     * The title, right button and header cases fall through to black_btn, so each of them closes
     * the screen without saving. green_btn saves after validation. The image views record which
     * slot to fill before opening the picker.
     */
    @OnClick({R.id.black_btn, R.id.green_btn, R.id.ivPageCover, R.id.ivSelectPageCover, R.id.BirthdayEt,
            R.id.ivPageIcon, R.id.rlSelectPageIcon, R.id.et_title, R.id.headerContainer, R.id.rightButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.BirthdayEt:
                openDatePicker();
                break;

            case R.id.et_title:
            case R.id.rightButton:
            case R.id.headerContainer:

            case R.id.black_btn:
                mActivity.finish();
                break;

            case R.id.green_btn:
                validateData();
                break;

            case R.id.ivPageCover:
            case R.id.ivSelectPageCover:
                selectedMediaType = COVER_PIC;

                MediaHelper.openImagePickGalleryCamera(this);
                break;

            case R.id.ivPageIcon:
            case R.id.rlSelectPageIcon:
                selectedMediaType = PROFILE_PIC;
                MediaHelper.openImagePickGalleryCamera(this);
                break;

        }
    }

    /**
     * Reads the autocomplete's input text directly. When it is empty, the place and coordinates
     * are cleared so the save removes them; this happens even if the name check then fails. Names
     * are trimmed before the check. Only the first and last names are required, and an empty first
     * name shows the "Full name required" message.
     */
    void validateData() {
        String firstName = firstNameEt.getText().toString().trim();
        String lastName = lastNameEt.getText().toString().trim();

        String mSelectedPlaceView = ((EditText) autocompleteFragment.getView()
                .findViewById(R.id.places_autocomplete_search_input)).getText()
                .toString();
        if (mSelectedPlaceView == null || mSelectedPlaceView.isEmpty()) {
            mlatitude = "";
            mlongitude = "";
            mSelectedPlace = "";

        }
        if (Utils.isEmpty(firstName)) {
            Utils.showToast("Full name required", mActivity);
        } else if (Utils.isEmpty(lastName)) {
            Utils.showToast("Last name required", mActivity);
        } else {
            saveData();
        }
    }

    /**
     * Re-reads every field instead of taking values from validateData. The country code comes from
     * the picker, and the place fields are sent as selection, loading or clearing left them.
     */
    void saveData() {
        countryCodePicker = findViewById(R.id.ccp);
        String firstName = firstNameEt.getText().toString().trim();
        String lastName = lastNameEt.getText().toString().trim();
        String address = workingAddressEt.getText().toString().trim();
        String birthday = BirthdayEt.getText().toString().trim();
        String about = pageDescription.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String country_code = countryCodePicker.getSelectedCountryCode();

        // A successful response saves and closes the screen. The progress callback does nothing,
        // and an error is shown as a toast while the screen stays open.
        new Api(mActivity).upDateProfile(pickResultProfilePic, pickResultCoverPic, firstName, lastName, country_code,
                address, birthday, about, mSelectedPlace, mlatitude, mlongitude,phone,
                new BaseCallBack<CommonRequestResponse>() {

                    @Override
                    public void onApiProgress(Call<?> call) {
                    }

                    @Override
                    public void onResponse(CommonRequestResponse response) {
                        onResponseProfile(response);

                    }

                    @Override
                    public void onError(String error) {
                        Utils.showToast(error, mActivity);
                    }
                });
    }


    /**
     * Caches the returned names, email and avatar under these keys and flags the home, menu and
     * my-profile screens for refresh. It then shows the server message and closes. The response's
     * user data must be non-null.
     */
    void onResponseProfile(CommonRequestResponse response) {
        Preference preference = Preference.getInstance();
        preference.setPreferenceString("first_name", response.getUser_data().getFirstName());
        preference.setPreferenceString("last_name", response.getUser_data().getLastName());
        preference.setPreferenceString("email", response.getUser_data().getEmail());
        preference.setPreferenceString("PROFILE_PIC", response.getUser_data().getAvatar());
        AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
        AppController.getInstanceHelper().setRequireRefreshForMenuFragment(true);
        AppController.getInstanceHelper().setRequireRefreshForMyProfileActivity(true);
        Utils.showToast(response.getMessage(), mActivity);
        mActivity.finish();


    }

    /**
     * monthOfYear is zero-based, so 1 is added and day and month are zero-padded to MM/dd/yyyy.
     * For example, year 1990, monthOfYear 2 and day 7 give "03/07/1990".
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String dateDay = "" + dayOfMonth;
        String dateMonth = "" + (monthOfYear + 1);
        if (dayOfMonth < 10) {
            dateDay = "0" + dayOfMonth;
        }
        if ((monthOfYear + 1) < 10) {
            dateMonth = "0" + (monthOfYear + 1);
        }

        BirthdayEt.setText(dateMonth + "/" + dateDay + "/" + year);
    }

    /**
     * On an error, the message is shown and any earlier pick is kept.
     */
    @Override
    public void onPickResult(PickResult r) {

        if (r.getError() == null) {
            addUri(r);
        } else {
            //Handle possible errors
            Toast.makeText(this, r.getError().getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * A new pick replaces the previous one for the same slot. The avatar's placeholder is hidden
     * and the image shown. For the cover, only the select icon is hidden, because the cover image
     * view is already visible.
     */
    private void addUri(PickResult r) {

        if (selectedMediaType == PROFILE_PIC) {
            rlSelectPageIcon.setVisibility(View.GONE);
            ivPageIcon.setVisibility(View.VISIBLE);
            pickResultProfilePic = r;
            Utils.loadGlideImage(mActivity, ivPageIcon, r.getUri());

        } else if (selectedMediaType == COVER_PIC) {
            ivSelectPageCover.setVisibility(View.GONE);
            pickResultCoverPic = r;
            Utils.loadGlideImage(mActivity, ivPageCover, r.getUri());

        }
    }


}
