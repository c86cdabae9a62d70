/*
 * Shows one image full screen in a zoomable PhotoView: the IMAGE_URL extra is loaded through Glide
 * as a bitmap with a placeholder, and tapping ivClose finishes the activity.
 */
package com.raltevo.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.raltevo.Base.BaseActivity;
import com.raltevo.R;

public class ImageDetailActivity extends BaseActivity {

    @BindView(R.id.expanded_image)
    PhotoView expanded_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntentData();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Only a null intent skips loading; a missing IMAGE_URL passes null on to loadImage.
        if (intent != null) {
            String url = intent.getStringExtra("IMAGE_URL");
            loadImage(url);
        }
    }

    void loadImage(String url) {
        // Glide ties this request to the activity's lifecycle.
        Glide.with(this)
                .asBitmap()
                .placeholder(R.drawable.ic_placeholder_image)
                .load(url)
                .into(expanded_image);
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked(View view) {
        // ivClose is the only view bound to this method, so the check always holds.
        if (view.getId() == R.id.ivClose) {
            finish();
        }
    }

    private float mScaleFactor = 1.0f;
}
