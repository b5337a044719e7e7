// Stands in for the app's backend: the Volley user endpoints (basic details, user details, professional
// profile, profile completion status, profile/cover picture and basic profile updates, username search).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(Router r, Store s) {
        // BaseUserAPI.getBasicUserDetail (reads data) and UserAPI.loadUserUsername (BaseResponse<OtherUser>)
        r.get("/api/user/v1/basic", q -> {
            String username = q.q("username");
            JsonObject u = username != null ? s.userByUsername(username) : s.user(q.q("id"));
            if (u == null) throw Res.notFound(12, "User");
            Users.viewed(s, q.userId(), u);
            return Res.base(Users.volleyView(s, u, q.userId()));
        });
        // BaseUserAPI.getUserProfileDetail: {meta, data}
        r.put("/api/user/v1/profile/get/{profileId}", q -> {
            String userId = Json.str(q.body(), "user_id", q.me());
            JsonObject u = s.user(userId);
            if (u == null) throw Res.notFound(12, "User");
            JsonObject data = Users.volleyView(s, u, q.userId());
            JsonObject profile = s.get("professional_profiles", userId);
            if (profile != null) Json.merge(data, profile, "_id", "createdAt");
            JsonObject meta = Json.obj("profileType", q.param("profileId"),
                    "relationship", userId.equals(q.userId()) ? "self" : "other",
                    "following", Users.follows(s, q.userId(), userId));
            JsonObject o = Json.obj("success", true, "meta", meta, "data", data);
            return Res.raw(o);
        });
        // ExploreAPI.getUserProfileStatus
        r.get("/api/user/{userId}/profile/status", q -> {
            String id = q.param("userId");
            JsonObject u = s.user(id);
            if (u == null) throw Res.notFound(12, "User");
            boolean basic = Json.str(u, "name") != null && u.has("profilePic") && !u.get("profilePic").isJsonNull();
            boolean professional = s.get("professional_profiles", id) != null;
            boolean firstPost = s.count("posts", Store.eq("authorId", id)) > 0;
            int done = (basic ? 1 : 0) + (professional ? 1 : 0) + (firstPost ? 1 : 0);
            return Res.base(Json.obj("basicProfileStatusOk", basic, "professionalProfileStatusOk", professional,
                    "firstPostStatusOk", firstPost, "completionPercentage", done * 100 / 3));
        });
        // UserAPI.loadProfessionalProfile / AbstractUserProfessionalProfileFragment
        r.get("/api/user/profile", q -> {
            String id = q.q("id", q.me());
            JsonObject p = s.get("professional_profiles", id);
            JsonObject out = p == null ? new JsonObject() : p.deepCopy();
            out.addProperty("_id", id);
            if (q.q("category") != null && !out.has("category")) out.addProperty("category", q.qInt("category", 0));
            out.remove("createdAt");
            return Res.base(out);
        });
        r.patch("/api/user/profile", q -> {
            String me = q.me();
            JsonObject p = s.get("professional_profiles", me);
            if (p == null) p = s.insert("professional_profiles", Json.obj("_id", me));
            Json.merge(p, q.body(), "_id", "createdAt");
            return Res.base(true);
        });
        // UserAPI.loadUserDetails: self or ?id=
        r.get("/api/user", q -> {
            JsonObject u = s.user(q.q("id", q.me()));
            if (u == null) throw Res.notFound(12, "User");
            Users.viewed(s, q.userId(), u);
            return Res.base(Users.volleyView(s, u, q.userId()));
        });
        // ChangeImageActivity {profilePic|coverPic}, BasicProfileUpdateDialog {name, dateOfBirth, gender, address ...}
        r.patch("/api/user", q -> {
            JsonObject u = s.user(q.me());
            Users.applyProfileUpdate(u, q.body());
            return Res.rawData(Users.volleyView(s, u, q.userId()), "Profile updated");
        });
        // ProfileViewAPI.getUserProfileViews: who viewed my profile between start and end (epoch ms)
        r.get("/api/user/profile-views", q -> {
            String me = q.me();
            long start = Long.parseLong(q.q("start", "0"));
            long end = Long.parseLong(q.q("end", String.valueOf(Long.MAX_VALUE)));
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (JsonObject v : s.newest("profile_views", x -> me.equals(Json.str(x, "viewed"))
                    && Json.num(x, "lastViewedAt", 0) >= start && Json.num(x, "lastViewedAt", 0) <= end)) {
                JsonObject u = s.user(Json.str(v, "viewer"));
                if (u == null || out.size() >= q.qInt("limit", 50)) continue;
                JsonObject view = Users.volleyView(s, u, me);
                view.addProperty("lastViewedAt", Json.iso(Json.num(v, "lastViewedAt", 0)));
                out.add(view);
            }
            return Res.base(out);
        });
        // autocomplete UserPresenter: users whose username or name starts with the text
        r.get("/api/search", q -> {
            String text = q.q("username", "").toLowerCase();
            List<JsonObject> found = s.where("users", u -> Json.str(u, "username", "").toLowerCase().startsWith(text)
                    || Json.str(u, "name", "").toLowerCase().startsWith(text));
            return Res.rawData(Users.views(s, Json.slice(found, 0, 20), q.userId(), true), "OK");
        });
    }
}
