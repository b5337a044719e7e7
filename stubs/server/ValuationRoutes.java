// Stands in for the app's backend: athlete valuation data (achievements, awards, rankings, experiences,
// why-me, game performances), social insights, explore athletes and sponsorship contracts, for the
// Volley MyValueAPI and ValuationAPI and the sponsorship contract calls.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class ValuationRoutes {
    private ValuationRoutes() {
    }

    static final String[] LISTS = {"game_performances", "rankings", "achievements", "awards", "experiences", "why_me"};
    static final String[] NETWORKS = {"facebook", "instagram", "twitter"};

    static void register(Router r, Store s) {
        // MyValueAPI add / remove
        r.put("/api/2020_07/valuation/athlete/data/{res}/add", q -> {
            JsonArray list = list(s, q.me(), q.param("res"));
            JsonObject item = q.body();
            item.addProperty("_id", s.newId());
            list.add(item);
            touch(s, q.me());
            return Res.base(Json.str(item, "_id"));
        });
        r.put("/api/2020_07/valuation/athlete/data/{res}/remove", q -> {
            JsonArray list = list(s, q.me(), q.param("res"));
            String id = q.q("id");
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isJsonObject() && id != null && id.equals(Json.str(list.get(i).getAsJsonObject(), "_id"))) {
                    list.remove(i);
                    touch(s, q.me());
                    return Res.base(Json.obj("_id", id));
                }
            }
            throw Res.notFound(18135, "Item");
        });
        // MyValueAPI.loadAthleteData (BaseResponse<AthleteDataModel>) and ValuationAPI.loadAthleteValuationData (raw)
        r.get("/api/2020_07/valuation/athlete/data", q -> {
            String userId = q.q("id", q.me());
            if (s.user(userId) == null) throw Res.notFound(12, "User");
            JsonObject v = view(s, userId);
            List<String> fields = fields(q.q("fields"));
            if (!fields.isEmpty()) {
                JsonObject f = Json.obj("_id", v.get("_id"), "user_id", v.get("user_id"));
                for (String k : fields) if (v.has(k)) f.add(k, v.get(k));
                v = f;
            }
            return Res.base(v);
        });
        // MyValueAPI.update{Facebook,Instagram,Twitter}Data
        r.put("/api/2020_07/valuation/insights/{network}", q -> {
            String net = network(q.param("network"));
            JsonObject b = q.body();
            b.addProperty("_id", q.me());
            b.addProperty("updatedAt", Json.iso(s.now()));
            data(s, q.me()).add(net, b);
            touch(s, q.me());
            return Res.base(q.me());
        });
        // ValuationAPI.load{Fb,Instagram,Twitter}Data (raw): the stored figures under both naming schemes
        r.get("/api/2020_07/valuation/insights/{network}", q -> {
            String net = network(q.param("network"));
            String userId = q.q("id", q.me());
            JsonObject d = peek(s, userId);
            JsonObject in = d.has(net) && d.get(net).isJsonObject() ? d.getAsJsonObject(net) : new JsonObject();
            return Res.rawData(insights(net, userId, in), "OK");
        });
        // ValuationAPI.loadExploreAthletes (PaginatedResponse)
        r.get("/api/2020_07/valuation/explore", q -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject d : s.newest("athlete_data", x -> true)) {
                String userId = Json.str(d, "_id");
                JsonObject u = s.user(userId);
                if (u == null || userId.equals(q.userId())) continue;
                // read through GsonSingleton, whose date adapter takes epoch milliseconds
                JsonObject v = Users.view(s, u, q.userId());
                v.addProperty("current_athlete_value", value(s, userId));
                v.addProperty("athleteValue", value(s, userId));
                v.add("user_id", Users.view(s, u, q.userId()));
                out.add(v);
            }
            return Res.paginated(out, q.qInt("page", 1), 10);
        });

        // contracts
        // the caller's contracts; with another user's id, only those between the two; a limit of 0 or
        // less lists them all
        r.get("/api/2020_07/valuation/contract", q -> {
            String me = q.me();
            String userId = q.q("id", me);
            List<JsonObject> found = s.newest("contracts", c -> {
                String athlete = Json.str(c, "athlete");
                String sponsor = Json.str(c, "sponsor");
                boolean mine = me.equals(athlete) || me.equals(sponsor);
                return mine && (userId.equals(me) || userId.equals(athlete) || userId.equals(sponsor));
            });
            int limit = q.qInt("limit", 0);
            return Res.rawData(contractViews(s, limit > 0 ? Json.slice(found, 0, limit) : found), "OK");
        });
        r.post("/api/2020_07/valuation/contract", q -> {
            String athlete = q.q("id");
            if (athlete == null || s.user(athlete) == null) throw Res.notFound(12, "User");
            JsonObject c = s.insert("contracts", Json.obj("athlete", athlete, "sponsor", q.me(),
                    "duration", Long.parseLong(q.q("duration", "0")), "amount", value(s, athlete), "status", "INITIATED"));
            NotificationRoutes.notify(s, athlete, "Sponsorship request",
                    Json.str(s.user(q.me()), "name", "A sponsor") + " sent you sponsorship terms", "https://links.share-host.example/myvalue/home");
            return Res.rawData(new com.google.gson.JsonPrimitive(Json.str(c, "_id")), "Contract sent");
        });
        r.put("/api/2020_07/valuation/contract/{contractId}", q -> {
            JsonObject c = contract(s, q.param("contractId"), q.me());
            long duration = Json.num(c, "duration", 0);
            Json.merge(c, q.body(), "_id", "athlete", "sponsor", "createdAt");
            // new terms on a contract not yet paid for make it a negotiated one
            if ("INITIATED".equals(Json.str(c, "status")) && !q.body().has("status") && Json.num(c, "duration", 0) != duration) {
                c.addProperty("status", "NEGOTIATED");
            }
            c.addProperty("updatedAt", s.now());
            return Res.rawData(contractView(s, c), "Contract updated");
        });
        // SelectedAthletesAdapter: {type:"payment", data:{status, orderId, txnId, ...}, _id}
        r.post("/api/valuation/sponsorship/contract/update", q -> {
            JsonObject b = q.body();
            JsonObject c = contract(s, Json.str(b, "_id"), q.me());
            JsonObject d = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : new JsonObject();
            if (d.has("status")) c.add("status", d.get("status"));
            if ("payment".equals(q.q("type", Json.str(b, "type")))) c.add("payment", d);
            c.addProperty("updatedAt", s.now());
            return Res.rawData(contractView(s, c), "Contract updated");
        });
        // SelectedAthletesFragment: contracts where the user is the sponsor
        r.post("/api/valuation/sponsorship/contract/my", q -> {
            String user = Json.str(q.body(), "user_id", q.me());
            String role = q.q("for", "sponsor").equals("athlete") ? "athlete" : "sponsor";
            return Res.rawData(contractViews(s, s.newest("contracts", Store.eq(role, user))), "OK");
        });
    }

    static JsonObject data(Store s, String userId) {
        JsonObject d = s.get("athlete_data", userId);
        if (d == null) d = s.insert("athlete_data", Json.obj("_id", userId));
        return d;
    }

    /** The stored data, or an empty unsaved document. */
    static JsonObject peek(Store s, String userId) {
        JsonObject d = s.get("athlete_data", userId);
        return d == null ? Json.obj("_id", userId) : d;
    }

    private static JsonArray list(Store s, String userId, String res) {
        boolean known = false;
        for (String l : LISTS) known |= l.equals(res);
        if (!known) throw Res.notFound(18135, "Resource " + res);
        JsonObject d = data(s, userId);
        if (!d.has(res) || !d.get(res).isJsonArray()) d.add(res, new JsonArray());
        return d.getAsJsonArray(res);
    }

    private static void touch(Store s, String userId) {
        JsonObject d = data(s, userId);
        d.addProperty("last_athlete_value", Json.dbl(d, "current_athlete_value", 0));
        d.addProperty("current_athlete_value", value(s, userId));
        d.addProperty("last_data_update_timestamp", s.now());
    }

    private static String network(String n) {
        for (String x : NETWORKS) if (x.equals(n)) return x;
        throw Res.notFound(18135, "Network " + n);
    }

    private static List<String> fields(String raw) {
        List<String> out = new ArrayList<>();
        if (raw == null || raw.isBlank()) return out;
        try {
            out.addAll(Json.strings(JsonParser.parseString(raw)));
        } catch (Exception e) {
            for (String f : raw.replaceAll("[\\[\\]\"]", "").split(",")) if (!f.isBlank()) out.add(f.trim());
        }
        return out;
    }

    private static long followers(JsonObject d, String net, String key) {
        return d.has(net) && d.get(net).isJsonObject() ? Json.num(d.getAsJsonObject(net), key, 0) : 0;
    }

    /**
     * The athlete's value in rupees: a base per recorded item (achievements, awards, rankings,
     * experiences, game performances) plus one rupee per two social followers.
     */
    static double value(Store s, String userId) {
        JsonObject d = s.get("athlete_data", userId);
        if (d == null) return 0;
        int items = 0;
        for (String l : LISTS) {
            if (!l.equals("why_me") && d.has(l) && d.get(l).isJsonArray()) items += d.getAsJsonArray(l).size();
        }
        long fans = followers(d, "facebook", "page_fans") + followers(d, "instagram", "followers_count")
                + followers(d, "twitter", "followers_count");
        return 10000.0 * items + fans / 2.0;
    }

    /** AthleteDataModel */
    static JsonObject view(Store s, String userId) {
        JsonObject d = peek(s, userId).deepCopy();
        d.add("user_id", Users.brief(s, userId));
        d.addProperty("current_athlete_value", value(s, userId));
        for (String l : LISTS) if (!d.has(l)) d.add(l, new JsonArray());
        if (d.has("facebook")) d.add("fb_page_id", d.getAsJsonObject("facebook").get("facebook_id"));
        if (d.has("instagram")) d.add("insta_account_id", d.getAsJsonObject("instagram").get("instagram_id"));
        if (d.has("twitter")) d.add("twitter_handle", d.getAsJsonObject("twitter").get("twitter_id"));
        if (!d.has("require_verification")) d.addProperty("require_verification", false);
        return d;
    }

    /** The insights as uploaded plus the names AthleteInsightsData reads. */
    private static JsonObject insights(String net, String userId, JsonObject in) {
        JsonObject v = in.deepCopy();
        v.addProperty("id", userId);
        switch (net) {
            case "facebook":
                v.add("fb_id", in.get("facebook_id"));
                v.addProperty("like_count", Json.num(in, "likes_count", 0));
                v.addProperty("page_fans", Json.num(in, "page_fans", 0));
                v.addProperty("engagement_count", Json.num(in, "engagement_count", 0));
                v.add("fansByGender", in.has("fans_by_gender") ? in.get("fans_by_gender") : Json.obj("male", 0, "female", 0));
                v.add("fanByCityList", in.has("fans_by_city") ? in.get("fans_by_city") : new JsonArray());
                v.add("fanByAgeList", in.has("fans_by_age") ? in.get("fans_by_age") : new JsonArray());
                break;
            case "instagram":
                for (String k : new String[]{"followers_count", "following_count", "media_count", "likes_count", "comments_count"}) {
                    v.addProperty(k, Json.num(in, k, 0));
                }
                break;
            default:
                for (String k : new String[]{"followers_count", "likes_count", "activity_count", "retweets_count"}) {
                    v.addProperty(k, Json.num(in, k, 0));
                }
        }
        return v;
    }

    private static JsonObject contract(Store s, String id, String me) {
        JsonObject c = s.require("contracts", id, 18135);
        if (!me.equals(Json.str(c, "athlete")) && !me.equals(Json.str(c, "sponsor"))) throw Res.fail(403, 403, "Not a party to the contract");
        return c;
    }

    /** A contract as Valuation.model.Contract and SponsorSide SelectedAthleteModel read it. */
    static JsonObject contractView(Store s, JsonObject c) {
        JsonObject v = c.deepCopy();
        String athleteId = Json.str(c, "athlete");
        JsonObject athlete = s.user(athleteId);
        v.addProperty("contractId", Json.str(c, "_id"));
        v.add("athleteUser", party(s, athleteId));
        v.add("sponsorUser", party(s, Json.str(c, "sponsor")));
        long start = Json.num(c, "start_timestamp", 0);
        if (start > 0) v.addProperty("end_timestamp", start + Json.num(c, "duration", 0));
        // SelectedAthleteModel
        v.add("athleteProfile", Users.brief(s, athleteId));
        v.addProperty("contractDuration", String.valueOf(Json.num(c, "duration", 0) / (28L * DAY_MS)));
        v.addProperty("contractAmount", Json.str(c, "negotiated_amount", Json.str(c, "amount")));
        v.addProperty("gender", Json.str(athlete, "gender"));
        v.addProperty("location", athlete != null && athlete.has("address") && athlete.get("address").isJsonObject()
                ? Json.str(athlete.getAsJsonObject("address"), "city") : null);
        v.addProperty("phone", Json.str(athlete, "primaryMobile"));
        v.addProperty("email", Json.str(athlete, "primaryEmail"));
        v.addProperty("startDate", start > 0 ? Json.iso(start) : null);
        JsonObject d = peek(s, athleteId);
        for (String[] n : new String[][]{{"insta", "instagram", "instagram_id"}, {"fb", "facebook", "facebook_id"}, {"twitter", "twitter", "twitter_id"}}) {
            v.addProperty(n[0], d.has(n[1]) ? Json.str(d.getAsJsonObject(n[1]), n[2], "") : "");
        }
        Users.isoDates(v, "createdAt");
        return v;
    }

    static final long DAY_MS = 24L * 3600 * 1000;

    /** Contract.Party {_id, name, primarySport, profilePic (URL), category}. */
    private static JsonObject party(Store s, String userId) {
        JsonObject u = s.user(userId);
        JsonObject pic = u != null && u.has("profilePic") && u.get("profilePic").isJsonObject() ? u.getAsJsonObject("profilePic") : null;
        List<String> interests = Json.strings(u == null ? null : u.get("interests"));
        return Json.obj("_id", userId, "name", Json.str(u, "name"), "primarySport", interests.isEmpty() ? null : interests.get(0),
                "profilePic", pic == null ? "" : Json.str(pic, "cdn", Json.str(pic, "bucket", "")) + "/" + Json.str(pic, "originalKey"),
                "category", u == null ? 0 : Json.num(u, "category", 0));
    }

    private static JsonArray contractViews(Store s, List<JsonObject> cs) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cs) a.add(contractView(s, c));
        return a;
    }
}
