// Stands in for the app's backend: accounts (register by mobile OTP / Truecaller / v2 form, log in by
// password, mobile OTP, Truecaller or as a guest, password reset, credential changes, profiles, search,
// block, referral code), for the Retrofit AccountsApi. Logging in makes a bearer-token session.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountsRoutes {
    private AccountsRoutes() {
    }

    /** UserCategory names and their numeric codes. */
    static final Map<String, Integer> CATEGORIES = new LinkedHashMap<>();

    static {
        CATEGORIES.put("ATHLETE", 826);
        CATEGORIES.put("COACH", 751);
        CATEGORIES.put("ACADEMY", 695);
        CATEGORIES.put("SPONSOR", 691);
        CATEGORIES.put("ASSOCIATION", 694);
        CATEGORIES.put("PHYSIOTHERAPIST", 696);
        CATEGORIES.put("NUTRITIONIST", 492);
    }

    static void register(Router r, Store s) {
        Router.Auth none = Router.Auth.NONE;
        r.route("POST", "/v1/accounts/register/mobile-otp", none, q -> {
            JsonObject b = q.body();
            String mobile = Json.str(b, "mobile");
            OtpRoutes.check(s, "mobile", mobile, Json.str(b, "otpToken"));
            JsonObject u = newUser(s, b, mobile, Json.str(b, "country"));
            OtpRoutes.consume(s, "mobile", mobile, Json.str(b, "otpToken"));
            return Res.api(signIn(s, u));
        });
        r.route("POST", "/v1/accounts/register/truecaller", none, q -> {
            JsonObject b = q.body();
            JsonObject res = truecaller(s, Json.str(b, "tcResolutionId"));
            return Res.api(signIn(s, newUser(s, b, Json.str(res, "mobile"), Json.str(res, "country"))));
        });
        r.route("POST", "/v1/accounts/register", Router.Auth.OPTIONAL, q -> {
            JsonObject b = q.body();
            String mobile = Json.str(b, "primaryMobile");
            String email = Json.str(b, "primaryEmail");
            OtpRoutes.check(s, "mobile", mobile, Json.str(b, "mobileOtpVerificationToken"));
            if (email != null && s.userByEmail(email) != null) throw Res.fail(409, 33, "Email already taken");
            JsonObject fields = Json.obj("name", Json.str(b, "fullName"), "address", b.get("address"),
                    "sendUpdatesOnWhatsApp", b.get("sendUpdatesOnWhatsApp"), "interests", b.get("sports"),
                    "playingLevel", b.get("playingLevel"));
            JsonObject u = newUser(s, fields, mobile, Json.str(b, "country"));
            OtpRoutes.consume(s, "mobile", mobile, Json.str(b, "mobileOtpVerificationToken"));
            if (email != null) {
                u.addProperty("primaryEmail", email.toLowerCase());
            }
            if (Json.str(b, "loginPassword") != null) u.addProperty("password", Json.str(b, "loginPassword"));
            setCategory(u, Json.str(b, "userCategory"));
            if (q.user != null && "GUEST".equals(Json.str(q.user, "userType"))) s.endSession(q.bearerToken());
            return Res.api(signIn(s, u));
        });
        r.route("POST", "/v1/accounts/login/email-password", none, q -> {
            JsonObject b = q.body();
            return Res.api(signIn(s, password(s.userByEmail(Json.str(b, "email")), Json.str(b, "password"))));
        });
        r.route("POST", "/v1/accounts/login/id-password", none, q -> {
            JsonObject b = q.body();
            return Res.api(signIn(s, password(byAnyId(s, Json.str(b, "id")), Json.str(b, "password"))));
        });
        r.route("POST", "/v1/accounts/login/mobile-otp", none, q -> {
            JsonObject b = q.body();
            String mobile = Json.str(b, "mobile");
            OtpRoutes.check(s, "mobile", mobile, Json.str(b, "otpToken"));
            JsonObject u = existing(s.userByMobile(mobile));
            OtpRoutes.consume(s, "mobile", mobile, Json.str(b, "otpToken"));
            return Res.api(signIn(s, u));
        });
        r.route("POST", "/v1/accounts/login/mobile-password", none, q -> {
            JsonObject b = q.body();
            return Res.api(signIn(s, password(s.userByMobile(Json.str(b, "mobile")), Json.str(b, "password"))));
        });
        r.route("POST", "/v1/accounts/login/truecaller", none, q -> {
            JsonObject res = truecaller(s, Json.str(q.body(), "tcResolutionId"));
            return Res.api(signIn(s, existing(s.userByMobile(Json.str(res, "mobile")))));
        });
        r.route("POST", "/v1/accounts/login/guest", none, q -> {
            JsonObject b = q.body();
            JsonObject u = s.addUser("Guest", null, Json.obj("userType", "GUEST", "isMobileVerified", false,
                    "interests", b.has("preferredSports") ? b.get("preferredSports") : new JsonArray()));
            if (b.has("userCategory") && !b.get("userCategory").isJsonNull()) {
                int code = b.get("userCategory").getAsInt();
                for (Map.Entry<String, Integer> e : CATEGORIES.entrySet()) if (e.getValue() == code) setCategory(u, e.getKey());
            }
            return Res.api(signIn(s, u));
        });
        r.route("POST", "/v1/accounts/password/reset", none, q -> {
            JsonObject b = q.body();
            String email = Json.str(b, "primaryEmail");
            OtpRoutes.check(s, "email", email, Json.str(b, "otpVerificationToken"));
            JsonObject u = existing(s.userByEmail(email));
            String pw = Json.str(b, "newPassword");
            if (pw == null || pw.length() < 6) throw Res.fail(400, 18140, "Password too short");
            if (!pw.equals(Json.str(b, "confirmNewPassword"))) throw Res.fail(400, 13, "Passwords do not match");
            if (pw.equals(Json.str(u, "password"))) throw Res.fail(400, 14, "New password is the same as the old password");
            OtpRoutes.consume(s, "email", email, Json.str(b, "otpVerificationToken"));
            u.addProperty("password", pw);
            return Res.api(signIn(s, u));
        });
        r.route("GET", "/v1/accounts/registered", none, q -> {
            String id = q.q("id");
            String type = q.q("credentialType", "UNDEFINED");
            JsonObject u;
            switch (type) {
                case "PRIMARY_EMAIL": u = s.userByEmail(id); break;
                case "PRIMARY_MOBILE": u = s.userByMobile(id); break;
                case "USERNAME": u = s.userByUsername(id); break;
                case "REFERRAL_CODE": u = s.first("users", x -> id != null && id.equalsIgnoreCase(Json.str(x, "referralCode"))); break;
                default: u = byAnyId(s, id);
            }
            u = existing(u);
            JsonElement pic = u.get("profilePic");
            String picUri = pic == null || !pic.isJsonObject() ? null : Json.str(pic.getAsJsonObject(), "cdn",
                    Json.str(pic.getAsJsonObject(), "bucket", "")) + "/" + Json.str(pic.getAsJsonObject(), "originalKey");
            return Res.api(Json.obj("name", Json.str(u, "name"), "username", Json.str(u, "username"), "profilePic", picUri,
                    "category", Json.str(u, "userCategory", "ATHLETE"), "isUserAccountVerified", Json.bool(u, "hasBlueTick"),
                    "isUserAccountLocked", Json.bool(u, "isLocked"), "active", !Json.bool(u, "isLocked")));
        });
        r.route("GET", "/v1/accounts/truecaller/resolve", none, q -> {
            String code = q.q("authorizationCode");
            JsonObject profile = s.first("truecaller_profiles", Store.eq("authorizationCode", code));
            if (profile == null) throw Res.fail(401, 24, "Truecaller authorization failed");
            JsonObject res = s.insert("truecaller_resolutions", Json.obj("mobile", Json.str(profile, "mobile"),
                    "country", Json.str(profile, "country", "IND"), "name", Json.str(profile, "name")));
            return Res.api(Json.str(res, "_id"));
        });
        r.patch("/v1/accounts/me/mobile", q -> {
            JsonObject b = q.body();
            String mobile = Json.str(b, "mobile");
            OtpRoutes.check(s, "mobile", mobile, Json.str(b, "otpVerificationToken"));
            JsonObject other = s.userByMobile(mobile);
            if (other != null && !other.equals(q.user)) throw Res.fail(409, 34, "Mobile already taken");
            OtpRoutes.consume(s, "mobile", mobile, Json.str(b, "otpVerificationToken"));
            q.user.addProperty("primaryMobile", mobile);
            q.user.addProperty("country", Json.str(b, "country", "IND"));
            q.user.addProperty("isMobileVerified", true);
            return Res.api(mobile);
        });
        r.patch("/v1/accounts/me/email", q -> {
            JsonObject b = q.body();
            String email = Json.str(b, "email");
            OtpRoutes.check(s, "email", email, Json.str(b, "otpVerificationToken"));
            JsonObject other = s.userByEmail(email);
            if (other != null && !other.equals(q.user)) throw Res.fail(409, 33, "Email already taken");
            OtpRoutes.consume(s, "email", email, Json.str(b, "otpVerificationToken"));
            q.user.addProperty("primaryEmail", email.trim().toLowerCase());
            q.user.addProperty("isEmailVerified", true);
            return Res.api(email.trim().toLowerCase());
        });
        r.patch("/v1/accounts/me/username", q -> {
            String name = Json.str(q.body(), "username");
            if (name == null || !name.matches("[A-Za-z0-9._]{3,30}")) throw Res.fail(400, 10, "Username invalid");
            JsonObject other = s.userByUsername(name);
            if (other != null && !other.equals(q.user)) throw Res.fail(409, 11, "Username already taken");
            q.user.addProperty("username", name);
            return Res.api(true);
        });
        r.get("/v1/accounts/me/referral-code", q -> Res.api(ReferralRoutes.code(s, q.me())));
        r.post("/v1/accounts/referrals", q -> Res.api(ReferralRoutes.create(s, q.me(), Json.str(q.body(), "referralCode"))));
        r.get("/v1/accounts/users/{userId}", q -> {
            String id = q.param("userId");
            JsonObject u = existing(q.qBool("isUsername") ? s.userByUsername(id) : s.user(id));
            Users.viewed(s, q.userId(), u);
            return Res.api(Users.view(s, u, q.userId()));
        });
        r.get("/v1/accounts/users", q -> {
            String text = q.q("query", "").trim().toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : s.all("users")) {
                if ("GUEST".equals(Json.str(u, "userType")) || text.isEmpty()) continue;
                if (Json.str(u, "name", "").toLowerCase().contains(text) || Json.str(u, "username", "").toLowerCase().contains(text)) {
                    found.add(u);
                }
            }
            return Res.api(Users.views(s, Store.page(found, q.qInt("page", 1), q.qInt("limit", 10), 1), q.userId(), false));
        });
        r.patch("/v1/accounts/users/{userId}", q -> {
            if (!q.param("userId").equals(q.me())) throw Res.fail(403, 403, "You can only update your own profile");
            Users.applyProfileUpdate(q.user, q.body());
            return Res.api(true);
        });
        r.post("/v1/accounts/users/{userId}/block", q -> {
            String me = q.me();
            String other = Json.str(existing(s.user(q.param("userId"))), "_id");
            if (other.equals(me)) throw Res.fail(400, 23, "You cannot block yourself");
            JsonObject b = s.first("blocks", x -> me.equals(Json.str(x, "blocker")) && other.equals(Json.str(x, "blocked")));
            if (b != null) {
                s.remove("blocks", Json.str(b, "_id"));
                return Res.api(false);
            }
            s.insert("blocks", Json.obj("blocker", me, "blocked", other));
            for (JsonObject f : s.where("follows", x -> (me.equals(Json.str(x, "follower")) && other.equals(Json.str(x, "followee")))
                    || (other.equals(Json.str(x, "follower")) && me.equals(Json.str(x, "followee"))))) {
                s.remove("follows", Json.str(f, "_id"));
            }
            return Res.api(true);
        });
    }

    static JsonObject existing(JsonObject u) {
        if (u == null) throw Res.fail(404, 12, "User not found");
        if (Json.bool(u, "isLocked")) throw Res.fail(423, 28, "User account locked");
        return u;
    }

    private static JsonObject password(JsonObject u, String password) {
        existing(u);
        if (password == null || !password.equals(Json.str(u, "password"))) throw Res.fail(401, 8, "Password incorrect");
        return u;
    }

    private static JsonObject byAnyId(Store s, String id) {
        if (id == null) return null;
        if (id.contains("@")) return s.userByEmail(id);
        JsonObject u = s.userByUsername(id);
        return u != null ? u : id.matches("[+0-9 -]{6,}") ? s.userByMobile(id) : null;
    }

    private static JsonObject truecaller(Store s, String resolutionId) {
        JsonObject res = s.get("truecaller_resolutions", resolutionId);
        if (res == null) throw Res.fail(401, 24, "Truecaller resolution not found");
        return res;
    }

    static void setCategory(JsonObject u, String name) {
        if (name == null || !CATEGORIES.containsKey(name)) return;
        u.addProperty("userCategory", name);
        u.addProperty("category", CATEGORIES.get(name));
    }

    /** A new registered user from a registration body (name, profilePic, address, interests, referralCode ...). */
    private static JsonObject newUser(Store s, JsonObject b, String mobile, String country) {
        if (mobile == null || s.userByMobile(mobile) != null) throw Res.fail(409, 34, "Mobile already taken");
        String name = Json.str(b, "name");
        if (name == null || name.isBlank()) throw Res.fail(400, 18140, "Name is required");
        JsonObject extra = new JsonObject();
        extra.addProperty("country", country == null ? "IND" : country);
        for (String k : new String[]{"sendUpdatesOnWhatsApp", "playingLevel"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) extra.add(k, b.get(k));
        }
        setCategory(extra, "ATHLETE");
        JsonObject u = s.addUser(name.trim(), mobile, extra);
        Users.applyProfileUpdate(u, b);
        u.addProperty("name", name.trim());
        String ref = Json.str(b, "referralCode");
        if (ref != null && !ref.isBlank()) {
            try {
                ReferralRoutes.create(s, Json.str(u, "_id"), ref);
            } catch (Res.Fail ignored) {
                // an unusable referral code does not stop the registration
            }
        }
        return u;
    }

    /** SignInResponseDTO {accessToken, user}, plus userType for the v2 SignInResponse. */
    static JsonObject signIn(Store s, JsonObject u) {
        String id = Json.str(u, "_id");
        JsonObject o = Json.obj("accessToken", s.login(id), "user", Users.view(s, u, id));
        o.addProperty("userType", Json.str(u, "userType", "REGISTERED_VERIFIED"));
        return o;
    }
}
