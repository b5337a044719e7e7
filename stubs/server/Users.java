// Stands in for the app's backend: how a stored user is shown to a viewer (counts, follow and block
// flags), in the Retrofit form (dates as epoch ms) or the Volley form (dates as ISO text).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class Users {
    private Users() {
    }

    public static boolean follows(Store s, String follower, String followee) {
        return follower != null && s.first("follows", f -> follower.equals(Json.str(f, "follower"))
                && followee.equals(Json.str(f, "followee"))) != null;
    }

    public static boolean blocks(Store s, String blocker, String blocked) {
        return blocker != null && s.first("blocks", b -> blocker.equals(Json.str(b, "blocker"))
                && blocked.equals(Json.str(b, "blocked"))) != null;
    }

    /** The user as the Retrofit client reads core.data.models.User. */
    public static JsonObject view(Store s, JsonObject u, String viewerId) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        String id = Json.str(u, "_id");
        v.addProperty("id", id);
        v.addProperty("followersCount", s.count("follows", Store.eq("followee", id)));
        v.addProperty("followingsCount", s.count("follows", Store.eq("follower", id)));
        List<JsonObject> posts = s.where("posts", Store.eq("authorId", id));
        long views = 0;
        for (JsonObject p : posts) views += Json.num(p, "viewsCount", 0);
        v.addProperty("mediaCount", posts.size());
        v.addProperty("mediaViewsCount", views);
        boolean following = follows(s, viewerId, id);
        v.addProperty("amIFollowing", following);
        v.addProperty("following", following);
        v.addProperty("isBlockedByUser", blocks(s, id, viewerId));
        v.addProperty("hasBlockedThisUser", blocks(s, viewerId, id));
        return v;
    }

    public static JsonObject view(Store s, String userId, String viewerId) {
        JsonObject u = s.user(userId);
        return u == null ? null : view(s, u, viewerId);
    }

    /** The user as the Volley side (plain Gson, no date adapter) reads it: dates as ISO-8601 text. */
    public static JsonObject volleyView(Store s, JsonObject u, String viewerId) {
        JsonObject v = view(s, u, viewerId);
        isoDates(v, "createdAt", "dateOfBirth");
        return v;
    }

    public static void isoDates(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
                o.addProperty(k, Json.iso(e.getAsLong()));
            }
        }
    }

    /** A small author object for embedding in posts, comments, events ... (id, name, username, pictures). */
    public static JsonObject brief(Store s, String userId) {
        JsonObject u = s.user(userId);
        JsonObject b = new JsonObject();
        b.addProperty("_id", userId);
        b.addProperty("id", userId);
        if (u != null) {
            for (String k : new String[]{"name", "username", "profilePic", "hasBlueTick"}) {
                if (u.has(k)) b.add(k, u.get(k));
            }
        }
        return b;
    }

    public static JsonArray views(Store s, List<JsonObject> users, String viewerId, boolean volley) {
        JsonArray a = new JsonArray();
        for (JsonObject u : users) a.add(volley ? volleyView(s, u, viewerId) : view(s, u, viewerId));
        return a;
    }

    /** Applies profile fields (UpdateProfileDTO or the Volley profile PATCH bodies) to a stored user. */
    public static void applyProfileUpdate(JsonObject u, JsonObject body) {
        for (String k : new String[]{"name", "bio", "gender", "dateOfBirth", "interests", "address", "coverPic",
                "profilePic", "category", "city", "location"}) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (k.equals("dateOfBirth")) e = new com.google.gson.JsonPrimitive(epochMs(e));
            if ((k.equals("profilePic") || k.equals("coverPic")) && e.isJsonPrimitive()) e = Json.media(e.getAsString(), "image/jpeg");
            u.add(k, e);
        }
    }

    /** A date given as epoch ms or as text (ISO-8601 or yyyy-MM-dd / dd/MM/yyyy) as epoch ms. */
    public static long epochMs(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
        String t = e.getAsString().trim();
        try {
            return java.time.Instant.parse(t).toEpochMilli();
        } catch (Exception ignored) {
        }
        for (String f : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "MMM d, yyyy", "d MMM yyyy"}) {
            try {
                return java.time.LocalDate.parse(t, java.time.format.DateTimeFormatter.ofPattern(f, java.util.Locale.ENGLISH))
                        .atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
            } catch (Exception ignored) {
            }
        }
        try {
            return Long.parseLong(t);
        } catch (Exception ex) {
            return 0;
        }
    }

    /** Records that the viewer opened the user's profile (for "who viewed my profile"). */
    public static void viewed(Store s, String viewerId, JsonObject u) {
        String id = Json.str(u, "_id");
        if (viewerId == null || viewerId.equals(id)) return;
        JsonObject v = s.first("profile_views", x -> viewerId.equals(Json.str(x, "viewer")) && id.equals(Json.str(x, "viewed")));
        if (v == null) v = s.insert("profile_views", Json.obj("viewer", viewerId, "viewed", id));
        v.addProperty("lastViewedAt", s.now());
        v.addProperty("createdAt", Json.num(v, "lastViewedAt", 0));
    }
}
