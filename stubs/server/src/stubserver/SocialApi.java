// Stand-in for the app's REST back end: friends (get-friends, search_friends, search, follow-user,
// follow-request-action, friend request lists), blocking, notifications, groups and pages
// (create / update / delete / posts / likes / invites).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

final class SocialApi {

    private SocialApi() {
    }

    static void register(StubServer s) {
        s.route("/api-v3/get-friends", true, r -> {
            Store.User u = r.s("user_id").isEmpty() ? r.me : r.user("user_id");
            if (s.store.blockedEither(r.me.id, u.id)) throw fail("User not found");
            return ok("data", map("followers", users(s, r, s.store.visibleFriends(u, r.me), r.i("limit", 100))));
        });
        s.route("/api-v3/search_friends", true, r -> {
            List<Store.User> found = new ArrayList<>();
            for (Store.User f : s.store.friendsOf(r.me.id)) if (matches(f, r.s("search_key"))) found.add(f);
            return ok("users", users(s, r, found, 100));
        });
        s.route("/api-v3/search", true, r -> search(s, r));
        s.route("/api-v3/get-general-data", true, r -> {
            Map<String, Object> out = ok();
            List<Store.User> reqs = new ArrayList<>();
            for (String f : Store.csv(r.s("fetch"))) {
                if (f.equals("notifications")) {
                    List<Object> list = new ArrayList<>();
                    for (Store.Notif n : s.store.notifs.values())
                        if (n.to.equals(r.me.id) && s.store.users.containsKey(n.from) && !s.store.blockedEither(r.me.id, n.from))
                            list.add(0, s.store.notifJson(n, r.me));
                    out.put("notifications", list);
                } else if (f.equals("friend_requests") || f.equals("sent_friend_requests")) {
                    boolean sent = f.startsWith("sent");
                    for (String k : s.store.requests.keySet()) {
                        String[] ab = k.split(">");
                        Store.User other = s.store.users.get(sent ? ab[1] : ab[0]);
                        if ((sent ? ab[0] : ab[1]).equals(r.me.id) && other != null) reqs.add(other);
                    }
                } else throw fail("Unknown fetch: " + f);
            }
            out.put("friend_requests", users(s, r, reqs, 1000)); // always sent: the request screen reads it
            return out;
        });
        s.route("/api-v3/follow-user", true, r -> follow(s, r));
        s.route("/api-v3/follow-request-action", true, r -> {
            Store.User u = r.user("user_id");
            if (!s.store.requests.containsKey(u.id + ">" + r.me.id)) throw fail("No friend request from this user");
            s.store.requests.remove(u.id + ">" + r.me.id);
            switch (r.s("request_action")) {
                case "accept":
                    s.store.friends.add(Store.pair(u.id, r.me.id));
                    s.store.notify(u.id, r.me.id, "accepted_request", "", "0", "0", "0");
                    return ok("message", "Friend request accepted");
                case "decline":
                    return ok("message", "Friend request declined");
                default:
                    s.store.requests.put(u.id + ">" + r.me.id, Store.now());
                    throw fail("request_action must be accept or decline");
            }
        });
        s.route("/api-v3/block-user", true, r -> {
            Store.User u = r.user("user_id");
            if (u.id.equals(r.me.id)) throw fail("You can't block yourself");
            String key = r.me.id + ">" + u.id;
            if (r.s("block_action").equals("block")) {
                s.store.blocks.add(key);
                s.store.unfriend(r.me.id, u.id);
                return ok("block_status", "blocked", "message", "User blocked");
            }
            if (!r.s("block_action").equals("un-block")) throw fail("block_action must be block or un-block");
            if (!s.store.blocks.remove(key)) throw fail("This user isn't blocked");
            return ok("block_status", "un-blocked", "message", "User unblocked");
        });
        s.route("/api-v3/get-blocked-users", true, r -> {
            List<Store.User> list = new ArrayList<>();
            for (Store.User u : s.store.users.values()) if (s.store.blocks.contains(r.me.id + ">" + u.id)) list.add(u);
            return ok("blocked_users", users(s, r, list, 1000));
        });
        s.route("/api-v3/delete-user-notification", true, r -> {
            Store.Notif n = s.store.notifs.get(Store.toInt(r.s("id")));
            if (n == null || !n.to.equals(r.me.id)) throw fail("Notification not found");
            s.store.notifs.remove(n.id);
            return ok("message", "Notification deleted");
        });
        registerGroups(s);
        registerPages(s);
    }

