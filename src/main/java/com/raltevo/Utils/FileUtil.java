/*
 * Resolves a picked Uri to a readable file path. File Uris and scheme-less values return their
 * path as is. A content Uri first tries MediaStore's DATA column and keeps that path only if the
 * file can be read; otherwise copyToCache streams the content into the cache dir under a name from
 * getFileName. getFileSizeMegaBytes turns a file's byte length into megabytes.
 */
package com.raltevo.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked media into readable files for upload.
 */
public class FileUtil {

    /**
     * A file Uri (or a plain path) gives its path; a content Uri gives the file it points at when
     * that can be read, otherwise a copy of its stream in the cache dir. Null when nothing can be
     * read.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A missing scheme means a bare path string was parsed into the Uri.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Query failures are swallowed, so the code falls through to the cache copy.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex gives -1 when the provider has no DATA column.
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // A later pick with the same display name overwrites the earlier copy.
        File file = new File(context.getCacheDir(), getFileName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                // A name containing "/" is rejected, so the copy cannot land in a subfolder of the
                // cache dir.
                if (name != null && !name.contains("/")) {
                    return name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // Example: MIME "image/jpeg" maps to "jpg", giving media_<number>.jpg; with no known
        // extension no dot is added.
        return "media_" + RandomCreator.getNumber() + (extension != null ? "." + extension : "");
    }

    public static double getFileSizeMegaBytes(File file) {
        // 1024 * 1024 = 1,048,576 bytes per MB; a 5,242,880-byte file gives 5.0.
        return (double) file.length() / (1024 * 1024);
    }
}
