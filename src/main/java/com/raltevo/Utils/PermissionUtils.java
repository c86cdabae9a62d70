package com.raltevo.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks for CameraGalleryUtil. When something is missing it is requested
 * (answered in CameraGalleryUtil.onRequestPermissionsResult: 123 camera, 124 gallery) and false
 * is returned.
 */
public class PermissionUtils {
    public static final int REQUEST_CAMERA = 123;
    public static final int REQUEST_GALLERY = 124;

    public static boolean checkPermissionCamera(Activity activity) {
        return check(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static boolean checkPermissionGallery(Activity activity) {
        // From Android 13 the system pickers need no storage permission.
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        return check(activity, REQUEST_GALLERY, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static boolean check(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
