// Stands in for the app's backend: referral codes and claiming someone's code (the referrer's wallet is
// credited), for the Volley ReferralAPI and the Retrofit AccountsApi referral methods.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class ReferralRoutes {
    private ReferralRoutes() {
    }

    static void register(Router r, Store s) {
        r.get("/api/referrals", q -> {
            return Res.rawData(new JsonPrimitive(code(s, q.me())), "OK");
        });
        r.post("/api/referrals", q -> {
            JsonObject o = Json.obj("success", true, "data", true, "message", "Referral applied",
                    "referral", create(s, q.me(), Json.str(q.body(), "referralCode")));
            return Res.raw(o);
        });
    }

    static String code(Store s, String userId) {
        JsonObject u = s.user(userId);
        if (Json.str(u, "referralCode") == null) u.addProperty("referralCode", s.randomHex(4).toUpperCase());
        return Json.str(u, "referralCode");
    }

    /** Claims a referral code for the user: the referrer gets a CASH bonus in the wallet. */
    static JsonObject create(Store s, String me, String code) {
        if (code == null || code.isBlank()) throw Res.fail(400, 44, "Invalid referral code");
        JsonObject by = s.first("users", u -> code.trim().equalsIgnoreCase(Json.str(u, "referralCode")));
        if (by == null) throw Res.fail(404, 44, "Invalid referral code");
        String byId = Json.str(by, "_id");
        if (byId.equals(me)) throw Res.fail(400, 45, "You cannot refer yourself");
        if (s.first("referrals", Store.eq("toUser", me)) != null) throw Res.fail(409, 43, "Referral already claimed");
        JsonObject txn = WalletRoutes.credit(s, WalletRoutes.wallet(s, byId), "CASH", WalletRoutes.REFERRAL_BONUS,
                "referral_bonus", "Referral bonus", null);
        JsonObject ref = s.insert("referrals", Json.obj("byUser", byId, "toUser", me, "referralCode", Json.str(by, "referralCode")));
        ref.add("settlement", Json.obj("amount", WalletRoutes.REFERRAL_BONUS, "walletTxnId", Json.str(txn, "_id"),
                "createdAt", Json.num(txn, "createdAt", 0)));
        NotificationRoutes.notify(s, byId, "Referral bonus", Json.str(s.user(me), "name", "A friend")
                + " joined with your code: " + WalletRoutes.REFERRAL_BONUS + " coins added", "https://links.share-host.example/my-wallet");
        return ref;
    }
}
