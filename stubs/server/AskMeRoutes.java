// Stands in for the app's backend: Ask-Me questions and answers (topic buckets, questions by bucket or
// author, one question, ask / edit / delete, answers, up- and down-votes), for the Volley AskMeAPI.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AskMeRoutes {
    private AskMeRoutes() {
    }

    /** AskMeQuestionBucket codes and titles. */
    static final String[][] BUCKETS = {{"sponsorship", "Sponsorship"}, {"coach", "Coach"}, {"academy", "Academy"},
            {"association", "Association"}, {"nutritionist", "Nutritionist"}, {"physiotherapist", "Physiotherapist"},
            {"other", "Others"}};

    static void register(Router r, Store s) {
        String p = "/api/askme";
        r.get(p + "/buckets", q -> {
            JsonArray out = new JsonArray();
            for (int i = 0; i < BUCKETS.length; i++) {
                String code = BUCKETS[i][0];
                List<JsonObject> qs = s.where("questions", Store.eq("questionBucket", code));
                int answers = 0;
                for (JsonObject x : qs) answers += s.count("answers", Store.eq("questionId", Json.str(x, "_id")));
                out.add(Json.obj("bucketId", code, "bucketTitle", BUCKETS[i][1], "bucketDescription", null,
                        "bucketIconResource", null, "bucketPriority", i + 1, "bucketQuestionCount", qs.size(),
                        "bucketAnswerCount", answers, "markAsHot", qs.size() >= 10));
            }
            return Res.raw(out);
        });
        // AskMeAPI.QuestionsPage {questions, totalPages}
        r.get(p + "/questions", q -> {
            String bucket = q.q("bucket");
            String author = q.q("author");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : s.newest("questions", x -> (bucket == null || bucket.equals(Json.str(x, "questionBucket")))
                    && (author == null || author.equals(Json.str(x, "authorId"))))) {
                out.add(questionView(s, x));
            }
            int limit = Math.max(1, q.qInt("limit", 10));
            return Res.raw(Json.obj("questions", Json.array(Json.slice(out, (Math.max(1, q.qInt("page", 1)) - 1) * limit, limit)),
                    "totalPages", Math.max(1, (out.size() + limit - 1) / limit)));
        });
        r.get(p + "/questions/{id}", q -> {
            JsonObject x = question(s, q.param("id"));
            x.addProperty("questionViewsCount", Json.num(x, "questionViewsCount", 0) + 1);
            return Res.raw(questionView(s, x));
        });
        r.post(p + "/questions", q -> {
            JsonObject b = q.body();
            String text = Json.str(b, "question");
            if (text == null || text.isBlank()) throw Res.fail(400, 18140, "question is required");
            JsonObject x = s.insert("questions", Json.obj("authorId", q.me(), "question", text,
                    "questionBucket", Json.str(b, "questionBucket", "other"), "hashtags", b.has("hashtags") ? b.get("hashtags") : new JsonArray(),
                    "userMentions", b.has("userMentions") ? b.get("userMentions") : new JsonArray(), "questionViewsCount", 0));
            return Res.raw(questionView(s, x));
        });
        r.patch(p + "/questions/{id}", q -> {
            JsonObject x = own(s, "questions", question(s, q.param("id")), q.me());
            JsonObject b = q.body();
            for (String k : new String[]{"question", "questionBucket", "hashtags", "userMentions"}) if (b.has(k) && !b.get(k).isJsonNull()) x.add(k, b.get(k));
            return Res.raw(questionView(s, x));
        });
        r.delete(p + "/questions/{id}", q -> {
            JsonObject x = own(s, "questions", question(s, q.param("id")), q.me());
            String id = Json.str(x, "_id");
            s.remove("questions", id);
            for (JsonObject a : s.where("answers", Store.eq("questionId", id))) s.remove("answers", Json.str(a, "_id"));
            return Res.raw(new com.google.gson.JsonPrimitive(true));
        });
        r.get(p + "/questions/{id}/answers", q -> {
            String id = Json.str(question(s, q.param("id")), "_id");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject a : s.newest("answers", Store.eq("questionId", id))) out.add(answerView(s, a, q.userId()));
            return Res.basicPaginated(out, q.qInt("page", 1), q.qInt("limit", 10));
        });
        r.post(p + "/questions/{id}/answers", q -> {
            JsonObject x = question(s, q.param("id"));
            JsonObject b = q.body();
            String text = Json.str(b, "answer");
            if (text == null || text.isBlank()) throw Res.fail(400, 18140, "answer is required");
            JsonObject a = s.insert("answers", Json.obj("questionId", Json.str(x, "_id"), "authorId", q.me(), "answer", text,
                    "hashtags", b.has("hashtags") ? b.get("hashtags") : new JsonArray(),
                    "userMentions", b.has("userMentions") ? b.get("userMentions") : new JsonArray()));
            if (!q.me().equals(Json.str(x, "authorId"))) {
                NotificationRoutes.notify(s, Json.str(x, "authorId"), "New answer", Json.str(s.user(q.me()), "name", "Someone")
                        + " answered your question", "caltazo://askme/question?qid=" + Json.str(x, "_id"));
            }
            return Res.raw(answerView(s, a, q.me()));
        });
        r.patch(p + "/answers/{answerId}", q -> {
            JsonObject a = own(s, "answers", s.require("answers", q.param("answerId"), 18135), q.me());
            JsonObject b = q.body();
            for (String k : new String[]{"answer", "hashtags", "userMentions"}) if (b.has(k) && !b.get(k).isJsonNull()) a.add(k, b.get(k));
            return Res.raw(answerView(s, a, q.me()));
        });
        r.delete(p + "/answers/{answerId}", q -> {
            JsonObject a = own(s, "answers", s.require("answers", q.param("answerId"), 18135), q.me());
            s.remove("answers", Json.str(a, "_id"));
            return Res.raw(new com.google.gson.JsonPrimitive(true));
        });
        // AskMeAPI.answerUpVote: body AnswerVoteModel, voteType 1 up, any other value down; the same vote
        // again takes it back; answers whether the caller's vote stands
        r.post(p + "/answers/{answerId}/votes", q -> {
            JsonObject a = s.require("answers", q.param("answerId"), 18135);
            String id = Json.str(a, "_id");
            String me = q.me();
            int type = Json.num(q.body(), "voteType", 1) == 1 ? 1 : -1;
            JsonObject mine = s.first("answer_votes", v -> id.equals(Json.str(v, "answerId")) && me.equals(Json.str(v, "userId")));
            if (mine != null) s.remove("answer_votes", Json.str(mine, "_id"));
            boolean voted = mine == null || Json.num(mine, "voteType", 0) != type;
            if (voted) {
                s.insert("answer_votes", Json.obj("answerId", id, "questionId", Json.str(a, "questionId"), "userId", me, "voteType", type));
            }
            return Res.raw(new com.google.gson.JsonPrimitive(voted));
        });
    }

    private static JsonObject question(Store s, String id) {
        return s.require("questions", id, 18135);
    }

    private static JsonObject own(Store s, String table, JsonObject x, String me) {
        if (!me.equals(Json.str(x, "authorId"))) throw Res.fail(403, 403, "Not the author");
        return x;
    }

    /** The author as question and answer rows show one: who, category, sport, level and blue tick. */
    static JsonObject author(Store s, String userId) {
        JsonObject b = Users.brief(s, userId);
        JsonObject u = s.user(userId);
        if (u != null) {
            for (String k : new String[]{"category", "primarySport", "highestAthleteLevel"}) if (u.has(k)) b.add(k, u.get(k));
            b.addProperty("isUserAccountVerified", Json.bool(u, "hasBlueTick"));
        }
        return b;
    }

    static JsonObject questionView(Store s, JsonObject x) {
        JsonObject v = x.deepCopy();
        v.add("postedBy", author(s, Json.str(x, "authorId")));
        v.addProperty("answerCount", s.count("answers", Store.eq("questionId", Json.str(x, "_id"))));
        Users.isoDates(v, "createdAt");
        return v;
    }

    static JsonObject answerView(Store s, JsonObject a, String viewer) {
        String id = Json.str(a, "_id");
        JsonObject v = a.deepCopy();
        v.add("postedBy", author(s, Json.str(a, "authorId")));
        v.addProperty("likeCount", s.count("answer_votes", x -> id.equals(Json.str(x, "answerId")) && Json.num(x, "voteType", 0) == 1));
        v.addProperty("dislikeCount", s.count("answer_votes", x -> id.equals(Json.str(x, "answerId")) && Json.num(x, "voteType", 0) == -1));
        JsonObject mine = viewer == null ? null : s.first("answer_votes", x -> id.equals(Json.str(x, "answerId")) && viewer.equals(Json.str(x, "userId")));
        if (mine == null) v.add("voteType", null);
        else v.addProperty("voteType", Json.num(mine, "voteType", 0));
        Users.isoDates(v, "createdAt");
        return v;
    }
}
