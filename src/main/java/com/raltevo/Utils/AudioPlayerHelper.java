/*
 * Plays chat audio through one shared MediaPlayer that is bound to the views of whichever message
 * row asked last. startProcess either toggles pause and play on the loaded source, or releases the
 * old player, resets that row's views, binds the new row's seek bar, text and icon, and prepares
 * the new source asynchronously. Once prepared, playback starts and showPlaying posts
 * mProgressUpdater on the main looper. The updater re-posts itself every 500 ms while playing and
 * moves the seek bar and m:ss text through showPosition. Completion, resetMediaPlayer and
 * releasePlayer stop the updater and put the icon back to play.
 */
package com.raltevo.Utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Plays one chat audio message at a time. The row's seek bar follows the playback and can seek,
 * its text shows the position (m:ss), its image shows play or pause. startProcess on the
 * message that is already loaded toggles pause and play.
 */
public class AudioPlayerHelper {
    /**
     * Created on the first getInstance call; after clearInstance the next call builds a fresh
     * helper with no player.
     */
    private static AudioPlayerHelper mInstance;

    /**
     * Null before the first start and after any release, so every use checks it first.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Bound to the main looper, so the progress updates that touch the row's views run on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Key of the loaded audio, compared in startProcess to tell a toggle from a new message; null
     * once the player is released.
     */
    private String mSource;
    /**
     * False from prepareAsync until onPrepared, and taps on the same message are ignored in that
     * window.
     */
    private boolean mPrepared;
    private SeekBar mSeekBar;
    private TextView mTimeText;
    private ImageView mPlayIcon;

    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            // Ends the 500 ms loop by itself once playback is paused or finished.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                showPosition(mediaPlayer.getCurrentPosition());
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public static synchronized AudioPlayerHelper getInstance() {
        if (mInstance == null) {
            mInstance = new AudioPlayerHelper();
        }
        return mInstance;
    }

    /**
     * Forgets the shared instance; its player is stopped and released by whoever holds it.
     */
    public static synchronized void clearInstance() {
        if (mInstance != null) {
            // Drops any pending progress tick, so a forgotten helper stops writing into row views.
            mInstance.mHandler.removeCallbacks(mInstance.mProgressUpdater);
        }
        mInstance = null;
    }

    public void startProcess(Activity activity, boolean isLocalPath, SeekBar seekBar, TextView timeText, ImageView playIcon,
                             String mediaLink, Uri audioPath, MediaPlayer.OnCompletionListener onCompletion) {
        // For a local file the Uri's string form is the key, so both kinds of source compare as
        // plain strings.
        String source = isLocalPath ? String.valueOf(audioPath) : mediaLink;
        if (mediaPlayer != null && source != null && source.equals(mSource)) {
            // Still preparing, so the prepared listener will start playback on its own.
            if (!mPrepared) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                showPlaying(false);
            } else {
                mediaPlayer.start();
                showPlaying(true);
            }
            return;
        }

        // Runs before the view fields are reassigned, so the previous row's icon and seek bar are
        // the ones reset.
        releasePlayer();
        mSource = source;
        mSeekBar = seekBar;
        mTimeText = timeText;
        mPlayIcon = playIcon;
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Old rows keep their listener, so the bar == mSeekBar test makes drags on any row
                // but the current one do nothing.
                if (fromUser && mediaPlayer != null && bar == mSeekBar) {
                    mediaPlayer.seekTo(progress);
                    showPosition(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        mediaPlayer = new MediaPlayer();
        mPrepared = false;
        try {
            if (isLocalPath) {
                mediaPlayer.setDataSource(activity, audioPath);
            } else {
                mediaPlayer.setDataSource(mediaLink);
            }
            mediaPlayer.setOnPreparedListener(player -> {
                mPrepared = true;
                // Max is the duration in milliseconds, so progress, seekTo and showPosition all
                // share one unit.
                mSeekBar.setMax(player.getDuration());
                player.start();
                showPlaying(true);
            });
            // Resets the bar and icon but leaves the time text at the last shown position, then
            // hands the player to the caller's listener.
            mediaPlayer.setOnCompletionListener(player -> {
                mHandler.removeCallbacks(mProgressUpdater);
                mSeekBar.setProgress(0);
                mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
                if (onCompletion != null) {
                    onCompletion.onCompletion(player);
                }
            });
            // Returns at once; a bad data source set above lands in the catch.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Clears mSource too, so the next tap on the same message builds a new player instead
            // of toggling.
            releasePlayer();
            Utils.showToast("Unable to play this audio", activity);
        }
    }

    /**
     * Stops the progress updates and pauses the playback; the player itself is kept.
     */
    public void resetMediaPlayer() {
        mHandler.removeCallbacks(mProgressUpdater);
        // isPlaying throws IllegalStateException on a released or uninitialised player, hence the
        // catch; mSource and mPrepared stay, so the next startProcess on the same source resumes.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (mPlayIcon != null) {
            mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressUpdater);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
        if (mPlayIcon != null) {
            mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
        }
        if (mSeekBar != null) {
            mSeekBar.setProgress(0);
        }
        mSource = null;
    }

    private void showPlaying(boolean playing) {
        // Removing before posting keeps at most one updater chain alive when play is pressed
        // repeatedly.
        mPlayIcon.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mHandler.removeCallbacks(mProgressUpdater);
        if (playing) {
            mHandler.post(mProgressUpdater);
        }
    }

    private void showPosition(int positionMs) {
        mSeekBar.setProgress(positionMs);
        // Example: 125,000 ms gives 125 s, shown as "2:05".
        int seconds = positionMs / 1000;
        mTimeText.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }
}
