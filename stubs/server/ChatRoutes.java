// Stands in for the app's backend: the chat service's REST calls (send a reply, load one conversation)
// used by ChatActivity; the live socket is not served here.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register(Router r, Store s) {
        r.post("/api/chat/reply", q -> {
            JsonObject b = q.body();
            String conversationId = Json.str(b, "conversationId");
            String message = Json.str(b, "message");
            if (conversationId == null || message == null) throw Res.fail(400, 18140, "conversationId and message are required");
            JsonObject m = s.insert("chat_messages", Json.obj("conversationId", conversationId, "message", message,
                    "media_type", Json.str(b, "media_type", "text"), "sender_id", Json.str(b, "sender_id", q.me())));
            JsonObject v = view(m);
            v.addProperty("success", true);
            v.add("data", view(m));
            return Res.raw(v);
        });
        r.post("/api/chat/oneConversation", q -> {
            String conversationId = Json.str(q.body(), "conversationId");
            JsonArray messages = new JsonArray();
            for (JsonObject m : s.where("chat_messages", Store.eq("conversationId", conversationId))) messages.add(view(m));
            JsonObject o = Json.obj("success", true, "conversationId", conversationId, "messages", messages,
                    "data", Json.obj("conversationId", conversationId, "messages", messages));
            return Res.raw(o);
        });
    }

    private static JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.addProperty("time", Json.iso(Json.num(m, "createdAt", 0)));
        Users.isoDates(v, "createdAt");
        return v;
    }
}
