package com.raltevo.MatchGame.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.MatchGame.Extra.Utility;
import com.raltevo.MatchGame.Model.CreateUserProfileModel;
import com.raltevo.R;
import com.raltevo.Utils.Preference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile-creation screen. It collects names, about text, spinner choices, interests, a profile
 * photo, extra photos and the current address, then posts them as one multipart request. The
 * BSImagePicker callbacks deliver the picked images.
 */
public class CreateBio extends AppCompatActivity implements BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.OnMultiImageSelectedListener, BSImagePicker.ImageLoaderDelegate{

    InterestsAdapter interestsAdapter;
    PhotosAdapter photosAdapter;

    @BindView(R.id.civprofilephoto)
    CircleImageView civprofilephoto;
    @BindView(R.id.et_lastname)
    EditText et_lastname;
    @BindView(R.id.etfirstname)
    EditText etfirstname;
    @BindView(R.id.etabout)
    EditText etabout;

    @BindView(R.id.spinner_Interested)
    Spinner spinner_Interested;
    @BindView(R.id.spinner_gender)
    Spinner spinner_gender;
    @BindView(R.id.spinner_range)
    Spinner spinner_range;
    @BindView(R.id.recycler_photos)
    RecyclerView recycler_photos;
    @BindView(R.id.recycler_Interests)
    RecyclerView recycler_Interests;

