// Stands in for the app's backend: follow / unfollow and follower / following lists, for the Retrofit
// FriendshipApi and the Volley FriendsAPI.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class FriendshipRoutes {
    private FriendshipRoutes() {
    }

    static void register(Router r, Store s) {
        r.post("/v1/friendships/{userId}/follow", q -> Res.api(toggleFollow(s, q.me(), q.param("userId"))));
        r.get("/v1/friendships/{userId}/followers", q -> Res.api(Users.views(s,
                Store.page(people(s, q.param("userId"), true), q.qInt("page", 1), q.qInt("size", 10), 1), q.userId(), false)));
        r.get("/v1/friendships/{userId}/followings", q -> Res.api(Users.views(s,
                Store.page(people(s, q.param("userId"), false), q.qInt("page", 1), q.qInt("size", 10), 1), q.userId(), false)));

        // Volley FriendsAPI
        r.post("/api/friends", q -> Res.base(Json.obj("follow", toggleFollow(s, q.me(), Json.str(q.body(), "target_user")))));
        r.get("/api/friends/{kind}", q -> {
            boolean followers = q.param("kind").startsWith("follower");
            String user = q.q("user", q.me());
            List<JsonObject> all = people(s, user, followers);
            List<com.google.gson.JsonElement> views = new ArrayList<>();
            for (JsonObject u : all) views.add(Users.volleyView(s, u, q.userId()));
            return Res.paginated(views, q.qInt("page", 1), 20);
        });
    }

    /** Follows, or un-follows when already following; returns whether the caller follows afterwards. */
    static boolean toggleFollow(Store s, String me, String target) {
        if (target == null || s.user(target) == null) throw Res.notFound(12, "User");
        if (me.equals(target)) throw Res.fail(400, 23, "Cannot follow yourself");
        JsonObject f = s.first("follows", x -> me.equals(Json.str(x, "follower")) && target.equals(Json.str(x, "followee")));
        if (f != null) {
            s.remove("follows", Json.str(f, "_id"));
            return false;
        }
        s.insert("follows", Json.obj("follower", me, "followee", target));
        NotificationRoutes.notify(s, target, "New follower",
                Json.str(s.user(me), "name", "Someone") + " started following you", "caltazo://profile?id=" + me);
        return true;
    }

    /** Followers (or followings) of a user, newest relation first. */
    static List<JsonObject> people(Store s, String userId, boolean followers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : s.newest("follows", Store.eq(followers ? "followee" : "follower", userId))) {
            JsonObject u = s.user(Json.str(f, followers ? "follower" : "followee"));
            if (u != null) out.add(u);
        }
        return out;
    }
}
