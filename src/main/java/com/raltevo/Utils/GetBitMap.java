/*
 * Callback through which CameraGalleryUtil hands over the Uris of picked or captured media.
 */
package com.raltevo.Utils;

import android.net.Uri;

import java.util.List;

public interface GetBitMap {
    void onBitMapUri(List<Uri> bitmap);
}
