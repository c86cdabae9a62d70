// Stand-in for the app's REST back end: posts — feed and user posts (posts), new_post, post-actions
// (like / dislike / delete / edit), get-post-data, comments (+ replies, likes), albums, update-album,
// edit-albumpost, search_for_posts, and the match part's re-post and update-comment.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

final class PostsApi {

    private PostsApi() {
    }

    static void register(StubServer s) {
        StubServer.Handler posts = r -> posts(s, r);
        s.route("/api-v3/posts", true, posts);
        s.route("/posts", true, posts); // WebServices.sharePostOnTimeLine's relative path
        s.route("/api-v3/get-post-data", true, r -> {
            Store.Post p = s.store.post(r.s("post_id"));
            if (!s.store.canSee(r.me, p)) throw fail("Post not found");
            Map<String, Object> pj = s.store.postJson(p, r.me);
            return ok("post_data", pj, "data", List.of(pj));
        });
        s.route("/api-v3/new_post", true, r -> newPost(s, r));
        s.route("/api-v3/post-actions", true, r -> postAction(s, r));
        s.route("/api-v3/comments", true, r -> comments(s, r));
        s.route("/api-v3/albums", true, r -> albums(s, r));
        s.route("/api-v3/update-album", true, r -> {
            Store.Post p = own(s, r, r.s("post_id"));
            if (r.s("album_name").isEmpty()) throw fail("Please enter an album name");
            p.albumName = r.s("album_name");
            return ok("data", true);
        });
        s.route("/api-v3/edit-albumpost", true, r -> {
            Store.Post p = own(s, r, r.s("post_id"));
            if (!r.s("text").isEmpty()) p.albumName = r.s("text");
            removeImages(p, r.s("remove_images_ids"));
            for (StubServer.Upload u : r.filesOf("postPhotos")) p.images.add(new Store.Img(s.store.nextId(), r.save(u, "photo")));
            if (p.images.isEmpty()) throw fail("An album needs at least one photo");
            return ok("post_data", s.store.postJson(p, r.me));
        });
        s.route("/api-v3/search_for_posts", true, r -> {
            String type = r.s("type"), id = r.s("id"), q = r.s("search_query");
            if (!type.equals("page") && !type.equals("group")) throw fail("type must be page or group");
            return ok("data", postList(s, r.me, p -> (type.equals("page") ? p.pageId : p.groupId).equals(id)
                    && Store.contains(p.text, q), "0", r.i("limit", 50)));
        });
        s.matchRoute("/api-v4/re-post", r -> {
            share(s, r.user("user_id"), s.store.post(r.s("post_id")), r.s("comment"));
            return MatchApi.done("message", "Post shared on your timeline");
        });
        s.matchRoute("/api-v4/update-comment", r -> {
            Store.Comment c = s.store.comments.get(Store.toInt(r.s("comment_id")));
            if (c == null) throw fail("Comment not found");
            if (!c.userId.equals(r.s("user_id"))) throw fail("You can only edit your own comments");
            if (r.s("text").isEmpty()) throw fail("Comment text can't be empty");
            c.text = r.s("text");
            return MatchApi.done("message", "Comment updated");
        });
    }

    /**
     * Visible posts matching f, newest first, with ids below the cursor ("0"/"" = from the newest),
     * at most limit.
     */
    static List<Object> postList(StubServer s, Store.User viewer, Predicate<Store.Post> f, String cursor, int limit) {
        int before = Store.toInt(cursor);
        List<Object> out = new ArrayList<>();
        for (Store.Post p : s.store.postsDesc()) {
            if (out.size() >= Math.max(1, limit)) break;
            if ((before <= 0 || p.id < before) && f.test(p) && s.store.canSee(viewer, p)) out.add(s.store.postJson(p, viewer));
        }
        return out;
    }

    private static Map<String, Object> posts(StubServer s, StubServer.Req r) {
        Store st = s.store;
        Store.User me = r.me;
        switch (r.s("type")) {
            case "get_news_feed": {
                String q = r.s("search"), kind = r.s("post_type");
                // post_type user_videos (the Media tab): the user's own video posts.
                return ok("data", postList(s, me, p -> inFeed(st, me, p) && (q.isEmpty() || Store.contains(p.text, q))
                        && (!kind.equals("user_videos") || p.customType.equals("video") && p.userId.equals(me.id)), r.s("after_post_id"), r.i("limit", 20)));
            }
            case "get_user_posts": {
                Store.User u = r.user("id");
                String kind = r.s("post_type");
                String cursor = r.has("posts_after_post_id") ? r.s("posts_after_post_id") : r.s("after_post_id");
                return ok("data", postList(s, me, p -> p.userId.equals(u.id) && (!kind.equals("photos") || !p.images.isEmpty())
                        && (!kind.equals("user_videos") || p.customType.equals("video")), cursor, r.i("limit", 20)));
            }
            case "share_post_on_timeline": {
                Store.Post p = share(s, me, st.post(r.s("id")), r.s("text"));
                tag(s, me, p, r.s("tagged_users"));
                return ok("post_data", st.postJson(p, me));
            }
            default:
                throw fail("Unknown type: " + r.s("type"));
        }
    }

