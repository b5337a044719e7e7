// Stands in for the app's backend: a user's saved addresses (list, add, edit, delete), for the Volley
// AddressAPI.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AddressRoutes {
    private AddressRoutes() {
    }

    static void register(Router r, Store s) {
        String p = "/api/user/addresses";
        r.get(p, q -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject a : s.newest("addresses", Store.eq("userId", q.me()))) out.add(view(a));
            return Res.paginated(out, q.qInt("page", 1), q.qInt("limit", 10));
        });
        r.post(p, q -> {
            JsonObject a = q.body();
            a.remove("_id");
            a.remove("id");
            a.remove("createdAt");
            a.addProperty("userId", q.me());
            return Res.base(view(s.insert("addresses", a)));
        });
        r.patch(p + "/{id}", q -> {
            JsonObject a = own(s, q);
            Json.merge(a, q.body(), "_id", "id", "userId", "createdAt");
            return Res.base(view(a));
        });
        r.delete(p + "/{id}", q -> {
            JsonObject a = own(s, q);
            s.remove("addresses", Json.str(a, "_id"));
            return Res.base(true);
        });
    }

    private static JsonObject own(Store s, Req q) {
        JsonObject a = s.get("addresses", q.param("id"));
        if (a == null || !q.me().equals(Json.str(a, "userId"))) throw Res.notFound(18135, "Address");
        return a;
    }

    private static JsonObject view(JsonObject a) {
        JsonObject v = a.deepCopy();
        Users.isoDates(v, "createdAt");
        return v;
    }
}
