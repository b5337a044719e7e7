// Stands in for the app's backend: small JSON helpers shared by the route files.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class Json {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {
    }

    public static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    public static long num(JsonObject o, String key, long def) {
        try {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? def : (long) e.getAsDouble();
        } catch (Exception ex) {
            return def;
        }
    }

    public static double dbl(JsonObject o, String key, double def) {
        try {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? def : e.getAsDouble();
        } catch (Exception ex) {
            return def;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        } catch (Exception ex) {
            return false;
        }
    }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], of(kv[i + 1]));
        return o;
    }

    public static JsonElement of(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(of(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), of(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    public static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    public static List<String> strings(JsonElement arr) {
        List<String> out = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) if (!e.isJsonNull()) out.add(e.getAsString());
        return out;
    }

    public static <T> List<T> slice(List<T> all, int from, int size) {
        if (from >= all.size() || size <= 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(Math.max(0, from), Math.min(all.size(), from + size)));
    }

    /** Copies the fields of {@code from} onto {@code to}, skipping the keys given. */
    public static JsonObject merge(JsonObject to, JsonObject from, String... skip) {
        outer:
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            for (String s : skip) if (s.equals(e.getKey())) continue outer;
            to.add(e.getKey(), e.getValue());
        }
        return to;
    }

    /** ISO-8601 text, the form plain Gson (the Volley side) reads into java.util.Date. */
    public static String iso(long epochMs) {
        return Instant.ofEpochMilli(epochMs).toString();
    }

    /** A media.core.models.Media for a URL: cdn = scheme://host, originalKey = the path (so url() gives the URL back). */
    public static JsonObject media(String url, String mime) {
        String cdn = "";
        String key = url;
        int slash = url.indexOf('/', url.indexOf("://") < 0 ? 0 : url.indexOf("://") + 3);
        if (url.contains("://") && slash > 0) {
            cdn = url.substring(0, slash);
            key = url.substring(slash + 1);
        }
        return obj("bucket", cdn, "originalKey", key, "compressedKey", null, "mime", mime, "cdn", cdn.isEmpty() ? null : cdn,
                "hasAudio", null, "sizeBytes", 0, "durationMs", null, "thumbnail", null);
    }
}
