// Stand-in for the app's REST back end: the in-memory data (accounts, tokens, friendships, posts,
// comments, groups, pages, products, chats, notifications, match and live data) and the JSON views
// of it, shaped as the app's modals read them (com.raltevo.modals.*).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;

final class Store {

    static final class User {
        String id, username, email, phone = "", countryCode = "", password, firstName, lastName;
        String address = "", gender = "", birthday = "", about = "", working = "", lat = "0", lng = "0";
        String avatar = "", cover = ""; // upload names
        String postPrivacy = "everyone", followPrivacy = "0", friendPrivacy = "0";
        final Map<String, String> notify = new LinkedHashMap<>(); // e_* settings, "0" = on
        long registered = now();

        String fullName() {
            return (firstName + " " + lastName).trim();
        }
    }

    static final class Img {
        final int id;
        final String name; // upload name

        Img(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Post {
        int id;
        String userId, text = "", pageId = "0", groupId = "0", file = "", thumb = "", customType = "";
        String albumName = "", streamName = "", postType = "post";
        boolean album, liveEnded;
        int productId, sharedId;
        final List<Img> images = new ArrayList<>();
        final List<String> tagged = new ArrayList<>();
        final Map<String, Integer> reactions = new HashMap<>(); // user id -> 1 like, -1 dislike
        long time = now();
    }

    static final class Comment {
        int id, postId, parentId; // parentId 0 = a comment, else the comment this replies to
        String userId, text;
        final Set<String> likes = new HashSet<>();
        long time = now();
    }

    static final class Group {
        int id;
        String owner, name, title, about = "", privacy = "1", cover = "";
    }

    static final class Page {
        int id;
        String owner, name, title, description = "", category = "", avatar = "", cover = "";
        final Set<String> likes = new HashSet<>();
    }

    static final class Product {
        int id, postId;
        String userId, name, description = "", price = "0", location = "", category = "", subCategory = "";
        String lat = "0", lng = "0", hide = "0";
        final List<Img> images = new ArrayList<>();
        long time = now();
    }

    static final class Message {
        int id;
        String from, to, text = "", media = "", mediaFileName = "", hash = "", thumb = "";
        final Set<String> hiddenFor = new HashSet<>();
        long time = now();
    }

    static final class Notif {
        int id;
        String to, from, type, text = "", postId = "0", pageId = "0", groupId = "0";
        long time = now();
    }

    static final class MatchProfile {
        String userId, firstName = "", lastName = "", interests = "", gender = "", matchRange = "10";
        String interestedIn = "", location = "", about = "", image = "", lat = "0", lng = "0";
        final List<Img> photos = new ArrayList<>();
    }

    static final class MatchMsg {
        int id;
        String from, to, type, message;
        long time = now();
    }

    /** Page categories (fixed list) and product categories (fixed tree: id, title, sub-categories). */
    static final String[] PAGE_CATEGORIES = {"Cars and Vehicles", "Comedy", "Economics and Trade", "Education",
            "Entertainment", "Movies & Animation", "Gaming", "History and Facts", "Live Style", "Natural",
            "News and Politics", "People and Nations", "Pets and Animals", "Places and Regions", "Science and Technology",
            "Sport", "Travel and Events", "Other"};
    static final String[][] PRODUCT_CATEGORIES = {
            {"Vehicles", "Cars", "Motorcycles", "Bicycles", "Parts"},
            {"Electronics", "Phones", "Computers", "TV & Audio", "Cameras"},
            {"Home & Garden", "Furniture", "Kitchen", "Garden", "Tools"},
            {"Clothing", "Women", "Men", "Kids", "Shoes"},
            {"Hobbies", "Books", "Music", "Sports", "Toys"},
            {"Property", "For Rent", "For Sale"},
            {"Other"}};

    private final StubServer server;
    private int seq; // one id sequence for every kind of record

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(); // token -> user id
    final Set<String> friends = new HashSet<>(); // "a|b", a < b
    final Map<String, Long> requests = new LinkedHashMap<>(); // "from>to" -> time
    final Set<String> blocks = new HashSet<>(); // "blocker>blocked"
    final Map<Integer, Post> posts = new TreeMap<>();
    final Map<Integer, Comment> comments = new TreeMap<>();
    final Map<Integer, Group> groups = new TreeMap<>();
    final Map<Integer, Page> pages = new TreeMap<>();
    final Map<String, String> invites = new LinkedHashMap<>(); // "pageId>invitedUserId" -> inviter id
    final Map<Integer, Product> products = new TreeMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<Integer, Notif> notifs = new TreeMap<>();
    final Map<String, MatchProfile> matchProfiles = new LinkedHashMap<>();
    final Set<String> matchLikes = new HashSet<>(); // "from>to"
    final Set<String> matchRemoved = new HashSet<>(); // "from>to"
    final List<MatchMsg> matchMsgs = new ArrayList<>();
    final Map<String, String[]> liveTokens = new HashMap<>(); // user id -> {channel, token}
    final List<String[]> resets = new ArrayList<>(); // {user id, email, code, time}

    Store(StubServer server) {
        this.server = server;
    }

    int nextId() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- accounts and tokens ----

    User addUser(String username, String email, String phone, String countryCode, String password, String first, String last) {
        if (username.isEmpty() || password.isEmpty()) throw fail("Please enter a username and a password");
        if (findLogin(username) != null) throw fail("Username is already taken");
        if (!email.isEmpty() && findLogin(email) != null) throw fail("This e-mail is already in use");
        User u = new User();
        u.id = String.valueOf(nextId());
        u.username = username;
        u.email = email;
        u.phone = phone;
        u.countryCode = countryCode;
        u.password = password;
        u.firstName = first;
        u.lastName = last;
        for (String k : new String[]{"e_liked", "e_commented", "e_accepted", "e_liked_page", "e_followed", "e_joined_group", "e_mentioned"})
            u.notify.put(k, "0");
        users.put(u.id, u);
        return u;
    }

    /** The account whose username or email is s (case-insensitive), or null. */
    User findLogin(String s) {
        for (User u : users.values())
            if (u.username.equalsIgnoreCase(s) || (!u.email.isEmpty() && u.email.equalsIgnoreCase(s))) return u;
        return null;
    }

    String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    User userOfToken(String token) {
        return token == null ? null : users.get(tokens.get(token));
    }

    // ---- relations ----

    static String pair(String a, String b) {
        return Integer.parseInt(a) < Integer.parseInt(b) ? a + "|" + b : b + "|" + a;
    }

    boolean areFriends(String a, String b) {
        return friends.contains(pair(a, b));
    }

    boolean requested(String from, String to) {
        return requests.containsKey(from + ">" + to);
    }

    boolean blockedEither(String a, String b) {
        return blocks.contains(a + ">" + b) || blocks.contains(b + ">" + a);
    }

    List<User> friendsOf(String id) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (!u.id.equals(id) && areFriends(id, u.id)) out.add(u);
        return out;
    }

