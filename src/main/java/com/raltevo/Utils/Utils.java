package com.raltevo.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.raltevo.Base.AppController;
import com.raltevo.R;
import com.raltevo.modals.PostImagesArray;
import com.raltevo.modals.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for strings, dialogs, toasts, images and files. Most need a live Context or an
 * initialised AppController.
 */
public class Utils {

    /**
     * A null or empty string comes back unchanged, and "abc" becomes "ab".
     */
    public static String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    public static void copyTextToClipBoard(Activity activity, String message) {

        // A null or whitespace-only message is ignored, with no copy and no toast.
        if (message != null && !TextUtils.isEmpty(message.trim()))
        {
            // strip HTML tags before copying
            message = message.replaceAll("\\<[^>]*>", "");

            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copyingToClipboard", message);
            clipboard.setPrimaryClip(clip);

            showToast("Text Copied", activity);
        }
    }

    public static void loadGlideImage(Activity activity, ImageView view, String path) {
        // Glide.with rejects a destroyed activity, so the load is skipped once the screen is gone.
        // A null path throws on trim().
        if (!activity.isDestroyed()) {
            Glide.with(activity).
                    asBitmap().
                    load(path.trim()).
                    apply(new RequestOptions().diskCacheStrategy(
                            DiskCacheStrategy.ALL)).into(view);
        }
    }

