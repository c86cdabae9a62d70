package com.raltevo.Utils;

import androidx.fragment.app.FragmentActivity;

import com.vansuita.pickimage.PickImageFragment;

/**
 * Opens the image picker for screens that implement IPickResult. The picked image(s) come back
 * in the activity's onPickResult as cache-dir file copies (getUri/getPath, or getmUriList for a
 * multi pick); a cancelled pick calls nothing.
 */
public class MediaHelper {

    /** One image; the result carries getUri() and getPath(). */
    public static void openImagePickGalleryCamera(FragmentActivity activity) {
        PickImageFragment.pick(activity, false);
    }

    /** One or more images; the result carries them all in getmUriList(). */
    public static void openMultiImagePickGalleryCamera(FragmentActivity activity) {
        PickImageFragment.pick(activity, true);
    }
}
