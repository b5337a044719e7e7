// Stands in for the app's backend: the device record of each app installation (ping with its md5 hash,
// register, patch, look up), for the Retrofit DeviceApi.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class DeviceRoutes {
    private DeviceRoutes() {
    }

    static void register(Router r, Store s) {
        Router.Auth opt = Router.Auth.OPTIONAL;
        r.route("GET", "/v1/devices/{deviceId}/ping", opt, q -> {
            JsonObject d = s.get("devices", q.param("deviceId"));
            if (d == null) throw Res.fail(404, 18135, "Device not found");
            if (!q.q("md5Hash", "").equals(Json.str(d, "md5Hash"))) throw Res.fail(409, 32, "Device out of sync");
            d.addProperty("lastSyncedAtTimestamp", s.now());
            if (q.userId() != null) d.addProperty("userId", q.userId());
            return Res.api(true);
        });
        r.route("POST", "/v1/devices", opt, q -> {
            JsonObject b = q.body();
            String id = Json.str(b, "id");
            if (id == null || id.isBlank()) throw Res.fail(400, 16, "Device id required");
            b.remove("createdAt");
            b.addProperty("_id", id);
            b.addProperty("lastSyncedAtTimestamp", s.now());
            if (q.userId() != null) b.addProperty("userId", q.userId());
            s.remove("devices", id);
            return Res.api(view(s.insert("devices", b)));
        });
        r.route("PATCH", "/v1/devices/{deviceId}", opt, q -> {
            JsonObject d = s.get("devices", q.param("deviceId"));
            if (d == null) throw Res.fail(404, 15, "Device not found");
            Json.merge(d, q.body(), "_id", "id", "createdAt");
            d.addProperty("lastSyncedAtTimestamp", s.now());
            if (q.userId() != null) d.addProperty("userId", q.userId());
            return Res.api(view(d));
        });
        r.get("/v1/devices", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : s.newest("devices", Store.eq("userId", q.q("userId", q.me())))) out.add(view(d));
            return Res.api(out);
        });
        r.get("/v1/devices/{deviceId}", q -> {
            JsonObject d = s.get("devices", q.param("deviceId"));
            if (d == null) throw Res.fail(404, 15, "Device not found");
            return Res.api(view(d));
        });
    }

    private static JsonObject view(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.addProperty("id", Json.str(d, "_id"));
        v.remove("_id");
        return v;
    }
}
