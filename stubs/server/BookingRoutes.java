// Stands in for the app's backend: booking a coach / academy / doctor and listing who booked a user, for the
// Retrofit BookingsApi.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class BookingRoutes {
    private BookingRoutes() {
    }

    static void register(Router r, Store s) {
        r.post("/v1/users/{userId}/bookings", q -> {
            String of = q.param("userId");
            String me = q.me();
            if (s.user(of) == null) throw Res.notFound(12, "User");
            if (of.equals(me)) throw Res.fail(400, 42, "You cannot book yourself");
            JsonObject b = s.insert("bookings", Json.obj("author", me, "bookingOf", of));
            NotificationRoutes.notify(s, of, "New booking", Json.str(s.user(me), "name", "Someone") + " booked you",
                    "caltazo://bookings");
            return Res.api(Json.str(b, "_id"));
        });
        r.get("/v1/users/{userId}/bookings", q -> {
            List<JsonObject> page = Store.afterPage(s.newest("bookings", Store.eq("bookingOf", q.param("userId"))),
                    q.q("after"), q.qInt("pageSize", 10));
            JsonArray out = new JsonArray();
            for (JsonObject b : page) {
                out.add(Json.obj("_id", Json.str(b, "_id"), "authorId", Users.view(s, Json.str(b, "author"), q.userId()),
                        "bookingOfUserId", Users.view(s, Json.str(b, "bookingOf"), q.userId()),
                        "createdAt", Json.num(b, "createdAt", 0)));
            }
            return Res.api(out);
        });
    }
}
