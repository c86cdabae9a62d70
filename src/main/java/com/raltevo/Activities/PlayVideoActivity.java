/*
 * Plays one media URL, taken from the intent that getPlayIntentData builds, in a VideoView with a
 * MediaController. A spinner shows until the player is prepared, and then playback starts by
 * itself. When playback ends the controls stay on screen, and a playback error hides the spinner
 * and shows a toast. An empty URL closes the screen at once.
 */
package com.raltevo.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltevo.R;
import com.raltevo.Utils.Utils;

/**
 * Plays one video or audio file from its URL full screen, with the system media controls. For
 * audio the thumbnail (or a music icon) is shown while it plays.
 */
public class PlayVideoActivity extends AppCompatActivity {

    private static final String EXTRA_URL = "VIDEO_URL";
    private static final String EXTRA_THUMB = "THUMB_URL";

    public static Intent getPlayIntentData(Activity activity, String url, String thumb) {
        return new Intent(activity, PlayVideoActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_THUMB, thumb);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String thumb = getIntent().getStringExtra(EXTRA_THUMB);
        VideoView videoView = findViewById(R.id.playVideoView);
        ImageView thumbView = findViewById(R.id.playThumb);
        ProgressBar progress = findViewById(R.id.playProgress);
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());

        if (TextUtils.isEmpty(url)) {
            Utils.showToast("Nothing to play", this);
            finish();
            // finish() only schedules the close, so without this return the code below would still
            // run, and lowercasing a null URL would throw.
            return;
        }
        String lower = url.toLowerCase();
        // Audio is judged from the URL alone, after lowercasing: a URL containing sounds, or
        // ending in .mp3 or .m4a, so .MP3 matches too.
        if (lower.contains("sounds") || lower.endsWith(".mp3") || lower.endsWith(".m4a")) {
            thumbView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(thumb))
                Utils.loadGlideImage(this, thumbView, thumb);
        }

        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(mp -> {
            progress.setVisibility(View.GONE);
            videoView.start();
        });
        // show(0) keeps the controls up with no timeout, so the user can replay after the end.
        videoView.setOnCompletionListener(mp -> controller.show(0));
        videoView.setOnErrorListener((mp, what, extra) -> {
            progress.setVisibility(View.GONE);
            Utils.showToast("Can't play this file", this);
            // Returning true marks the error as handled, so VideoView shows no dialog of its own
            // and does not call the completion listener.
            return true;
        });
        // The URI is set last, so every listener is in place before preparing starts.
        videoView.setVideoURI(Uri.parse(url));
    }
}
