// Stands in for the app's backend: session tokens. A refresh token buys a new access token (the old
// session ends); the sessions themselves are made at login (AccountsRoutes).
package stubs.server;

import com.google.gson.JsonObject;

final class SessionRoutes {
    private SessionRoutes() {
    }

    static void register(Router r, Store s) {
        r.route("POST", "/v1/accounts/token", Router.Auth.NONE, q -> {
            JsonObject b = q.body();
            if (!"REFRESH_TOKEN".equals(Json.str(b, "grantType"))) throw Res.fail(400, 9, "Grant type invalid");
            String refresh = Json.str(b, "refreshToken");
            JsonObject old = refresh == null ? null : s.first("sessions", Store.eq("refreshToken", refresh));
            if (old == null) throw Res.fail(401, 19, "Refresh token invalid");
            if (Json.num(old, "refreshTokenExpiresAt", 0) < System.currentTimeMillis()) throw Res.fail(401, 25, "Refresh token expired");
            s.endSession(Json.str(old, "accessToken"));
            return Res.api(s.login(Json.str(old, "userId")));
        });
    }
}
