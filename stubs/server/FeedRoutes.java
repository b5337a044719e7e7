// Stands in for the app's backend: feed posts (create, list by type / author / campaign / hashtag, edit,
// delete, share, view, reactions) for the Retrofit FeedApi and the Volley v21 post endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class FeedRoutes {
    private FeedRoutes() {
    }

    static final int LIKE = 1;

    static void register(Router r, Store s) {
        // Retrofit FeedApi
        r.get("/v1/feed/posts/{postId}", q -> Res.api(view(s, post(s, q.param("postId")), q.userId())));
        r.get("/v1/feed/posts", q -> list(q, typeFilter(q)));
        r.get("/v1/feed/authors/{authorId}/posts", q -> list(q, typeFilter(q).and(Store.eq("authorId", q.param("authorId")))));
        r.get("/v1/feed/campaigns/{campaignId}/posts", q -> {
            String c = q.param("campaignId");
            return list(q, typeFilter(q).and(p -> Json.strings(p.get("taggedCampaigns")).contains(c)));
        });
        r.get("/v1/feed/hashtags/posts", q -> {
            List<String> wanted = new ArrayList<>();
            for (String h : q.qAll("hashTags")) wanted.add(tag(h));
            return list(q, p -> {
                for (String h : Json.strings(p.get("hashTags"))) if (wanted.contains(tag(h))) return true;
                return false;
            });
        });
        r.get("/v1/feed/campaigns/posts", q -> list(q, typeFilter(q).and(p -> !Json.strings(p.get("taggedCampaigns")).isEmpty())));
        r.post("/v1/feed/posts", q -> Res.api(view(s, create(s, q.me(), q.body()), q.userId())));
        r.patch("/v1/feed/posts/{postId}", q -> {
            JsonObject p = own(s, q.param("postId"), q.me());
            JsonObject b = q.body();
            for (String k : new String[]{"areCommentsEnabled", "caption", "hashTags", "taggedUsers"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) p.add(k, k.equals("hashTags") ? tags(b.get(k)) : b.get(k));
            }
            if (b.has("taggedSports") && !b.get("taggedSports").isJsonNull()) p.add("taggedInterests", b.get("taggedSports"));
            return Res.api(Json.str(p, "_id"));
        });
        r.delete("/v1/feed/posts/{postId}", q -> {
            JsonObject p = own(s, q.param("postId"), q.me());
            delete(s, Json.str(p, "_id"));
            return Res.api(Json.str(p, "_id"));
        });
        r.post("/v1/feed/posts/{postId}/shares", q -> {
            JsonObject p = post(s, q.param("postId"));
            p.addProperty("waSharesCount", Json.num(p, "waSharesCount", 0) + 1);
            return Res.api(Json.str(p, "_id"));
        });
        r.post("/v1/feed/posts/{postId}/views", q -> {
            JsonObject p = post(s, q.param("postId"));
            p.addProperty("viewsCount", Json.num(p, "viewsCount", 0) + 1);
            return Res.api(Json.str(p, "_id"));
        });
        r.post("/v1/feed/posts/{postId}/reactions", q -> {
            String reaction = q.q("reaction", "LIKE");
            if (!reaction.equals("LIKE") && !reaction.equals("1")) throw Res.fail(400, 102, "Reaction invalid");
            boolean liked = toggleLike(s, post(s, q.param("postId")), q.me());
            return Res.api(Json.obj("oldReaction", liked ? null : "LIKE", "newReaction", liked ? "LIKE" : null));
        });
        r.get("/v1/feed/posts/{postId}/reactions", q -> {
            String postId = Json.str(post(s, q.param("postId")), "_id");
            List<JsonObject> page = Store.afterPage(s.newest("reactions", Store.eq("postId", postId)),
                    q.q("after"), q.qInt("pageSize", 10));
            JsonArray out = new JsonArray();
            for (JsonObject x : page) {
                JsonObject v = x.deepCopy();
                v.add("author", Users.view(s, Json.str(x, "authorId"), q.userId()));
                out.add(v);
            }
            return Res.api(out);
        });

        // Volley: CreateFeedPostService (BasicAPIRequest<FeedPostItemKt, String>) and PostFeedAPI (raw)
        r.post("/api/v21/feed/post", q -> Res.raw(new JsonPrimitive(Json.str(createV21(s, q.me(), q.body()), "_id"))));
        r.delete("/api/v21/feed/post/{pid}", q -> {
            JsonObject p = own(s, q.param("pid"), q.me());
            delete(s, Json.str(p, "_id"));
            return Res.rawData(new JsonPrimitive(Json.str(p, "_id")), "Post deleted");
        });
        r.post("/api/v21/feed/post/like/{pid}", q -> {
            JsonObject p = post(s, q.param("pid"));
            boolean liked = toggleLike(s, p, q.me());
            int likes = s.count("reactions", Store.eq("postId", Json.str(p, "_id")));
            return Res.rawData(Json.obj("pid", Json.str(p, "_id"), "likes", likes, "liked", liked), "OK");
        });
        r.get("/api/v21/feed/post/like/{pid}", q -> {
            String postId = Json.str(post(s, q.param("pid")), "_id");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject x : s.newest("reactions", Store.eq("postId", postId))) {
                JsonObject u = s.user(Json.str(x, "authorId"));
                if (u != null) users.add(u);
            }
            return Res.rawData(Json.obj("pid", postId, "users", Users.views(s, users, q.userId(), true)), "OK");
        });
    }

    // ------------------------------------------------------------------ store logic

    static JsonObject post(Store s, String id) {
        return s.require("posts", id, 100);
    }

    static JsonObject own(Store s, String id, String me) {
        JsonObject p = post(s, id);
        if (!me.equals(Json.str(p, "authorId"))) throw Res.fail(403, 107, "User is not the author of the post");
        return p;
    }

    static void delete(Store s, String postId) {
        s.remove("posts", postId);
        for (JsonObject x : s.where("reactions", Store.eq("postId", postId))) s.remove("reactions", Json.str(x, "_id"));
        for (JsonObject x : s.where("comments", Store.eq("postId", postId))) s.remove("comments", Json.str(x, "_id"));
        for (JsonObject x : s.where("collection_posts", Store.eq("postId", postId))) s.remove("collection_posts", Json.str(x, "_id"));
    }

    /** Likes or un-likes; true when the post is liked afterwards. */
    static boolean toggleLike(Store s, JsonObject p, String me) {
        String postId = Json.str(p, "_id");
        JsonObject mine = s.first("reactions", x -> postId.equals(Json.str(x, "postId")) && me.equals(Json.str(x, "authorId")));
        if (mine != null) {
            s.remove("reactions", Json.str(mine, "_id"));
            return false;
        }
        s.insert("reactions", Json.obj("postId", postId, "authorId", me, "reaction", LIKE));
        if (!me.equals(Json.str(p, "authorId"))) {
            NotificationRoutes.notify(s, Json.str(p, "authorId"), "New like",
                    Json.str(s.user(me), "name", "Someone") + " liked your post", "https://links.share-host.example/share/post/?pid=" + postId);
        }
        return true;
    }

    static String tag(String h) {
        return h == null ? "" : h.trim().replaceFirst("^#", "").toLowerCase(Locale.ROOT);
    }

    static JsonArray tags(JsonElement e) {
        JsonArray a = new JsonArray();
        for (String h : Json.strings(e)) if (!tag(h).isEmpty()) a.add(tag(h));
        return a;
    }

    private static Predicate<JsonObject> typeFilter(Req q) {
        String type = q.q("type", null);
        return type == null ? p -> true : Store.eq("type", type);
    }

    private static Res list(Req q, Predicate<JsonObject> filter) {
        List<JsonObject> page = Store.page(q.store.newest("posts", filter), q.qInt("page", 1), q.qInt("pageSize", 10), 1);
        return Res.api(views(q.store, page, q.userId()));
    }

    static JsonArray views(Store s, List<JsonObject> posts, String viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject p : posts) a.add(view(s, p, viewer));
        return a;
    }

    /** Creates a post from a CreatePostRequestBody. */
    static JsonObject create(Store s, String authorId, JsonObject b) {
        JsonObject p = new JsonObject();
        p.addProperty("authorId", authorId);
        p.addProperty("areCommentsEnabled", !b.has("areCommentsEnabled") || Json.bool(b, "areCommentsEnabled"));
        p.addProperty("caption", Json.str(b, "caption", ""));
        p.addProperty("type", Json.str(b, "type", "image"));
        p.add("media", b.has("media") ? b.get("media") : null);
        p.add("hashTags", tags(b.get("hashTags")));
        p.add("taggedUsers", Json.array(strs(b.get("taggedUsers"))));
        p.add("taggedInterests", Json.array(strs(b.get("taggedInterests"))));
        p.add("taggedCampaigns", Json.array(strs(b.get("taggedCampaigns"))));
        p.addProperty("viewsCount", 0);
        p.addProperty("waSharesCount", 0);
        return s.insert("posts", p);
    }

    /** Creates a post from the Volley FeedPostItemKt body. */
    static JsonObject createV21(Store s, String authorId, JsonObject b) {
        JsonObject c = new JsonObject();
        c.addProperty("areCommentsEnabled", b.has("isCommentingOff") ? !Json.bool(b, "isCommentingOff")
                : !b.has("areCommentsEnabled") || Json.bool(b, "areCommentsEnabled"));
        c.addProperty("caption", Json.str(b, "postText", ""));
        String kind = Json.str(b, "interactiveContentType", Json.str(b, "postType", "image")).toLowerCase(Locale.ROOT);
        c.addProperty("type", kind.contains("video") ? "video" : "image");
        String url = Json.str(b, "interactiveContentUrl", Json.str(b, "postMedia"));
        if (url != null) {
            c.add("media", Json.media(url, kind.contains("video") ? "video/mp4" : "image/jpeg"));
        }
        c.add("hashTags", b.has("tags") ? b.get("tags") : b.get("postHashtags"));
        c.add("taggedUsers", b.has("mentions") ? b.get("mentions") : b.get("postUserMentions"));
        c.add("taggedInterests", b.get("postSportTags"));
        c.add("taggedCampaigns", b.get("postCampaignTags"));
        JsonObject p = create(s, authorId, c);
        if (b.has("postBucket")) p.add("postBucket", b.get("postBucket"));
        if (b.has("postAuthorCategory")) p.add("postAuthorCategory", b.get("postAuthorCategory"));
        return p;
    }

    private static List<JsonElement> strs(JsonElement e) {
        List<JsonElement> out = new ArrayList<>();
        for (String x : Json.strings(e)) out.add(new JsonPrimitive(x));
        return out;
    }

    static String mediaUrl(JsonObject p) {
        JsonElement m = p.get("media");
        if (m == null || !m.isJsonObject()) return null;
        String key = Json.str(m.getAsJsonObject(), "originalKey");
        String cdn = Json.str(m.getAsJsonObject(), "cdn");
        return key == null ? null : (cdn != null ? cdn : Json.str(m.getAsJsonObject(), "bucket", "")) + "/" + key;
    }

    /** The post as FeedPost (Retrofit) with the FeedPostItemKt names alongside. */
    static JsonObject view(Store s, JsonObject p, String viewer) {
        JsonObject v = p.deepCopy();
        String id = Json.str(p, "_id");
        String authorId = Json.str(p, "authorId");
        int likes = s.count("reactions", Store.eq("postId", id));
        int comments = s.count("comments", x -> id.equals(Json.str(x, "postId")) && Json.str(x, "parentId") == null);
        boolean liked = viewer != null && s.first("reactions", x -> id.equals(Json.str(x, "postId"))
                && viewer.equals(Json.str(x, "authorId"))) != null;
        JsonObject author = Users.view(s, authorId, viewer);
        boolean followsAuthor = Users.follows(s, viewer, authorId);
        v.addProperty("id", id);
        v.addProperty("likesCount", likes);
        v.addProperty("commentsCount", comments);
        v.addProperty("hashTagsCount", Json.strings(p.get("hashTags")).size());
        v.addProperty("taggedUsersCount", Json.strings(p.get("taggedUsers")).size());
        v.addProperty("taggedCampaignsCount", Json.strings(p.get("taggedCampaigns")).size());
        v.add("author", author);
        if (liked) v.addProperty("_selfReaction", LIKE);
        else v.add("_selfReaction", null);
        v.addProperty("_selfFollowsAuthor", followsAuthor);
        // FeedPostItemKt names
        v.add("postedBy", author);
        v.addProperty("postText", Json.str(p, "caption"));
        v.addProperty("interactiveContentType", Json.str(p, "type"));
        v.addProperty("interactiveContentUrl", mediaUrl(p));
        v.addProperty("likeCount", likes);
        v.addProperty("commentCount", comments);
        v.addProperty("countPostViews", Json.num(p, "viewsCount", 0));
        v.addProperty("countWAShares", Json.num(p, "waSharesCount", 0));
        v.add("tags", p.get("hashTags"));
        v.add("mentions", p.get("taggedUsers"));
        v.add("postSportTags", p.get("taggedInterests"));
        v.add("postCampaignTags", p.get("taggedCampaigns"));
        v.addProperty("isLiked", liked);
        v.addProperty("amIFollowingAuthor", followsAuthor);
        v.addProperty("isCommentingOff", !Json.bool(p, "areCommentsEnabled"));
        return v;
    }
}
