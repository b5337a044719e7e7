// Stands in for the app's backend: sports jobs and job requests (post, edit, delete, list all / mine /
// by sport, single job, requests), for the Volley SportsJobsAPI.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SportsJobRoutes {
    private SportsJobRoutes() {
    }

    static final int PAGE_SIZE = 10;

    static void register(Router r, Store s) {
        r.post("/api/sports-jobs", q -> Res.base(Json.str(insert(s, "jobs", q.body(), q.me()), "_id")));
        r.patch("/api/sports-jobs/{jobId}", q -> {
            JsonObject j = own(s, "jobs", q.param("jobId"), q.me());
            Json.merge(j, q.body(), "_id", "authorId", "postedBy", "createdAt");
            return Res.base(Json.obj("_id", Json.str(j, "_id")));
        });
        r.delete("/api/sports-jobs/{id}", q -> {
            JsonObject j = own(s, "jobs", q.param("id"), q.me());
            s.remove("jobs", Json.str(j, "_id"));
            return Res.base(Json.obj("_id", Json.str(j, "_id")));
        });
        r.get("/api/sports-jobs", q -> {
            String me = q.me();
            if (q.q("id") != null) return Res.base(view(s, s.require("jobs", q.q("id"), 18135)));
            List<JsonObject> found;
            if (q.qBool("self")) found = s.newest("jobs", Store.eq("authorId", me));
            else if (q.q("sport") != null) found = s.newest("jobs", j -> matchesSport(j, q.q("sport")));
            else found = s.newest("jobs", j -> true);
            return Res.paginated(views(s, found), q.qInt("page", 1), PAGE_SIZE);
        });

        // job requests
        r.post("/api/sports-jobs/request", q -> Res.raw(new JsonPrimitive(Json.str(insert(s, "job_requests", q.body(), q.me()), "_id"))));
        r.delete("/api/sports-jobs/request/{id}", q -> {
            JsonObject j = own(s, "job_requests", q.param("id"), q.me());
            s.remove("job_requests", Json.str(j, "_id"));
            return Res.base((JsonElement) null);
        });
        r.get("/api/sports-jobs/request", q -> {
            String me = q.me();
            if (q.q("id") != null) return Res.base(requestView(s, s.require("job_requests", q.q("id"), 18135), me));
            if (q.q("sport") != null || q.q("page") != null) {
                String sport = q.q("sport");
                List<JsonElement> found = new ArrayList<>();
                for (JsonObject j : s.newest("job_requests", x -> sport == null || matchesSport(x, sport))) found.add(requestView(s, j, me));
                return Res.paginated(found, q.qInt("page", 1), PAGE_SIZE);
            }
            List<JsonObject> mine = s.newest("job_requests", Store.eq("authorId", me));
            return Res.base(mine.isEmpty() ? null : requestView(s, mine.get(0), me));
        });
    }

    private static JsonObject insert(Store s, String table, JsonObject body, String me) {
        for (String k : new String[]{"_id", "postedBy", "createdAt"}) body.remove(k);
        body.addProperty("authorId", me);
        return s.insert(table, body);
    }

    private static JsonObject own(Store s, String table, String id, String me) {
        JsonObject j = s.require(table, id, 18135);
        if (!me.equals(Json.str(j, "authorId"))) throw Res.fail(403, 403, "Not the author");
        return j;
    }

    /** True when a sport-named field (sport, sports, sportId ...) holds the sport, ignoring case. */
    static boolean matchesSport(JsonObject j, String sport) {
        if (sport.contains(",")) {
            // a list of sports, as "[FB, CR]".toString() gives: any one of them matches
            for (String one : sport.split(",")) if (!one.isBlank() && matchesSport(j, one)) return true;
            return false;
        }
        String want = sport.replace("\"", "").trim();
        for (Map.Entry<String, JsonElement> e : j.entrySet()) {
            if (!e.getKey().toLowerCase().contains("sport")) continue;
            List<JsonElement> values = new ArrayList<>();
            if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(values::add);
            else values.add(e.getValue());
            for (JsonElement v : values) {
                if (v.isJsonPrimitive() && v.getAsString().equalsIgnoreCase(want)) return true;
                if (v.isJsonObject() && (want.equalsIgnoreCase(Json.str(v.getAsJsonObject(), "_id"))
                        || want.equalsIgnoreCase(Json.str(v.getAsJsonObject(), "id")))) return true;
            }
        }
        return false;
    }

    static List<JsonElement> views(Store s, List<JsonObject> jobs) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject j : jobs) out.add(view(s, j));
        return out;
    }

    static JsonObject view(Store s, JsonObject j) {
        JsonObject v = j.deepCopy();
        v.add("postedBy", SportsEventRoutes.author(s, Json.str(j, "authorId")));
        Users.isoDates(v, "createdAt");
        return v;
    }

    /**
     * JobRequestItemModel: the request with its author in full (category, gender, level ... show on
     * the request). The app's Volley Gson reads a User's dates as epoch ms, so the author keeps them so.
     */
    static JsonObject requestView(Store s, JsonObject j, String viewer) {
        JsonObject v = j.deepCopy();
        JsonObject u = s.user(Json.str(j, "authorId"));
        v.add("postedBy", u == null ? SportsEventRoutes.author(s, Json.str(j, "authorId")) : Users.view(s, u, viewer));
        Users.isoDates(v, "createdAt");
        return v;
    }
}
