// Stand-in for PickImage's multi-select item (com.vansuita.pickimage, multi-select fork):
// one picked image as a Uri plus a readable file path.
package com.vansuita.pickimage.async;

import android.net.Uri;

public class ModelMultiSelect {
    private final Uri uri;
    private final String path;

    public ModelMultiSelect(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
