// Stands in for the app's backend: app feedback (star rating and text) from FeedbackActivity.
package stubs.server;

import com.google.gson.JsonObject;

final class FeedbackRoutes {
    private FeedbackRoutes() {
    }

    static void register(Router r, Store s) {
        r.post("/api/feedback/new", q -> {
            JsonObject b = q.body();
            double rating = Json.dbl(b, "rating", -1);
            if (rating < 0 || rating > 5) throw Res.fail(400, 18140, "rating must be between 0 and 5");
            JsonObject f = s.insert("feedback", Json.obj("userId", Json.str(b, "userId", q.me()), "rating", rating,
                    "message", Json.str(b, "message", "")));
            return Res.rawData(f, "Thank you for your feedback");
        });
    }
}
