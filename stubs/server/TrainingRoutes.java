// Stands in for the app's backend: the training service (courses, seasons, modules, videos, video likes and
// comments, watch-later bookmarks, WhatsApp-share counts, season ratings). Training content is seeded into
// the tables training_courses / training_seasons / training_modules / training_videos.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class TrainingRoutes {
    private TrainingRoutes() {
    }

    static final String BASE = "/training-service/api/v1";

    static void register(Router r, Store s) {
        // VideoCommentAPI
        r.get(BASE + "/video/comment", q -> {
            String video = q.q("video");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : s.newest("video_comments", Store.eq("videoId", video))) out.add(commentView(s, c));
            return Res.basicPaginated(out, q.qInt("page", 1), q.qInt("limit", 10));
        });
        r.post(BASE + "/video/comment", q -> {
            JsonObject b = q.body();
            String video = Json.str(video(s, q.q("video", Json.str(b, "videoId"))), "_id");
            String text = Json.str(b, "commentText");
            if (text == null || text.isBlank()) throw Res.fail(400, 18140, "commentText is required");
            JsonObject c = s.insert("video_comments", Json.obj("videoId", video, "authorId", q.me(), "commentText", text,
                    "replyToComment", Json.str(b, "replyToComment"), "userMentions", b.get("userMentions"), "tags", b.get("tags")));
            return Res.raw(commentView(s, c));
        });
        r.delete(BASE + "/video/comment/{commentId}", q -> {
            JsonObject c = s.require("video_comments", q.param("commentId"), 108);
            if (!q.me().equals(Json.str(c, "authorId"))) throw Res.fail(403, 403, "Not the author of the comment");
            s.remove("video_comments", Json.str(c, "_id"));
            return Res.raw(new JsonPrimitive(Json.str(c, "_id")));
        });
        // VideoLikeAPI
        r.get(BASE + "/video/like", q -> {
            String video = q.q("video");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject l : s.newest("video_likes", Store.eq("videoId", video))) {
                JsonObject v = Json.obj("_id", Json.str(l, "_id"), "videoId", video,
                        "userId", Users.brief(s, Json.str(l, "userId")), "createdAt", Json.iso(Json.num(l, "createdAt", 0)));
                out.add(v);
            }
            return Res.basicPaginated(out, q.qInt("page", 1), q.qInt("limit", 10));
        });
        r.post(BASE + "/video/like", q -> {
            String video = Json.str(video(s, Json.str(q.body(), "video")), "_id");
            String me = q.me();
            JsonObject mine = s.first("video_likes", l -> video.equals(Json.str(l, "videoId")) && me.equals(Json.str(l, "userId")));
            if (mine != null) s.remove("video_likes", Json.str(mine, "_id"));
            else s.insert("video_likes", Json.obj("videoId", video, "userId", me));
            return Res.raw(Json.obj("video", video, "user", me, "liked", mine == null));
        });
        // WatchLaterAPI
        r.post(BASE + "/watch-later", q -> {
            JsonObject b = q.body();
            String assetId = Json.str(b, "assetId");
            String assetType = Json.str(b, "assetType", "MODULE");
            String me = q.me();
            if (s.get(table(assetType), assetId) == null) throw Res.notFound(18135, assetType);
            JsonObject mine = s.first("watch_later", w -> me.equals(Json.str(w, "userId"))
                    && assetId.equals(Json.str(w, "assetId")) && assetType.equals(Json.str(w, "assetType")));
            if (mine != null) {
                s.remove("watch_later", Json.str(mine, "_id"));
                return Res.raw(Json.obj("recordId", Json.str(mine, "_id"), "operation", "removed"));
            }
            JsonObject w = s.insert("watch_later", Json.obj("userId", me, "assetId", assetId, "assetType", assetType));
            return Res.raw(Json.obj("recordId", Json.str(w, "_id"), "operation", "added"));
        });
        r.get(BASE + "/watch-later/{assetType}", q -> {
            String type = q.param("assetType");
            String me = q.me();
            // cursor: a time in ms (the caller starts from now); bookmarks made at or after it are left out, and
            // the reply's cursor is the time of the page's last bookmark, where the next page starts
            double before = parseDouble(q.q("cursor"));
            int limit = q.qInt("limit", 10);
            List<JsonElement> out = new ArrayList<>();
            double next = before;
            for (JsonObject w : s.newest("watch_later", x -> me.equals(Json.str(x, "userId")) && type.equals(Json.str(x, "assetType"))
                    && (before <= 0 || Json.num(x, "createdAt", 0) < before))) {
                if (out.size() == limit) break;
                JsonObject a = s.get(table(type), Json.str(w, "assetId"));
                if (a != null) out.add(view(s, a, type, me));
                next = Json.num(w, "createdAt", 0);
            }
            Res page = Res.cursor(out, 0, limit, "createdAt");
            ((JsonObject) page.body).addProperty("cursor", next);
            return page;
        });

        // course / season / module / video look-ups (TrainingVideoAPI, CourseAPI, ModuleAPI, SeasonAPI)
        r.get(BASE + "/course", q -> {
            String sport = q.q("sport");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : s.newest("training_courses", x -> sport == null || Json.strings(x.get("courseEligibleSports")).isEmpty()
                    || Json.strings(x.get("courseEligibleSports")).contains(sport))) {
                out.add(view(s, c, "COURSE", q.me()));
            }
            // cursor: the 1-based position of the first course wanted
            return Res.raw(Json.slice(out, Math.max(0, q.qInt("cursor", 1) - 1), q.qInt("limit", 10)));
        });
        r.get(BASE + "/course/{id}", q -> Res.raw(view(s, s.require("training_courses", q.param("id"), 18135), "COURSE", q.me())));
        // SeasonAPI.getSeasonsForCourse / ModuleAPI.getModulesForSeason: a page (1-based) in the order they were added
        r.get(BASE + "/season", q -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : s.where("training_seasons", Store.eq("courseId", q.q("course")))) out.add(view(s, x, "SEASON", q.me()));
            int limit = q.qInt("limit", 10);
            return Res.raw(Json.slice(out, (Math.max(1, q.qInt("page", 1)) - 1) * limit, limit));
        });
        r.get(BASE + "/module", q -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : s.where("training_modules", Store.eq("seasonId", q.q("season")))) out.add(view(s, x, "MODULE", q.me()));
            int limit = q.qInt("limit", 10);
            return Res.raw(Json.slice(out, (Math.max(1, q.qInt("page", 1)) - 1) * limit, limit));
        });
        r.get(BASE + "/season/{id}", q -> Res.raw(view(s, s.require("training_seasons", q.param("id"), 18135), "SEASON", q.me())));
        r.get(BASE + "/module/{id}", q -> Res.raw(view(s, s.require("training_modules", q.param("id"), 18135), "MODULE", q.me())));
        r.get(BASE + "/video/{id}", q -> Res.raw(view(s, video(s, q.param("id")), "VIDEO", q.me())));
        r.get(BASE + "/video", q -> {
            String bucket = q.q("bucket");
            String module = q.q("module");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject v : s.newest("training_videos", x -> (bucket == null || bucket.equals(Json.str(x, "videoBucket")))
                    && (module == null || module.equals(Json.str(x, "moduleId"))))) {
                out.add(view(s, v, "VIDEO", q.me()));
            }
            int limit = q.qInt("limit", 10);
            return Res.raw(Json.slice(out, (Math.max(1, q.qInt("page", 1)) - 1) * limit, limit));
        });
        // VideoAnalyticsAPI.updateVideoWAShares
        r.post(BASE + "/video/{id}/wa-shares", q -> {
            JsonObject v = video(s, q.param("id"));
            v.addProperty("videoWASharesCount", Json.num(v, "videoWASharesCount", 0) + 1);
            return Res.raw(new JsonPrimitive(Json.str(v, "_id")));
        });
        // season rating (SeasonRatingModel)
        r.post(BASE + "/season/{id}/rating", q -> {
            String season = Json.str(s.require("training_seasons", q.param("id"), 18135), "_id");
            JsonObject b = q.body();
            double rating = Json.dbl(b, "numRating", -1);
            if (rating < 0 || rating > 5) throw Res.fail(400, 18140, "numRating must be between 0 and 5");
            String me = q.me();
            JsonObject old = s.first("season_ratings", x -> season.equals(Json.str(x, "seasonId")) && me.equals(Json.str(x, "userId")));
            if (old != null) s.remove("season_ratings", Json.str(old, "_id"));
            JsonObject rt = s.insert("season_ratings", Json.obj("seasonId", season, "userId", me, "numRating", rating,
                    "ratingCommentText", Json.str(b, "ratingCommentText")));
            JsonObject v = rt.deepCopy();
            Users.isoDates(v, "createdAt");
            return Res.raw(v);
        });
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static String table(String type) {
        switch (type == null ? "" : type) {
            case "COURSE": return "training_courses";
            case "SEASON": return "training_seasons";
            case "VIDEO": return "training_videos";
            case "MODULE": return "training_modules";
            default: throw Res.fail(400, 18140, "Unknown asset type " + type);
        }
    }

    static JsonObject video(Store s, String id) {
        return s.require("training_videos", id, 18135);
    }

    /** A course / season / module / video with live counts, the caller's flags and an ISO createdAt. */
    static JsonObject view(Store s, JsonObject a, String type, String me) {
        JsonObject v = a.deepCopy();
        String id = Json.str(a, "_id");
        switch (type) {
            case "VIDEO":
                v.addProperty("videoLikesCount", s.count("video_likes", Store.eq("videoId", id)));
                v.addProperty("videoCommentsCount", s.count("video_comments", Store.eq("videoId", id)));
                v.addProperty("isLiked", me != null && s.first("video_likes",
                        l -> id.equals(Json.str(l, "videoId")) && me.equals(Json.str(l, "userId"))) != null);
                break;
            case "MODULE":
                v.addProperty("moduleVideoCount", s.count("training_videos", Store.eq("moduleId", id)));
                break;
            case "SEASON": {
                v.addProperty("seasonModuleCount", s.count("training_modules", Store.eq("seasonId", id)));
                v.addProperty("seasonVideoCount", s.count("training_videos", Store.eq("seasonId", id)));
                List<JsonObject> ratings = s.where("season_ratings", Store.eq("seasonId", id));
                double sum = 0;
                for (JsonObject x : ratings) sum += Json.dbl(x, "numRating", 0);
                v.addProperty("seasonRatingsCount", ratings.size());
                v.addProperty("seasonAvgRating", ratings.isEmpty() ? 0 : sum / ratings.size());
                break;
            }
            default:
                v.addProperty("courseSeasonCount", s.count("training_seasons", Store.eq("courseId", id)));
                v.addProperty("courseModuleCount", s.count("training_modules", Store.eq("courseId", id)));
                v.addProperty("courseVideoCount", s.count("training_videos", Store.eq("courseId", id)));
        }
        v.addProperty("flagWatchLater", me != null && s.first("watch_later",
                w -> me.equals(Json.str(w, "userId")) && id.equals(Json.str(w, "assetId"))) != null);
        // the models read every *StartsAtTimestamp / *EndsAtTimestamp as an ISO date string
        Users.isoDates(v, "createdAt", "courseStartsAtTimestamp", "seasonStartsAtTimestamp", "seasonEndsAtTimestamp",
                "moduleStartsAtTimestamp", "videoStartsAtTimestamp");
        return v;
    }

    private static JsonObject commentView(Store s, JsonObject c) {
        String id = Json.str(c, "_id");
        JsonObject v = c.deepCopy();
        v.remove("authorId");
        v.add("userId", Users.brief(s, Json.str(c, "authorId")));
        v.addProperty("countReplies", s.count("video_comments", Store.eq("replyToComment", id)));
        Users.isoDates(v, "createdAt");
        return v;
    }
}
