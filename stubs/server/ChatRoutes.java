// Stands in for the app's backend: the chat service's REST calls (send a reply, starting a conversation with
// other_id when none is named; load one conversation)
// used by ChatActivity; the live socket is not served here.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Objects;

final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register(Router r, Store s) {
        r.post("/api/chat/reply", q -> {
            JsonObject b = q.body();
            String conversationId = Json.str(b, "conversationId");
            String message = Json.str(b, "message");
            String me = Json.str(b, "sender_id", q.me()), other = Json.str(b, "other_id");
            if (conversationId == null && other != null && !other.isEmpty()) {
                // A new conversation names only the other user: reuse the pair's conversation or start one.
                JsonObject c = s.first("chat_conversations", x -> Objects.equals(me, Json.str(x, "a")) && other.equals(Json.str(x, "b"))
                        || Objects.equals(me, Json.str(x, "b")) && other.equals(Json.str(x, "a")));
                conversationId = Json.str(c != null ? c : s.insert("chat_conversations", Json.obj("a", me, "b", other)), "_id");
            }
            if (conversationId == null || message == null) throw Res.fail(400, 18140, "conversationId and message are required");
            JsonObject m = s.insert("chat_messages", Json.obj("conversationId", conversationId, "message", message,
                    "media_type", Json.str(b, "media_type", "text"), "sender_id", me));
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
