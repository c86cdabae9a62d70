package io.agora.openlive.callbacks;

/**
 * Told when add-to-live has answered with a 2xx reply: the friends were notified.
 */
public interface SendNotificationToAudianceForLiveStreamCallback {
    void onSuccess();
}
