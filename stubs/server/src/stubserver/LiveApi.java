// Stand-in for the app's REST back end: live streaming (/api-v3/live-stream-token, add-to-live,
// live start / stop), as AgoraApi calls them relative to AgoraApplication.BASE_URL (".../api-v3/").
package stubserver;

import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class LiveApi {

    private LiveApi() {
    }

    static void register(StubServer s) {
        s.route("/api-v3/live-stream-token", true, r -> {
            String channel = "live_" + r.me.id + "_" + s.store.nextId();
            String token = UUID.randomUUID().toString().replace("-", ""); // no '-': the app splits the notification on it
            s.store.liveTokens.put(r.me.id, new String[]{channel, token});
            return ok("token", token, "channel_name", channel);
        });
        // no access token required here (WebServices.sendNotifToAudiance sends none); the host is
        // the token's user when one is sent, else user_id
        s.route("/api-v3/add-to-live", false, r -> {
            Store.User host = r.me != null ? r.me : r.user("user_id");
            String[] live = s.store.liveTokens.get(host.id);
            boolean given = !r.s("agora_token").isEmpty() || !r.s("channel_name").isEmpty(); // none: the host's current stream
            if (live == null || (given && (!live[1].equals(r.s("agora_token")) || !live[0].equals(r.s("channel_name")))))
                throw fail("No live stream with this token and channel");
            String text = "started a live video" + "-" + live[0] + "-" + live[1];
            int n = 0;
            for (Store.User f : s.store.friendsOf(host.id)) {
                s.store.notify(f.id, host.id, "started_live_video", text, "0", "0", "0");
                n++;
            }
            Store.Page page = s.store.pages.get(Store.toInt(r.s("page_id")));
            if (page != null && page.owner.equals(host.id))
                for (String fan : page.likes)
                    if (!s.store.areFriends(fan, host.id)) {
                        s.store.notify(fan, host.id, "started_live_video", text, "0", String.valueOf(page.id), "0");
                        n++;
                    }
            return ok("message", n + " people notified");
        });
        // start sends agora_token + stream_name, stop sends post_id
        s.route("/api-v3/live", true, r -> {
            if (r.has("post_id") && !r.has("stream_name")) {
                Store.Post p = s.store.post(r.s("post_id"));
                if (!p.userId.equals(r.me.id) || p.streamName.isEmpty()) throw fail("This live stream isn't yours");
                p.liveEnded = true;
                s.store.liveTokens.remove(r.me.id);
                return ok("message", "Live stream ended");
            }
            String[] live = s.store.liveTokens.get(r.me.id);
            if (live == null || !live[1].equals(r.s("agora_token"))) throw fail("Unknown live stream token");
            if (r.s("stream_name").isEmpty()) throw fail("stream_name is missing");
            Store.Post p = PostsApi.create(s, r.me, "");
            p.streamName = r.s("stream_name");
            p.postType = "live";
            Store.Page page = s.store.pages.get(Store.toInt(r.s("page_id")));
            if (page != null && page.owner.equals(r.me.id)) p.pageId = String.valueOf(page.id);
            return ok("post_data", s.store.postJson(p, r.me));
        });
    }
}
