package com.raltevo.modals;

import android.net.Uri;

/**
 * A media item picked on the device (or an image already on the server, when editing) before
 * upload. Not JSON and not okhttp3.MediaType. type is the MIME type, or "TEMP" for the
 * "add more" tile of an upload list; id is the server image id of an existing image (null for a
 * new pick).
 */
public class MediaType {

    private Uri uri;
    private String path;
    private String type;
    private String id;

    public MediaType() {
    }

    public MediaType(String type) {
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