    int mutualCount(String a, String b) {
        int n = 0;
        for (User u : friendsOf(a)) if (areFriends(b, u.id)) n++;
        return n;
    }

    void unfriend(String a, String b) {
        friends.remove(pair(a, b));
        requests.remove(a + ">" + b);
        requests.remove(b + ">" + a);
    }

    /** Whether viewer may see post p (blocks, private groups, the author's post privacy). */
    boolean canSee(User viewer, Post p) {
        if (viewer == null || viewer.id.equals(p.userId)) return true;
        User author = users.get(p.userId);
        if (author == null || blockedEither(viewer.id, author.id)) return false;
        Group g = groups.get(toInt(p.groupId));
        if (g != null && "2".equals(g.privacy) && !g.owner.equals(viewer.id)) return false; // private group
        if ("nobody".equals(author.postPrivacy)) return false;
        return !"ifollow".equals(author.postPrivacy) || areFriends(viewer.id, author.id);
    }

    Post post(String id) {
        Post p = posts.get(toInt(id));
        if (p == null) throw fail("Post not found");
        return p;
    }

    Group group(String id) {
        Group g = groups.get(toInt(id));
        if (g == null) throw fail("Group not found");
        return g;
    }

    Page page(String id) {
        Page p = pages.get(toInt(id));
        if (p == null) throw fail("Page not found");
        return p;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    void deletePost(Post p) {
        posts.remove(p.id);
        comments.values().removeIf(c -> c.postId == p.id);
        if (p.productId != 0) products.remove(p.productId);
    }

    /** The e_* setting that turns each kind of notification off. */
    private static final Map<String, String> NOTIFY_SETTING = Map.of("liked_post", "e_liked", "reaction", "e_liked",
            "comment", "e_commented", "liked_comment", "e_liked", "accepted_request", "e_accepted", "liked_page", "e_liked_page",
            "received_friend_request", "e_followed", "joined_group", "e_joined_group", "post_mention", "e_mentioned",
            "invited_page", "e_liked_page");

    /** Makes a notification unless the recipient turned that kind off (e_* = "1") or is the sender. */
    void notify(String to, String from, String type, String text, String postId, String pageId, String groupId) {
        User r = users.get(to);
        if (r == null || to.equals(from)) return;
        String setting = NOTIFY_SETTING.get(type);
        if (setting != null && "1".equals(r.notify.get(setting))) return;
        notifs.values().removeIf(o -> o.to.equals(to) && o.from.equals(from) && o.type.equals(type)
                && o.postId.equals(postId) && o.pageId.equals(pageId) && o.groupId.equals(groupId)); // a repeat moves to the top
        Notif n = new Notif();
        n.id = nextId();
        n.to = to;
        n.from = from;
        n.type = type;
        n.text = text;
        n.postId = postId;
        n.pageId = pageId;
        n.groupId = groupId;
        notifs.put(n.id, n);
    }

    // ---- time texts ----

    static String ago(long t) {
        long d = Math.max(0, now() - t);
        if (d < 60) return "Just now";
        if (d < 3600) return (d / 60) + " min ago";
        if (d < 86400) return (d / 3600) + " hrs ago";
        return (d / 86400) + " days ago";
    }

    static String stamp(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t * 1000));
    }

