package com.raltevo.Utils;

/**
 * Progress of a file upload (ProgressRequestBody), reported on the main thread.
 */
public interface UploadCallbacks {
    void onProgressUpdate(int percentage);

    void onError();
}
