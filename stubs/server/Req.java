// Stands in for the app's backend: one incoming request as the route handlers see it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.util.Map;

public final class Req {
    public final Store store;
    public final String method;
    public final String path;
    public final Map<String, String> params;
    public final Map<String, String> query;
    public final Headers headers;
    public final String rawBody;
    String rawQuery;
    /** The caller's user when the bearer token is known, else null. */
    public JsonObject user;

    Req(Store store, String method, String path, Map<String, String> params, Map<String, String> query,
        Headers headers, String rawBody) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.headers = headers;
        this.rawBody = rawBody;
    }

    public String bearerToken() {
        String h = headers.getFirst("authorization");
        if (h == null) return null;
        h = h.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    public String deviceId() {
        return headers.getFirst("x-device-id");
    }

    public String userId() {
        return user == null ? null : Json.str(user, "_id");
    }

    /** The caller's user id, or 401 when there is none. */
    public String me() {
        String id = userId();
        if (id == null) throw new Res.Fail(401, 18, "Access token invalid");
        return id;
    }

    public String param(String name) {
        return params.get(name);
    }

    /** Every value of a repeated query parameter (hashTags=a&hashTags=b, or one comma-separated value). */
    public java.util.List<String> qAll(String name) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String k = java.net.URLDecoder.decode(pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8);
            if (!k.equals(name) && !k.equals(name + "[]")) continue;
            for (String v : java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8).split(",")) {
                if (!v.isBlank()) out.add(v.trim());
            }
        }
        return out;
    }

    public String q(String name) {
        return query.get(name);
    }

    public String q(String name, String def) {
        String v = query.get(name);
        return v == null || v.isEmpty() || v.equals("null") ? def : v;
    }

    public int qInt(String name, int def) {
        try {
            return (int) Double.parseDouble(query.get(name));
        } catch (Exception e) {
            return def;
        }
    }

    public boolean qBool(String name) {
        String v = query.get(name);
        return v != null && (v.equals("true") || v.equals("1"));
    }

    public JsonElement bodyElement() {
        if (rawBody == null || rawBody.isBlank()) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(rawBody);
        } catch (Exception e) {
            throw new Res.Fail(400, 0, "Body is not JSON");
        }
    }

    /** The JSON body as an object ({} when empty). */
    public JsonObject body() {
        JsonElement e = bodyElement();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A named argument from the path, else the query, else a field of the JSON body. */
    public String arg(String name) {
        String v = params.get(name);
        if (v == null) v = query.get(name);
        if (v == null) {
            JsonElement b = bodyElement();
            if (b.isJsonObject()) v = Json.str(b.getAsJsonObject(), name);
        }
        return v == null || v.equals("null") ? null : v;
    }

    public int argInt(String name, int def) {
        try {
            return (int) Double.parseDouble(arg(name));
        } catch (Exception e) {
            return def;
        }
    }

    /** The first argument present among the names given. */
    public String arg(String... names) {
        for (String n : names) {
            String v = arg(n);
            if (v != null) return v;
        }
        return null;
    }
}
