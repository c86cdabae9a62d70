package com.raltevo.MatchGame.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.widget.Toast;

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
import com.bumptech.glide.request.RequestOptions;
import com.raltevo.Adapter.ViewHolder.BaseViewHolder;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.MatchGame.Extra.Utility;
import com.raltevo.MatchGame.Model.CreateUserProfileModel;
import com.raltevo.MatchGame.Model.RemoveMatchModel;
import com.raltevo.MatchGame.Model.UserDetailModel;
import com.raltevo.R;
import com.raltevo.Utils.Preference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Screen for editing the user's match profile. It loads the current profile, lets the user change
 * names, bio, gender, interests, range and photos, and posts everything as one multipart request.
 * It also serves as the image picker's callback for both the single profile photo and batches of
 * extra photos.
 */
public class UpdateBio extends AppCompatActivity implements BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.OnMultiImageSelectedListener, BSImagePicker.ImageLoaderDelegate {
    @BindView(R.id.etabout)
    EditText etabout;
    @BindView(R.id.civprofilephoto)
    CircleImageView civprofilephoto;
    @BindView(R.id.et_lastname)
    EditText et_lastname;
    @BindView(R.id.etfirstname)
    EditText etfirstname;
    @BindView(R.id.spinner_range)
    Spinner spinner_range;
    @BindView(R.id.spinner_Interested)
    Spinner spinner_Interested;
    @BindView(R.id.spinner_gender)
    Spinner spinner_gender;
    @BindView(R.id.llextraphoto)
    LinearLayout llextraphoto;
    @BindView(R.id.llpickimage)
    LinearLayout llpickimage;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvaddInterests)
    TextView tvaddInterests;
    @BindView(R.id.recycler_Interests)
    RecyclerView recycler_Interests;
    @BindView(R.id.recycler_photos)
    RecyclerView recycler_photos;
    @BindView(R.id.recycler_online_photos)
    RecyclerView recycler_online_photos;
    @BindView(R.id.tvsave)
    TextView tvsave;

    ArrayList<String> mCategoryList;
    List<UserDetailModel.Attach_photos> mOnlinePhotoList;
    List<Uri> mPhotoList;
    InterestsAdapter interestsAdapter;
    PhotosAdapter photosAdapter;
    File file;

    LocationManager locationManager;
    double latitudeBest, longitudeBest;
    double latitudeGPS, longitudeGPS;
    String profileimage;
    String base64 = "";
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;


    /**
     * Returns true only when fine location is already granted. Otherwise it starts a permission
     * request, showing an explanation dialog first when the system says one is due, and returns
     * false. The answer arrives later in onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.unable_to_get_location)
                        .setMessage(R.string.unable_to_get_location)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ActivityCompat.requestPermissions(UpdateBio.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            // False means the permission was asked for and the answer is not yet known, not that
            // it was denied.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Handles only MY_PERMISSIONS_REQUEST_LOCATION. A cancelled request delivers an empty
     * grantResults array, so the length is checked before index 0 is read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // init has already run from onCreate. Running it again rebuilds the lists
                        // and adapters and refetches the profile, so list edits made in between
                        // are replaced by server data.
                        init();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bio);
        ButterKnife.bind(this);
        // The permission answer is not awaited. init runs at once and skips location updates while
        // permission is still missing.
        checkLocationPermission();
        init();
    }

    /**
     * Registers for location updates, fills the spinners, attaches the adapters, prompts for
     * location settings if needed, then fetches the profile. Each call replaces mCategoryList,
     * mPhotoList and both adapters.
     */
    public void init() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // Passing true limits the choice to enabled providers. With none enabled the result is
        // null and no updates are requested.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider != null) {
            // Either fine or coarse permission is enough to pass this check.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Updates arrive at most every 6000 ms (6 s) and only after the device has moved at
                // least 10 m.
                locationManager.requestLocationUpdates(provider, 6000, 10, locationListenerBest);
                String toastPrint = "Best Provider is " + provider;
                Toast.makeText(this, toastPrint,
                        Toast.LENGTH_LONG).show();
            }
        }


        mCategoryList = new ArrayList<>();
        mPhotoList = new ArrayList<>();

        // Item order fixes the indexes that GetProfile passes to setSelection. Interested: 0 Male,
        // 1 Female, 2 Both. Gender: 0 Male, 1 Female. Range: 0 5KM, 1 10KM, 2 15KM.
        String[] interested = {"Male", "Female", "Both"};
        String[] gender = {"Male", "Female"};
        String[] range = {"5KM", "10KM", "15KM"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(UpdateBio.this, android.R.layout.simple_spinner_dropdown_item, interested);
        ArrayAdapter<String> adapterGender = new ArrayAdapter<>(UpdateBio.this, android.R.layout.simple_spinner_dropdown_item, gender);
        ArrayAdapter<String> adapterrange = new ArrayAdapter<>(UpdateBio.this, android.R.layout.simple_spinner_dropdown_item, range);
        spinner_Interested.setAdapter(adapter);
        spinner_gender.setAdapter(adapterGender);
        spinner_range.setAdapter(adapterrange);


        interestsAdapter = new InterestsAdapter();
        recycler_Interests.setAdapter(interestsAdapter);
        photosAdapter = new PhotosAdapter();
        recycler_photos.setAdapter(photosAdapter);

        // Shows the settings prompt only when both the GPS and network providers are off.
        checkLocation();

        String userid = Preference.getInstance().getPreferenceString("user_id");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("server_key", "YOUR_SERVER_KEY");
        stringMap.put("user_id", userid);
        GetProfile(stringMap);
    }

    /**
     * Fetches the profile and fills the form. A loader dialog covers the screen until the call
     * ends either way. The response is applied only when the body parses and api_status is exactly
     * "200".
     */
    public void GetProfile(Map<String, String> stringMap) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        Apis.getAPIService().getUserDetail(stringMap).enqueue(new Callback<UserDetailModel>() {
            @Override
            public void onResponse(Call<UserDetailModel> call, Response<UserDetailModel> response) {
                dialog.cancel();
                UserDetailModel userStatusModel = response.body();
                if (userStatusModel != null) {
                    if (userStatusModel.getApi_status().equals("200")) {
                        etfirstname.setText(userStatusModel.getData().getFirst_name());
                        et_lastname.setText(userStatusModel.getData().getLast_name());
                        etabout.setText(userStatusModel.getData().getAbout_self());
                        String str = userStatusModel.getData().getInterests();
                        str = str.replace(",", "\n");

                        // Splits on commas together with any surrounding whitespace, so "music ,
                        // art,films" gives three trimmed items. An empty string gives one empty
                        // item.
                        List<String> items = Arrays.asList(userStatusModel.getData().getInterests().split("\\s*,\\s*"));
                        // Copied into an ArrayList because Arrays.asList is fixed-size, and the
                        // add dialog and tap-to-remove both need a resizable list.
                        // InterestsAdapter reads the field directly, so it sees the new list after
                        // notifyDataSetChanged.
                        mCategoryList = new ArrayList<>(items);

                        // Only "male" or "Male" selects Male. Any other value, including empty,
                        // selects Female.
                        if (userStatusModel.getData().getGender().equals("male") || userStatusModel.getData().getGender().equals("Male")) {
                            spinner_gender.setSelection(0);
                        } else {
                            spinner_gender.setSelection(1);
                        }

                        // The range is matched as a bare number string. Anything other than "5" or
                        // "10" falls to 15KM.
                        if (userStatusModel.getData().getMatch_range().equals("5")) {
                            spinner_range.setSelection(0);
                        } else if (userStatusModel.getData().getMatch_range().equals("10")) {
                            spinner_range.setSelection(1);
                        } else {
                            spinner_range.setSelection(2);
                        }

                        // Any value other than male or female in these two casings selects Both.
                        if (userStatusModel.getData().getInterested_in().equals("male") || userStatusModel.getData().getInterested_in().equals("Male")) {
                            spinner_Interested.setSelection(0);
                        } else if (userStatusModel.getData().getInterested_in().equals("Female") || userStatusModel.getData().getInterested_in().equals("female")) {
                            spinner_Interested.setSelection(1);
                        } else {
                            spinner_Interested.setSelection(2);
                        }


                        // OnlinePhotosAdapter reads this field directly, so it must be assigned
                        // before that adapter is created below.
                        mOnlinePhotoList = userStatusModel.getData().getAttach_photos();
                        try {
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.ic_launcher_round)
                                    .error(R.mipmap.ic_launcher_round);
                            // The server gives a relative path that is appended to BASE_IMAGE_URL.
                            // The launcher icon is used as both placeholder and error image.
                            Glide.with(UpdateBio.this)
                                    .load(Apis.BASE_IMAGE_URL + userStatusModel.getData().getImage())
                                    .apply(options)
                                    .into(civprofilephoto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        interestsAdapter.notifyDataSetChanged();
                        new ArrayList<>();
                        // A new adapter is attached on every fetch, so a refetch after a photo
                        // removal redraws the whole online list.
                        OnlinePhotosAdapter galeriesAdapter = new OnlinePhotosAdapter();
                        recycler_online_photos.setAdapter(galeriesAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDetailModel> call, Throwable t) {
                dialog.cancel();
                Log.d("response", "gh" + t.getMessage());
            }
        });

    }

    @OnClick(R.id.tvsave)
    public void SaveData() {
        submit();
    }

    /**
     * Single-image picker for the profile photo. The result arrives in onSingleImageSelected.
     */
    @OnClick(R.id.llpickimage)
    public void GetProfilePhoto() {
        BSImagePicker pickerDialog = new BSImagePicker.Builder("com.raltevo")
                .build();

        pickerDialog.show(getSupportFragmentManager(), "picker");
    }

    /**
     * Multi-select picker allowing 1 to 6 photos per pick. Results are appended in
     * onMultiImageSelected, so repeated picks can build a longer list.
     */
    @OnClick(R.id.llextraphoto)
    public void AddExrtaPhoto() {
        BSImagePicker multiSelectionPicker = new BSImagePicker.Builder("com.raltevo")
                .isMultiSelect() //Multi selection mode.
                .setMinimumMultiSelectCount(1)
                .setMaximumMultiSelectCount(6)
                .setMultiSelectBarBgColor(android.R.color.white)
                .setMultiSelectTextColor(R.color.primary_text)
                .setMultiSelectDoneTextColor(R.color.colorAccent)
                .setOverSelectTextColor(R.color.error_text)
                .disableOverSelectionMessage()
                .build();

        multiSelectionPicker.show(getSupportFragmentManager(), "picker");
    }

    @OnClick(R.id.tvaddInterests)
    public void AddInterests() {
        showdialog();
    }

    @Override
    public void onMultiImageSelected(List<Uri> uriList, String tag) {
        // Appends rather than replaces, and duplicates are kept.
        mPhotoList.addAll(uriList);
        photosAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the chosen image, stores its file path in profileimage for the multipart upload, and
     * stores a base64 data URI in base64.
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

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        // The path comes from the provider's DATA column, or from the URI path when the query
        // returns no cursor.
        profileimage = getRealPathFromURI("" + uri);
        base64 = encodeToBase64(bitmap);
    }

    /**
     * Scales to exactly 350x350 px without keeping the aspect ratio, encodes as PNG and returns
     * "data:image/png;base64," followed by the payload.
     */
    public String encodeToBase64(Bitmap image) {
        Bitmap immagex = Bitmap.createScaledBitmap(image, 350, 350, true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        immagex.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        // Base64.DEFAULT inserts line breaks, so newlines are stripped to keep the payload on one
        // line.
        String base = "data:image/png;base64," + imageEncoded.replace(" ", "").replace("\n", "");
        return base;
    }

    @Override
    public void loadImage(Uri imageUri, ImageView ivImage) {
        Glide.with(this).load(imageUri).into(ivImage);
    }

    /**
     * Lists mCategoryList. Tapping an item removes it.
     */
    public class InterestsAdapter extends RecyclerView.Adapter<InterestsAdapter.ViewHolder> {
        public class ViewHolder extends BaseViewHolder {
            @BindView(R.id.tvintrest)
            TextView tvintrest;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            /**
             * pos is captured at bind time. The full notifyDataSetChanged after a removal rebinds
             * every row, so each listener gets its current position again.
             */
            void bindView(final int pos, List<String> mCategoryList) {
                tvintrest.setText(mCategoryList.get(pos));
                tvintrest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This is the activity's own mCategoryList, so a removal changes what
                        // submit sends.
                        mCategoryList.remove(pos);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_intrest, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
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
    }

    /**
     * Extra photos picked on this screen and not yet uploaded. Removing one only drops it from
     * mPhotoList.
     */
    public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {
        public class ViewHolder extends BaseViewHolder {
            @BindView(R.id.ivimage)
            ImageView ivimage;
            @BindView(R.id.ivremove)
            ImageView ivremove;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            void bindView(final int pos, List<Uri> mPhotoList) {
                ivimage.setImageURI(mPhotoList.get(pos));
                ivremove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPhotoList.remove(pos);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_photo, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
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
    }

    /**
     * Photos already stored on the server. The remove icon leaves the local list as it is, asks
     * the server to delete the photo by its id, and then reloads the whole profile.
     */
    public class OnlinePhotosAdapter extends RecyclerView.Adapter<OnlinePhotosAdapter.ViewHolder> {
        public class ViewHolder extends BaseViewHolder {
            @BindView(R.id.ivimage)
            ImageView ivimage;
            @BindView(R.id.ivremove)
            ImageView ivremove;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            void bindView(final int pos, final List<UserDetailModel.Attach_photos> mOnlinePhotoList) {
                try {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher_round)
                            .error(R.mipmap.ic_launcher_round);
                    Glide.with(UpdateBio.this)
                            .load(Apis.BASE_IMAGE_URL + mOnlinePhotoList.get(pos).getImage())
                            .apply(options)
                            .into(ivimage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ivremove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String userid = Preference.getInstance().getPreferenceString("user_id");
                        Map<String, String> stringMap = new HashMap<>();
                        stringMap.put("server_key", "YOUR_SERVER_KEY");
                        stringMap.put("user_id", userid);
                        stringMap.put("id", mOnlinePhotoList.get(pos).getId());
                        Remove(stringMap);
                    }
                });
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_photo, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.bindView(position, mOnlinePhotoList);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        @Override
        public int getItemCount() {
            return mOnlinePhotoList.size();
        }
    }


    /**
     * First name, last name and about are trimmed and must each be non-empty. The first empty one
     * stops the save with a message.
     */
    private void submit() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard if it is shown.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        String firstName = etfirstname.getText().toString().trim();
        if (TextUtils.isEmpty(firstName)) {
            Utility.showmessage(this, "Enter Your Name");
            return;
        }
        String username = et_lastname.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Utility.showmessage(this, "Enter Your Username");
            return;
        }
        String about = etabout.getText().toString().trim();
        if (TextUtils.isEmpty(about)) {
            Utility.showmessage(this, "Enter About Yourself");
            return;
        }

        // Spinner labels are sent exactly as displayed, e.g. "Male" or "Both".
        String gender = spinner_gender.getSelectedItem().toString().trim();
        // Sent as the bare number ("5KM" gives "5") that the reload above compares against.
        String matchRange = spinner_range.getSelectedItem().toString().replace("KM", "").trim();
        String interest = spinner_Interested.getSelectedItem().toString().trim();
        String address = tvAddress.getText().toString().trim();
        // Joins with ", ", e.g. ["music", "art"] becomes "music, art", which the split in
        // GetProfile reads back as the same two items.
        String intrest = TextUtils.join(", ", mCategoryList);


        String userid = Preference.getInstance().getPreferenceString("user_id");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("server_key", "YOUR_SERVER_KEY");
        stringMap.put("user_id", userid);
        stringMap.put("first_name", firstName);
        stringMap.put("last_name", username);
        stringMap.put("location", address);
        stringMap.put("about_self", about);
        stringMap.put("interests", intrest);
        stringMap.put("interested_in", interest);
        stringMap.put("gender", gender);
        stringMap.put("image", base64);
        stringMap.put("match_range", matchRange);

        CreateUser(stringMap);

    }

    /**
     * Dialog for adding one interest. It stays open on empty input or when the limit is reached,
     * and closes only after a successful add or on cancel.
     */
    public void showdialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_intrest_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button btnokay = dialog.findViewById(R.id.btnokay);
        Button btncancel = dialog.findViewById(R.id.btncancel);
        EditText et_Interests = dialog.findViewById(R.id.et_Interests);

        btnokay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String interests = et_Interests.getText().toString().trim();
                if (TextUtils.isEmpty(interests)) {
                    Utility.showmessage(UpdateBio.this, "Enter Interest");
                    return;
                } else if (mCategoryList.size() > 4) {
                    Utility.showmessage(UpdateBio.this, "you can not add more then 5 Interest");
                    return;
                } else {
                    mCategoryList.add(interests);
                    interestsAdapter.notifyDataSetChanged();
                    Log.d("qwerty", mCategoryList.size() + "___");
                }

                dialog.cancel();
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Returns whether GPS or network location is on, showing the settings prompt first when
     * neither is.
     */
    private boolean checkLocation() {
        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    private void showAlert() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to " +
                        "use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                });
        dialog.show();
    }

    /**
     * True when either the GPS or the network provider is enabled. Other providers are not
     * checked.
     */
    private boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Registered in init. Stores the coordinates sent as latitude and longitude on save, and shows
     * the first geocoded address line in tvAddress.
     */
    private final LocationListener locationListenerBest = new LocationListener() {
        public void onLocationChanged(Location location) {
            longitudeBest = location.getLongitude();
            latitudeBest = location.getLatitude();
            UpdateBio.this.runOnUiThread(new Runnable() {
                public void run() {
                    Log.d("1223344", latitudeBest + "___");
                    Geocoder geocoder;
                    List<Address> addresses;
                    geocoder = new Geocoder(UpdateBio.this, Locale.getDefault());

                    try {
                        // Asks for at most one address and shows only its first line.
                        addresses = geocoder.getFromLocation(latitudeBest, longitudeBest, 1);
                        if (addresses == null || addresses.isEmpty()) {
                            return;
                        }
                        String address = addresses.get(0).getAddressLine(0);
                        tvAddress.setText(address);
                        tvAddress.setSelected(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    };

    private final LocationListener locationListenerGPS = new LocationListener() {
        public void onLocationChanged(android.location.Location location) {
            longitudeGPS = location.getLongitude();
            latitudeGPS = location.getLatitude();
            UpdateBio.this.runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }
    };

    /**
     * Resolves a content URI to a file path through the MediaStore DATA column. When the provider
     * returns no cursor, the URI's own path is used instead.
     */
    private String getRealPathFromURI(String contentURI) {
        Uri contentUri = Uri.parse(contentURI);
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index < 0) {
                    return null;
                }
                return cursor.getString(index);
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListenerBest);
        }
        super.onDestroy();
    }

    /**
     * Builds one multipart form from the map and posts it. Every listed text key must be present
     * in the map, or requireNonNull throws before any request is made.
     */
    private void CreateUser(Map<String, String> stringMap) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        MultipartBody.Part server_key = MultipartBody.Part.createFormData("server_key", Objects.requireNonNull(stringMap.get("server_key")));
        MultipartBody.Part user_id = MultipartBody.Part.createFormData("user_id", Objects.requireNonNull(stringMap.get("user_id")));
        MultipartBody.Part first_name = MultipartBody.Part.createFormData("first_name", Objects.requireNonNull(stringMap.get("first_name")));
        MultipartBody.Part last_name = MultipartBody.Part.createFormData("last_name", Objects.requireNonNull(stringMap.get("last_name")));
        MultipartBody.Part location = MultipartBody.Part.createFormData("location", Objects.requireNonNull(stringMap.get("location")));
        MultipartBody.Part about_self = MultipartBody.Part.createFormData("about_self", Objects.requireNonNull(stringMap.get("about_self")));
        MultipartBody.Part interests = MultipartBody.Part.createFormData("interests", Objects.requireNonNull(stringMap.get("interests")));
        MultipartBody.Part gender = MultipartBody.Part.createFormData("gender", Objects.requireNonNull(stringMap.get("gender")));
        MultipartBody.Part image;
        Log.d("adsfasdf", stringMap.get("message") + "___");
        // The profile photo is sent as a file part only when one was picked on this screen.
        // Otherwise "image" is sent as an empty form field.
        if (profileimage != null && !profileimage.isEmpty()) {
            file = new File(profileimage);
            RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
            image = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            RequestBody reqFile = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        } else {
            image = MultipartBody.Part.createFormData("image", "");
        }
        MultipartBody.Part match_range = MultipartBody.Part.createFormData("match_range", Objects.requireNonNull(stringMap.get("match_range")));
        MultipartBody.Part interested_in = MultipartBody.Part.createFormData("interested_in", Objects.requireNonNull(stringMap.get("interested_in")));
        // Both coordinates stay 0.0 until the first location update arrives.
        MultipartBody.Part latitude = MultipartBody.Part.createFormData("latitude", latitudeBest + "");
        MultipartBody.Part longitude = MultipartBody.Part.createFormData("longitude", longitudeBest + "");

        // One "attach_photos[]" part per local extra photo whose file path resolves, in list
        // order. An empty list sends no parts.
        MultipartBody.Part[] uploadImagesParts = new MultipartBody.Part[mPhotoList.size()];

        for (int index = 0; index < mPhotoList.size(); index++) {
            String path = getRealPathFromURI("" + mPhotoList.get(index));
            if (path == null) {
                continue;
            }
            file = new File(path);

            RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
            uploadImagesParts[index] = MultipartBody.Part.createFormData("attach_photos[]", file.getName(), requestFile);
            RequestBody reqFile = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        }

        // Arguments are positional, so their order must match the API method's parameters.
        Apis.getAPIService().CreateUser(server_key, user_id, first_name, last_name, interests, gender, match_range, interested_in, location, about_self, image, uploadImagesParts, latitude, longitude).enqueue(new Callback<CreateUserProfileModel>() {
            @Override
            public void onResponse(Call<CreateUserProfileModel> call, Response<CreateUserProfileModel> response) {
                dialog.dismiss();
                final CreateUserProfileModel createUserProfileModel = response.body();
                if (createUserProfileModel != null) {
                    // Only api_status "200" counts as success. Success opens MatchStack and
                    // finishes this screen. Other statuses show the server message, while a null
                    // body or network failure only closes the loader.
                    if (createUserProfileModel.getApi_status().equals("200")) {
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(UpdateBio.this, SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialog.setTitleText("Success");
                        sweetAlertDialog.setContentText("Update Successfully");
                        sweetAlertDialog.setConfirmText("OK");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.showCancelButton(false);
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetAlertDialog.cancel();
                                startActivity(new Intent(UpdateBio.this, MatchStack.class));
                                finish();
                            }
                        });
                        sweetAlertDialog.show();
                    } else {
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(UpdateBio.this, SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitleText("Error");
                        sweetAlertDialog.setContentText(createUserProfileModel.getMessage());
                        sweetAlertDialog.setConfirmText("OK");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.showCancelButton(false);
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetAlertDialog.cancel();
                            }
                        });
                        sweetAlertDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateUserProfileModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("response", "vv" + t.getMessage());
            }
        });
    }


    /**
     * Deletes one online photo by id, then refetches the whole profile to redraw the list. A
     * non-200 status shows the server message instead.
     */
    public void Remove(Map<String, String> stringMap) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        Apis.getAPIService().removePhoto(stringMap).enqueue(new Callback<RemoveMatchModel>() {
            @Override
            public void onResponse(Call<RemoveMatchModel> call, Response<RemoveMatchModel> response) {
                dialog.cancel();
                RemoveMatchModel removePhotoModel = response.body();
                if (removePhotoModel != null) {
                    if (removePhotoModel.getApi_status().equals("200")) {
                        String userid = Preference.getInstance().getPreferenceString("user_id");
                        Map<String, String> stringMap = new HashMap<>();
                        stringMap.put("server_key", "YOUR_SERVER_KEY");
                        stringMap.put("user_id", userid);
                        GetProfile(stringMap);
                    } else {
                        Utility.showmessage(UpdateBio.this, removePhotoModel.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoveMatchModel> call, Throwable t) {
                dialog.cancel();
                Log.d("response", "gh" + t.getMessage());
            }
        });
    }

}