    private static List<Object> users(StubServer s, StubServer.Req r, List<Store.User> list, int limit) {
        List<Object> out = new ArrayList<>();
        for (Store.User u : list) if (out.size() < limit) out.add(s.store.userJson(u, r.me));
        return out;
    }

    private static boolean matches(Store.User u, String q) {
        return !q.isEmpty() && (Store.contains(u.username, q) || Store.contains(u.firstName + " " + u.lastName, q)
                || Store.contains(u.email, q));
    }

    /** With user_id: users, pages and groups matching; without (group search): groups also as data. */
    private static Map<String, Object> search(StubServer s, StubServer.Req r) {
        Store st = s.store;
        String q = r.s("search_key");
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : st.users.values())
            if (!u.id.equals(r.me.id) && !st.blockedEither(r.me.id, u.id) && matches(u, q)) users.add(u);
        List<Object> pages = new ArrayList<>(), groups = new ArrayList<>();
        for (Store.Page p : st.pages.values())
            if (!q.isEmpty() && (Store.contains(p.title, q) || Store.contains(p.name, q))) pages.add(st.pageJson(p, r.me));
        for (Store.Group g : st.groups.values())
            if (!q.isEmpty() && (Store.contains(g.title, q) || Store.contains(g.name, q))) groups.add(st.groupJson(g));
        Map<String, Object> out = ok("users", users(s, r, users, 100), "pages", pages, "groups", groups);
        if (!r.has("user_id")) out.put("data", groups);
        return out;
    }

    /** Toggles: none -> request (theirs, if any, is accepted on the requests screen); pending or friends -> removed. */
    private static Map<String, Object> follow(StubServer s, StubServer.Req r) {
        Store st = s.store;
        Store.User u = r.user("user_id");
        if (u.id.equals(r.me.id)) throw fail("You can't add yourself");
        if (st.blockedEither(r.me.id, u.id)) throw fail("User not found");
        if (st.areFriends(r.me.id, u.id) || st.requested(r.me.id, u.id)) {
            st.unfriend(r.me.id, u.id);
            return ok("follow_status", "unfollowed", "message", "Removed from your friend list");
        }
        if ("1".equals(u.followPrivacy) && st.mutualCount(r.me.id, u.id) == 0)
            throw fail("This user accepts friend requests only from friends of friends");
        st.requests.put(r.me.id + ">" + u.id, Store.now());
        st.notify(u.id, r.me.id, "received_friend_request", "", "0", "0", "0");
        return ok("follow_status", "followed", "message", "Friend request sent");
    }

    // ---- groups ----

    private static void registerGroups(StubServer s) {
        s.route("/api-v3/create-group", true, r -> {
            String name = r.s("group_name");
            if (name.isEmpty() || r.s("group_title").isEmpty()) throw fail("Please enter the group name");
            for (Store.Group g : s.store.groups.values()) if (g.name.equalsIgnoreCase(name)) throw fail("This group name is taken");
            Store.Group g = new Store.Group();
            g.id = s.store.nextId();
            g.owner = r.me.id;
            g.name = name;
            editGroup(r, g);
            s.store.groups.put(g.id, g);
            return ok("group_data", s.store.groupJson(g), "message", "Group created");
        });
        s.route("/api-v3/update-group-data", true, r -> {
            Store.Group g = ownGroup(s, r);
            editGroup(r, g);
            return ok("group_data", s.store.groupJson(g), "message", "Group updated");
        });
        s.route("/api-v3/delete_group", true, r -> {
            Store.Group g = ownGroup(s, r);
            s.store.groups.remove(g.id);
            for (Store.Post p : s.store.postsDesc()) if (p.groupId.equals(String.valueOf(g.id))) s.store.deletePost(p);
            return ok("message", "Group deleted");
        });
        s.route("/api-v3/get-my-groups", true, r -> {
            int after = Store.toInt(r.s("offset")), limit = Math.max(1, r.i("limit", 50));
            List<Object> list = new ArrayList<>();
            for (Store.Group g : s.store.groups.values())
                if (g.owner.equals(r.me.id) && g.id > after && list.size() < limit) list.add(s.store.groupJson(g));
            return ok("data", list, "groups", list);
        });
        s.route("/api-v3/get-group-data", true, r -> {
            Store.Group g = s.store.group(r.s("group_id"));
            String id = String.valueOf(g.id);
            boolean open = "1".equals(g.privacy) || g.owner.equals(r.me.id);
            return ok("group_data", s.store.groupJson(g), "data", open ? PostsApi.postList(s, r.me,
                    p -> p.groupId.equals(id), r.s("after_post_id"), r.i("limit", 20)) : new ArrayList<>());
        });
    }

    private static void editGroup(StubServer.Req r, Store.Group g) {
        if (r.has("group_title")) {
            if (r.s("group_title").isEmpty()) throw fail("Please enter the group title");
            g.title = r.s("group_title");
        }
        if (r.has("privacy")) {
            if (!r.s("privacy").equals("1") && !r.s("privacy").equals("2")) throw fail("Privacy is 1 (public) or 2 (private)");
            g.privacy = r.s("privacy");
        }
        if (r.has("about")) g.about = r.s("about");
        StubServer.Upload cover = r.file("cover") != null ? r.file("cover") : r.file("avatar");
        if (cover != null) g.cover = r.save(cover, "group");
    }

    private static Store.Group ownGroup(StubServer s, StubServer.Req r) {
        Store.Group g = s.store.group(r.s("group_id"));
        if (!g.owner.equals(r.me.id)) throw fail("This group isn't yours");
        return g;
    }

    // ---- pages ----

    private static void registerPages(StubServer s) {
        s.route("/api-v3/create-page", true, r -> {
            String name = r.s("page_name");
            if (name.isEmpty() || r.s("page_title").isEmpty()) throw fail("Please enter the page name");
            for (Store.Page p : s.store.pages.values()) if (p.name.equalsIgnoreCase(name)) throw fail("This page name is taken");
            Store.Page p = new Store.Page();
            p.id = s.store.nextId();
            p.owner = r.me.id;
            p.name = name;
            editPage(r, p);
            s.store.pages.put(p.id, p);
            return ok("page_data", s.store.pageJson(p, r.me), "message", "Page created");
        });
        s.route("/api-v3/update-page-data", true, r -> {
            Store.Page p = ownPage(s, r);
            if (r.has("page_name") && !r.s("page_name").isEmpty()) p.name = r.s("page_name");
            editPage(r, p);
            return ok("page_data", s.store.pageJson(p, r.me), "message", "Page updated");
        });
        s.route("/api-v3/delete_page", true, r -> {
            Store.Page p = ownPage(s, r);
            s.store.pages.remove(p.id);
            s.store.invites.keySet().removeIf(k -> k.startsWith(p.id + ">"));
            for (Store.Post post : s.store.postsDesc()) if (post.pageId.equals(String.valueOf(p.id))) s.store.deletePost(post);
            return ok("message", "Page deleted");
        });
        s.route("/api-v3/get-my-pages", true, r -> {
            Store.User u = r.s("user_id").isEmpty() ? r.me : r.user("user_id");
            boolean liked = r.s("type").equals("liked_pages");
            if (!liked && !r.s("type").equals("my_pages")) throw fail("type must be my_pages or liked_pages");
            int after = Store.toInt(r.s("offset")), limit = Math.max(1, r.i("limit", 50));
            List<Object> list = new ArrayList<>();
            for (Store.Page p : s.store.pages.values())
                if (p.id > after && list.size() < limit && (liked ? p.likes.contains(u.id) : p.owner.equals(u.id)))
                    list.add(s.store.pageJson(p, r.me));
            return liked ? ok("liked_pages", list) : ok("data", list);
        });
        s.route("/api-v3/get_invites", true, r -> {
            int after = Store.toInt(r.s("offset")), limit = Math.max(1, r.i("limit", 50));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> e : s.store.invites.entrySet()) {
                String[] k = e.getKey().split(">");
                Store.Page p = s.store.pages.get(Store.toInt(k[0]));
                Store.User inviter = s.store.users.get(e.getValue());
                if (p == null || inviter == null || !k[1].equals(r.me.id) || p.id <= after || list.size() >= limit) continue;
                Map<String, Object> m = s.store.pageJson(p, r.me);
                m.put("full_name", inviter.fullName());
                m.put("username", inviter.username);
                m.put("user_id", inviter.id);
                m.put("avatar", s.store.url(inviter.avatar));
                list.add(m);
            }
            return ok("invites", list);
        });
        s.route("/api-v3/like-page", true, r -> {
            Store.Page p = s.store.page(r.s("page_id"));
            boolean hadInvite = s.store.invites.remove(p.id + ">" + r.me.id) != null;
            boolean like = hadInvite || r.has("user_id") || !p.likes.contains(r.me.id);
            if (like && p.likes.add(r.me.id)) s.store.notify(p.owner, r.me.id, "liked_page", "", "0", String.valueOf(p.id), "0");
            if (!like) p.likes.remove(r.me.id);
            return ok("like_status", like ? "liked" : "unliked", "message", like ? "Page liked" : "Page unliked",
                    "page_data", s.store.pageJson(p, r.me));
        });
        s.route("/api-v3/page_invite_remove", true, r -> {
            Store.Page p = s.store.page(r.s("page_id"));
            if (s.store.invites.remove(p.id + ">" + r.me.id) == null) throw fail("No invitation to this page");
            return ok("message", "Invitation removed");
        });
        s.route("/api-v3/page_add", true, r -> {
            Store.Page p = s.store.page(r.s("page_id"));
            Store.User u = r.user("user_id");
            if (!p.owner.equals(r.me.id) && !p.likes.contains(r.me.id)) throw fail("Only the page owner or its fans can invite");
            if (u.id.equals(p.owner) || p.likes.contains(u.id)) throw fail("This user already likes the page");
            if (s.store.blockedEither(r.me.id, u.id)) throw fail("User not found");
            if (s.store.invites.containsKey(p.id + ">" + u.id)) throw fail("This user is already invited");
            s.store.invites.put(p.id + ">" + u.id, r.me.id);
            s.store.notify(u.id, r.me.id, "invited_page", "", "0", String.valueOf(p.id), "0");
            return ok("message", "Invitation sent");
        });
        s.route("/api-v3/get-page-data", true, r -> {
            Store.Page p = s.store.page(r.s("page_id"));
            String id = String.valueOf(p.id);
            return ok("page_data", s.store.pageJson(p, r.me), "data",
                    PostsApi.postList(s, r.me, post -> post.pageId.equals(id), r.s("after_post_id"), r.i("limit", 20)));
        });
    }

    private static void editPage(StubServer.Req r, Store.Page p) {
        if (r.has("page_title")) {
            if (r.s("page_title").isEmpty()) throw fail("Please enter the page title");
            p.title = r.s("page_title");
        }
        if (r.has("page_category")) {
            int c = Store.toInt(r.s("page_category"));
            if (c < 1 || c > Store.PAGE_CATEGORIES.length) throw fail("Please choose a category");
            p.category = String.valueOf(c);
        }
        if (r.has("page_description")) p.description = r.s("page_description");
        if (r.file("avatar") != null) p.avatar = r.save(r.file("avatar"), "page");
        if (r.file("cover") != null) p.cover = r.save(r.file("cover"), "cover");
    }

    private static Store.Page ownPage(StubServer s, StubServer.Req r) {
        Store.Page p = s.store.page(r.s("page_id"));
        if (!p.owner.equals(r.me.id)) throw fail("This page isn't yours");
        return p;
    }
}
