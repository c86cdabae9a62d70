// Stand-in for the app's REST back end: accounts and settings — create-account, auth, auth-phone,
// send-reset-password-email, delete-access-token (log out), get-user-data, update-user-data
// (profile / privacy / password forms), update-user-data2 (notification settings), get-pages-categories.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

final class AuthApi {

    private AuthApi() {
    }

    static void register(StubServer s) {
        s.route("/api-v3/create-account", false, r -> createAccount(s, r));
        s.route("/api-v3/auth", false, r -> {
            Store.User u = s.store.findLogin(r.s("username"));
            if (r.s("username").isEmpty() || r.s("password").isEmpty()) throw fail("Please enter your username and password");
            if (u == null) throw fail("Username or e-mail not found");
            return login(s, r, u);
        });
        s.route("/api-v4/auth-phone", false, r -> {
            String cc = digits(r.s("country_code")), phone = digits(r.s("phone"));
            if (phone.isEmpty() || r.s("password").isEmpty()) throw fail("Please enter your phone number and password");
            for (Store.User u : s.store.users.values()) {
                String ucc = digits(u.countryCode), up = digits(u.phone);
                if (!up.isEmpty() && ((ucc.equals(cc) && up.equals(phone)) || (ucc + up).equals(cc + phone)))
                    return login(s, r, u);
            }
            throw fail("Phone number not found");
        });
        s.route("/api-v3/send-reset-password-email", false, r -> {
            String email = r.s("email");
            for (Store.User u : s.store.users.values())
                if (!email.isEmpty() && u.email.equalsIgnoreCase(email)) {
                    String code = Integer.toHexString((int) (Math.random() * 0xFFFFFF));
                    s.store.resets.add(new String[]{u.id, u.email, code, String.valueOf(Store.now())});
                    return ok("message", "Password reset mail has been sent to " + u.email);
                }
            throw fail("This e-mail is not registered");
        });
        s.route("/api-v3/delete-access-token", true, r -> {
            s.store.tokens.remove(r.query.get("access_token"));
            return ok("message", "Logged out");
        });
        s.route("/api-v3/get-user-data", true, r -> getUserData(s, r));
        s.route("/api-v3/update-user-data", true, r -> updateUserData(s, r));
        s.route("/api-v3/update-user-data2", true, r -> {
            int n = 0;
            for (Map.Entry<String, String> e : r.fields.entrySet())
                if (e.getKey().startsWith("e_")) {
                    if (!"0".equals(e.getValue()) && !"1".equals(e.getValue())) throw fail("Setting values are 0 or 1");
                    r.me.notify.put(e.getKey(), e.getValue());
                    n++;
                }
            if (n == 0) throw fail("No setting to change");
            return ok("message", "Your notification settings have been updated", "user_data", s.store.userJson(r.me, r.me));
        });
        s.route("/api-v3/get-pages-categories", false, r -> {
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < Store.PAGE_CATEGORIES.length; i++)
                data.add(map("id", String.valueOf(i + 1), "title", Store.PAGE_CATEGORIES[i]));
            return ok("data", data);
        });
    }

    static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    private static Map<String, Object> login(StubServer s, StubServer.Req r, Store.User u) {
        if (!u.password.equals(r.s("password"))) throw fail("Incorrect password");
        return ok("message", "Logged in", "access_token", s.store.issueToken(u), "user_id", u.id,
                "user_data", s.store.userJson(u, u));
    }

    private static Map<String, Object> createAccount(StubServer s, StubServer.Req r) {
        String email = r.s("email"), pass = r.s("password");
        if (r.s("first_name").isEmpty()) throw fail("Please enter your first name");
        if (email.isEmpty() || !email.contains("@")) throw fail("Please enter a valid e-mail");
        if (pass.length() < 6) throw fail("Password must be at least 6 characters");
        if (!pass.equals(r.s("confirm_password"))) throw fail("Passwords don't match");
        String username = r.s("username").isEmpty() ? email.substring(0, email.indexOf('@')) : r.s("username");
        Store.User u = s.store.addUser(username, email, r.s("phone_number"), r.s("country_code"), pass,
                r.s("first_name"), r.s("last_name"));
        u.address = r.s("address");
        String g = r.s("gender");
        u.gender = "1001".equals(g) ? "male" : "1002".equals(g) ? "female" : "1003".equals(g) ? "other" : g;
        return ok("message", "Your account has been created. You can now log in as " + u.username + ".",
                "user_id", u.id, "username", u.username);
    }

    private static Map<String, Object> getUserData(StubServer s, StubServer.Req r) {
        Store st = s.store;
        Store.User u = r.s("user_id").isEmpty() ? r.me : r.user("user_id");
        if (st.blockedEither(r.me.id, u.id)) throw fail("User not found");
        Map<String, Object> full = st.userFullJson(u, r.me);
        List<Object> liked = new ArrayList<>();
        for (Store.Page p : st.pages.values())
            if (p.likes.contains(u.id)) liked.add(map("page_id", String.valueOf(p.id), "page_title", p.title));
        List<Object> posts = PostsApi.postList(s, r.me, p -> p.userId.equals(u.id), r.s("posts_after_post_id"), r.i("limit", 20));
        return ok("user_data", full, "followers", full.get("followers"), "liked_pages", liked, "data", posts);
    }

    private static Map<String, Object> updateUserData(StubServer s, StubServer.Req r) {
        Store.User me = r.me;
        String msg;
        if (r.has("new_password")) {
            if (!me.password.equals(r.s("current_password"))) throw fail("Current password is incorrect");
            if (r.s("new_password").length() < 6) throw fail("Password must be at least 6 characters");
            me.password = r.s("new_password");
            msg = "Your password has been changed";
        } else if (r.has("post_privacy") || r.has("follow_privacy") || r.has("friend_privacy")) {
            String post = r.has("post_privacy") ? r.s("post_privacy") : me.postPrivacy;
            String follow = r.has("follow_privacy") ? r.s("follow_privacy") : me.followPrivacy;
            String friend = r.has("friend_privacy") ? r.s("friend_privacy") : me.friendPrivacy;
            if (!Store.list("everyone", "ifollow", "nobody").contains(post) || !Store.list("0", "1").contains(follow)
                    || !Store.list("0", "1", "2", "3").contains(friend)) throw fail("Invalid privacy value");
            me.postPrivacy = post;
            me.followPrivacy = follow;
            me.friendPrivacy = friend;
            msg = "Your privacy settings have been updated";
        } else {
            String[] fields = {"first_name", "last_name", "country_code", "address", "birthday", "about", "working",
                    "lat", "lng", "phone_number"};
            if (r.has("first_name") && r.s("first_name").isEmpty()) throw fail("First name can't be empty");
            for (String f : fields) if (r.has(f)) set(me, f, r.s(f));
            StubServer.Upload avatar = r.file("avatar"), cover = r.file("cover");
            if (avatar != null) me.avatar = r.save(avatar, "avatar");
            if (cover != null) me.cover = r.save(cover, "cover");
            msg = "Your profile has been updated";
        }
        return ok("message", msg, "user_data", s.store.userJson(me, me));
    }

    private static void set(Store.User u, String key, String v) {
        switch (key) {
            case "first_name": u.firstName = v; break;
            case "last_name": u.lastName = v; break;
            case "country_code": u.countryCode = v; break;
            case "address": u.address = v; break;
            case "birthday": u.birthday = v; break;
            case "about": u.about = v; break;
            case "working": u.working = v; break;
            case "lat": u.lat = v; break;
            case "lng": u.lng = v; break;
            default: u.phone = v;
        }
    }
}