    /** Feed: own posts, friends' posts, posts of pages one owns or likes and of groups one owns. */
    private static boolean inFeed(Store st, Store.User me, Store.Post p) {
        if (p.userId.equals(me.id) || st.areFriends(me.id, p.userId)) return true;
        Store.Page page = st.pages.get(Store.toInt(p.pageId));
        if (page != null && (page.owner.equals(me.id) || page.likes.contains(me.id))) return true;
        Store.Group g = st.groups.get(Store.toInt(p.groupId));
        return g != null && g.owner.equals(me.id);
    }

    static Store.Post create(StubServer s, Store.User u, String text) {
        Store.Post p = new Store.Post();
        p.id = s.store.nextId();
        p.userId = u.id;
        p.text = text;
        s.store.posts.put(p.id, p);
        return p;
    }

    /** u's new post sharing orig (the post orig shares, when orig is itself a share). */
    private static Store.Post share(StubServer s, Store.User u, Store.Post orig, String text) {
        if (!s.store.canSee(u, orig)) throw fail("Post not found");
        Store.Post p = create(s, u, text);
        p.sharedId = orig.sharedId != 0 ? orig.sharedId : orig.id;
        p.postType = "shared";
        return p;
    }

    private static Store.Post own(StubServer s, StubServer.Req r, String postId) {
        Store.Post p = s.store.post(postId);
        if (!p.userId.equals(r.me.id)) throw fail("This post isn't yours");
        return p;
    }

    /** Tags the listed user ids (comma separated) and tells each of them. */
    private static void tag(StubServer s, Store.User me, Store.Post p, String ids) {
        p.tagged.clear();
        for (String id : Store.csv(ids))
            if (s.store.users.containsKey(id) && !p.tagged.contains(id)) {
                p.tagged.add(id);
                s.store.notify(id, me.id, "post_mention", "", String.valueOf(p.id), "0", "0");
            }
    }

    /** Adds the request's media parts: postPhotos(/[i]), postVideo + video_thumb, postMusic. */
    private static void addMedia(StubServer.Req r, Store.Post p) {
        for (StubServer.Upload u : r.filesOf("postPhotos")) p.images.add(new Store.Img(r.store().nextId(), r.save(u, "photo")));
        StubServer.Upload video = r.file("postVideo"), thumb = r.file("video_thumb"), audio = r.file("postMusic");
        if (video != null) {
            p.file = r.save(video, "video");
            p.thumb = thumb == null ? "" : r.save(thumb, "thumb");
            p.customType = "video";
        } else if (audio != null) {
            p.file = r.save(audio, "sounds");
            p.thumb = "";
            p.customType = "audio";
        }
    }

    private static void removeImages(Store.Post p, String ids) {
        List<String> gone = Store.csv(ids);
        p.images.removeIf(i -> gone.contains(String.valueOf(i.id)) || gone.stream().anyMatch(g -> g.endsWith("/" + i.name)));
    }

    private static Map<String, Object> newPost(StubServer s, StubServer.Req r) {
        Store st = s.store;
        String pageId = Store.toInt(r.s("page_id")) > 0 ? r.s("page_id") : "0";
        String groupId = Store.toInt(r.s("group_id")) > 0 ? r.s("group_id") : "0";
        if (!pageId.equals("0") && !st.page(pageId).owner.equals(r.me.id)) throw fail("Only the page owner can post on the page");
        if (!groupId.equals("0")) {
            Store.Group g = st.group(groupId);
            if (!g.owner.equals(r.me.id) && !"1".equals(g.privacy)) throw fail("This group is private");
        }
        if (r.s("postText").isEmpty() && r.files.isEmpty()) throw fail("Please write something or add a photo, video or audio");
        Store.Post p = create(s, r.me, r.s("postText"));
        p.pageId = pageId;
        p.groupId = groupId;
        addMedia(r, p);
        tag(s, r.me, p, r.s("tagged_users"));
        return ok("post_data", st.postJson(p, r.me));
    }

    private static Map<String, Object> postAction(StubServer s, StubServer.Req r) {
        Store st = s.store;
        Store.Post p = st.post(r.s("post_id"));
        if (!st.canSee(r.me, p)) throw fail("Post not found");
        String action = r.s("action");
        if (action.equals("like") || action.equals("dislike")) {
            int want = action.equals("like") ? 1 : -1;
            Integer had = p.reactions.get(r.me.id);
            String result;
            if (had != null && had == want) {
                p.reactions.remove(r.me.id);
                result = "unliked";
            } else {
                p.reactions.put(r.me.id, want);
                result = want > 0 ? "liked" : "disliked";
                if (want > 0) st.notify(p.userId, r.me.id, "liked_post", "", String.valueOf(p.id), "0", "0");
            }
            int likes = Store.likes(p), dislikes = p.reactions.size() - likes;
            Map<String, Object> counts = map("count_likes", String.valueOf(likes), "count_dislikes", String.valueOf(dislikes),
                    "dislikes", String.valueOf(dislikes));
            return ok("action", result, "likes_data", counts, "dislike_data", counts);
        }
        if (!p.userId.equals(r.me.id)) throw fail("This post isn't yours");
        if (action.equals("delete")) {
            st.deletePost(p);
            return ok("action", "deleted", "message", "Post deleted");
        }
        // edit: any other action with the post's fields
        if (r.has("text")) p.text = r.s("text");
        if (r.has("tagged_users")) tag(s, r.me, p, r.s("tagged_users"));
        removeImages(p, r.s("remove_images_ids"));
        String rv = r.s("remove_video");
        if (!rv.isEmpty() && !rv.equals("0") && !rv.equalsIgnoreCase("false")) {
            p.file = "";
            p.thumb = "";
            p.customType = "";
        }
        addMedia(r, p);
        return ok("action", "edited", "message", "Post updated", "post_data", st.postJson(p, r.me));
    }

