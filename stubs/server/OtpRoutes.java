// Stands in for the app's backend: the OTP service. A request "sends" a code, four digits by SMS and
// six by mail (readable through Store.lastOtp, as the SMS or mail would show it); verifying it gives
// the one-time token that registration, login, password reset and credential changes then carry.
package stubs.server;

import com.google.gson.JsonObject;

final class OtpRoutes {
    private OtpRoutes() {
    }

    static final long OTP_TTL_MS = 10 * 60 * 1000;
    static final int MAX_ATTEMPTS = 5;

    static void register(Router r, Store s) {
        r.route("POST", "/v1/otp/email", Router.Auth.NONE, q -> Res.api(request(s, "email", email(q.arg("email")), null)));
        r.route("POST", "/v1/otp/mobile", Router.Auth.NONE, q -> Res.api(request(s, "mobile", mobile(q.arg("mobile")), q.arg("country"))));
        for (String kind : new String[]{"email", "mobile"}) {
            r.route("POST", "/v1/otp/" + kind + "/{requestId}/retry", Router.Auth.NONE, q -> {
                JsonObject o = otp(s, q.param("requestId"), kind);
                send(s, o);
                return Res.api(Json.str(o, "_id"));
            });
            r.route("POST", "/v1/otp/" + kind + "/{requestId}/verify", Router.Auth.NONE, q -> {
                String target = kind.equals("email") ? email(q.arg("email")) : mobile(q.arg("mobile"));
                return Res.api(verify(s, q.param("requestId"), kind, target, q.arg("otp", "code")));
            });
        }
    }

    private static String email(String e) {
        if (e == null || !e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Res.fail(400, 35, "Email address invalid");
        return e.trim().toLowerCase();
    }

    private static String mobile(String m) {
        String n = Store.normaliseMobile(m);
        if (n == null || n.length() < 6) throw Res.fail(400, 36, "Mobile number invalid");
        return n;
    }

    private static String request(Store s, String type, String target, String country) {
        JsonObject o = s.insert("otps", Json.obj("type", type, "target", target, "country", country, "verified", false));
        send(s, o);
        return Json.str(o, "_id");
    }

    /** A new code for the request: the "SMS" or "mail". */
    private static void send(Store s, JsonObject o) {
        long now = s.now();
        // the OTP screen takes four digits from an SMS and six from a mail
        o.addProperty("code", s.randomDigits("mobile".equals(Json.str(o, "type")) ? 4 : 6));
        o.addProperty("sentAt", now);
        o.addProperty("createdAt", now);
        o.addProperty("expiresAt", now + OTP_TTL_MS);
        o.addProperty("attempts", 0);
        o.addProperty("verified", false);
    }

    private static JsonObject otp(Store s, String requestId, String type) {
        JsonObject o = s.get("otps", requestId);
        if (o == null) throw Res.fail(404, 4, "OTP request not found");
        if (!type.equals(Json.str(o, "type"))) throw Res.fail(400, 7, "OTP type mismatch");
        return o;
    }

    private static String verify(Store s, String requestId, String type, String target, String code) {
        JsonObject o = otp(s, requestId, type);
        if (!target.equals(Json.str(o, "target"))) throw Res.fail(400, 5, "The id to verify does not match the OTP request");
        if (Json.bool(o, "verified")) throw Res.fail(400, 3, "OTP already used");
        if (System.currentTimeMillis() > Json.num(o, "expiresAt", 0) || Json.num(o, "attempts", 0) >= MAX_ATTEMPTS) {
            throw Res.fail(400, 1, "OTP expired");
        }
        o.addProperty("attempts", Json.num(o, "attempts", 0) + 1);
        if (code == null || !code.trim().equals(Json.str(o, "code"))) throw Res.fail(400, 2, "OTP incorrect");
        o.addProperty("verified", true);
        String token = s.randomHex(20);
        s.insert("otp_tokens", Json.obj("_id", token, "type", type, "target", target, "used", false));
        return token;
    }

    /** Spends a verification token for the given email or mobile; errors as the backend reports them. */
    static void consume(Store s, String type, String target, String token) {
        check(s, type, target, token).addProperty("used", true);
    }

    /** Checks a verification token without spending it (a login that finds no user leaves it for registration). */
    static JsonObject check(Store s, String type, String target, String token) {
        JsonObject t = token == null ? null : s.get("otp_tokens", token);
        if (t == null || Json.bool(t, "used") || !type.equals(Json.str(t, "type"))) {
            throw Res.fail(400, 6, "OTP verification token invalid");
        }
        String want = type.equals("email") ? (target == null ? null : target.trim().toLowerCase()) : Store.normaliseMobile(target);
        if (want == null || !want.equals(Json.str(t, "target"))) {
            throw Res.fail(400, type.equals("email") ? 21 : 22, "Verified " + type + " does not match");
        }
        return t;
    }
}
