// Stand-in for the app's REST back end: marketplace (product categories, create-product,
// edit-product, get-products, get-products-withcategories) and chat (get_chats, get_user_messages,
// send-message, delete-conversation).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

final class MarketChatApi {

    private MarketChatApi() {
    }

    static void register(StubServer s) {
        s.route("/api-v3/get-products-categories", true, r -> {
            List<Object> cats = new ArrayList<>();
            for (int i = 0; i < Store.PRODUCT_CATEGORIES.length; i++) {
                String[] c = Store.PRODUCT_CATEGORIES[i];
                List<Object> subs = new ArrayList<>();
                for (int j = 1; j < c.length; j++) subs.add(map("id", String.valueOf((i + 1) * 100 + j), "lang", c[j]));
                cats.add(map("id", String.valueOf(i + 1), "title", c[0], "image", "", "sub_categories", subs));
            }
            return ok("data", cats, "top_categories", cats.subList(0, 3));
        });
        s.route("/api-v3/create-product", true, r -> {
            Store.Product p = new Store.Product();
            p.userId = r.me.id;
            editProduct(r, p);
            if (p.images.isEmpty()) throw fail("Please add at least one photo");
            Store.Post post = PostsApi.create(s, r.me, p.description);
            p.id = s.store.nextId();
            p.postId = post.id;
            post.productId = p.id;
            s.store.products.put(p.id, p);
            return ok("product_id", String.valueOf(p.id), "product_post_id", String.valueOf(post.id),
                    "products", List.of(s.store.productJson(p, r.me)));
        });
        s.route("/api-v3/edit-product", true, r -> {
            Store.Product p = s.store.products.get(Store.toInt(r.s("product_id")));
            if (p == null) throw fail("Product not found");
            if (!p.userId.equals(r.me.id)) throw fail("This product isn't yours");
            List<String> gone = Store.csv(r.s("deleted_images_ids"));
            p.images.removeIf(i -> gone.contains(String.valueOf(i.id)));
            editProduct(r, p);
            if (p.images.isEmpty()) throw fail("A product needs at least one photo");
            Store.Post post = s.store.posts.get(p.postId);
            if (post != null) post.text = p.description;
            return ok("message", "Product updated", "product_id", String.valueOf(p.id));
        });
        s.route("/api-v3/get-products-withcategories", true, r -> {
            List<Store.Product> list = products(s, r, p -> true);
            return ok("data", grouped(s, r, list), "products", json(s, r, list, 1000));
        });
        s.route("/api-v3/get-products", true, r -> {
            String user = r.s("user_id"), cat = r.s("category_id"), sub = r.s("c_id"), key = r.s("keyword");
            int before = Store.toInt(r.s("after_post_id"));
            List<Store.Product> list = products(s, r, p -> (user.isEmpty() || p.userId.equals(user))
                    && (cat.isEmpty() || p.category.equals(cat) || p.subCategory.equals(cat))
                    && (sub.isEmpty() || p.subCategory.equals(sub) || p.category.equals(sub))
                    && (key.isEmpty() || Store.contains(p.name, key) || Store.contains(p.description, key))
                    && (before <= 0 || p.postId < before));
            int limit = Math.max(1, r.i("limit", 50));
            if (list.size() > limit) list = list.subList(0, limit);
            // the marketplace search reads "data" (sections), the listings read "products"
            return ok("products", json(s, r, list, limit), "data", grouped(s, r, list));
        });
        registerChat(s);
    }

    private static void editProduct(StubServer.Req r, Store.Product p) {
        if (r.has("product_title")) {
            if (r.s("product_title").isEmpty()) throw fail("Please enter a title");
            p.name = r.s("product_title");
        } else if (p.name == null) throw fail("Please enter a title");
        if (r.has("product_price")) {
            try {
                if (Double.parseDouble(r.s("product_price")) < 0) throw fail("The price can't be negative");
            } catch (NumberFormatException e) {
                throw fail("Please enter a valid price");
            }
            p.price = r.s("product_price");
        }
        if (r.has("product_category")) {
            // the app's picker sends a category (1..7) or a sub-category id ((category * 100) + n)
            int c = Store.toInt(r.s("product_category")), top = c > 100 ? c / 100 : c;
            if (top < 1 || top > Store.PRODUCT_CATEGORIES.length || c > 100 && (c % 100 < 1 || c % 100 >= Store.PRODUCT_CATEGORIES[top - 1].length))
                throw fail("Please choose a category");
            p.category = String.valueOf(top);
            p.subCategory = c > 100 ? String.valueOf(c) : "";
        } else if (p.category.isEmpty()) throw fail("Please choose a category");
        if (r.has("product_description")) p.description = r.s("product_description");
        if (r.has("product_location")) p.location = r.s("product_location");
        // product_sub_category: the app always sends the constant "6", so it's not read
        if (r.has("lat")) p.lat = r.s("lat");
        if (r.has("lng")) p.lng = r.s("lng");
        if (r.has("hide_from_friends")) p.hide = "1".equals(r.s("hide_from_friends")) || "true".equals(r.s("hide_from_friends")) ? "1" : "0";
        for (StubServer.Upload u : r.filesOf("images")) p.images.add(new Store.Img(r.store().nextId(), r.save(u, "product")));
    }

