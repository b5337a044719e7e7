// Stands in for the app's backend: in-app notifications (list, count, mark read, delete) and push-token
// registration, for the Retrofit NotificationApi. Other areas add notifications through notify().
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class NotificationRoutes {
    private NotificationRoutes() {
    }

    static void register(Router r, Store s) {
        r.post("/v1/notifications/push-tokens", q -> Res.api(saveToken(s, q)));
        r.put("/v1/notifications/push-tokens", q -> Res.api(saveToken(s, q)));
        r.delete("/v1/notifications/push-tokens/{instanceId}", q -> {
            String me = q.me();
            String instance = q.param("instanceId");
            for (JsonObject t : s.where("push_tokens", x -> instance.equals(Json.str(x, "appInstanceId")) && me.equals(Json.str(x, "userId")))) {
                s.remove("push_tokens", Json.str(t, "_id"));
            }
            return Res.api(true);
        });
        r.route("DELETE", "/v1/notifications/push-tokens/{instanceId}/all", Router.Auth.NONE, q -> {
            for (JsonObject t : s.where("push_tokens", Store.eq("appInstanceId", q.param("instanceId")))) s.remove("push_tokens", Json.str(t, "_id"));
            return Res.api(true);
        });
        r.get("/v1/notifications", q -> {
            List<JsonObject> page = Store.afterPage(s.newest("notifications", Store.eq("forUserId", q.me())), q.q("after"), q.qInt("pageSize", 10));
            JsonArray out = new JsonArray();
            for (JsonObject n : page) out.add(n);
            return Res.api(out);
        });
        r.get("/v1/notifications/count", q -> Res.api(s.count("notifications", unread(q.me()))));
        r.patch("/v1/notifications/{notificationId}/read", q -> {
            JsonObject n = mine(s, q);
            if (!n.has("readAt") || n.get("readAt").isJsonNull()) n.addProperty("readAt", s.now());
            n.addProperty("updatedAt", s.now());
            return Res.api(true);
        });
        r.patch("/v1/notifications/read", q -> {
            long upto = Long.parseLong(q.q("upto", String.valueOf(Long.MAX_VALUE)));
            for (JsonObject n : s.where("notifications", unread(q.me()))) {
                if (Json.num(n, "createdAt", 0) <= upto) n.addProperty("readAt", s.now());
            }
            return Res.api(true);
        });
        r.delete("/v1/notifications/{notificationId}", q -> {
            s.remove("notifications", Json.str(mine(s, q), "_id"));
            return Res.api(true);
        });
        r.delete("/v1/notifications", q -> {
            long upto = Long.parseLong(q.q("upto", String.valueOf(Long.MAX_VALUE)));
            for (JsonObject n : s.where("notifications", Store.eq("forUserId", q.me()))) {
                if (Json.num(n, "createdAt", 0) <= upto) s.remove("notifications", Json.str(n, "_id"));
            }
            return Res.api(true);
        });
    }

    private static java.util.function.Predicate<JsonObject> unread(String me) {
        return n -> me.equals(Json.str(n, "forUserId")) && (!n.has("readAt") || n.get("readAt").isJsonNull());
    }

    private static JsonObject mine(Store s, Req q) {
        JsonObject n = s.get("notifications", q.param("notificationId"));
        if (n == null || !q.me().equals(Json.str(n, "forUserId"))) throw Res.notFound(700, "Notification");
        return n;
    }

    private static boolean saveToken(Store s, Req q) {
        JsonObject b = q.body();
        String instance = Json.str(b, "appInstanceId");
        String token = Json.str(b, "token");
        if (instance == null || token == null) throw Res.fail(400, 18140, "appInstanceId and token are required");
        for (JsonObject t : s.where("push_tokens", Store.eq("appInstanceId", instance))) s.remove("push_tokens", Json.str(t, "_id"));
        s.insert("push_tokens", Json.obj("appInstanceId", instance, "token", token, "userId", q.me()));
        return true;
    }

    /** Adds a notification for a user (a like, comment, follow, booking ...). */
    static JsonObject notify(Store s, String forUserId, String title, String body, String onClickUri) {
        if (forUserId == null) return null;
        long now = s.now();
        return s.insert("notifications", Json.obj("forUserId", forUserId, "titleHtml", "<b>" + title + "</b>",
                "titlePlain", title, "bodyHtml", body, "bodyPlain", body, "iconUri", null, "smallImageUri", null,
                "bigImageUri", null, "onClickUri", onClickUri, "actionButton", null, "readAt", null,
                "updatedAt", now, "createdAt", now, "__v", 0));
    }
}
