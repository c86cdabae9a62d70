// Stand-in for PickImage's result bean (com.vansuita.pickimage, multi-select fork).
// getError() is null on success; getUri()/getPath() name the (first) picked image as a file
// copy; getmUriList() holds every picked image of a multi pick (null for a single pick).
package com.vansuita.pickimage.bean;

import android.net.Uri;

import com.vansuita.pickimage.async.ModelMultiSelect;

import java.util.ArrayList;

public class PickResult {
    private Uri uri;
    private String path;
    private Exception error;
    private ArrayList<ModelMultiSelect> mUriList;

    public Uri getUri() {
        return uri;
    }

    public PickResult setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public String getPath() {
        return path;
    }

    public PickResult setPath(String path) {
        this.path = path;
        return this;
    }

    public Exception getError() {
        return error;
    }

    public PickResult setError(Exception error) {
        this.error = error;
        return this;
    }

    public ArrayList<ModelMultiSelect> getmUriList() {
        return mUriList;
    }

    public PickResult setmUriList(ArrayList<ModelMultiSelect> list) {
        this.mUriList = list;
        return this;
    }
}
