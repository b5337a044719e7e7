// Stands in for the app's backend: the one route table every API area registers on, with bearer-token
// authentication and the error envelope shared by the Retrofit and Volley clients.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Router implements HttpHandler {

    /** NONE: no token needed; OPTIONAL: a known token sets the user; USER: a known token is required (else 401). */
    public enum Auth { NONE, OPTIONAL, USER }

    public interface Handler {
        Res handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Auth auth;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.auth = auth;
            this.handler = handler;
            int n = 0;
            for (String s : segments) if (!s.startsWith("{")) n++;
            this.literals = n;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return params;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    Router(Store store) {
        this.store = store;
    }

    public synchronized Router route(String method, String pattern, Auth auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
        return this;
    }

    public Router get(String pattern, Handler h) { return route("GET", pattern, Auth.USER, h); }
    public Router post(String pattern, Handler h) { return route("POST", pattern, Auth.USER, h); }
    public Router put(String pattern, Handler h) { return route("PUT", pattern, Auth.USER, h); }
    public Router patch(String pattern, Handler h) { return route("PATCH", pattern, Auth.USER, h); }
    public Router delete(String pattern, Handler h) { return route("DELETE", pattern, Auth.USER, h); }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return out.toArray(new String[0]);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Guests may read and manage their session, but not write (post, follow, pay ...): 428 PRECONDITION_REQUIRED. */
    static boolean guestForbidden(JsonObject user, String method, String path) {
        if (!"GUEST".equals(Json.str(user, "userType")) || method.equals("GET")) return false;
        for (String free : new String[]{"v1/accounts", "v1/notifications/push-tokens", "v1/devices", "v1/otp"}) {
            if (path.startsWith(free)) return false;
        }
        return true;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = dispatch(ex);
        } catch (Res.Fail f) {
            res = Res.error(f.status, f.errorCode, f.getMessage());
        } catch (Exception e) {
            res = Res.error(500, 0, String.valueOf(e));
        }
        byte[] bytes = res.bodyBytes();
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(res.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private Res dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod().toUpperCase();
        String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if (override != null && !override.isEmpty()) method = override.toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        // a query glued to the path with '&' instead of '?' is read as a query
        int amp = rawPath.indexOf('&');
        if (amp >= 0) {
            String glued = rawPath.substring(amp + 1);
            rawQuery = rawQuery == null ? glued : glued + "&" + rawQuery;
            rawPath = rawPath.substring(0, amp);
        }
        String[] path = split(rawPath);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);

        Route best = null;
        Map<String, String> bestParams = null;
        boolean pathKnown = false;
        synchronized (this) {
            for (Route r : routes) {
                Map<String, String> p = r.match(path);
                if (p == null) continue;
                pathKnown = true;
                if (!r.method.equals(method)) continue;
                if (best == null || r.literals > best.literals) {
                    best = r;
                    bestParams = p;
                }
            }
        }
        synchronized (store) {
            store.requests.add(method + " " + rawPath + (rawQuery == null ? "" : "?" + rawQuery));
            if (best == null) {
                return Res.error(pathKnown ? 405 : 404, 18135, "No route for " + method + " " + rawPath);
            }
            Req req = new Req(store, method, String.join("/", path), bestParams, parseQuery(rawQuery),
                    ex.getRequestHeaders(), body);
            req.rawQuery = rawQuery;
            if (best.auth != Auth.NONE) {
                JsonObject user = store.userForToken(req.bearerToken());
                if (user == null && best.auth == Auth.USER) {
                    return Res.error(401, 18, "Access token invalid");
                }
                req.user = user;
                if (user != null && best.auth == Auth.USER && Json.bool(user, "isLocked")) {
                    return Res.error(423, 28, "User account locked");
                }
                if (user != null && best.auth == Auth.USER && guestForbidden(user, method, req.path)) {
                    return Res.error(428, 40, "Guest users cannot do this; log in or sign up");
                }
            }
            return best.handler.handle(req);
        }
    }
}
