// Stands in for the app's backend: username and hashtag look-ups used by the post editor's #/@ tagging
// (Volley ExploreAPI).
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
        r.get("/api/explore/hashtag", q -> {
            String prefix = q.qBool("feed") ? "" : FeedRoutes.tag(q.q("q", ""));
            JsonArray out = new JsonArray();
            for (String tag : hashTagsByUse(s)) if (tag.startsWith(prefix) && out.size() < 20) out.add(tag);
            return Res.raw(out);
        });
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
