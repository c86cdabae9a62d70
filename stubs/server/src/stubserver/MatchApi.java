// Stand-in for the app's REST back end: the match part (/api-v4/*, MatchGame Service) — match
// profiles with photos, candidates, likes / removals / matches, match chats. These calls send
// user_id instead of an access token; api_status is a string and image paths are relative
// ("uploads/<name>", the app prefixes its base URL).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;

final class MatchApi {

    private MatchApi() {
    }

    static Map<String, Object> done(Object... kv) {
        Map<String, Object> m = map("api_status", "200");
        m.putAll(map(kv));
        return m;
    }

    static void register(StubServer s) {
        s.matchRoute("/api-v4/get-user", r -> {
            Store.MatchProfile mp = s.store.matchProfiles.get(r.user("user_id").id);
            if (mp == null) throw fail("No match profile yet");
            return done("message", "OK", "data", s.store.matchJson(mp));
        });
        s.matchRoute("/api-v4/create-user", r -> {
            Store.User u = r.user("user_id");
            if (r.s("first_name").isEmpty()) throw fail("Please enter your first name");
            Store.MatchProfile mp = s.store.matchProfiles.computeIfAbsent(u.id, k -> new Store.MatchProfile());
            boolean created = mp.userId == null;
            mp.userId = u.id;
            mp.firstName = r.s("first_name");
            mp.lastName = r.s("last_name");
            mp.interests = r.s("interests");
            mp.gender = r.s("gender");
            mp.interestedIn = r.s("interested_in");
            mp.about = r.s("about_self");
            if (r.has("match_range")) mp.matchRange = r.s("match_range");
            // No location fix yet (UpdateBio shows no stored address) keeps the stored place.
            if (!r.s("location").isEmpty()) {
                mp.location = r.s("location");
                if (r.has("latitude")) mp.lat = r.s("latitude");
                if (r.has("longitude")) mp.lng = r.s("longitude");
            }
            if (r.file("image") != null) mp.image = r.save(r.file("image"), "match");
            for (StubServer.Upload p : r.filesOf("attach_photos")) mp.photos.add(new Store.Img(s.store.nextId(), r.save(p, "match")));
            return done("message", created ? "Your profile has been created" : "Update Successfully");
        });
        s.matchRoute("/api-v4/remove-attach-photo", r -> {
            Store.MatchProfile mp = s.store.matchProfiles.get(r.user("user_id").id);
            if (mp == null || !mp.photos.removeIf(i -> String.valueOf(i.id).equals(r.s("id")))) throw fail("Photo not found");
            return done("message", "Photo removed");
        });
        s.matchRoute("/api-v4/get-matching-profiles", r -> {
            Store.User me = r.user("user_id");
            Store.MatchProfile mine = s.store.matchProfiles.get(me.id);
            if (mine == null) throw fail("No match profile yet");
            List<Object> data = new ArrayList<>();
            for (Store.MatchProfile mp : s.store.matchProfiles.values()) {
                String k = me.id + ">" + mp.userId;
                if (mp.userId.equals(me.id) || s.store.matchLikes.contains(k) || s.store.matchRemoved.contains(k)
                        || s.store.blockedEither(me.id, mp.userId) || !wants(mine, mp) || !wants(mp, mine)) continue;
                data.add(s.store.matchJson(mp));
            }
            return done("message", "OK", "data", data);
        });
        s.matchRoute("/api-v4/send-friend-request", r -> {
            String[] ab = ids(s, r);
            s.store.matchLikes.add(ab[0] + ">" + ab[1]);
            s.store.matchRemoved.remove(ab[0] + ">" + ab[1]);
            return done("message", matched(s, ab[0], ab[1]) ? "It's a match!" : "Liked");
        });
        s.matchRoute("/api-v4/remove-matching-profile", r -> {
            String[] ab = ids(s, r);
            s.store.matchLikes.remove(ab[0] + ">" + ab[1]);
            s.store.matchRemoved.add(ab[0] + ">" + ab[1]);
            return done("message", "Removed");
        });
        s.matchRoute("/api-v4/accept-friend-request", r -> {
            String[] ab = ids(s, r);
            if (!s.store.matchLikes.contains(ab[1] + ">" + ab[0])) throw fail("No request from this user");
            s.store.matchLikes.add(ab[0] + ">" + ab[1]);
            return done("message", "It's a match!");
        });
        s.matchRoute("/api-v4/reject-friend-request", r -> {
            String[] ab = ids(s, r);
            if (!s.store.matchLikes.contains(ab[1] + ">" + ab[0])) throw fail("No request from this user");
            s.store.matchRemoved.add(ab[0] + ">" + ab[1]);
            return done("message", "Request rejected");
        });
        s.matchRoute("/api-v4/received-friend-requests", r -> done("message", "OK", "data", people(s, r, 1)));
        s.matchRoute("/api-v4/sended-friend-requests", r -> done("message", "OK", "data", people(s, r, 2)));
        s.matchRoute("/api-v4/get-matched-profile", r -> done("message", "OK", "data", people(s, r, 0)));
        s.matchRoute("/api-v4/get-friends", r -> {
            List<Object> data = new ArrayList<>();
            for (Object o : people(s, r, 0)) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                data.add(map("user_id", m.get("user_id"), "first_name", m.get("first_name"), "last_name", m.get("last_name"),
                        "image", m.get("image")));
            }
            return done("message", "OK", "data", data);
        });
        s.matchRoute("/api-v4/get-chat-users", r -> {
            String me = r.user("user_id").id, q = r.s("search");
            List<String> seen = new ArrayList<>();
            List<Object> data = new ArrayList<>();
            for (int i = s.store.matchMsgs.size() - 1; i >= 0; i--) {
                Store.MatchMsg m = s.store.matchMsgs.get(i);
                String peer = m.from.equals(me) ? m.to : m.from;
                if ((!m.from.equals(me) && !m.to.equals(me)) || seen.contains(peer)) continue;
                seen.add(peer);
                if (!q.isEmpty() && !Store.contains(name(s, peer), q)) continue;
                data.add(map("user_from", m.from, "user_to", m.to, "user_from_first_name", first(s, m.from),
                        "user_to_first_name", first(s, m.to), "user_from_image", image(s, m.from), "user_to_image", image(s, m.to),
                        "message", m.message, "message_type", m.type, "updated_at", Store.stamp(m.time)));
            }
            return done("message", "OK", "data", data);
        });
        s.matchRoute("/api-v4/get-chats", r -> {
            String[] ab = ids(s, r);
            List<Object> data = new ArrayList<>();
            for (int i = s.store.matchMsgs.size() - 1; i >= 0; i--) {
                Store.MatchMsg m = s.store.matchMsgs.get(i);
                if ((m.from.equals(ab[0]) && m.to.equals(ab[1])) || (m.from.equals(ab[1]) && m.to.equals(ab[0])))
                    data.add(map("id", String.valueOf(m.id), "user_from", m.from, "user_to", m.to, "message", m.message,
                            "message_type", m.type, "created_at", Store.stamp(m.time)));
            }
            return done("message", "OK", "data", data);
        });
        s.matchRoute("/api-v4/create-chat", r -> {
            String[] ab = ids(s, r);
            if (!matched(s, ab[0], ab[1])) throw fail("You can only chat with your matches");
            Store.MatchMsg m = new Store.MatchMsg();
            m.id = s.store.nextId();
            m.from = ab[0];
            m.to = ab[1];
            StubServer.Upload img = r.file("message");
            m.type = img != null ? "image" : "text";
            m.message = img != null ? Store.rel(r.save(img, "chatimage")) : r.s("message");
            if (m.message.isEmpty()) throw fail("Please write a message");
            s.store.matchMsgs.add(m);
            return done("message", "Message sent");
        });
    }

    /** Whether a's interested_in accepts b's gender ("Both"/empty accepts any). */
    private static boolean wants(Store.MatchProfile a, Store.MatchProfile b) {
        String in = a.interestedIn;
        return in.isEmpty() || in.equalsIgnoreCase("both") || in.equalsIgnoreCase(b.gender);
    }

    private static boolean matched(StubServer s, String a, String b) {
        return s.store.matchLikes.contains(a + ">" + b) && s.store.matchLikes.contains(b + ">" + a);
    }

    /** {user_id, friend_id}, both existing accounts with a match profile, not the same. */
    private static String[] ids(StubServer s, StubServer.Req r) {
        String a = r.user("user_id").id, b = r.user("friend_id").id;
        if (a.equals(b)) throw fail("That is you");
        if (!s.store.matchProfiles.containsKey(a) || !s.store.matchProfiles.containsKey(b)) throw fail("No match profile yet");
        if (s.store.blockedEither(a, b)) throw fail("User not found");
        return new String[]{a, b};
    }

    /** Profiles related to user_id: 0 matches, 1 who liked me (unanswered), 2 whom I liked (unanswered). */
    private static List<Object> people(StubServer s, StubServer.Req r, int kind) {
        String me = r.user("user_id").id, q = r.s("search");
        List<Object> out = new ArrayList<>();
        for (Store.MatchProfile mp : s.store.matchProfiles.values()) {
            String o = mp.userId;
            boolean iLike = s.store.matchLikes.contains(me + ">" + o), theyLike = s.store.matchLikes.contains(o + ">" + me);
            boolean iRemoved = s.store.matchRemoved.contains(me + ">" + o), theyRemoved = s.store.matchRemoved.contains(o + ">" + me);
            boolean in = kind == 0 ? iLike && theyLike : kind == 1 ? theyLike && !iLike && !iRemoved : iLike && !theyLike && !theyRemoved;
            if (in && !o.equals(me) && !s.store.blockedEither(me, o) && (q.isEmpty() || Store.contains(name(s, o), q)))
                out.add(s.store.matchJson(mp));
        }
        return out;
    }

    private static String first(StubServer s, String id) {
        Store.MatchProfile mp = s.store.matchProfiles.get(id);
        Store.User u = s.store.users.get(id);
        return mp != null ? mp.firstName : u != null ? u.firstName : "";
    }

    private static String name(StubServer s, String id) {
        Store.MatchProfile mp = s.store.matchProfiles.get(id);
        return mp == null ? first(s, id) : mp.firstName + " " + mp.lastName;
    }

    private static String image(StubServer s, String id) {
        Store.MatchProfile mp = s.store.matchProfiles.get(id);
        return mp == null ? "" : Store.rel(mp.image);
    }
}
