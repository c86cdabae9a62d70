package io.agora.openlive.callbacks;

/**
 * Answers of the "live" endpoint: onSuccess with the live post's id once recording started,
 * onStop once it stopped.
 */
public interface StreamRecordingApiCallback {
    void onSuccess(String postId);

    void onStop();
}