    /** Products the caller may see (not blocked; hidden from the seller's friends when asked), newest first. */
    private static List<Store.Product> products(StubServer s, StubServer.Req r, java.util.function.Predicate<Store.Product> f) {
        List<Store.Product> out = new ArrayList<>();
        for (Store.Product p : s.store.products.values()) {
            boolean hidden = "1".equals(p.hide) && !p.userId.equals(r.me.id) && s.store.areFriends(p.userId, r.me.id);
            if (!hidden && !s.store.blockedEither(p.userId, r.me.id) && f.test(p)) out.add(0, p);
        }
        return out;
    }

    private static List<Object> json(StubServer s, StubServer.Req r, List<Store.Product> list, int limit) {
        List<Object> out = new ArrayList<>();
        for (Store.Product p : list) if (out.size() < limit) out.add(s.store.productJson(p, r.me));
        return out;
    }

    /** ProductResponse sections: {id, name, products} per category that has products. */
    private static List<Object> grouped(StubServer s, StubServer.Req r, List<Store.Product> list) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Store.PRODUCT_CATEGORIES.length; i++) {
            String id = String.valueOf(i + 1);
            List<Store.Product> in = new ArrayList<>();
            for (Store.Product p : list) if (p.category.equals(id)) in.add(p);
            if (!in.isEmpty()) out.add(map("id", id, "name", Store.PRODUCT_CATEGORIES[i][0], "products", json(s, r, in, 1000)));
        }
        return out;
    }

    // ---- chat ----

    private static boolean between(Store.Message m, String a, String b) {
        return (m.from.equals(a) && m.to.equals(b)) || (m.from.equals(b) && m.to.equals(a));
    }

    private static void registerChat(StubServer s) {
        s.route("/api-v3/get_chats", true, r -> {
            List<String> peers = new ArrayList<>();
            Map<String, Store.Message> last = new java.util.HashMap<>();
            for (int i = s.store.messages.size() - 1; i >= 0; i--) {
                Store.Message m = s.store.messages.get(i);
                if (m.hiddenFor.contains(r.me.id) || (!m.from.equals(r.me.id) && !m.to.equals(r.me.id))) continue;
                String peer = m.from.equals(r.me.id) ? m.to : m.from;
                if (!peers.contains(peer) && s.store.users.containsKey(peer)) {
                    peers.add(peer);
                    last.put(peer, m);
                }
            }
            List<Object> data = new ArrayList<>();
            for (String peer : peers) {
                Store.Message m = last.get(peer);
                Map<String, Object> u = s.store.userJson(s.store.users.get(peer), r.me);
                u.put("last_message", map("text", m.text, "mediaFileName", m.mediaFileName, "time_text", Store.ago(m.time)));
                data.add(u);
            }
            return ok("data", data);
        });
        s.route("/api-v3/get_user_messages", true, r -> {
            Store.User peer = r.user("recipient_id");
            int limit = Math.max(1, r.i("limit", 100));
            List<Object> out = new ArrayList<>();
            for (int i = s.store.messages.size() - 1; i >= 0 && out.size() < limit; i--) {
                Store.Message m = s.store.messages.get(i);
                if (between(m, r.me.id, peer.id) && !m.hiddenFor.contains(r.me.id)) out.add(messageJson(s, m, r.me));
            }
            return ok("messages", out);
        });
        s.route("/api-v3/send-message", true, r -> {
            Store.User peer = r.user("user_id");
            if (peer.id.equals(r.me.id)) throw fail("You can't message yourself");
            if (s.store.blockedEither(peer.id, r.me.id)) throw fail("You can't message this user");
            StubServer.Upload file = r.file("file"), thumb = r.file("video_thumb");
            if (r.s("text").isEmpty() && file == null) throw fail("Please write a message");
            Store.Message m = new Store.Message();
            m.id = s.store.nextId();
            m.from = r.me.id;
            m.to = peer.id;
            m.text = r.s("text");
            m.hash = r.s("message_hash_id");
            if (file != null) {
                String type = file.contentType == null ? "" : file.contentType;
                m.media = r.save(file, type.startsWith("audio") ? "sounds" : type.startsWith("video") || thumb != null ? "video" : "chatimage");
                m.mediaFileName = file.fileName;
                if (thumb != null) m.thumb = r.save(thumb, "thumb");
            }
            s.store.messages.add(m);
            return ok("message_data", List.of(messageJson(s, m, r.me)));
        });
        s.route("/api-v3/delete-conversation", true, r -> {
            Store.User peer = r.user("user_id");
            for (Store.Message m : s.store.messages) if (between(m, r.me.id, peer.id)) m.hiddenFor.add(r.me.id);
            return ok("message", "Conversation deleted");
        });
    }

    private static Map<String, Object> messageJson(StubServer s, Store.Message m, Store.User me) {
        Store.User other = s.store.users.get(m.from.equals(me.id) ? m.to : m.from);
        return map("id", String.valueOf(m.id), "from_id", m.from, "to_id", m.to, "text", m.text, "media", s.store.url(m.media),
                "mediaFileName", m.mediaFileName, "video_thumb", s.store.url(m.thumb), "time", Store.ago(m.time), "time_text", Store.ago(m.time),
                "message_hash_id", m.hash, "onwer", m.from.equals(me.id) ? 1 : 0,
                "messageUser", other == null ? map() : s.store.userJson(other, me));
    }
}
