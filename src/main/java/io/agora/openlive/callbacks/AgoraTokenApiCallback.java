package io.agora.openlive.callbacks;

import io.agora.openlive.modals.AgoraTokenApiResponse;

/**
 * Gets the body of a 2xx live-stream-token reply, whatever its api_status.
 */
public interface AgoraTokenApiCallback {
    void onApiResponse(AgoraTokenApiResponse response);
}