    // ---- JSON views ----

    String url(String uploadName) {
        return server.absUrl(uploadName);
    }

    List<Object> imagesJson(List<Img> imgs) {
        List<Object> out = new ArrayList<>();
        for (Img i : imgs) out.add(map("id", String.valueOf(i.id), "image", url(i.name)));
        return out;
    }

    /** A user as the User modal reads it, relative to viewer (friend / request flags). */
    Map<String, Object> userJson(User u, User viewer) {
        String v = viewer == null ? u.id : viewer.id;
        return map("user_id", u.id, "id", u.id, "username", u.username, "email", u.email,
                "first_name", u.firstName, "last_name", u.lastName, "name", u.fullName(),
                "avatar", url(u.avatar), "cover", url(u.cover), "about", u.about, "address", u.address,
                "working", u.working, "birthday", u.birthday, "gender", u.gender, "lat", u.lat, "lng", u.lng,
                "phone_number", u.phone, "country_code", u.countryCode,
                "post_privacy", u.postPrivacy, "follow_privacy", u.followPrivacy, "friend_privacy", u.friendPrivacy,
                "is_pro", "0", "is_following", areFriends(v, u.id) ? 1 : 0, "is_requested", requested(v, u.id) ? 1 : 0,
                "mutual_friends_count", String.valueOf(v.equals(u.id) ? 0 : mutualCount(v, u.id)),
                "notification_settings_updated", new LinkedHashMap<>(u.notify), "registered", String.valueOf(u.registered));
    }

    /** user_data of get-user-data: the user plus photo posts, post count and friends. */
    Map<String, Object> userFullJson(User u, User viewer) {
        Map<String, Object> m = userJson(u, viewer);
        List<Object> photos = new ArrayList<>();
        int count = 0;
        for (Post p : postsDesc()) {
            if (!p.userId.equals(u.id) || !canSee(viewer, p)) continue;
            count++;
            if (!p.images.isEmpty() && photos.size() < 9) photos.add(postJson(p, viewer));
        }
        List<Object> followers = new ArrayList<>();
        for (User f : visibleFriends(u, viewer)) followers.add(userJson(f, viewer));
        m.put("user_photos_posts", photos);
        m.put("count_user_posts", String.valueOf(count));
        m.put("followers", followers);
        m.put("total_followers_count", String.valueOf(followers.size()));
        return m;
    }

    /** u's friends as viewer may see them (friend_privacy 0 anyone, 1 friends of friends, 2 friends, 3 only me). */
    List<User> visibleFriends(User u, User viewer) {
        List<User> all = friendsOf(u.id);
        String v = viewer == null ? u.id : viewer.id;
        boolean ok = v.equals(u.id) || "0".equals(u.friendPrivacy)
                || ("1".equals(u.friendPrivacy) && (areFriends(v, u.id) || mutualCount(v, u.id) > 0))
                || ("2".equals(u.friendPrivacy) && areFriends(v, u.id));
        if (!ok) return new ArrayList<>();
        all.removeIf(f -> viewer != null && blockedEither(viewer.id, f.id));
        return all;
    }

    List<Post> postsDesc() {
        List<Post> out = new ArrayList<>(posts.values());
        java.util.Collections.reverse(out);
        return out;
    }

    String postUrl(int id) {
        return "https://raltevo.com/post/" + id; // host and path the manifest opens; only the id's digits: the app reads the id from them
    }

