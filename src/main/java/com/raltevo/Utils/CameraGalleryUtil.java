/*
 * Launches camera, gallery, document-picker and video-recording activities for a host Activity and
 * turns their results into lists of media Uris handed to a GetBitMap callback. Each public entry
 * method records the requested action in the static userChosenTask, checks a permission through
 * PermissionUtils and starts an activity with one of the request codes below only when that check
 * passes. The host must forward its onActivityResult calls, which route by request code and build
 * the Uri list, and its onRequestPermissionsResult calls, which replay the saved action once
 * permission is granted. Captured bitmaps are written to MediaStore, or to a file when that insert
 * yields no path, so callers get Uris rather than bitmaps.
 */
package com.raltevo.Utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraGalleryUtil {
    /**
     * Request codes that onActivityResult routes on through an if-else chain, so they should stay
     * distinct from each other and from ChoosePhoto.CHOOSE_PHOTO_INTENT, which photo capture uses
     * instead of CAMERA_REQUEST_CODE.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int GALLERY_REQUEST_CODE = 2;
    private static final int GALLERY_SEND_CHAT_REQUEST_CODE = 6;
    private static final int REQUEST_CROP_ICON = 3;
    private static final int SELECT_VIDEO = 5;
    private static final int CAMERA_VIDEO_REQUEST_CODE = 4;
    /**
     * Read only in the CAMERA_REQUEST_CODE branch of onActivityResult as the path of the captured
     * image file.
     */
    private String imageFilePath;
    private Uri mVideoUri;
    private String encodedImage;
    /**
     * Every intent, toast and keyboard call goes through this Activity, and results come back
     * through its forwarded callbacks.
     */
    private Activity mActivity;
    private ChoosePhoto choosePhoto;
    /**
     * Static, so the last requested action is shared by all instances; onRequestPermissionsResult
     * compares it against exact literals, so the strings set by the entry methods must match those
     * literals.
     */
    private static String userChosenTask;

    public CameraGalleryUtil(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Copies the image behind a Uri that has an authority into MediaStore and returns the new Uri
     * as a string; returns null when the Uri has no authority or the stream cannot be opened.
     */
    private static String getImageUrlWithAuthority(Context context, Uri uri) {
        InputStream is = null;
        if (uri.getAuthority() != null) {
            try {
                is = context.getContentResolver().openInputStream(uri);
                Bitmap bmp = BitmapFactory.decodeStream(is);
                return writeToTempImageAndGetPathUri(context, bmp).toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally so it is released both after a successful copy
                // and after FileNotFoundException.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Stores the bitmap in the shared MediaStore images collection under the fixed title "Title"
     * and parses the path string that insertImage returns into a Uri.
     */
    private static Uri writeToTempImageAndGetPathUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Type 1 picks an image, 2 a video, and any other value an audio file; only the photo case
     * hides the keyboard first. If the permission check fails nothing launches, but userChosenTask
     * stays set so onRequestPermissionsResult can call back here.
     */
    public void openGalleryForChatting(int type) {
        if (type == 1) {
            HideKeyboard(mActivity);
            userChosenTask = "Send Photo";
            if (PermissionUtils.checkPermissionCamera(mActivity))
                galleryIntentForChatting(mActivity, 1);
        } else if (type == 2) {
            userChosenTask = "Send Video";
            if (PermissionUtils.checkPermissionCamera(mActivity))
                galleryIntentForChatting(mActivity, 2);
        } else {
            userChosenTask = "Send Audio";
            if (PermissionUtils.checkPermissionCamera(mActivity))
                galleryIntentForChatting(mActivity, 3);
        }
    }

    /**
     * Reads the provider-reported byte size, as a string, from the first row of a query on the
     * Uri; gives null when there is no cursor, no row or a null size.
     */
    public String getSize(Context context, Uri uri) {
        String result = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (!cursor.isNull(index)) {
                    result = cursor.getString(index);
                }
            }
        } finally {
            if (cursor != null) {
                // Closing in finally releases the cursor even if reading the column throws.
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Type 1 opens the camera and any other value opens the image picker; the chosen task name is
     * what onRequestPermissionsResult later matches to resume.
     */
    public void openCameraAndGalleryIntent(int type) {
        if (type == 1) {
            HideKeyboard(mActivity);
            userChosenTask = "Take Photo";
            if (PermissionUtils.checkPermissionCamera(mActivity))
                cameraIntent(mActivity);
        } else {
            userChosenTask = "Choose from Gallery";
            if (PermissionUtils.checkPermissionCamera(mActivity))
                galleryIntent(mActivity);
        }
    }

    /**
     * Checks the gallery permission rather than the camera one and picks from the MediaStore video
     * collection; the result reaches the SELECT_VIDEO branch.
     */
    public void selectVideoFromGalleryIntent(Activity activity) {
        userChosenTask = "Select Video";
        if (PermissionUtils.checkPermissionGallery(mActivity)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            mActivity.startActivityForResult(intent, SELECT_VIDEO);
        }
    }

    public void cameraRecordIntent(Activity activity) {
        userChosenTask = "Record Video";
        if (PermissionUtils.checkPermissionCamera(mActivity)) {
            Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // The target name joins the external storage path, the current time in milliseconds
            // and a fixed suffix, so successive recordings get different names.
            video.putExtra(MediaStore.EXTRA_OUTPUT, Environment.getExternalStorageDirectory().getPath() + System.currentTimeMillis() + "videocapture_example.mp4");
            video.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mActivity.startActivityForResult(video, CAMERA_VIDEO_REQUEST_CODE);
        }
    }

    /**
     * Opens the document picker for images with multi-select enabled, wrapped in a chooser; any
     * launch failure is only logged.
     */
    private void galleryIntent(Activity activity) {

        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("image/*");
            // With multiple selection the result may arrive as ClipData instead of a single data
            // Uri, which the GALLERY_REQUEST_CODE branch handles.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Type 1 opens images and 2 videos through ACTION_OPEN_DOCUMENT, and 3 opens audio through
     * ACTION_GET_CONTENT; all results share GALLERY_SEND_CHAT_REQUEST_CODE.
     */
    private void galleryIntentForChatting(Activity activity, int type) {
        Intent intent = null;
        try {
            if (type == 1) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType("image/*");
            }
            if (type == 2) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType("video/*");
            }
            if (type == 3) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
            }
            // For a type other than 1 to 3 the intent is still null here, so this throws and the
            // catch only logs it; openGalleryForChatting passes only 1, 2 or 3.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_SEND_CHAT_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * No EXTRA_OUTPUT is set, so the camera returns a small bitmap in the "data" extra, which the
     * CHOOSE_PHOTO_INTENT branch reads.
     */
    private void cameraIntent(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, ChoosePhoto.CHOOSE_PHOTO_INTENT);
    }

    /**
     * Only RESULT_OK results are handled; for a cancelled or failed result, or an unknown request
     * code, the callback is never called.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, GetBitMap callback) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_VIDEO) {
                // The resolved file path is only logged; the callback receives the original
                // content Uri.
                String selectedImagePath = FileUtil.getRealPathFromURI(mActivity, data.getData());
                Utils.showLog("video_path", selectedImagePath);
                List<Uri> fileUri = new ArrayList<>();
                fileUri.add(data.getData());
                callback.onBitMapUri(fileUri);
            } else if (requestCode == CAMERA_VIDEO_REQUEST_CODE) {

                Uri selectedImagePath = data.getData();
                List<Uri> fileUri = new ArrayList<>();
                fileUri.add(selectedImagePath);
                callback.onBitMapUri(fileUri);

            } else if (requestCode == ChoosePhoto.CHOOSE_PHOTO_INTENT) {
                // When the camera returns no bitmap extra, the user gets a toast and the callback
                // is not called.
                if (data.getExtras() == null || data.getExtras().get("data") == null) {
                    Utils.showToast("Error! Please try again later", mActivity);
                } else {

                    List<Uri> fileUri = new ArrayList<>();

                    // The thumbnail bitmap is saved through getImageUri so that the callback
                    // receives a Uri.
                    fileUri.add(getImageUri(mActivity, (Bitmap) data.getExtras().get("data")));

                    callback.onBitMapUri(fileUri);
                }
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                // ClipData is present on a multi-select, and getData holds a single pick. The
                // callback gets the picked Uris themselves.
                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);
                    }
                    callback.onBitMapUri(mArrayUri);
                } else {
                    List<Uri> mArrayUri = new ArrayList<>();
                    mArrayUri.add(data.getData());
                    callback.onBitMapUri(mArrayUri);
                }
            } else if (requestCode == GALLERY_SEND_CHAT_REQUEST_CODE) {
                // Same multi-select or single-pick handling as the gallery branch above, for the
                // chat picker.
                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);
                    }
                    callback.onBitMapUri(mArrayUri);
                } else {
                    List<Uri> mArrayUri = new ArrayList<>();
                    mArrayUri.add(data.getData());
                    callback.onBitMapUri(mArrayUri);
                }
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                File imgFile = new File(imageFilePath);
                Uri photoImagePath = getImageUri(mActivity, decodeSampledBitmapFromFile(imgFile.getAbsolutePath()));
                List<Uri> uris = new ArrayList<>();
                uris.add(photoImagePath);
                callback.onBitMapUri(uris);

            }


        }
    }

    /**
     * Decodes a downsampled bitmap; e.g. 4000 wide by 1000 high gives a sample size of
     * round(1000/250)=4, then 4000/4=1000 exceeds 500, so round(4000/500)=8 is used.
     */
    private Bitmap decodeSampledBitmapFromFile(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int photoHeight = options.outHeight, photoWidth = options.outWidth;
        // RGB_565 uses two bytes per pixel and has no alpha, halving memory against ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        int sampleSize = 1;
        if (photoHeight > 250)
            sampleSize = Math.round((float) photoHeight / (float) 250);

        // Integer division; a 4000 by 3000 photo gets round(3000/250)=12 above, and 4000/12=333
        // stays under 500, so 12 is kept.
        if (photoWidth / sampleSize > 500)
            sampleSize = Math.round((float) photoWidth / (float) 500);

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, options);
    }


    private void HideKeyboard(Activity activity) {
        // Hide the keyboard only if some view has focus
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            if (activity.getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }


    /**
     * Request code 123 resumes the photo, gallery and chat tasks, and 124 resumes photo, gallery
     * and video recording, each chosen by matching the saved userChosenTask.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 123:
                try {
                    // Only the first grant result is checked for this request code.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (userChosenTask.equals("Take Photo"))
                            cameraIntent(mActivity);
                        else if (userChosenTask.equals("Choose from Gallery")) {
                            galleryIntent(mActivity);
                        } else if (userChosenTask.equals("Send Photo")) {
                            openGalleryForChatting(1);
                        } else if (userChosenTask.equals("Send Video")) {
                            openGalleryForChatting(2);
                        } else if (userChosenTask.equals("Send Audio")) {
                            openGalleryForChatting(3);
                        }

                    } else {
                        HideKeyboard(mActivity);
                        Utils.showToast("Give permissions from Settings", mActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 124:
                try {
                    boolean havePermission = true;
                    // A single denied result stops the loop, shows the settings toast and skips
                    // relaunching.
                    for (int grantResult : grantResults) {
                        if (grantResult == PackageManager.PERMISSION_DENIED) {
                            havePermission = false;
                            HideKeyboard(mActivity);
                            Utils.showToast("Give permissions from Settings", mActivity);
                            break;
                        }
                    }
                    if (havePermission) {
                        if (userChosenTask.equals("Take Photo")) {
                            cameraIntent(mActivity);
                        } else if (userChosenTask.equals("Choose from Gallery")) {
                            galleryIntent(mActivity);
                        } else if (userChosenTask.equals("Record Video")) {
                            cameraRecordIntent(mActivity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Inserts the bitmap into MediaStore under a timestamped title; if insertImage returns null it
     * writes a PNG with a random name and returns that file's absolute path parsed as a Uri.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title" + System.currentTimeMillis(), null);
            if (path == null) {
                return Uri.parse(Utils.bitmapToFile(inContext, inImage, RandomCreator.getNumber() + ".png", 100).getAbsolutePath());
            } else {
                return Uri.parse(path);
            }
        } catch (Exception e) {
            Toast.makeText(mActivity, " Can't access Storage. Please grant permission ", Toast.LENGTH_SHORT).show();
            // On any failure the user gets a toast and an empty Uri is returned, so the callback
            // still receives one entry.
            return Uri.parse("");
        }

    }

}