    @BindView(R.id.llextraphoto)
    LinearLayout llextraphoto;
    @BindView(R.id.llpickimage)
    LinearLayout llpickimage;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvaddInterests)
    TextView tvaddInterests;
    @BindView(R.id.tvsave)
    TextView tvsave;

    String base64 = "";
    ArrayList<Uri> mPhotoList;
    ArrayList<String> mCategoryList;

    //     FOR IMAGE CONVERSION
    String profileimage;
    File file;
    double longitudeGPS, latitudeGPS;
    double longitudeBest, latitudeBest;
    LocationManager locationManager;
    /**
     * Request code for the location permission; onRequestPermissionsResult matches on this value.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;


    //    LOCATION
    public boolean checkLocationPermission()
    {

        // Returns true only when fine location is already granted. Otherwise it asks for it, after
        // a rationale dialog if the system says one is due, and returns false. The answer arrives
        // later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
        {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION))
            {


                new AlertDialog.Builder(this)
                        .setTitle(R.string.unable_to_get_location)
                        .setMessage(R.string.unable_to_get_location)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(CreateBio.this,
                                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();


            }
            else
            {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults)
    {
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_LOCATION:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {

                    // permission was granted.
                    // Request location updates
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    {
                        // Running init again after a grant is what starts the location updates
                        // when the first call from onCreate skipped them at the permission check.
                        init();
                    }

                }

                return;
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_bio);
        ButterKnife.bind(this);
        // The result is not used here; init checks the permissions itself and skips the location
        // updates when neither is held.
        checkLocationPermission();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(locationListenerBest);
        }
    }

    /**
     * Without location permission or with a null provider, only the location updates are
     * skipped; the lists, spinners and adapters are always created.
     */
    public void init() {

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // With enabledOnly set to true, only providers that are currently enabled are considered;
        // null means none fits.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider != null) {

            // Either fine or coarse permission is enough to request updates.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Updates come at most every 6000 ms and only after a move of at least 10 m. They go
                // to locationListenerBest.
                locationManager.requestLocationUpdates(provider, 6000, 10, locationListenerBest);
            }
        }



        mCategoryList = new ArrayList<>();
        mPhotoList = new ArrayList<>();


        // The submit step sends these labels exactly as displayed, e.g. "Female".
        final String[] INTRESTED = {"Male", "Female", "Both"};
        final String[] GENDER = {"Male", "Female"};
        final String[] RANGE = {"5KM", "10KM", "15KM"};

        ArrayAdapter intrestedadapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, INTRESTED);
        ArrayAdapter genderadapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, GENDER);
        ArrayAdapter rangeadapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, RANGE);

        spinner_Interested.setAdapter(intrestedadapter);
        spinner_gender.setAdapter(genderadapter);
        spinner_range.setAdapter(rangeadapter);

        interestsAdapter = new InterestsAdapter();
        recycler_Interests.setAdapter(interestsAdapter);

        photosAdapter = new PhotosAdapter();
        recycler_photos.setAdapter(photosAdapter);

        checkLocation();

    }


    @OnClick(R.id.tvsave)
    public void SaveData() {
        submit();
    }

    @OnClick(R.id.llpickimage)
    public void GetProfilePhoto() {
        BSImagePicker singleSelectionPicker = new BSImagePicker.Builder("com.raltevo")
                .build();
        singleSelectionPicker.show(getSupportFragmentManager(), "picker");
    }

    @OnClick(R.id.llextraphoto)
    public void AddExrtaPhoto() {
        // The 1 to 6 limit applies to each pick only. onMultiImageSelected appends, so mPhotoList
        // grows across repeated picks.
        BSImagePicker pickerDialog = new BSImagePicker.Builder("com.raltevo")
                .isMultiSelect()
                .setMinimumMultiSelectCount(1)
                .setMaximumMultiSelectCount(6)
                .setMultiSelectBarBgColor(android.R.color.white)
                .setMultiSelectTextColor(R.color.primary_text)
                .setMultiSelectDoneTextColor(R.color.colorAccent)
                .setOverSelectTextColor(R.color.error_text)
                .disableOverSelectionMessage()
                .build();
        pickerDialog.show(getSupportFragmentManager(), "picker");
    }

    @OnClick(R.id.tvaddInterests)
    public void AddInterests() {
        showdialog();
    }


    @Override
    public void onMultiImageSelected(List<Uri> uriList, String tag) {
        mPhotoList.addAll(uriList);
        photosAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the chosen photo and records its file path in profileimage, which CreateUser uploads
     * as the "image" part.
     */
    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        civprofilephoto.setImageURI(uri);

        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        profileimage = getRealPathFromURI("" + uri);
        base64 = encodeToBase64(bitmap);

    }

    /**
     * Scales to exactly 350x350 whatever the source shape, so a 1000x500 photo is stretched to a
     * square. PNG is lossless, so the quality value 100 has no effect. The result is a data URI
     * with the line breaks that Base64.DEFAULT inserts removed.
     */
    public String encodeToBase64(Bitmap image) {

        image = Bitmap.createScaledBitmap(image, 350, 350, true);
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOS);
        String imageB64 = "data:image/png;base64," + Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT).replace(" ", "");
        imageB64 = imageB64.replace("\n", "");
        return imageB64;
    }

    @Override
    public void loadImage(Uri imageUri, ImageView ivImage) {
        // Thumbnail loader used by the picker dialogs.
        Glide.with(this).load(imageUri).into(ivImage);

    }

    /**
     * Stops at the first empty field in the order first name, last name, about, and shows one
     * message. The spinners always have a selection because each adapter has entries.
     */
    private void submit() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        // This hides the keyboard if shown and leaves it hidden otherwise.
        imm.hideSoftInputFromWindow(tvsave.getWindowToken(), 0);

        String FirstName = etfirstname.getText().toString().trim();
        if (TextUtils.isEmpty(FirstName)) {
            Utility.showmessage(CreateBio.this, "Enter Your Name");
            return;
        }

        String LastName = et_lastname.getText().toString().trim();
        if (TextUtils.isEmpty(LastName)) {
            Utility.showmessage(CreateBio.this, "Enter Your Username");
            return;
        }

        String About = etabout.getText().toString().trim();
        if (TextUtils.isEmpty(About)) {
            Utility.showmessage(CreateBio.this, "Enter About Yourself");
            return;
        }


        String Gender = spinner_gender.getSelectedItem().toString().trim();
        // Sent as the bare number ("5KM" gives "5"), the form UpdateBio reads back.
        String Range = spinner_range.getSelectedItem().toString().replace("KM", "").trim();
        String Intrested = spinner_Interested.getSelectedItem().toString().trim();
        // Holds whatever the geocoder last wrote; it is empty until a location fix has been
        // resolved.
        String Location = tvAddress.getText().toString().trim();

        // For example, ["music", "art"] becomes "music, art"; an empty list gives "".
        String joined = TextUtils.join(", ", mCategoryList);

        // CreateUser wraps every map value in requireNonNull, so a null id stored here throws
        // before any request is made.
        String UserId = Preference.getInstance().getPreferenceString("user_id");
        Map<String, String> userdata = new HashMap<>();

        userdata.put("server_key", "YOUR_SERVER_KEY");
        userdata.put("user_id", UserId);
        userdata.put("first_name", FirstName);
        userdata.put("last_name", LastName);
        userdata.put("location", Location);
        userdata.put("about_self", About);
        userdata.put("interests", joined);
        userdata.put("interested_in", Intrested);
        userdata.put("gender", Gender);
        userdata.put("image", base64);
        userdata.put("match_range", Range);
        CreateUser(userdata);


    }

    /**
     * Shows mPhotoList itself rather than a copy. Any change to the list must be followed by a
     * notify call.
     */
    public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(
                    parent.getContext()).inflate(
                    R.layout.item_photo, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PhotosAdapter.ViewHolder holder, int position) {
            holder.bindView(position, mPhotoList);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        @Override
        public int getItemCount() {
            return mPhotoList.size();
        }


        public class ViewHolder extends BaseViewHolder {


            @BindView(R.id.ivimage)
            ImageView ivimage;
            @BindView(R.id.ivremove)
            ImageView ivremove;


            public ViewHolder(View view) {
                super(view);
            }

            /**
             * The remove handler captures pos at bind time. notifyDataSetChanged rebinds every
             * row, so the captured positions are refreshed after each removal.
             */
            void bindView(final int pos, List<Uri> mPhotoList) {

                ivimage.setImageURI(mPhotoList.get(pos));
                ivremove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPhotoList.remove(pos);
                        PhotosAdapter.this.notifyDataSetChanged();
                    }
                });

            }
        }
    }


    /**
     * Shows mCategoryList; tapping an interest's text removes that entry.
     */
    public class InterestsAdapter extends RecyclerView.Adapter<InterestsAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(
                    parent.getContext()).inflate(
                    R.layout.item_intrest, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(InterestsAdapter.ViewHolder holder, int position) {
            holder.bindView(position, mCategoryList);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        @Override
        public int getItemCount() {
            return mCategoryList.size();
        }


        public class ViewHolder extends BaseViewHolder {


            @BindView(R.id.tvintrest)
            TextView tvintrest;


            public ViewHolder(View view) {
                super(view);
            }

            /**
             * Same pattern as the photo rows: the captured pos stays valid because every removal
             * triggers a full rebind.
             */
            void bindView(final int pos, List<String> mCategoryList) {

                tvintrest.setText(mCategoryList.get(pos));
                tvintrest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCategoryList.remove(pos);
                        InterestsAdapter.this.notifyDataSetChanged();
                    }
                });

            }
        }
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap; only the two buttons close it.
     */
    public void showdialog() {


        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.custom_intrest_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Button okay = dialog.findViewById(R.id.btnokay);
        Button cancel = dialog.findViewById(R.id.btncancel);
        final EditText et_Intrests = dialog.findViewById(R.id.et_Interests);


        okay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String Interests = et_Intrests.getText().toString().trim();
                if (TextUtils.isEmpty(Interests)) {
                    Utility.showmessage(CreateBio.this, "Enter Interest");
                    return;
                }

                // Rejects the entry once 5 interests exist, e.g. sizes 0 to 4 accept and size 5
                // refuses, so the list never passes 5 entries.
                if (mCategoryList.size() > 4) {
                    Utility.showmessage(CreateBio.this, "you can not add more then 5 Interest");
                    return;
                }

                mCategoryList.add(Interests);
                interestsAdapter.notifyDataSetChanged();
                Log.d("qwerty", mCategoryList.size() + "___");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();

    }


    /**
     * Each fix overwrites latitudeBest and longitudeBest, which CreateUser sends. It also shows
     * the first address line of one reverse-geocode result.
     */
    private final LocationListener locationListenerBest = new LocationListener() {
        public void onLocationChanged(Location location) {
            longitudeBest = location.getLongitude();
            latitudeBest = location.getLatitude();
            final double lat = latitudeBest;
            final double lng = longitudeBest;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d("1223344", lat + "___");

                    Geocoder geoCoder = new Geocoder(CreateBio.this, Locale.getDefault());
                    try {
                        List<Address> addresses = geoCoder.getFromLocation(lat, lng, 1);
                        if (addresses == null || addresses.isEmpty()) {
                            return;
                        }
                        final String addressLine = addresses.get(0).getAddressLine(0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvAddress.setText(addressLine);
                                // Selecting the TextView is what lets a single-line marquee scroll a long
                                // address.
                                tvAddress.setSelected(true);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    };


    private final LocationListener locationListenerGPS = new LocationListener() {
        public void onLocationChanged(Location location) {
            longitudeGPS = location.getLongitude();
            latitudeGPS = location.getLatitude();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                }
            });
        }
    };


    /**
     * Prompts for settings only when both the GPS and network providers are off. The dialog does
     * not block, so the returned state is the same as before the prompt.
     */
    private boolean checkLocation() {
        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    private void showAlert() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to " + "use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    }
                });
        dialog.show();
    }

    /**
     * Either provider counts as location being on.
     */
    private boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Falls back to the URI's own path when the resolver returns no cursor, no row or no value.
     * Otherwise it reads the first row's "_data" column; the Audio constant names the same column as the general media
     * DATA one.
     */
    private String getRealPathFromURI(String contentUri) {

        Uri contentUriNew = Uri.parse(contentUri);

        Cursor cursor = getContentResolver().query(contentUriNew, null, null, null, null);
        if (cursor == null) {
            return contentUriNew.getPath();
        } else {
            try {
                int index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA);
                String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                return path != null ? path : contentUriNew.getPath();
            } finally {
                cursor.close();
            }
        }
    }


    /**
     * Shows a loader, builds one form part per field and sends the request. The loader is
     * dismissed in both callbacks.
     */
    private void CreateUser(Map<String, String> data) {
        final Dialog loader = new Dialog(this);
        loader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loader.setContentView(R.layout.dialog_loader);
        loader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loader.show();

        MultipartBody.Part serverKey = MultipartBody.Part.createFormData("server_key", Objects.requireNonNull(data.get("server_key")));
        MultipartBody.Part userId = MultipartBody.Part.createFormData("user_id", Objects.requireNonNull(data.get("user_id")));
        MultipartBody.Part firstName = MultipartBody.Part.createFormData("first_name", Objects.requireNonNull(data.get("first_name")));
        MultipartBody.Part lastName = MultipartBody.Part.createFormData("last_name", Objects.requireNonNull(data.get("last_name")));
        MultipartBody.Part location = MultipartBody.Part.createFormData("location", Objects.requireNonNull(data.get("location")));
        MultipartBody.Part aboutSelf = MultipartBody.Part.createFormData("about_self", Objects.requireNonNull(data.get("about_self")));
        MultipartBody.Part interests = MultipartBody.Part.createFormData("interests", Objects.requireNonNull(data.get("interests")));
        MultipartBody.Part gender = MultipartBody.Part.createFormData("gender", Objects.requireNonNull(data.get("gender")));
        // No profile photo picked: use an empty path so the empty "image" part below is sent
        file = new File(profileimage != null ? profileimage : "");
        RequestBody imageBody = RequestBody.create(MediaType.parse("*/*"), file);
        Log.d("adsfasdf", data.get("message") + "___");
        MultipartBody.Part partimages = null;
        // With a picked photo the file is attached under its own name. Otherwise "image" is sent
        // as an empty text field.
        if (!(profileimage == null || profileimage.isEmpty())) {
            partimages = MultipartBody.Part.createFormData("image", file.getName(), imageBody);
        } else {
            partimages = MultipartBody.Part.createFormData("image", "");
        }

        RequestBody partimage = RequestBody.create(MediaType.parse("text/plain"), file.getName());


        MultipartBody.Part matchRange = MultipartBody.Part.createFormData("match_range", Objects.requireNonNull(data.get("match_range")));
        MultipartBody.Part interestedIn = MultipartBody.Part.createFormData("interested_in", Objects.requireNonNull(data.get("interested_in")));

        final Dialog finalLoader = loader;
        // Doubles default to 0, so "0.0" is sent for both values until the first location fix.
        MultipartBody.Part lat = MultipartBody.Part.createFormData("latitude", latitudeBest + "");
        MultipartBody.Part lng = MultipartBody.Part.createFormData("longitude", longitudeBest + "");
        // One part per extra photo, all under the same field name "attach_photos[]". No extra
        // photos gives an empty array.
        MultipartBody.Part[] part = new MultipartBody.Part[mPhotoList.size()];
        for (int i = 0; i < mPhotoList.size(); i++) {
            file = new File(Objects.requireNonNull(getRealPathFromURI((mPhotoList.get(i) + ""))));
            RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"), file);
            part[i] = MultipartBody.Part.createFormData("attach_photos[]", file.getName(), fileBody);
            RequestBody partImagee = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        }


        // Retrofit arguments are positional, so this order must match the parameter order declared
        // for CreateUser in the service that Apis returns.
        Apis.getAPIService().CreateUser(serverKey, userId, firstName, lastName, interests, gender, matchRange, interestedIn, location, aboutSelf, partimages, part,
                lat, lng).enqueue(new Callback<CreateUserProfileModel>() {
            @Override
            public void onResponse(Call<CreateUserProfileModel> call, Response<CreateUserProfileModel> response) {

                finalLoader.dismiss();
                CreateUserProfileModel model = response.body();
                // Status is compared as the string "200". On success the screen opens MatchStack
                // and finishes, so back does not return here.
                if (model != null && model.getApi_status().equals("200")) {
                    final SweetAlertDialog sweetdialog = new SweetAlertDialog(CreateBio.this, SweetAlertDialog.SUCCESS_TYPE);
                    sweetdialog.setTitleText("Success");
                    sweetdialog.setContentText(model.getMessage());
                    sweetdialog.setConfirmText("OK");
                    sweetdialog.setCancelable(false);
                    sweetdialog.showCancelButton(false);
                    sweetdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetdialog.cancel();
                            startActivity(new Intent(CreateBio.this,MatchStack.class));
                            finish();
                        }
                    });
                    sweetdialog.show();

                } else {

                    final SweetAlertDialog sweetdialog = new SweetAlertDialog(CreateBio.this, SweetAlertDialog.ERROR_TYPE);
                    sweetdialog.setTitleText("Error");
                    sweetdialog.setContentText(model != null ? model.getMessage() : response.message());
                    sweetdialog.setConfirmText("OK");
                    sweetdialog.setCancelable(false);
                    sweetdialog.showCancelButton(false);
                    sweetdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetdialog.cancel();
                        }
                    });
                    sweetdialog.show();
                }
            }

            @Override
            public void onFailure(Call<CreateUserProfileModel> call, Throwable t) {
                // A transport failure only hides the loader and logs; the user sees no message.
                finalLoader.dismiss();
                Log.d("response", "vv" + t.getMessage());
            }
        });
    }

}