    Map<String, Object> postJson(Post p, User viewer) {
        Map<String, Object> m = postCore(p, viewer);
        if (p.sharedId != 0 && posts.containsKey(p.sharedId)) m.put("shared_info", postCore(posts.get(p.sharedId), viewer));
        return m;
    }

    static int likes(Post p) {
        int n = 0;
        for (int r : p.reactions.values()) if (r > 0) n++;
        return n;
    }

    private Map<String, Object> postCore(Post p, User viewer) {
        String v = viewer == null ? "" : viewer.id;
        int likes = likes(p), dislikes = p.reactions.size() - likes;
        Integer mine = p.reactions.get(v);
        List<Comment> cs = commentsOf(p.id, 0);
        List<Object> latest = new ArrayList<>();
        for (int i = 0; i < cs.size() && i < 3; i++) latest.add(commentJson(cs.get(i), viewer));
        List<Object> tagged = new ArrayList<>();
        for (String t : p.tagged) tagged.add(map("user_id", t));
        User author = users.get(p.userId);
        List<Object> imgs = imagesJson(p.images);
        Map<String, Object> m = map("id", String.valueOf(p.id), "post_id", String.valueOf(p.id), "user_id", p.userId,
                "postText", p.text, "Orginaltext", p.text, "page_id", p.pageId, "group_id", p.groupId,
                "postType", p.postType, "postCustomType", p.customType, "postFile", url(p.file), "postFile_full", url(p.file),
                "postFileThumb", url(p.thumb), "post_images", imgs, "photo_album", p.album ? imgs : new ArrayList<>(),
                "album_name", p.albumName, "multi_image", p.images.size() > 1 ? "1" : "0",
                "time", String.valueOf(p.time), "post_time", ago(p.time), "url", postUrl(p.id),
                "publisher", author == null ? map() : userJson(author, viewer), "admin", p.userId.equals(v),
                "is_liked", mine != null && mine > 0, "is_disliked", mine != null && mine < 0,
                "post_likes", String.valueOf(likes), "post_dislikes", String.valueOf(dislikes),
                "post_comments", String.valueOf(cs.size()), "get_post_comments", latest, "tagged_users", tagged,
                "stream_name", p.streamName, "live_ended", p.liveEnded ? "1" : "0", "product_id", String.valueOf(p.productId),
                "reaction", map("is_reacted", mine != null, "type", mine == null ? "" : mine > 0 ? "like" : "dislike", "count", likes));
        if (!"0".equals(p.pageId) && pages.containsKey(toInt(p.pageId))) m.put("page_info", pageJson(pages.get(toInt(p.pageId)), viewer));
        if (!"0".equals(p.groupId) && groups.containsKey(toInt(p.groupId))) m.put("group_recipient", groupJson(groups.get(toInt(p.groupId))));
        if (p.productId != 0 && products.containsKey(p.productId)) m.put("product", productJson(products.get(p.productId), viewer));
        return m;
    }

