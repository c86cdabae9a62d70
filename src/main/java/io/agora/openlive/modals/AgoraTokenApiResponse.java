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
    /**
     * Set when the server refused (api_status not 200); null otherwise.
     */
    public Errors errors;

    public int getApi_status() {
        return api_status;
    }

    public String getToken() {
        return token;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public Errors getErrors() {
        return errors;
    }

    public static class Errors {
        public String error_text;

        public String getError_text() {
            return error_text;
        }
    }
}
