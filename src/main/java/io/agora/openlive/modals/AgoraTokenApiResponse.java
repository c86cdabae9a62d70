package io.agora.openlive.modals;

/**
 * Reply of live-stream-token: the token a host joins the stream with, and the channel it was
 * issued for (the name later sent as channel_name / stream_name). Public fields with getters,
 * like AgoraRecordStreamResponse; the field names are the JSON keys.
 */
public class AgoraTokenApiResponse {

    /**
     * 200 on success; an int, so a missing status reads 0.
     */
    public int api_status;
    public String token;
    public String channel_name;

    public int getApi_status() {
        return api_status;
    }

    public String getToken() {
        return token;
    }

    public String getChannel_name() {
        return channel_name;
    }
}
