// Stands in for the app's backend: campaigns (challenges): listing, details, free and paid participation,
// a user's participations, the points leaderboard and moderation lists, for the Retrofit CampaignApi.
// Campaigns themselves are seeded (Seed.campaign); points come from the likes, comments, views and shares of
// the participant's posts tagged with the campaign.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CampaignRoutes {
    private CampaignRoutes() {
    }

    static void register(Router r, Store s) {
        r.route("GET", "/v1/campaigns", Router.Auth.OPTIONAL, q -> {
            long now = System.currentTimeMillis();
            List<JsonObject> visible = s.newest("campaigns", c -> Json.num(c, "campaignVisibleTillTimestamp", Long.MAX_VALUE) >= now);
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.afterPage(visible, q.q("after"), q.qInt("size", 10))) out.add(minified(s, c, q.userId()));
            return Res.api(out);
        });
        r.route("GET", "/v1/campaigns/{campaignId}", Router.Auth.OPTIONAL, q -> Res.api(view(s, campaign(s, q.param("campaignId")), q.userId())));
        r.post("/v1/campaigns/{campaignId}/participations/free", q -> {
            JsonObject c = campaign(s, q.param("campaignId"));
            if (Json.dbl(c, "participationFeeAmount", 0) > 0) throw Res.fail(402, 202, "This campaign has a participation fee");
            return Res.api(participationView(participate(s, c, q.me(), null)));
        });
        r.post("/v1/campaigns/{campaignId}/participations/paid", q -> {
            JsonObject c = campaign(s, q.param("campaignId"));
            String me = q.me();
            checkCanParticipate(s, c, me);
            JsonObject b = q.body();
            JsonObject proof = new JsonObject();
            String walletTxnId = Json.str(b, "walletTxnId");
            double fee = Json.dbl(c, "participationFeeAmount", 0);
            if (walletTxnId != null) {
                JsonObject t = s.get("wallet_transactions", walletTxnId);
                if (t == null || !me.equals(Json.str(t, "userId")) || !"debit".equals(Json.str(t, "type"))
                        || Json.num(t, "amount", 0) < fee || s.first("participations", Store.eq("walletTxnId", walletTxnId)) != null) {
                    throw Res.fail(402, 202, "Payment invalid");
                }
                proof.addProperty("walletTxnId", walletTxnId);
            } else {
                String paymentId = Json.str(b, "paymentId");
                String orderId = Json.str(b, "orderId");
                JsonObject p = s.get("payments", paymentId);
                JsonObject o = s.get("orders", orderId);
                if (p == null || o == null || !orderId.equals(Json.str(p, "orderId")) || !"paid".equals(Json.str(o, "state"))
                        || !me.equals(Json.str(o, "authorId")) || s.first("participations", Store.eq("paymentId", paymentId)) != null) {
                    throw Res.fail(402, 202, "Payment invalid");
                }
                proof.addProperty("paymentId", paymentId);
                proof.addProperty("orderId", orderId);
            }
            return Res.api(participationView(participate(s, c, me, proof)));
        });
        r.get("/v1/campaigns/authors/{authorId}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.afterPage(s.newest("campaigns", Store.eq("authorId", q.param("authorId"))), q.q("after"), q.qInt("pageSize", 10))) {
                out.add(view(s, c, q.userId()));
            }
            return Res.api(out);
        });
        r.get("/v1/campaigns/users/{userId}/active-ids", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : participations(s, q.param("userId"), true)) out.add(Json.str(p, "campaignId"));
            return Res.api(out);
        });
        r.get("/v1/campaigns/{campaignId}/participations/users/{userId}", q -> {
            String cid = Json.str(campaign(s, q.param("campaignId")), "_id");
            String uid = q.param("userId");
            JsonObject p = s.first("participations", x -> cid.equals(Json.str(x, "campaignId")) && uid.equals(Json.str(x, "userId")));
            if (p == null) throw Res.notFound(201, "Campaign participation");
            return Res.api(withUser(s, p, q.userId()));
        });
        r.get("/v1/campaigns/users/{userId}/participations/count", q -> Res.api(s.count("participations", Store.eq("userId", q.param("userId")))));
        r.get("/v1/campaigns/users/{userId}/active-count", q -> Res.api(participations(s, q.param("userId"), true).size()));
        r.get("/v1/campaigns/users/{userId}/active", q -> Res.api(campaignAndParticipation(s, q, true)));
        r.get("/v1/campaigns/users/{userId}/past", q -> Res.api(campaignAndParticipation(s, q, false)));
        r.route("GET", "/v1/campaigns/{campaignId}/leaderboard", Router.Auth.OPTIONAL, q -> {
            String cid = Json.str(campaign(s, q.param("campaignId")), "_id");
            return Res.api(withUsers(s, q, ranked(s, cid)));
        });
        for (String[] m : new String[][]{{"promoted", "PROMOTED"}, {"demoted", "DEMOTED"}, {"disqualified", "DISQUALIFIED"}}) {
            r.route("GET", "/v1/campaigns/{campaignId}/" + m[0], Router.Auth.OPTIONAL, q -> {
                String cid = Json.str(campaign(s, q.param("campaignId")), "_id");
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject p : rankedAll(s, cid)) if (m[1].equals(Json.str(p, "moderationStatus"))) all.add(p);
                return Res.api(withUsers(s, q, all));
            });
        }
    }

    static JsonObject campaign(Store s, String id) {
        return s.require("campaigns", id, 200);
    }

    static void checkCanParticipate(Store s, JsonObject c, String me) {
        long now = System.currentTimeMillis();
        String cid = Json.str(c, "_id");
        if (now < Json.num(c, "startsAtTimestamp", 0)) throw Res.fail(400, 203, "Participation has not started yet");
        if (now > Json.num(c, "participationEndsAtTimestamp", Long.MAX_VALUE)) throw Res.fail(400, 204, "Participation has ended");
        if (s.first("participations", x -> cid.equals(Json.str(x, "campaignId")) && me.equals(Json.str(x, "userId"))) != null) {
            throw Res.fail(409, 205, "You have already participated in this campaign");
        }
        if (s.count("participations", Store.eq("campaignId", cid)) >= Json.num(c, "maxParticipantsCount", Long.MAX_VALUE)) {
            throw Res.fail(400, 207, "The campaign is full");
        }
        if (Json.bool(c, "requiresExclusiveParticipation") && !participations(s, me, true).isEmpty()) {
            throw Res.fail(400, 206, "This campaign requires exclusive participation");
        }
    }

    private static JsonObject participate(Store s, JsonObject c, String me, JsonObject proof) {
        checkCanParticipate(s, c, me);
        JsonObject p = Json.obj("campaignId", Json.str(c, "_id"), "userId", me, "paymentId", null, "orderId", null,
                "moderationStatus", null, "moderationReason", null);
        if (proof != null) Json.merge(p, proof);
        return s.insert("participations", p);
    }

    /** The user's participations in campaigns still running (active) or ended (past). */
    static List<JsonObject> participations(Store s, String userId, boolean active) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.newest("participations", Store.eq("userId", userId))) {
            JsonObject c = s.get("campaigns", Json.str(p, "campaignId"));
            if (c != null && (Json.num(c, "endsAtTimestamp", Long.MAX_VALUE) >= now) == active) out.add(p);
        }
        return out;
    }

    private static JsonArray campaignAndParticipation(Store s, Req q, boolean active) {
        String uid = q.param("userId");
        JsonArray out = new JsonArray();
        for (JsonObject p : Store.afterPage(participations(s, uid, active), q.q("after"), q.qInt("pageSize", 10))) {
            JsonObject c = s.get("campaigns", Json.str(p, "campaignId"));
            out.add(Json.obj("campaign", minified(s, c, uid), "participation", participationView(scored(s, p))));
        }
        return out;
    }

    /** Points: 10 a like, 5 a comment, 20 a share and 1 a view, over the user's posts tagged with the campaign. */
    static double points(Store s, String campaignId, String userId) {
        double pts = 0;
        for (JsonObject post : s.where("posts", x -> userId.equals(Json.str(x, "authorId"))
                && Json.strings(x.get("taggedCampaigns")).contains(campaignId))) {
            String pid = Json.str(post, "_id");
            pts += 10 * s.count("reactions", Store.eq("postId", pid)) + 5 * s.count("comments", Store.eq("postId", pid))
                    + 20 * Json.num(post, "waSharesCount", 0) + Json.num(post, "viewsCount", 0);
        }
        return pts;
    }

    /** All participations of a campaign with points and ranks (disqualified ones ranked last). */
    static List<JsonObject> rankedAll(Store s, String campaignId) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : s.where("participations", Store.eq("campaignId", campaignId))) {
            JsonObject v = p.deepCopy();
            v.addProperty("userPoints", points(s, campaignId, Json.str(p, "userId")));
            all.add(v);
        }
        all.sort((a, b) -> {
            boolean da = "DISQUALIFIED".equals(Json.str(a, "moderationStatus"));
            boolean db = "DISQUALIFIED".equals(Json.str(b, "moderationStatus"));
            if (da != db) return da ? 1 : -1;
            int c = Double.compare(Json.dbl(b, "userPoints", 0), Json.dbl(a, "userPoints", 0));
            return c != 0 ? c : Long.compare(Json.num(a, "createdAt", 0), Json.num(b, "createdAt", 0));
        });
        // Ranks count from 0, as the app shows them: 0 is the top place.
        for (int i = 0; i < all.size(); i++) all.get(i).addProperty("userRank", i);
        return all;
    }

    static List<JsonObject> ranked(Store s, String campaignId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rankedAll(s, campaignId)) if (!"DISQUALIFIED".equals(Json.str(p, "moderationStatus"))) out.add(p);
        return out;
    }

    private static JsonObject scored(Store s, JsonObject p) {
        String id = Json.str(p, "_id");
        for (JsonObject x : rankedAll(s, Json.str(p, "campaignId"))) if (id.equals(Json.str(x, "_id"))) return x;
        return p;
    }

    private static JsonArray withUsers(Store s, Req q, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Store.afterPage(list, q.q("after"), q.qInt("pageSize", 10))) out.add(withUser(s, p, q.userId()));
        return out;
    }

    static JsonObject participationView(JsonObject p) {
        JsonObject v = p.deepCopy();
        if (!v.has("userPoints")) v.addProperty("userPoints", 0.0);
        if (!v.has("userRank")) v.addProperty("userRank", 0);
        return v;
    }

    static JsonObject withUser(Store s, JsonObject p, String viewer) {
        JsonObject v = participationView(p.has("userRank") ? p : scored(s, p));
        v.add("userId", Users.view(s, Json.str(p, "userId"), viewer));
        return v;
    }

    private static void counts(Store s, JsonObject v, String cid, String viewer) {
        long likes = 0, comments = 0, shares = 0, views = 0;
        List<JsonObject> posts = s.where("posts", x -> Json.strings(x.get("taggedCampaigns")).contains(cid));
        for (JsonObject p : posts) {
            String pid = Json.str(p, "_id");
            likes += s.count("reactions", Store.eq("postId", pid));
            comments += s.count("comments", Store.eq("postId", pid));
            shares += Json.num(p, "waSharesCount", 0);
            views += Json.num(p, "viewsCount", 0);
        }
        v.addProperty("countParticipants", s.count("participations", Store.eq("campaignId", cid)));
        v.addProperty("countDisqualifiedParticipants", s.count("participations",
                x -> cid.equals(Json.str(x, "campaignId")) && "DISQUALIFIED".equals(Json.str(x, "moderationStatus"))));
        v.addProperty("countPosts", posts.size());
        v.addProperty("countPostLikes", likes);
        v.addProperty("countPostComments", comments);
        v.addProperty("countPostWAShares", shares);
        v.addProperty("countPostViews", views);
        v.addProperty("haveUserParticipated", viewer != null && s.first("participations",
                x -> cid.equals(Json.str(x, "campaignId")) && viewer.equals(Json.str(x, "userId"))) != null);
    }

    /** Campaign */
    static JsonObject view(Store s, JsonObject c, String viewer) {
        JsonObject v = c.deepCopy();
        counts(s, v, Json.str(c, "_id"), viewer);
        return v;
    }

    /** CampaignMinified */
    static JsonObject minified(Store s, JsonObject c, String viewer) {
        JsonObject v = view(s, c, viewer);
        v.add("visibleTillTimestamp", c.get("campaignVisibleTillTimestamp"));
        return v;
    }
}
