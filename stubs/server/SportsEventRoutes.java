// Stands in for the app's backend: sports events (create, edit, hide, delete, list all / mine / interested,
// mark interested) and event discussions, for the Volley SportsEventsAPI and SportsEventDiscussionsAPI.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SportsEventRoutes {
    private SportsEventRoutes() {
    }

    static final int PAGE_SIZE = 10;

    static void register(Router r, Store s) {
        r.post("/api/sports-events", q -> {
            JsonObject e = q.body();
            for (String k : new String[]{"_id", "postedBy", "interestedCount", "discussionItemsCount", "createdAt"}) e.remove(k);
            e.addProperty("authorId", q.me());
            if (!e.has("isHidden")) e.addProperty("isHidden", false);
            s.insert("events", e);
            return Res.base(Json.str(e, "_id"));
        });
        r.patch("/api/sports-events/{id}", q -> {
            JsonObject e = own(s, q.param("id"), q.me());
            Json.merge(e, q.body(), "_id", "postedBy", "authorId", "interestedCount", "discussionItemsCount", "createdAt");
            return Res.base(Json.obj("_id", Json.str(e, "_id")));
        });
        r.delete("/api/sports-events/{id}", q -> {
            JsonObject e = own(s, q.param("id"), q.me());
            String id = Json.str(e, "_id");
            s.remove("events", id);
            for (JsonObject x : s.where("event_interests", Store.eq("eventId", id))) s.remove("event_interests", Json.str(x, "_id"));
            for (JsonObject x : s.where("event_discussions", Store.eq("eventId", id))) s.remove("event_discussions", Json.str(x, "_id"));
            return Res.base(Json.obj("_id", id));
        });
        r.get("/api/sports-events", q -> {
            String me = q.me();
            if (q.q("id") != null) return Res.base(view(s, event(s, q.q("id")), me));
            List<JsonObject> found;
            if (q.qBool("self")) {
                found = s.newest("events", Store.eq("authorId", me));
            } else if (q.qBool("interested")) {
                found = s.newest("events", e -> interested(s, Json.str(e, "_id"), me));
            } else {
                found = s.newest("events", e -> !Json.bool(e, "isHidden"));
            }
            return Res.paginated(views(s, found, me), q.qInt("page", 1), PAGE_SIZE);
        });
        r.put("/api/sports-events/{id}/interested", q -> {
            String id = Json.str(event(s, q.param("id")), "_id");
            String me = q.me();
            JsonObject mine = s.first("event_interests", x -> id.equals(Json.str(x, "eventId")) && me.equals(Json.str(x, "userId")));
            if (mine != null) {
                s.remove("event_interests", Json.str(mine, "_id"));
                return Res.base(false);
            }
            s.insert("event_interests", Json.obj("eventId", id, "userId", me));
            return Res.base(true);
        });

        // SportsEventDiscussionsAPI
        r.post("/api/2020_09/sports-events/{eventId}/discussion", q -> {
            String eventId = Json.str(event(s, q.param("eventId")), "_id");
            String text = Json.str(q.body(), "text");
            if (text == null || text.isBlank()) throw Res.fail(400, 18140, "text is required");
            JsonObject d = s.insert("event_discussions", Json.obj("eventId", eventId, "authorId", q.me(), "text", text));
            return Res.rawData(new com.google.gson.JsonPrimitive(Json.str(d, "_id")), "Discussion item created");
        });
        r.delete("/api/2020_09/sports-events/{eventId}/discussion/{discussionId}", q -> {
            JsonObject d = s.get("event_discussions", q.param("discussionId"));
            if (d == null || !q.param("eventId").equals(Json.str(d, "eventId"))) throw Res.notFound(601, "Discussion item");
            if (!q.me().equals(Json.str(d, "authorId"))) throw Res.fail(403, 403, "Not the author of the discussion item");
            s.remove("event_discussions", Json.str(d, "_id"));
            return Res.rawData(Json.obj("_id", Json.str(d, "_id")), "Discussion item deleted");
        });
        r.get("/api/2020_09/sports-events/discussion", q -> {
            String eventId = Json.str(event(s, q.q("event")), "_id");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject d : s.newest("event_discussions", Store.eq("eventId", eventId))) out.add(discussionView(s, d));
            return Res.paginated(out, q.qInt("page", 1), PAGE_SIZE);
        });
    }

    static JsonObject event(Store s, String id) {
        return s.require("events", id, 600);
    }

    private static JsonObject own(Store s, String id, String me) {
        JsonObject e = event(s, id);
        if (!me.equals(Json.str(e, "authorId"))) throw Res.fail(403, 403, "Not the organiser of the event");
        return e;
    }

    static boolean interested(Store s, String eventId, String userId) {
        return userId != null && s.first("event_interests",
                x -> eventId.equals(Json.str(x, "eventId")) && userId.equals(Json.str(x, "userId"))) != null;
    }

    static List<JsonElement> views(Store s, List<JsonObject> events, String viewer) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject e : events) out.add(view(s, e, viewer));
        return out;
    }

    /** EventItemModel: the stored fields plus postedBy, counts and an ISO createdAt. */
    static JsonObject view(Store s, JsonObject e, String viewer) {
        JsonObject v = e.deepCopy();
        String id = Json.str(e, "_id");
        v.add("postedBy", author(s, Json.str(e, "authorId")));
        v.addProperty("interestedCount", s.count("event_interests", Store.eq("eventId", id)));
        v.addProperty("discussionItemsCount", s.count("event_discussions", Store.eq("eventId", id)));
        v.addProperty("isInterested", interested(s, id, viewer));
        Users.isoDates(v, "createdAt");
        return v;
    }

    /** The organiser or commenter as the event and job screens show them: the brief author plus the user category. */
    static JsonObject author(Store s, String userId) {
        JsonObject b = Users.brief(s, userId);
        JsonObject u = s.user(userId);
        if (u != null && u.has("category")) b.add("category", u.get("category"));
        return b;
    }

    static JsonObject discussionView(Store s, JsonObject d) {
        JsonObject v = Json.obj("_id", Json.str(d, "_id"), "text", Json.str(d, "text"),
                "postedBy", author(s, Json.str(d, "authorId")), "createdAt", Json.num(d, "createdAt", 0));
        Users.isoDates(v, "createdAt");
        return v;
    }
}
