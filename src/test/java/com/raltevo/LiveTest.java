/*
 * Robolectric tests that drive the app from the logged-in home screen into AgoraMainActivity and
 * check the screen and the test server's data together. twoFriends must run first in each test: it
 * creates both accounts, makes them friends and sets hostId, which hostPosts and the assertions
 * read. tapLive reaches the live screen through the menu tab. The server is queried through api as
 * either user, so each test can compare what the screen shows with the notifications and posts
 * stored on the server.
 */
package com.raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.raltevo.Utils.Preference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import io.agora.openlive.activities.AgoraMainActivity;

/** Going live from the menu, watching a friend's live video from a notification, a refused token. */
public class LiveTest extends AppTestBase {
    /**
     * Id of Ann's account, set by twoFriends; it is null until that call, and every query about
     * the host's posts depends on it.
     */
    private String hostId;

    /** Ann (host) and Bob, friends through follow-user and an accepted request. */
    private void twoFriends() throws Exception {
        hostId = server.createUser("ann", "ann@example.com", "secret1", "Ann", "Lee");
        String bobId = server.createUser("bob", "bob@example.com", "secret1", "Bob", "Ray");
        // Bob's accept below refers to the request this call creates, so the follow has to come
        // first.
        api("ann", "follow-user", "user_id", bobId);
        api("bob", "follow-request-action", "user_id", hostId, "request_action", "accept");
    }

    /**
     * Selects the fifth tab (index 4), clicks the live button and launches the activity from the
     * intent that click started, so the caller gets a running live screen.
     */
    private AgoraMainActivity tapLive(HomeActivity home) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(4).select();
        // Runs the tab change's pending main-thread work so the tab's content, with
        // liveStreamButton, is laid out before the click looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        click(home.getWindow().getDecorView(), R.id.liveStreamButton);
        return launch(AgoraMainActivity.class, nextStarted(AgoraMainActivity.class));
    }

    /** The friend's newest started_live_video notification text, or null. */
    private String liveNotifText() throws Exception {
        // Scans the notifications in the order the reply lists them and returns the first of the
        // wanted type; the refused-token test relies on the null when none matches.
        JsonObject reply = api("bob", "get-general-data", "fetch", "notifications");
        for (var n : reply.getAsJsonArray("notifications"))
            if (n.getAsJsonObject().get("type").getAsString().equals("started_live_video"))
                return n.getAsJsonObject().get("text").getAsString();
        return null;
    }

    /** The host's posts as the friend sees them. */
    private com.google.gson.JsonArray hostPosts() throws Exception {
        // Bob asks for Ann's posts with type get_user_posts, so these are the posts visible to a
        // friend, not to Ann herself.
        return api("bob", "posts", "type", "get_user_posts", "id", hostId).getAsJsonArray("data");
    }

    /**
     * Going live should create both a notification for the friend and one post, and ending the
     * stream should only mark that post as ended.
     */
    @Test
    public void hostGoesLiveNotifiesFriendAndEndingKeepsThePost() throws Exception {
        twoFriends();
        AgoraMainActivity live = tapLive(loginThroughApp("ann", "secret1"));
        assertEquals("Host", text(live, R.id.tvLiveRole));
        // The live post is created in the background, so the test waits for the status label
        // rather than reading it at once.
        waitFor("the live post", () -> "Live".equals(text(live, R.id.tvLiveStatus)));

        // The notification text is split on "-": for example "a-chan1-b" gives three parts, and
        // the middle one must equal the channel shown on the host's screen.
        String[] parts = liveNotifText().split("-");
        assertEquals(3, parts.length);
        assertEquals(text(live, R.id.tvLiveChannel), parts[1]);
        assertEquals(1, hostPosts().size());
        JsonObject p = hostPosts().get(0).getAsJsonObject();
        assertEquals(hostId, p.get("user_id").getAsString());
        // The stored stream name joins the channel and the host id with an underscore, e.g.
        // channel "chan1" and host "7" give "chan1_7".
        assertEquals(parts[1] + "_" + hostId, p.get("stream_name").getAsString());
        assertEquals("0", p.get("live_ended").getAsString());

        click(live.getWindow().getDecorView(), R.id.btnEndLive);
        waitFor("the screen to close", live::isFinishing);
        // The post count stays at 1 after ending, so ending keeps the post and only live_ended
        // changes from "0" to "1".
        assertEquals(1, hostPosts().size());
        assertEquals("1", hostPosts().get(0).getAsJsonObject().get("live_ended").getAsString());
    }

    @Test
    public void friendOpensTheLiveNotificationAsAudience() throws Exception {
        twoFriends();
        // The host's side is set up through the API instead of the UI: Ann gets a token and
        // channel, then registers the live video as a user stream with an empty page_id.
        JsonObject tok = api("ann", "live-stream-token", "user_id", hostId);
        String channel = tok.get("channel_name").getAsString(), token = tok.get("token").getAsString();
        api("ann", "add-to-live", "agora_token", token, "channel_name", channel, "type", "user", "page_id", "", "user_id", hostId);

        HomeActivity home = loginThroughApp("bob", "secret1");
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        RecyclerView list = home.findViewById(R.id.mRecycler);
        // Waits until the first row is bound, since a row can exist before its notification text
        // view is found.
        waitFor("the notifications", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvNotificationText) != null);
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.tvNotificationText)).getText().toString();
        // The row text is the assertion message so a failure shows what was displayed; the token
        // must never appear in the visible text.
        assertTrue(row, row.contains("started a live video") && !row.contains(token));
        click(list.getChildAt(0), R.id.containerNotification);
        Intent intent = nextStarted(AgoraMainActivity.class);
        // The viewer gets the host's token through the agoraToken extra and joins the same channel
        // as audience.
        assertEquals(token, intent.getStringExtra("agoraToken"));
        AgoraMainActivity watch = launch(AgoraMainActivity.class, intent);
        assertEquals("Audience", text(watch, R.id.tvLiveRole));
        assertEquals(channel, text(watch, R.id.tvLiveChannel));
        click(watch.getWindow().getDecorView(), R.id.btnEndLive);
        // For the audience, ending finishes the screen at once, with no wait needed.
        assertTrue(watch.isFinishing());
    }

    @Test
    public void refusedTokenShowsTheErrorAndGoesNoFurther() throws Exception {
        twoFriends();
        HomeActivity home = loginThroughApp("ann", "secret1");
        // Replacing the stored access token after login makes every later server call from the
        // live screen use a token the server refuses.
        Preference.getInstance().setPreferenceString("accessToken", "not-a-token");
        AgoraMainActivity live = tapLive(home);
        waitFor("the error", () -> text(live, R.id.tvLiveStatus).contains("Session expired"));
        // Relies on a dialog having been created during the attempt; it checks only that none is
        // still showing once the error is displayed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(liveNotifText());
        assertEquals(0, hostPosts().size());
        // On this error the screen stays open and only closes when the user taps end.
        assertFalse(live.isFinishing());
        click(live.getWindow().getDecorView(), R.id.btnEndLive);
        assertTrue(live.isFinishing());
    }
}