    private static Map<String, Object> comments(StubServer s, StubServer.Req r) {
        Store st = s.store;
        String type = r.s("type");
        switch (type) {
            case "fetch_comments":
            case "fetch_comments_reply": {
                boolean replies = type.equals("fetch_comments_reply");
                List<Store.Comment> all;
                if (replies) {
                    Store.Comment c = comment(st, r.s("comment_id"));
                    all = st.commentsOf(c.postId, c.id);
                } else {
                    Store.Post p = st.post(r.s("post_id"));
                    if (!st.canSee(r.me, p)) throw fail("Post not found");
                    all = st.commentsOf(p.id, 0);
                }
                int before = Store.toInt(r.s("offset")), limit = Math.max(1, r.i("limit", 20));
                List<Object> data = new ArrayList<>();
                for (Store.Comment c : all)
                    if ((before <= 0 || c.id < before) && data.size() < limit && !st.blockedEither(r.me.id, c.userId))
                        data.add(st.commentJson(c, r.me));
                return ok("data", data);
            }
            case "create":
            case "create_reply": {
                if (r.s("text").isEmpty()) throw fail("Please write a comment");
                Store.Comment c = new Store.Comment();
                Store.Post p;
                if (type.equals("create_reply")) {
                    Store.Comment parent = comment(st, r.s("comment_id"));
                    p = st.post(String.valueOf(parent.postId));
                    c.parentId = parent.id;
                    st.notify(parent.userId, r.me.id, "comment", "", String.valueOf(p.id), "0", "0");
                } else {
                    p = st.post(r.s("post_id"));
                    st.notify(p.userId, r.me.id, "comment", "", String.valueOf(p.id), "0", "0");
                }
                if (!st.canSee(r.me, p)) throw fail("Post not found");
                c.id = st.nextId();
                c.postId = p.id;
                c.userId = r.me.id;
                c.text = r.s("text");
                st.comments.put(c.id, c);
                String total = String.valueOf(st.commentsOf(p.id, 0).size());
                Map<String, Object> data = st.commentJson(c, r.me);
                data.put("total_comments", total);
                return ok("data", data, "total_comments", total);
            }
            case "comment_like": {
                Store.Comment c = comment(st, r.s("comment_id"));
                boolean liked = c.likes.add(r.me.id);
                if (!liked) c.likes.remove(r.me.id);
                else st.notify(c.userId, r.me.id, "liked_comment", "", String.valueOf(c.postId), "0", "0");
                return ok("code", liked ? 1 : 0, "comment_likes", String.valueOf(c.likes.size()));
            }
            case "delete":
            case "delete_reply": {
                Store.Comment c = comment(st, r.s("comment_id"));
                Store.Post p = st.posts.get(c.postId);
                if (!c.userId.equals(r.me.id) && (p == null || !p.userId.equals(r.me.id)))
                    throw fail("You can only delete your own comments");
                st.comments.remove(c.id);
                st.comments.values().removeIf(x -> x.parentId == c.id);
                return ok("message", "Comment deleted", "total_comments", String.valueOf(st.commentsOf(c.postId, 0).size()));
            }
            default:
                throw fail("Unknown type: " + type);
        }
    }

    private static Store.Comment comment(Store st, String id) {
        Store.Comment c = st.comments.get(Store.toInt(id));
        if (c == null) throw fail("Comment not found");
        return c;
    }

    private static Map<String, Object> albums(StubServer s, StubServer.Req r) {
        if (r.s("type").equals("create")) {
            if (r.s("album_name").isEmpty()) throw fail("Please enter an album name");
            if (r.filesOf("postPhotos").isEmpty()) throw fail("Please add at least one photo");
            Store.Post p = create(s, r.me, "");
            p.album = true;
            p.albumName = r.s("album_name");
            addMedia(r, p);
            return ok("data", s.store.postJson(p, r.me));
        }
        if (!r.s("type").equals("fetch")) throw fail("Unknown type: " + r.s("type"));
        Store.User u = r.s("user_id").isEmpty() ? r.me : r.user("user_id");
        return ok("data", postList(s, r.me, p -> p.album && p.userId.equals(u.id), r.s("offset"), r.i("limit", 20)));
    }
}
