// Stands in for the app's backend: wallets (CASH and DIAMOND balances), their transactions, recharge plans,
// debits and withdrawals, for the Retrofit PaymentsApis.WalletApi.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static final int REFERRAL_BONUS = 50;

    static final int MIN_CASH_WITHDRAW = 100;
    static final int MIN_DIAMOND_WITHDRAW = 1000;

    static void register(Router r, Store s) {
        String w = "/v1/payments/wallets";
        r.post(w, q -> Res.api(wallet(s, q.me())));
        r.get(w + "/users/{userId}", q -> {
            String id = q.param("userId");
            if (s.user(id) == null) throw Res.notFound(319, "Wallet");
            return Res.api(wallet(s, id));
        });
        r.route("GET", w + "/recharge-plans", Router.Auth.OPTIONAL, q -> {
            JsonArray out = new JsonArray();
            List<JsonObject> plans = s.all("recharge_plans");
            plans.sort((a, b) -> Double.compare(Json.dbl(a, "price", 0), Json.dbl(b, "price", 0)));
            for (JsonObject p : plans) out.add(p);
            return Res.api(out);
        });
        r.post(w + "/recharges", q -> {
            JsonObject b = q.body();
            String me = q.me();
            JsonObject cart = s.get("carts", Json.str(b, "cartId"));
            if (cart == null || !me.equals(Json.str(cart, "authorId"))) throw Res.notFound(301, "Cart");
            if (!"paid".equals(Json.str(cart, "state"))) throw Res.fail(402, 202, "The cart is not paid");
            JsonObject plan = s.require("recharge_plans", Json.str(b, "planId"), 18135);
            if (!cart.getAsJsonObject("items").has(Json.str(plan, "_id"))) throw Res.fail(404, 307, "Plan not in cart");
            if (s.first("wallet_transactions", t -> t.has("notes") && t.get("notes").isJsonObject()
                    && Json.str(cart, "_id").equals(Json.str(t.getAsJsonObject("notes"), "cartId"))) != null) {
                throw Res.fail(409, 302, "Cart already processed");
            }
            int quantity = (int) Json.num(cart.getAsJsonObject("items").getAsJsonObject(Json.str(plan, "_id")), "quantity", 1);
            credit(s, wallet(s, me), Json.str(plan, "rechargeCurrency", "DIAMOND"), (int) Json.num(plan, "rechargeValue", 0) * quantity,
                    "recharge", Json.str(plan, "title"), Json.obj("cartId", Json.str(cart, "_id"), "planId", Json.str(plan, "_id")));
            return Res.api(true);
        });
        r.post(w + "/{walletId}/debit", q -> {
            JsonObject b = q.body();
            return Res.api(Json.str(debit(s, own(s, q), Json.str(b, "currency"), (int) Json.num(b, "amount", 0),
                    Json.str(b, "purpose"), null, notes(b)), "_id"));
        });
        r.post(w + "/{walletId}/debits", q -> {
            JsonObject b = q.body();
            return Res.api(debit(s, own(s, q), Json.str(b, "walletCurrency"), (int) Json.num(b, "amount", 0),
                    Json.str(b, "purpose"), null, notes(b)));
        });
        r.get(w + "/{walletId}/transactions", q -> {
            String walletId = Json.str(own(s, q), "_id");
            String currency = q.q("currency");
            List<JsonObject> all = s.newest("wallet_transactions", t -> walletId.equals(Json.str(t, "walletId"))
                    && (currency == null || currency.equals(Json.str(t, "walletCurrency"))));
            JsonArray out = new JsonArray();
            for (JsonObject t : Store.afterPage(all, q.q("after"), q.qInt("pageSize", 10))) out.add(t);
            return Res.api(out);
        });
        r.get(w + "/withdraw/minimum-balance", q -> Res.api(Json.obj("CASH", MIN_CASH_WITHDRAW, "DIAMOND", MIN_DIAMOND_WITHDRAW)));
        r.post(w + "/{walletId}/withdrawals", q -> {
            JsonObject wallet = own(s, q);
            String me = q.me();
            JsonObject b = q.body();
            JsonObject fa = s.get("fund_accounts", Json.str(b, "fundAccountId"));
            if (fa == null || !me.equals(Json.str(fa, "userId"))) throw Res.notFound(324, "Fund account");
            if (!Json.bool(fa, "isActive")) throw Res.fail(400, 316, "Fund account is not active");
            if (!"verified".equals(Json.str(fa, "verificationStatus"))) throw Res.fail(400, 320, "Fund account is not verified");
            BankRoutes.requireVerifiedKyc(s, me);
            String currency = Json.str(b, "walletCurrency", "CASH");
            int amount = (int) Json.num(b, "amount", 0);
            int min = currency.equals("CASH") ? MIN_CASH_WITHDRAW : MIN_DIAMOND_WITHDRAW;
            if (amount < min) throw Res.fail(400, 317, "Amount is lower than the minimum withdraw requirement");
            JsonObject txn = debit(s, wallet, currency, amount, Json.str(b, "purpose", "wallet_redeem"), "Withdrawal to bank account",
                    Json.obj("fundAccountId", Json.str(fa, "_id")));
            s.insert("payouts", Json.obj("userId", me, "partner", "razorpay", "partnerPayoutId", "pout_" + s.randomHex(7),
                    "fundAccountId", Json.str(fa, "_id"), "walletTransactionId", Json.str(txn, "_id"), "currency", "INR",
                    "amount", (double) amount, "mode", "IMPS", "status", "queued", "purpose", "wallet_redeem", "utr", null,
                    "statusDetails", null, "narration", "Wallet redeem"));
            return Res.api(txn);
        });
        // payouts
        r.get("/v1/payments/payouts/{payoutId}", q -> {
            JsonObject p = s.get("payouts", q.param("payoutId"));
            if (p == null || !q.me().equals(Json.str(p, "userId"))) throw Res.notFound(18135, "Payout");
            return Res.api(payoutView(s, p));
        });
        r.get("/v1/payments/payouts/users/{userId}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : Store.afterPage(s.newest("payouts", Store.eq("userId", q.param("userId"))), q.q("after"), q.qInt("pageSize", 10))) {
                out.add(payoutView(s, p));
            }
            return Res.api(out);
        });
    }

    private static JsonObject own(Store s, Req q) {
        JsonObject w = s.get("wallets", q.param("walletId"));
        if (w == null || !q.me().equals(Json.str(w, "userId"))) throw Res.notFound(319, "Wallet");
        return w;
    }

    private static JsonObject notes(JsonObject b) {
        return b.has("notes") && b.get("notes").isJsonObject() ? b.getAsJsonObject("notes") : null;
    }

    private static JsonObject payoutView(Store s, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.add("fundAccount", BankRoutes.view(s.get("fund_accounts", Json.str(p, "fundAccountId"))));
        v.remove("fundAccountId");
        return v;
    }

    /** The user's wallet, created on first use. */
    static JsonObject wallet(Store s, String userId) {
        JsonObject w = s.first("wallets", Store.eq("userId", userId));
        if (w == null) {
            w = s.insert("wallets", Json.obj("userId", userId, "isActive", true, "partnerContactId", null,
                    "partner", "razorpay", "cash", 0.0, "diamond", 0, "totalCashCredited", 0.0));
        }
        return w;
    }

    private static String field(String currency) {
        if ("CASH".equals(currency)) return "cash";
        if ("DIAMOND".equals(currency)) return "diamond";
        throw Res.fail(400, 18140, "Unknown wallet currency " + currency);
    }

    public static double balance(Store s, String userId, String currency) {
        return Json.dbl(wallet(s, userId), field(currency), 0);
    }

    /** Credits the wallet and records the transaction; returns it. */
    static JsonObject credit(Store s, JsonObject w, String currency, int amount, String purpose, String narration, JsonObject notes) {
        String f = field(currency);
        if (amount <= 0) throw Res.fail(400, 18140, "Amount must be positive");
        if (f.equals("cash")) {
            w.addProperty("cash", Json.dbl(w, "cash", 0) + amount);
            w.addProperty("totalCashCredited", Json.dbl(w, "totalCashCredited", 0) + amount);
        } else {
            w.addProperty("diamond", Json.num(w, "diamond", 0) + amount);
        }
        return txn(s, w, "credit", currency, amount, purpose, narration, notes);
    }

    /** Debits the wallet (402 INSUFFICIENT_WALLET_BALANCE when short) and records the transaction. */
    static JsonObject debit(Store s, JsonObject w, String currency, int amount, String purpose, String narration, JsonObject notes) {
        String f = field(currency);
        if (amount <= 0) throw Res.fail(400, 18140, "Amount must be positive");
        double have = Json.dbl(w, f, 0);
        if (have < amount) throw Res.fail(402, 318, "Insufficient wallet balance");
        if (f.equals("cash")) w.addProperty("cash", have - amount);
        else w.addProperty("diamond", (long) have - amount);
        return txn(s, w, "debit", currency, amount, purpose, narration, notes);
    }

    private static JsonObject txn(Store s, JsonObject w, String type, String currency, int amount, String purpose,
                                  String narration, JsonObject notes) {
        return s.insert("wallet_transactions", Json.obj("walletId", Json.str(w, "_id"), "userId", Json.str(w, "userId"),
                "type", type, "walletCurrency", currency, "amount", amount, "status", "success",
                "purpose", purpose == null ? "miscellaneous" : purpose, "narration", narration,
                "signature", s.randomHex(16), "notes", notes == null ? new JsonObject() : notes));
    }
}
