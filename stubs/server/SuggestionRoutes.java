// Stands in for the app's backend: user and event suggestions, for the Retrofit SuggestionsApi
// (models.response.PaginatedResponse {data, page, limit, total}).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SuggestionRoutes {
    private SuggestionRoutes() {
    }

    static void register(Router r, Store s) {
        r.get("/v1/suggestions/users", q -> {
            String me = q.me();
            String category = q.q("category");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject u : s.newest("users", x -> true)) {
                String id = Json.str(u, "_id");
                if (id.equals(me) || Users.follows(s, me, id) || Users.blocks(s, id, me) || "GUEST".equals(Json.str(u, "userType"))) continue;
                if (category != null && u.has("category") && !category.equals(Json.str(u, "category"))) continue;
                out.add(Users.view(s, u, me));
            }
            return page(out, q.qInt("page", 1), q.qInt("limit", 10));
        });
        r.get("/v1/suggestions/events", q -> {
            String me = q.me();
            List<JsonObject> events = s.newest("events", e -> !Json.bool(e, "isHidden") && !me.equals(Json.str(e, "authorId"))
                    && !SportsEventRoutes.interested(s, Json.str(e, "_id"), me));
            return page(SportsEventRoutes.views(s, events, me), q.qInt("page", 1), q.qInt("limit", 10));
        });
    }

    private static Res page(List<JsonElement> all, int page, int limit) {
        if (page < 1) page = 1;
        if (limit < 1) limit = 10;
        return Res.api(Json.obj("data", Json.array(Json.slice(all, (page - 1) * limit, limit)), "page", page,
                "limit", limit, "total", all.size()));
    }
}
