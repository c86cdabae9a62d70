/*
 * Groups string names under COMMON; most values repeat the constant's own name, but CHANNEL_NAME
 * and AGORA_TOKEN use camel-case values.
 */
package io.agora.openlive;

public class MyConstants {

    public interface COMMON {

        String SERVER_KEY = "SERVER_KEY";
        String ACCESS_TOKEN = "ACCESS_TOKEN";
        String FROM_WHERE = "FROM_WHERE";
        String LIVE_STREAM_AUDIENCE = "LIVE_STREAM_AUDIENCE";
        String USER_ID="USER_ID";
        String CHANNEL_NAME="channelName";
        String AGORA_TOKEN="agoraToken";


    }
}
