// Stands in for the app's backend: the one in-memory store behind every route (users, sessions, OTPs and
// one table of JSON documents per resource: posts, likes, comments, follows, campaigns, wallets ...).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    /** Every request seen, as "METHOD /path?query", oldest first. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, LinkedHashMap<String, JsonObject>> tables = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastTime;
    private long counter;

    public static final long ACCESS_TOKEN_TTL_MS = 24L * 3600 * 1000;
    public static final long REFRESH_TOKEN_TTL_MS = 90L * 24 * 3600 * 1000;

    // ---------------------------------------------------------------- ids and time

    /** A 24-hex id like the backend's document ids. */
    public synchronized String newId() {
        counter++;
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, counter);
    }

    /** Epoch ms, strictly increasing so that newest-first order is stable. */
    public synchronized long now() {
        long t = System.currentTimeMillis();
        lastTime = Math.max(t, lastTime + 1);
        return lastTime;
    }

    public synchronized String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public synchronized String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---------------------------------------------------------------- tables

    public synchronized LinkedHashMap<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Adds a document: sets _id and createdAt when absent. */
    public synchronized JsonObject insert(String table, JsonObject doc) {
        if (!doc.has("_id") || doc.get("_id").isJsonNull()) doc.addProperty("_id", newId());
        if (!doc.has("createdAt") || doc.get("createdAt").isJsonNull()) doc.addProperty("createdAt", now());
        table(table).put(doc.get("_id").getAsString(), doc);
        return doc;
    }

    public synchronized JsonObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    /** The document, or a 404 Fail with the given error code. */
    public synchronized JsonObject require(String table, String id, int errorCode) {
        JsonObject o = get(table, id);
        if (o == null) throw Res.notFound(errorCode, table + " " + id);
        return o;
    }

    public synchronized JsonObject remove(String table, String id) {
        return id == null ? null : table(table).remove(id);
    }

    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(table(table).values());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) if (p.test(o)) out.add(o);
        return out;
    }

    /** Matching documents, newest first. */
    public synchronized List<JsonObject> newest(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = where(table, p);
        out.sort(Comparator.comparingLong((JsonObject o) -> Json.num(o, "createdAt", 0)).reversed());
        return out;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table).values()) if (p.test(o)) return o;
        return null;
    }

    public synchronized int count(String table, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject o : table(table).values()) if (p.test(o)) n++;
        return n;
    }

    /** Predicate: field equals value. */
    public static Predicate<JsonObject> eq(String field, String value) {
        return o -> value != null && value.equals(Json.str(o, field));
    }

    /**
     * After-cursor paging over a newest-first list: the cursor is "position,lastId" (only the id after the
     * last comma is used); null or blank gives the first page.
     */
    public static List<JsonObject> afterPage(List<JsonObject> newestFirst, String after, int size) {
        int from = 0;
        if (after != null && !after.isBlank() && !after.equals("null")) {
            String id = after.substring(after.lastIndexOf(',') + 1).trim();
            for (int i = 0; i < newestFirst.size(); i++) {
                if (id.equals(Json.str(newestFirst.get(i), "_id"))) {
                    from = i + 1;
                    break;
                }
            }
        }
        return Json.slice(newestFirst, from, size <= 0 ? 10 : size);
    }

    /** Page/size paging; pages counted from {@code firstPage} (0 or 1). */
    public static List<JsonObject> page(List<JsonObject> all, int page, int size, int firstPage) {
        if (size <= 0) size = 10;
        int p = Math.max(0, page - firstPage);
        return Json.slice(all, p * size, size);
    }

    // ---------------------------------------------------------------- users

    public synchronized JsonObject user(String id) {
        return get("users", id);
    }

    public synchronized JsonObject userByMobile(String mobile) {
        String m = normaliseMobile(mobile);
        return m == null ? null : first("users", u -> m.equals(normaliseMobile(Json.str(u, "primaryMobile"))));
    }

    public synchronized JsonObject userByEmail(String email) {
        return email == null ? null : first("users", u -> email.equalsIgnoreCase(Json.str(u, "primaryEmail")));
    }

    public synchronized JsonObject userByUsername(String username) {
        return username == null ? null : first("users", u -> username.equalsIgnoreCase(Json.str(u, "username")));
    }

    /** Digits only, last ten kept, so "+91 98765 43210" and "9876543210" are one number. */
    public static String normaliseMobile(String mobile) {
        if (mobile == null) return null;
        String d = mobile.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    /** Creates a registered user. Fields of {@code extra} (any User JSON field) are copied over. */
    public synchronized JsonObject addUser(String name, String mobile, JsonObject extra) {
        JsonObject u = new JsonObject();
        u.addProperty("name", name);
        String base = name == null ? "user" : name.toLowerCase().replaceAll("[^a-z0-9]", "");
        if (base.isEmpty()) base = "user";
        String username = base;
        for (int i = 2; userByUsername(username) != null; i++) username = base + i;
        u.addProperty("username", username);
        u.addProperty("referralCode", randomHex(4).toUpperCase());
        u.addProperty("primaryMobile", mobile);
        u.addProperty("isMobileVerified", mobile != null);
        u.add("primaryEmail", null);
        u.addProperty("isEmailVerified", false);
        u.addProperty("hasBlueTick", false);
        u.addProperty("isLocked", false);
        u.addProperty("bio", "");
        u.add("interests", new JsonArray());
        u.addProperty("userType", "REGISTERED_VERIFIED");
        if (extra != null) Json.merge(u, extra);
        return insert("users", u);
    }

    /** Test seeding: a registered user with the given name and mobile. */
    public JsonObject addUser(String name, String mobile) {
        return addUser(name, mobile, null);
    }

    // ---------------------------------------------------------------- sessions (bearer tokens)

    /** Starts a session for the user; returns the AccessTokenResponseDTO JSON. */
    public synchronized JsonObject login(String userId) {
        long now = now();
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        s.addProperty("tokenType", "bearer");
        s.addProperty("accessToken", randomHex(20));
        s.addProperty("refreshToken", randomHex(24));
        s.addProperty("accessTokenExpiresAt", now + ACCESS_TOKEN_TTL_MS);
        s.addProperty("refreshTokenExpiresAt", now + REFRESH_TOKEN_TTL_MS);
        s.addProperty("createdAt", now);
        s.addProperty("_id", s.get("accessToken").getAsString());
        table("sessions").put(s.get("accessToken").getAsString(), s);
        return tokenJson(s);
    }

    static JsonObject tokenJson(JsonObject s) {
        return Json.obj("tokenType", Json.str(s, "tokenType"),
                "accessToken", Json.str(s, "accessToken"),
                "refreshToken", Json.str(s, "refreshToken"),
                "accessTokenExpiresAt", Json.num(s, "accessTokenExpiresAt", 0),
                "refreshTokenExpiresAt", Json.num(s, "refreshTokenExpiresAt", 0));
    }

    /** Test seeding: a fresh access token for the user. */
    public String tokenFor(String userId) {
        return Json.str(login(userId), "accessToken");
    }

    public synchronized JsonObject sessionForToken(String token) {
        if (token == null) return null;
        JsonObject s = table("sessions").get(token);
        if (s == null || Json.num(s, "accessTokenExpiresAt", 0) < System.currentTimeMillis()) return null;
        return s;
    }

    public synchronized JsonObject userForToken(String token) {
        JsonObject s = sessionForToken(token);
        return s == null ? null : user(Json.str(s, "userId"));
    }

    public synchronized void endSession(String token) {
        if (token != null) table("sessions").remove(token);
    }

    // ---------------------------------------------------------------- OTP (the "SMS" / "mail" outbox)

    /** The code most recently sent to a mobile number (any format) or an email address, as the SMS would show it. */
    public synchronized String lastOtp(String mobileOrEmail) {
        String target = mobileOrEmail == null ? null : mobileOrEmail.contains("@")
                ? mobileOrEmail.toLowerCase() : normaliseMobile(mobileOrEmail);
        JsonObject last = null;
        for (JsonObject o : where("otps", eq("target", target))) {
            if (last == null || Json.num(o, "sentAt", 0) >= Json.num(last, "sentAt", 0)) last = o;
        }
        return last == null ? null : Json.str(last, "code");
    }
}
