package io.agora.openlive.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.agora.openlive.AgoraApi;
import io.agora.openlive.MyConstants;
import io.agora.openlive.R;
import io.agora.openlive.callbacks.StreamRecordingApiCallback;
import io.agora.openlive.modals.AgoraTokenApiResponse;

/**
 * The live screen. As host (no FROM_WHERE extra) it gets a token, tells the user's friends,
 * starts recording and keeps the live post's id; leaving (End or back) stops the recording and
 * finishes once the server answered. As audience (FROM_WHERE = LIVE_STREAM_AUDIENCE, from a
 * started_live_video notification) it shows the channel it joins and calls nothing. There is no
 * video engine: the screen shows the live state only.
 */
public class AgoraMainActivity extends AppCompatActivity {

    TextView tvLiveRole, tvLiveChannel, tvLiveStatus;
    AgoraApi agoraApi;
    String accessToken, serverKey, userId, pageId, type, channel;
    /**
     * Id of the live post while recording; null before it started and once it stopped.
     */
    String postId;
    boolean stopping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agora_main);
        tvLiveRole = findViewById(R.id.tvLiveRole);
        tvLiveChannel = findViewById(R.id.tvLiveChannel);
        tvLiveStatus = findViewById(R.id.tvLiveStatus);
        Button btnEndLive = findViewById(R.id.btnEndLive);
        btnEndLive.setOnClickListener(v -> leave());

        Intent intent = getIntent();
        if (MyConstants.COMMON.LIVE_STREAM_AUDIENCE.equals(intent.getStringExtra(MyConstants.COMMON.FROM_WHERE))) {
            tvLiveRole.setText("Audience");
            tvLiveChannel.setText(intent.getStringExtra(MyConstants.COMMON.CHANNEL_NAME));
            tvLiveStatus.setText("Watching");
            btnEndLive.setText("Leave");
            return;
        }

        accessToken = intent.getStringExtra(MyConstants.COMMON.ACCESS_TOKEN);
        serverKey = intent.getStringExtra(MyConstants.COMMON.SERVER_KEY);
        userId = intent.getStringExtra(MyConstants.COMMON.USER_ID);
        pageId = intent.getStringExtra("PAGE_ID");
        // A stream is the user's own unless it is cast for a page.
        type = TextUtils.isEmpty(pageId) ? "user" : "page";
        // One channel per host. No "-": friends' notifications carry "<message>-<channel>-<token>".
        channel = "live" + userId;
        tvLiveRole.setText("Host");
        tvLiveChannel.setText(channel);
        tvLiveStatus.setText("Getting a token");
        agoraApi = new AgoraApi(this, true);
        agoraApi.agoraToken(accessToken, serverKey, userId, this::onToken);
    }

    /**
     * A refused token ends the flow here with its status shown.
     */
    void onToken(AgoraTokenApiResponse response) {
        if (response == null || response.getApi_status() != 200 || TextUtils.isEmpty(response.getToken())) {
            String error = response == null || response.getErrors() == null ? null : response.getErrors().getError_text();
            tvLiveStatus.setText("Could not go live: " + (TextUtils.isEmpty(error) ? "token refused (api_status "
                    + (response == null ? "none" : response.getApi_status()) + ")" : error));
            return;
        }
        String token = response.getToken();
        // The token is issued for the server's channel: friends and the recording must name that one.
        if (!TextUtils.isEmpty(response.getChannel_name())) channel = response.getChannel_name();
        tvLiveChannel.setText(channel);
        tvLiveStatus.setText("Telling your friends");
        agoraApi.sendLiveStreamNotifToFriends(accessToken, serverKey, token, pageId, userId, channel, type,
                () -> startRecording(token));
    }

    /**
     * The server makes the live post; its id is what the stop names.
     */
    void startRecording(String token) {
        agoraApi.startRecordStreaming(uid(), channel, token, accessToken, serverKey, type, pageId, new StreamRecordingApiCallback() {
            @Override
            public void onSuccess(String id) {
                postId = id;
                tvLiveStatus.setText("Live");
            }

            @Override
            public void onStop() {
            }
        });
    }

    private int uid() {
        try {
            return Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * While live, stops the recording first and finishes on the answer. The stop shows AgoraApi's
     * dialog, so it runs while the screen is still up, never from onDestroy (a dialog shown on a
     * dying window is torn down with it and its later dismiss throws). Leaving again while the
     * stop is pending leaves at once.
     */
    void leave() {
        if (postId == null || stopping) {
            finish();
            return;
        }
        stopping = true;
        tvLiveStatus.setText("Ending");
        agoraApi.stopRecordStreaming(accessToken, serverKey, type, pageId, postId, new StreamRecordingApiCallback() {
            @Override
            public void onSuccess(String id) {
            }

            @Override
            public void onStop() {
                postId = null;
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        leave();
    }
}