    /**
     * Same as the String overload, but at high priority and scaled with centerInside.
     */
    public static void loadGlideImage(Activity activity, ImageView view, Uri path) {

        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .asBitmap()
                    .load(path)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .priority(Priority.HIGH)
                    .centerInside()
                    .into(view);
        }
    }

    public static Dialog getProgressDialog(Context context) {

        Dialog dialogProgress = new Dialog(context);
        dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap will not close it. The caller must dismiss it.
        dialogProgress.setCancelable(false);
        dialogProgress.setContentView(R.layout.progress_layout);
        // A transparent window background, so only the layout's own shape shows.
        dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return dialogProgress;
    }

    public static void showAlert(String title, String description, Activity activity) {
        Dialog dialog = returnDialog(activity, R.layout.dialog_alert);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvDescription = dialog.findViewById(R.id.tvDescription);
        TextView tvOk = dialog.findViewById(R.id.tvOk);

        tvTitle.setText(title);
        tvDescription.setText(description);
        // Tapping OK also finishes the calling activity. Use this only where the screen should
        // close after the alert.
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });

        dialog.show();
    }

    public static void hideKeyBoard(Activity activity) {
        // Hides only: a toggle would bring the keyboard back when the user has already closed it.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no default network at all.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static void showLog(String key, String value) {
        // Null values are skipped because Log rejects a null message.
        if (value != null) {
            Log.e(key, value);
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input is false before the pattern runs.
        return !(TextUtils.isEmpty(target)) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Uses the CustomDialog style with a transparent background. The caller sets views and calls
     * show().
     */
    public static Dialog returnDialog(Activity context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return dialog;
    }

    public static void showToast(String message, Context context) {
        try {
            if (context != null && message != null && !message.equals("")) {
                // Messages containing "UnknownHostException" are dropped, so raw offline errors
                // never reach the user.
                if (!message.contains("UnknownHostException")) {
                    Toast toast = new Toast(context);
                    // The layout is inflated from the application context, while the Toast itself
                    // uses the caller's context.
                    View view = LayoutInflater.from(AppController.getInstance()).inflate(R.layout.custom_toast, null);
                    TextView toastText = view.findViewById(R.id.custom_toast_text);
                    toastText.setText(message);
                    toast.setView(view);
                    // Sits 200 px above the bottom edge, centred horizontally.
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showLog("error", e.getMessage());
        }
    }

    /**
     * Same as showToast but with LENGTH_LONG.
     */
    public static void showToastLong(String message, Context context) {
        try {
            if (context != null && message != null && !message.equals("")) {
                if (!message.contains("UnknownHostException")) {
                    Toast toast = new Toast(context);
                    View view = LayoutInflater.from(AppController.getInstance()).inflate(R.layout.custom_toast, null);
                    TextView toastText = view.findViewById(R.id.custom_toast_text);
                    toastText.setText(message);
                    toast.setView(view);
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showLog("error", e.getMessage());
        }
    }

    public static boolean isValidMobile(String phone) {
        // Throws on a null phone. PHONE is a loose pattern that accepts digits with spaces, '+',
        // '-' and parentheses.
        return Patterns.PHONE.matcher(phone).matches();
    }

    public static String getExtensionFromApi(String path) {
        // Keeps the dot, so "a/b.jpg" gives ".jpg". A path with no dot gives index -1 and throws.
        return path.substring(path.lastIndexOf("."));
    }

    public static void showHtmlonTextView(TextView textView, String text) {
        // API 24 and up take a mode flag. Older versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else
            textView.setText(Html.fromHtml(text));
    }

    public static AlertDialog showDialog(String title, String message, String positiveButtonText,
                                         DialogInterface.OnClickListener positiveClickListener, String negativeButtonText,
                                         DialogInterface.OnClickListener negativeClickListener, boolean isCancelable, Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);

        builder.setCancelable(isCancelable);
        builder.setMessage(message);

        builder.setPositiveButton(positiveButtonText, positiveClickListener);
        builder.setNegativeButton(negativeButtonText, negativeClickListener);

        AlertDialog alert = builder.create();
        // Shown before returning, so the caller gets a visible dialog it can dismiss later.
        alert.show();
        return alert;
    }

    public static boolean isEmpty(String value) {
        // Throws on null. Whitespace counts as non-empty, so callers trim first.
        return value.length() <= 0;
    }

    public static String toTitleCase(String str) {

        // Null gives "" rather than null.
        if (str == null) {
            return "";
        }

        // Upper-cases the first character of each run and lower-cases the rest, keeping
        // whitespace. "hELLO  wORLD" becomes "Hello  World".
        boolean space = true;
        StringBuilder builder = new StringBuilder(str);
        final int len = builder.length();

        for (int i = 0; i < len; ++i) {
            char c = builder.charAt(i);
            if (space) {
                if (!Character.isWhitespace(c)) {
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else {
                if (Character.isWhitespace(c)) {
                    space = true;
                } else {
                    builder.setCharAt(i, Character.toLowerCase(c));
                }
            }
        }

        return builder.toString();
    }

    public static boolean isEmulator() {
        // && binds tighter than ||, so BRAND and DEVICE must both start with "generic". Any single
        // other match returns true.
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator");
    }

    public static boolean isTestingDevice(String id) {
        // Case-insensitive match against one fixed id. Throws on a null id.
        return id.equalsIgnoreCase("c814d984ceb24293");
    }

    public static String getUserName(User user) {

        // A null user gets a fixed placeholder name.
        if (user == null) {
            return "MyFace Name";

        } else if (user.getFirstName() == null || user.getLastName() == null) {
            return user.getUsername();

        } else {
            String name = user.getFirstName() + " " + user.getLastName();

            // Both names empty gives " ", which trims to empty, so the username is used.
            if (Utils.isEmpty(name.trim())) {
                return user.getUsername();
            }

            return name;
        }
    }

    public static String getUserAddress(User user)
    {
        if(user == null)
        {
            return "MyFace";

        } else {

            // Joins address and working with a space.
            String address = (user.getAddress() == null ? "" : user.getAddress()) + " "
                    + (user.getWorking() == null ? "" : user.getWorking());

            if (Utils.isEmpty(address.trim())) {
                return user.getAddress();
            }
            return address;
        }
    }

    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) {

        File file = null;

        try {
            // Written to the app cache dir. An existing file of the same name is overwritten,
            // because createNewFile returns false and the stream truncates it.
            file = new File(context.getCacheDir() + File.separator + fileNameToSave);

            file.createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // PNG is lossless, so the quality value does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] bitmapData = bos.toByteArray();

            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bitmapData);
                fos.flush();
            } finally {
                fos.close();
            }

            return file;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave, int quality) {

        File file = null;

        try {
            // Writes to the external storage root rather than the cache dir.
            file = new File(Environment.getExternalStorageDirectory() + File.separator + fileNameToSave);
            file.createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
            byte[] bitmapData = bos.toByteArray();

            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bitmapData);
                fos.flush();
            } finally {
                fos.close();
            }

            return file;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    public static File getFirstFramVideo(final Activity activity, File file)
    {
        // MINI_KIND gives a small thumbnail. If it is null, compress throws inside bitmapToFile
        // and that failure is swallowed there.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
        return bitmapToFile(activity, thumb, RandomCreator.getNumber() + ".png");
    }

    public static String getOnlyDigits(String s)
    {
        // Keeps only ASCII 0-9, so "+1 (555) 010" becomes "1555010".
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(s);
        return matcher.replaceAll("");
    }

    public static String getYear(String timestamp)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // timestamp is in seconds
        long millis=Long.valueOf(timestamp) * 1000;

        java.sql.Date date=new java.sql.Date(millis);

        // Formatted in the device's default time zone, so near New Year the year depends on the
        // zone.
        return ""+ dateFormat.format(date);
    }

    /**
     * True unless some item has a non-empty image. A null list throws inside the try, so it also
     * gives true.
     */
    public static boolean checkEmptyList(List<PostImagesArray> response)
    {
        try {
            for (PostImagesArray list : response) {
                if (list.getImage() != null && !TextUtils.isEmpty(list.getImage())) {
                    return false;
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return true;
    }
}
