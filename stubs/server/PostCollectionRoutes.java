// Stands in for the app's backend: users' post collections (create, edit, delete, list, add / remove
// posts), for the Retrofit PostCollectionApi.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class PostCollectionRoutes {
    private PostCollectionRoutes() {
    }

    static void register(Router r, Store s) {
        r.get("/v1/users/{userId}/collections", q -> {
            List<JsonObject> page = Store.afterPage(s.newest("collections", Store.eq("author", q.param("userId"))),
                    q.q("after"), q.qInt("size", 10));
            JsonArray out = new JsonArray();
            for (JsonObject c : page) out.add(view(s, c, q.userId()));
            return Res.api(out);
        });
        r.get("/v1/collections/{collectionId}/posts", q -> {
            String id = Json.str(collection(s, q.param("collectionId")), "_id");
            // The client's cursor names the last post it holds, so paging runs over the posts.
            List<JsonObject> posts = new java.util.ArrayList<>();
            for (JsonObject cp : s.newest("collection_posts", Store.eq("postCollectionId", id))) {
                JsonObject p = s.get("posts", Json.str(cp, "postId"));
                if (p != null) posts.add(p);
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : Store.afterPage(posts, q.q("after"), q.qInt("size", 10))) out.add(FeedRoutes.view(s, p, q.userId()));
            return Res.api(out);
        });
        r.post("/v1/collections", q -> {
            JsonObject b = q.body();
            String title = Json.str(b, "title");
            if (title == null || title.isBlank()) throw Res.fail(400, 18140, "title is required");
            JsonObject c = s.insert("collections", Json.obj("author", q.me(), "title", title,
                    "description", Json.str(b, "description"), "coverImage", Json.str(b, "coverImage")));
            return Res.api(Json.str(c, "_id"));
        });
        r.patch("/v1/collections/{collectionId}", q -> {
            JsonObject c = own(s, q.param("collectionId"), q.me());
            JsonObject b = q.body();
            for (String k : new String[]{"title", "description", "coverImage"}) if (b.has(k)) c.add(k, b.get(k));
            return Res.api(true);
        });
        r.delete("/v1/collections/{collectionId}", q -> {
            JsonObject c = own(s, q.param("collectionId"), q.me());
            String id = Json.str(c, "_id");
            s.remove("collections", id);
            for (JsonObject cp : s.where("collection_posts", Store.eq("postCollectionId", id))) s.remove("collection_posts", Json.str(cp, "_id"));
            return Res.api(true);
        });
        r.get("/v1/collections/{collectionId}", q -> Res.api(view(s, collection(s, q.param("collectionId")), q.userId())));
        r.post("/v1/collections/{collectionId}/posts/{postId}", q -> {
            String id = Json.str(own(s, q.param("collectionId"), q.me()), "_id");
            JsonObject p = FeedRoutes.post(s, q.param("postId"));
            String postId = Json.str(p, "_id");
            JsonObject cp = s.first("collection_posts", x -> id.equals(Json.str(x, "postCollectionId")) && postId.equals(Json.str(x, "postId")));
            if (cp == null) {
                cp = s.insert("collection_posts", Json.obj("postCollectionId", id, "postId", postId,
                        "postCreatedAt", Json.num(p, "createdAt", 0)));
            }
            return Res.api(cp);
        });
        r.delete("/v1/collections/{collectionId}/posts/{postId}", q -> {
            String id = Json.str(own(s, q.param("collectionId"), q.me()), "_id");
            String postId = q.param("postId");
            JsonObject cp = s.first("collection_posts", x -> id.equals(Json.str(x, "postCollectionId")) && postId.equals(Json.str(x, "postId")));
            if (cp == null) throw Res.notFound(100, "Post in collection");
            s.remove("collection_posts", Json.str(cp, "_id"));
            return Res.api(true);
        });
    }

    private static JsonObject collection(Store s, String id) {
        return s.require("collections", id, 106);
    }

    private static JsonObject own(Store s, String id, String me) {
        JsonObject c = collection(s, id);
        if (!me.equals(Json.str(c, "author"))) throw Res.fail(404, 105, "Collection not found for user");
        return c;
    }

    /** PostCollection with author and totals over its posts. */
    static JsonObject view(Store s, JsonObject c, String viewer) {
        String id = Json.str(c, "_id");
        JsonObject v = c.deepCopy();
        v.remove("author");
        v.add("authorId", Users.view(s, Json.str(c, "author"), viewer));
        long reactions = 0, views = 0, comments = 0, shares = 0;
        int posts = 0;
        for (JsonObject cp : s.where("collection_posts", Store.eq("postCollectionId", id))) {
            JsonObject p = s.get("posts", Json.str(cp, "postId"));
            if (p == null) continue;
            String pid = Json.str(p, "_id");
            posts++;
            reactions += s.count("reactions", Store.eq("postId", pid));
            comments += s.count("comments", Store.eq("postId", pid));
            views += Json.num(p, "viewsCount", 0);
            shares += Json.num(p, "waSharesCount", 0);
        }
        v.addProperty("countPosts", posts);
        v.addProperty("countPostReactions", reactions);
        v.addProperty("countPostViews", views);
        v.addProperty("countPostComments", comments);
        v.addProperty("countPostWAShares", shares);
        return v;
    }
}
