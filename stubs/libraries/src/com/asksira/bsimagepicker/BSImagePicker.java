// Stand-in for BSImagePicker (com.asksira.bsimagepicker, not on Maven Central), a bottom-sheet
// image picker. Here it is headless: show(FragmentManager, tag) starts the same system pick as
// PickImageFragment (ACTION_GET_CONTENT image/*), copies the answers into the cache dir and hands
// their file:// Uris to the host activity: onSingleImageSelected(uri, tag) or, in multi-select
// mode, onMultiImageSelected(uris, tag). A cancelled pick delivers nothing.
package com.asksira.bsimagepicker;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.vansuita.pickimage.PickImageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BSImagePicker extends PickImageFragment {
    private static final String ARG_MULTI_SELECT = "multiSelect";
    private static final String ARG_MIN = "min";
    private static final String ARG_MAX = "max";
    private static final String ARG_OVER_MESSAGE = "overMessage";

    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri, String tag);
    }

    public interface OnMultiImageSelectedListener {
        void onMultiImageSelected(List<Uri> uriList, String tag);
    }

    /** Thumbnail loading for the picker grid; this headless picker shows no grid. */
    public interface ImageLoaderDelegate {
        void loadImage(Uri imageUri, ImageView ivImage);
    }

    @Override
    protected void deliver(List<File> files, Exception error) {
        if (error != null) {
            Toast.makeText(requireContext(), "" + error.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        Bundle args = requireArguments();
        List<Uri> uris = new ArrayList<>();
        for (File f : files)
            uris.add(Uri.fromFile(f));
        Object host = getActivity();
        if (!args.getBoolean(ARG_MULTI_SELECT)) {
            if (host instanceof OnSingleImageSelectedListener)
                ((OnSingleImageSelectedListener) host).onSingleImageSelected(uris.get(0), getTag());
            return;
        }
        int max = args.getInt(ARG_MAX);
        if (uris.size() > max) {
            if (args.getBoolean(ARG_OVER_MESSAGE))
                Toast.makeText(requireContext(), "You can select up to " + max + " images",
                        Toast.LENGTH_SHORT).show();
            uris = new ArrayList<>(uris.subList(0, max));
        }
        if (uris.size() >= args.getInt(ARG_MIN) && host instanceof OnMultiImageSelectedListener)
            ((OnMultiImageSelectedListener) host).onMultiImageSelected(uris, getTag());
    }

    public static class Builder {
        private boolean multiSelect;
        private int min = 1;
        private int max = Integer.MAX_VALUE;
        private boolean overSelectionMessage = true;

        /** providerAuthority: FileProvider for camera shots; unused, as there is no camera here. */
        public Builder(String providerAuthority) {
        }

        public Builder isMultiSelect() {
            multiSelect = true;
            return this;
        }

        public Builder setMinimumMultiSelectCount(int count) {
            min = count;
            return this;
        }

        public Builder setMaximumMultiSelectCount(int count) {
            max = count;
            return this;
        }

        // The system picker has no selection bar, so its colours are accepted and not used.
        public Builder setMultiSelectBarBgColor(int color) {
            return this;
        }

        public Builder setMultiSelectTextColor(int color) {
            return this;
        }

        public Builder setMultiSelectDoneTextColor(int color) {
            return this;
        }

        public Builder setOverSelectTextColor(int color) {
            return this;
        }

        public Builder disableOverSelectionMessage() {
            overSelectionMessage = false;
            return this;
        }

        public BSImagePicker build() {
            Bundle args = new Bundle();
            args.putBoolean(ARG_MULTIPLE, multiSelect && max > 1);
            args.putBoolean(ARG_MULTI_SELECT, multiSelect);
            args.putInt(ARG_MIN, min);
            args.putInt(ARG_MAX, max);
            args.putBoolean(ARG_OVER_MESSAGE, overSelectionMessage);
            BSImagePicker picker = new BSImagePicker();
            picker.setArguments(args);
            return picker;
        }
    }
}
