// Stands in for the app's backend: the response envelopes the app's clients read (Retrofit ApiResponse,
// Volley BaseResponse / PaginatedResponse / BasicPaginatedResponse / CursorBasedPaginatedResponse, raw JSON).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Res {
    public final int status;
    public final JsonElement body;

    public Res(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    byte[] bodyBytes() {
        return body == null ? new byte[0] : Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    /** An error a handler throws; the router answers it with {@link #error}. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        public final int errorCode;

        public Fail(int status, int errorCode, String message) {
            super(message);
            this.status = status;
            this.errorCode = errorCode;
        }
    }

    public static Fail fail(int status, int errorCode, String message) {
        return new Fail(status, errorCode, message);
    }

    public static Fail notFound(int errorCode, String what) {
        return new Fail(404, errorCode, what + " not found");
    }

    /** Error body readable by both clients: ApiResponse fields plus success:false. */
    public static Res error(int status, int errorCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("errorCode", errorCode);
        o.add("data", JsonNull.INSTANCE);
        o.addProperty("message", message == null ? "" : message);
        o.addProperty("success", false);
        return new Res(status, o);
    }

    // ---- Retrofit: ApiResponse {status, errorCode, data, message} ----

    public static Res api(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.add("errorCode", JsonNull.INSTANCE);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("message", "OK");
        return new Res(200, o);
    }

    public static Res api(String data) {
        return api(new JsonPrimitive(data));
    }

    public static Res api(boolean data) {
        return api(new JsonPrimitive(data));
    }

    public static Res api(Number data) {
        return api(new JsonPrimitive(data));
    }

    // ---- Volley ----

    /** BaseResponse {success, data} (StandardAPIRequest / StandardListAPIRequest). */
    public static Res base(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Res(200, o);
    }

    public static Res base(String data) {
        return base(new JsonPrimitive(data));
    }

    public static Res base(boolean data) {
        return base(new JsonPrimitive(data));
    }

    /** PaginatedResponse (snake_case): pages are 1-based. */
    public static Res paginated(List<? extends JsonElement> all, int page, int limit) {
        if (page < 1) page = 1;
        if (limit < 1) limit = 10;
        int totalPages = Math.max(1, (all.size() + limit - 1) / limit);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", Json.array(Json.slice(all, (page - 1) * limit, limit)));
        o.addProperty("current_page", page);
        if (page < totalPages) o.addProperty("next_page", page + 1);
        else o.add("next_page", JsonNull.INSTANCE);
        o.addProperty("limit", limit);
        o.addProperty("total_pages", totalPages);
        return new Res(200, o);
    }

    /** BasicPaginatedResponse (camelCase, no success flag): pages are 1-based. */
    public static Res basicPaginated(List<? extends JsonElement> all, int page, int limit) {
        if (page < 1) page = 1;
        if (limit < 1) limit = 10;
        int totalPages = Math.max(1, (all.size() + limit - 1) / limit);
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.add("data", Json.array(Json.slice(all, (page - 1) * limit, limit)));
        o.addProperty("limit", limit);
        if (page < totalPages) o.addProperty("nextPage", page + 1);
        else o.add("nextPage", JsonNull.INSTANCE);
        o.addProperty("totalPages", totalPages);
        return new Res(200, o);
    }

    /** CursorBasedPaginatedResponse: cursor is the index of the next item. */
    public static Res cursor(List<? extends JsonElement> all, double cursor, int limit, String field) {
        int from = Math.max(0, (int) cursor);
        if (limit < 1) limit = 10;
        List<? extends JsonElement> page = Json.slice(all, from, limit);
        JsonObject o = new JsonObject();
        o.addProperty("cursor", (double) (from + page.size()));
        o.addProperty("field", field);
        o.add("docs", Json.array(page));
        o.addProperty("limit", limit);
        o.addProperty("sortType", -1);
        o.addProperty("hasNext", from + page.size() < all.size());
        return new Res(200, o);
    }

    /** A bare JSON value (BasicAPIRequest, BasicListAPIRequest, raw JSONObject listeners). */
    public static Res raw(JsonElement body) {
        return new Res(200, body);
    }

    public static Res raw(List<? extends JsonElement> list) {
        return new Res(200, Json.array(list));
    }

    /** Raw JSONObject reply for the Volley JsonObjectAuthRequest callers: {success, data, message}. */
    public static Res rawData(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("message", message);
        return new Res(200, o);
    }
}