    /** Comments of a post (parent 0) or replies of a comment, newest first. */
    List<Comment> commentsOf(int postId, int parentId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values())
            if (c.parentId == parentId && (parentId != 0 || c.postId == postId)) out.add(0, c);
        return out;
    }

    Map<String, Object> commentJson(Comment c, User viewer) {
        User u = users.get(c.userId);
        String v = viewer == null ? "" : viewer.id;
        return map("id", String.valueOf(c.id), "post_id", String.valueOf(c.postId), "user_id", c.userId, "page_id", "0",
                "Orginaltext", c.text, "text", c.text, "time", String.valueOf(c.time), "time_text", ago(c.time),
                "publisher", u == null ? map() : userJson(u, viewer), "onwer", c.userId.equals(v),
                "is_comment_liked", c.likes.contains(v), "comment_likes", String.valueOf(c.likes.size()),
                "replies", String.valueOf(commentsOf(c.postId, c.id).size()), "record", "", "c_file", "");
    }

    Map<String, Object> groupJson(Group g) {
        String id = String.valueOf(g.id);
        return map("id", id, "group_id", id, "user_id", g.owner, "group_name", g.name, "group_title", g.title,
                "about", g.about, "privacy", g.privacy, "cover", url(g.cover), "avatar", url(g.cover));
    }

    Map<String, Object> pageJson(Page p, User viewer) {
        String id = String.valueOf(p.id);
        User owner = users.get(p.owner);
        int cat = toInt(p.category);
        return map("id", id, "page_id", id, "user_id", p.owner, "page_name", p.name, "name", p.name,
                "page_title", p.title, "page_description", p.description, "about", p.description,
                "page_category", p.category, "category", cat >= 1 && cat <= PAGE_CATEGORIES.length ? PAGE_CATEGORIES[cat - 1] : "",
                "avatar", url(p.avatar), "cover", url(p.cover), "likes_count", String.valueOf(p.likes.size()),
                "is_liked", viewer != null && p.likes.contains(viewer.id), "is_page_onwer", viewer != null && p.owner.equals(viewer.id),
                "username", owner == null ? "" : owner.username,
                "full_name", owner == null ? "" : owner.fullName());
    }

    Map<String, Object> productJson(Product p, User viewer) {
        User seller = users.get(p.userId);
        return map("id", String.valueOf(p.id), "post_id", String.valueOf(p.postId), "user_id", p.userId,
                "name", p.name, "description", p.description, "price", p.price, "category", p.subCategory.isEmpty() ? p.category : p.subCategory,
                "sub_category", p.subCategory, "location", p.location, "lat", p.lat, "lng", p.lng,
                "hide_from_friends", p.hide, "images", imagesJson(p.images), "time", String.valueOf(p.time),
                "time_text", ago(p.time), "url", postUrl(p.postId), "is_admin", viewer != null && p.userId.equals(viewer.id),
                "seller", seller == null ? map() : userJson(seller, viewer));
    }

    Map<String, Object> notifJson(Notif n, User viewer) {
        User from = users.get(n.from);
        Map<String, Object> notifier = from == null ? map() : userJson(from, viewer);
        if (!"0".equals(n.pageId) && pages.containsKey(toInt(n.pageId))) notifier.put("page_title", pages.get(toInt(n.pageId)).title);
        String url = "0".equals(n.postId) ? "" : postUrl(toInt(n.postId));
        return map("id", String.valueOf(n.id), "notifier_id", n.from, "recipient_id", n.to, "notifier", notifier,
                "type", n.type, "type_text", typeText(n.type), "text", n.text, "url", url, "post_id", n.postId,
                "page_id", n.pageId, "group_id", n.groupId, "time", String.valueOf(n.time), "time_text_string", ago(n.time),
                "user_first_name", from == null ? "" : from.firstName, "user_last_name", from == null ? "" : from.lastName);
    }

    static String typeText(String type) {
        switch (type) {
            case "liked_post": return "liked your post";
            case "reaction": return "reacted to your post";
            case "comment": return "commented on your post";
            case "liked_comment": return "liked your comment";
            case "accepted_request": return "accepted your friend request";
            case "received_friend_request": return "sent you a friend request";
            case "post_mention": return "mentioned you in a post";
            case "invited_page": return "invited you to like a page";
            case "liked_page": return "liked your page";
            case "joined_group": return "joined your group";
            case "started_live_video": return "started a live video";
            default: return type.replace('_', ' ');
        }
    }

    /** The match profile of user id as UserDetailModel.Data / GetUserlistModel.Data read it (relative images). */
    Map<String, Object> matchJson(MatchProfile mp) {
        List<Object> photos = new ArrayList<>();
        for (Img i : mp.photos) photos.add(map("id", String.valueOf(i.id), "image", rel(i.name)));
        return map("user_id", mp.userId, "first_name", mp.firstName, "last_name", mp.lastName, "about_self", mp.about,
                "interests", mp.interests, "gender", mp.gender, "match_range", mp.matchRange, "interested_in", mp.interestedIn,
                "image", rel(mp.image), "location", mp.location, "latitude", mp.lat, "longitude", mp.lng,
                "age", age(users.get(mp.userId)), "attach_photos", photos);
    }

    /** Relative path for the match part (the app prefixes its base URL). */
    static String rel(String uploadName) {
        return uploadName == null || uploadName.isEmpty() ? "" : "uploads/" + uploadName;
    }

    /** Age from a birthday "yyyy-MM-dd" or "dd/MM/yyyy"; "" when unknown. */
    static String age(User u) {
        if (u == null) return "";
        for (String part : u.birthday.split("[-/. ]"))
            if (part.length() == 4 && part.chars().allMatch(Character::isDigit)) {
                int year = Integer.parseInt(part);
                int nowYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
                return year > 1900 && year <= nowYear ? String.valueOf(nowYear - year) : "";
            }
        return "";
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty() && !"null".equals(x.trim())) out.add(x.trim());
        return out;
    }

    static boolean contains(String hay, String needle) {
        return hay != null && hay.toLowerCase().contains(needle.toLowerCase());
    }

    static List<String> list(String... s) {
        return new ArrayList<>(Arrays.asList(s));
    }
}
