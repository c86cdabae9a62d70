/*
 * Streams a file as an OkHttp request body in 2 KB chunks and works out a whole-number percentage
 * after each chunk. A percentage is posted to the listener on the main thread only when it differs
 * from the last one sent. On an IOException, onError is posted and the exception is rethrown, so
 * the call itself fails.
 */
package com.raltevo.Utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports how much of the file has been sent, as a percentage, on the
 * main thread.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;

    private final File mFile;
    private final String mContentType;
    private final UploadCallbacks mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        mFile = file;
        mContentType = contentType;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        // OkHttp's parse returns null for a malformed type string, and the body is then sent
        // without a content type.
        return MediaType.parse(mContentType);
    }

    @Override
    public long contentLength() {
        // Matches the bytes writeTo sends, as long as the file does not change between the two
        // calls.
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        // Starts at -1 so the first chunk always reports, even at 0%.
        int lastPercentage = -1;
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Multiplies before dividing in long arithmetic; after 10,240 of 1,000,000 bytes,
                // 1,024,000 / 1,000,000 gives 1%. An empty file never enters the loop, so nothing
                // is reported.
                int percentage = fileLength > 0 ? (int) (100 * uploaded / fileLength) : 100;
                if (percentage != lastPercentage && mListener != null) {
                    lastPercentage = percentage;
                    mHandler.post(() -> mListener.onProgressUpdate(percentage));
                }
            }
        } catch (IOException e) {
            if (mListener != null) {
                mHandler.post(mListener::onError);
            }
            // Rethrown after posting onError so OkHttp still sees the failure.
            throw e;
        }
    }
}
