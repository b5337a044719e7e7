// Stands in for the app's backend: username and hashtag look-ups used by the post editor's #/@ tagging
// (Volley ExploreAPI), and the posts of the discover screens by category and time range (Retrofit FeedApi).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ExploreRoutes {
    private ExploreRoutes() {
    }

    static void register(Router r, Store s) {
        r.get("/api/explore/usertag", q -> {
            String text = q.q("q", "").replaceFirst("^@", "").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonObject u : s.all("users")) {
                String name = Json.str(u, "username");
                if (name != null && name.toLowerCase().startsWith(text) && out.size() < 20) out.add(name);
            }
            return Res.raw(out);
        });
        // The discover screens (Retrofit FeedApi.getPostsForDiscovery): posts made between from and to,
        // by authors of one category (its numeric code) or of any, newest first.
        r.get("/v1/feed/discover", q -> {
            long from = longParam(q, "from", 0), to = longParam(q, "to", Long.MAX_VALUE);
            String category = q.q("category", null);
            List<JsonObject> found = s.newest("posts", p -> {
                long at = Json.num(p, "createdAt", 0);
                if (at < from || at > to) return false;
                if (category == null) return true;
                JsonObject author = s.user(Json.str(p, "authorId"));
                return author != null && category.equals(String.valueOf(Json.num(author, "category", -1)));
            });
            return Res.api(FeedRoutes.views(s, Store.page(found, q.qInt("page", 1), q.qInt("pageSize", 10), 1), q.userId()));
        });
        r.get("/api/explore/hashtag", q -> {
            String prefix = q.qBool("feed") ? "" : FeedRoutes.tag(q.q("q", ""));
            JsonArray out = new JsonArray();
            for (String tag : hashTagsByUse(s)) if (tag.startsWith(prefix) && out.size() < 20) out.add(tag);
            return Res.raw(out);
        });
    }

    private static long longParam(Req q, String name, long def) {
        try {
            return Long.parseLong(q.q(name));
        } catch (Exception e) {
            return def;
        }
    }

    /** Every hashtag used on a post, most used first. */
    static List<String> hashTagsByUse(Store s) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : s.newest("posts", x -> true)) {
            for (String h : Json.strings(p.get("hashTags"))) counts.merge(FeedRoutes.tag(h), 1, Integer::sum);
        }
        List<String> tags = new ArrayList<>(counts.keySet());
        tags.sort((a, b) -> counts.get(b) - counts.get(a));
        return tags;
    }
}
