// Stand-in for PickImage's picker screen (com.vansuita.pickimage, not on Maven Central).
// A headless Fragment: once added it asks the system for image(s) with ACTION_GET_CONTENT
// (image/*, EXTRA_ALLOW_MULTIPLE when multiple), copies every answered Uri into the cache dir so
// the app gets a real readable file, and hands a PickResult to the host activity (IPickResult).
// A cancelled pick delivers nothing. No camera: the gallery/document picker only.
package com.vansuita.pickimage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vansuita.pickimage.async.ModelMultiSelect;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickImageFragment extends Fragment {
    public static final String TAG = "PickImageFragment";
    public static final int REQUEST_CODE = 4711;
    protected static final String ARG_MULTIPLE = "multiple";

    /** Adds a picker to the activity; the system pick starts at once. */
    public static void pick(FragmentActivity activity, boolean multiple) {
        PickImageFragment picker = new PickImageFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MULTIPLE, multiple);
        picker.setArguments(args);
        picker.show(activity.getSupportFragmentManager(), TAG);
    }

    /** Added synchronously, so the pick intent has been started when this returns. */
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            return; // restored: the pick is already running, wait for its answer
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (getArguments() != null && getArguments().getBoolean(ARG_MULTIPLE))
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            // Goes through the host activity (FragmentActivity.startActivityFromFragment).
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            deliver(new ArrayList<>(), e);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE)
            return;
        try {
            if (resultCode == Activity.RESULT_OK && data != null)
                onPicked(data);
        } finally {
            getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
        }
    }

    private void onPicked(Intent data) {
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++)
                if (clip.getItemAt(i).getUri() != null)
                    picked.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        if (picked.isEmpty())
            return;
        List<File> files = new ArrayList<>();
        try {
            for (Uri uri : picked)
                files.add(copyToCache(requireContext(), uri));
        } catch (Exception e) {
            deliver(files, e);
            return;
        }
        deliver(files, null);
    }

    /** Hands the copied files (or the error) to the host; subclasses deliver differently. */
    protected void deliver(List<File> files, Exception error) {
        PickResult result = new PickResult().setError(error);
        if (error == null) {
            ArrayList<ModelMultiSelect> list = new ArrayList<>();
            for (File f : files)
                list.add(new ModelMultiSelect(Uri.fromFile(f), f.getAbsolutePath()));
            result.setUri(list.get(0).getUri()).setPath(list.get(0).getPath());
            if (getArguments() != null && getArguments().getBoolean(ARG_MULTIPLE))
                result.setmUriList(list);
        }
        if (getActivity() instanceof IPickResult)
            ((IPickResult) getActivity()).onPickResult(result);
    }

    /** Copies the content behind uri to a new file in the cache dir (extension from its type). */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String type;
        try {
            type = resolver.getType(uri);
        } catch (RuntimeException e) {
            type = null; // a provider that cannot tell: name the copy by the Uri instead
        }
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext == null || ext.isEmpty())
            ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (ext == null || ext.isEmpty())
            ext = "jpg";
        File out = File.createTempFile("pick_", "." + ext, context.getCacheDir());
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null)
                throw new FileNotFoundException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                os.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            out.delete();
            throw e;
        }
        return out;
    }
}
