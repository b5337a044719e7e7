// Stands in for the app's backend: comments and replies on feed posts (list, create, edit, delete, like)
// for the Retrofit FeedCommentsApi.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class CommentRoutes {
    private CommentRoutes() {
    }

    static void register(Router r, Store s) {
        r.get("/v1/feed/comments", q -> {
            String postId = q.q("post");
            return page(s, q, c -> postId != null && postId.equals(Json.str(c, "postId")) && Json.str(c, "parentId") == null);
        });
        r.get("/v1/feed/comments/{commentId}/replies", q -> {
            String parent = comment(s, q.param("commentId")).get("_id").getAsString();
            return page(s, q, c -> parent.equals(Json.str(c, "parentId")));
        });
        r.post("/v1/feed/comments", q -> {
            JsonObject b = q.body();
            return Res.api(view(s, create(s, q.me(), Json.str(b, "postId"), null, b), q.userId()));
        });
        r.patch("/v1/feed/comments/{commentId}", q -> Res.api(edit(s, own(s, q.param("commentId"), q.me()), q.body())));
        r.delete("/v1/feed/comments/{commentId}", q -> {
            JsonObject c = own(s, q.param("commentId"), q.me());
            String id = Json.str(c, "_id");
            s.remove("comments", id);
            for (JsonObject reply : s.where("comments", Store.eq("parentId", id))) s.remove("comments", Json.str(reply, "_id"));
            return Res.api(true);
        });
        r.post("/v1/feed/comments/{commentId}/likes", q -> Res.api(Json.obj("isLiked", toggleLike(s, comment(s, q.param("commentId")), q.me()))));
        r.post("/v1/feed/comments/{commentId}/replies", q -> {
            JsonObject parent = comment(s, q.param("commentId"));
            JsonObject b = q.body();
            return Res.api(view(s, create(s, q.me(), Json.str(parent, "postId"), Json.str(parent, "_id"), b), q.userId()));
        });
        r.patch("/v1/feed/comments/{commentId}/replies/{replyId}", q -> Res.api(edit(s, ownReply(s, q, q.me()), q.body())));
        r.delete("/v1/feed/comments/{commentId}/replies/{replyId}", q -> {
            s.remove("comments", Json.str(ownReply(s, q, q.me()), "_id"));
            return Res.api(true);
        });
        r.post("/v1/feed/comments/{commentId}/replies/{replyId}/likes", q -> Res.api(Json.obj("isLiked", toggleLike(s, reply(s, q), q.me()))));
    }

    static JsonObject comment(Store s, String id) {
        return s.require("comments", id, 108);
    }

    private static JsonObject reply(Store s, Req q) {
        JsonObject c = s.get("comments", q.param("replyId"));
        if (c == null || !q.param("commentId").equals(Json.str(c, "parentId"))) throw Res.notFound(109, "Comment reply");
        return c;
    }

    private static JsonObject own(Store s, String id, String me) {
        JsonObject c = comment(s, id);
        if (!me.equals(Json.str(c, "authorId"))) throw Res.fail(403, 403, "Not the author of the comment");
        return c;
    }

    private static JsonObject ownReply(Store s, Req q, String me) {
        JsonObject c = reply(s, q);
        if (!me.equals(Json.str(c, "authorId"))) throw Res.fail(403, 403, "Not the author of the reply");
        return c;
    }

    private static Res page(Store s, Req q, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> page = Store.afterPage(s.newest("comments", p), q.q("after"), q.qInt("size", 10));
        JsonArray out = new JsonArray();
        for (JsonObject c : page) out.add(view(s, c, q.userId()));
        return Res.api(out);
    }

    static JsonObject create(Store s, String me, String postId, String parentId, JsonObject b) {
        String text = Json.str(b, "commentText");
        if (text == null || text.isBlank()) throw Res.fail(400, 18140, "commentText is required");
        JsonObject post = FeedRoutes.post(s, postId);
        if (parentId == null && b.has("replyToCommentId") && !b.get("replyToCommentId").isJsonNull()) {
            parentId = Json.str(comment(s, Json.str(b, "replyToCommentId")), "_id");
        }
        if (post.has("areCommentsEnabled") && post.get("areCommentsEnabled").isJsonPrimitive() && !Json.bool(post, "areCommentsEnabled")) {
            throw Res.fail(403, 403, "Comments are turned off for this post");
        }
        JsonObject c = Json.obj("postId", Json.str(post, "_id"), "authorId", me, "commentText", text,
                "userMentions", b.has("userMentions") ? b.get("userMentions") : new JsonArray(),
                "isEdited", false, "parentId", parentId);
        s.insert("comments", c);
        String to = parentId == null ? Json.str(post, "authorId") : Json.str(comment(s, parentId), "authorId");
        if (!me.equals(to)) {
            NotificationRoutes.notify(s, to, parentId == null ? "New comment" : "New reply",
                    Json.str(s.user(me), "name", "Someone") + ": " + text, "https://links.share-host.example/share/post/?pid=" + Json.str(post, "_id"));
        }
        return c;
    }

    private static long edit(Store s, JsonObject c, JsonObject b) {
        String text = Json.str(b, "commentText");
        if (text == null || text.isBlank()) throw Res.fail(400, 18140, "commentText is required");
        c.addProperty("commentText", text);
        if (b.has("userMentions")) c.add("userMentions", b.get("userMentions"));
        c.addProperty("isEdited", true);
        long now = s.now();
        c.addProperty("updatedAt", now);
        return now;
    }

    private static boolean toggleLike(Store s, JsonObject c, String me) {
        String id = Json.str(c, "_id");
        JsonObject mine = s.first("comment_likes", l -> id.equals(Json.str(l, "commentId")) && me.equals(Json.str(l, "userId")));
        if (mine != null) {
            s.remove("comment_likes", Json.str(mine, "_id"));
            return false;
        }
        s.insert("comment_likes", Json.obj("commentId", id, "userId", me));
        return true;
    }

    static JsonObject view(Store s, JsonObject c, String viewer) {
        String id = Json.str(c, "_id");
        JsonObject v = new JsonObject();
        v.addProperty("_id", id);
        v.addProperty("postId", Json.str(c, "postId"));
        v.addProperty("commentText", Json.str(c, "commentText"));
        v.add("postedBy", Users.view(s, Json.str(c, "authorId"), viewer));
        v.addProperty("createdAt", Json.num(c, "createdAt", 0));
        v.addProperty("likeCount", s.count("comment_likes", Store.eq("commentId", id)));
        v.addProperty("isLiked", viewer != null && s.first("comment_likes",
                l -> id.equals(Json.str(l, "commentId")) && viewer.equals(Json.str(l, "userId"))) != null);
        v.addProperty("isEdited", Json.bool(c, "isEdited"));
        v.addProperty("repliesCount", s.count("comments", Store.eq("parentId", id)));
        v.addProperty("replyToCommentId", Json.str(c, "parentId"));
        v.add("userMentions", c.get("userMentions"));
        return v;
    }
}
