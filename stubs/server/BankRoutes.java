// Stands in for the app's backend: KYC records, bank fund accounts (checked at once, as a penny-drop
// validation would) and IFSC look-ups, for the Retrofit PaymentsApis KYCApi, FundAccountApi and IFSCApi.
// KYC stays pending until a reviewer verifies it (Seed.verifyKyc).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class BankRoutes {
    private BankRoutes() {
    }

    static final int MAX_FUND_ACCOUNTS = 3;
    static final Map<String, String> BANKS = Map.of("SBIN", "State Bank of India", "HDFC", "HDFC Bank", "ICIC", "ICICI Bank",
            "UTIB", "Axis Bank", "KKBK", "Kotak Mahindra Bank", "PUNB", "Punjab National Bank", "BARB", "Bank of Baroda",
            "CNRB", "Canara Bank", "YESB", "Yes Bank", "IDIB", "Indian Bank");

    static void register(Router r, Store s) {
        String p = "/v1/payments";
        r.put(p + "/kyc", q -> {
            JsonObject b = q.body();
            for (String k : new String[]{"documentType", "documentId", "documentUri", "nameOnDocument"}) {
                if (Json.str(b, k) == null || Json.str(b, k).isBlank()) throw Res.fail(400, 18140, k + " is required");
            }
            String me = q.me();
            JsonObject k = s.first("kyc", Store.eq("userId", me));
            if (k == null) k = s.insert("kyc", Json.obj("userId", me));
            if ("verified".equals(Json.str(k, "verificationStatus"))) throw Res.fail(409, 23, "KYC is already verified");
            Json.merge(k, b, "_id", "userId", "createdAt");
            k.addProperty("verificationStatus", "pending");
            k.addProperty("lastSubmittedAt", s.now());
            k.add("verifiedAt", null);
            k.add("verifiedBy", null);
            k.add("verificationComment", null);
            return Res.api(k);
        });
        r.get(p + "/kyc/users/{userId}", q -> {
            JsonObject k = s.first("kyc", Store.eq("userId", q.param("userId")));
            if (k == null) throw Res.notFound(327, "KYC");
            return Res.api(k);
        });
        r.post(p + "/fund-accounts/bank", q -> {
            String me = q.me();
            JsonObject b = check(q.body());
            if (s.count("fund_accounts", x -> me.equals(Json.str(x, "userId")) && Json.bool(x, "isActive")) >= MAX_FUND_ACCOUNTS) {
                throw Res.fail(400, 332, "Fund account limit exceeded");
            }
            String number = Json.str(b, "accountNumber");
            if (s.first("fund_accounts", x -> me.equals(Json.str(x, "userId")) && Json.bool(x, "isActive")
                    && number.equals(Json.str(x.getAsJsonObject("bankAccount"), "account_number"))) != null) {
                throw Res.fail(409, 323, "Fund account already exists");
            }
            JsonObject fa = Json.obj("userId", me, "type", "bank_account", "partnerContactId", "cont_" + s.randomHex(7),
                    "partnerFundAccountId", "fa_" + s.randomHex(7), "partner", "razorpay", "accountStatus", "active",
                    "isDefault", s.count("fund_accounts", Store.eq("userId", me)) == 0, "isActive", true);
            apply(s, fa, b);
            return Res.api(view(s.insert("fund_accounts", fa)));
        });
        r.patch(p + "/fund-accounts/{fundAccountId}", q -> {
            JsonObject fa = own(s, q);
            apply(s, fa, check(q.body()));
            return Res.api(true);
        });
        r.delete(p + "/fund-accounts/{fundAccountId}", q -> {
            JsonObject fa = own(s, q);
            fa.addProperty("isActive", false);
            fa.addProperty("accountStatus", "inactive");
            return Res.api(true);
        });
        r.get(p + "/fund-accounts/users/{userId}", q -> {
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (JsonObject fa : s.newest("fund_accounts", x -> q.param("userId").equals(Json.str(x, "userId")) && Json.bool(x, "isActive"))) {
                out.add(view(fa));
            }
            return Res.api(out);
        });
        r.get(p + "/ifsc/{ifsc}", q -> Res.api(ifsc(s, q.param("ifsc"))));
    }

    static void requireVerifiedKyc(Store s, String userId) {
        JsonObject k = s.first("kyc", Store.eq("userId", userId));
        if (k == null) throw Res.notFound(327, "KYC");
        String status = Json.str(k, "verificationStatus");
        if ("failed".equals(status)) throw Res.fail(400, 135302, "KYC failed");
        if (!"verified".equals(status)) throw Res.fail(400, 135301, "KYC pending");
    }

    private static JsonObject own(Store s, Req q) {
        JsonObject fa = s.get("fund_accounts", q.param("fundAccountId"));
        if (fa == null || !q.me().equals(Json.str(fa, "userId")) || !Json.bool(fa, "isActive")) throw Res.notFound(324, "Fund account");
        return fa;
    }

    private static JsonObject check(JsonObject b) {
        for (String k : new String[]{"accountHolderName", "accountNumber", "ifsc"}) {
            if (Json.str(b, k) == null || Json.str(b, k).isBlank()) throw Res.fail(400, 18140, k + " is required");
        }
        if (!Json.str(b, "accountNumber").matches("[0-9]{9,18}")) throw Res.fail(400, 18140, "Account number invalid");
        return b;
    }

    /** Sets the bank details; a well-formed account is validated at once (the account holder's name is registered). */
    private static void apply(Store s, JsonObject fa, JsonObject b) {
        JsonObject ifsc = ifsc(s, Json.str(b, "ifsc"));
        fa.add("bankAccount", Json.obj("ifsc", Json.str(ifsc, "ifsc"), "bank_name", Json.str(b, "bankName", Json.str(ifsc, "bank")),
                "bank_code", Json.str(b, "bankCode", Json.str(ifsc, "bankCode")), "name", Json.str(b, "accountHolderName"),
                "account_number", Json.str(b, "accountNumber")));
        fa.addProperty("documentProofUri", Json.str(b, "documentProofUri"));
        fa.addProperty("verificationStatus", "verified");
        fa.addProperty("verifiedAt", s.now());
        fa.addProperty("verifiedBy", "penny_drop");
        fa.addProperty("verificationComment", "Account holder name registered with the bank");
        s.insert("fund_account_validations", Json.obj("userId", Json.str(fa, "userId"), "fundAccountId", Json.str(fa, "_id"),
                "partner", "razorpay", "status", "completed",
                "validationResult", Json.obj("account_status", "active", "registered_name", Json.str(b, "accountHolderName"))));
    }

    /** An IFSC: a seeded row (table ifsc) or one read from the code itself (bank code, branch code). */
    static JsonObject ifsc(Store s, String code) {
        String c = code == null ? "" : code.trim().toUpperCase();
        if (!c.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw Res.fail(404, 18135, "IFSC not found");
        JsonObject seeded = s.first("ifsc", Store.eq("ifsc", c));
        if (seeded != null) return seeded;
        String bank = c.substring(0, 4);
        return Json.obj("ifsc", c, "bankCode", bank, "bank", BANKS.getOrDefault(bank, bank), "branch", "Branch " + c.substring(5),
                "address", null, "city", null, "district", null, "state", null, "centre", null, "contact", null, "micr", null,
                "upi", true, "rtgs", true, "neft", true, "imps", true, "swift", null, "iso3166", "IN");
    }

    static JsonObject view(JsonObject fa) {
        return fa == null ? null : fa.deepCopy();
    }
}
