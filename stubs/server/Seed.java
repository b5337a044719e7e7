// Stands in for the app's backend: the content its admins would create (campaigns, recharge plans, coupons,
// brand coupons, training courses, banners, Truecaller profiles, KYC review), for tests and the start
// command to put in the store.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class Seed {
    private Seed() {
    }

    static final long DAY = 24L * 3600 * 1000;

    /** A campaign open for participation now, ending in {@code days} days; fee 0 makes it free. */
    public static JsonObject campaign(Store s, String title, double fee, int days) {
        long now = System.currentTimeMillis();
        JsonObject c = Json.obj("participationFeeAmount", fee, "participationFeeDiscountPercentage", 0,
                "displayPictureUri", "https://cdn.example/campaigns/" + title.hashCode() + ".png",
                "tagline", title + " challenge", "title", title, "summary", "Post your best " + title + " video",
                "description", "Upload a video tagged with this campaign. Likes, comments, shares and views earn points.",
                "highlightText", fee == 0 ? "Free entry" : "Entry fee " + fee, "marketingBannerUri", "https://cdn.example/campaigns/banner.png",
                "banners", new JsonArray(), "currency", "INR", "winnerCutoffRank", 3, "maxParticipantsCount", 1000,
                "startsAtTimestamp", now - DAY, "participationEndsAtTimestamp", now + (days - 1) * DAY, "endsAtTimestamp", now + days * DAY,
                "resultsWillBeDeclaredAtTimestamp", now + (days + 1) * DAY, "campaignVisibleTillTimestamp", now + (days + 7) * DAY,
                "campaignRewards", Json.array(java.util.List.of(Json.obj("rank", 1, "maxRank", 1, "reward", "5000", "rewardType", "CASH",
                        "rewardCurrency", "INR"), Json.obj("rank", 2, "maxRank", 3, "reward", "1000", "rewardType", "CASH", "rewardCurrency", "INR"))),
                "totalCampaignAmount", 10000.0, "totalRewardAmount", 7000.0, "caltaZoCommissionAmount", 3000.0,
                "countReach", 0, "countImpressions", 0, "countShares", 0, "requiresExclusiveParticipation", false,
                "tutorialVideoUrl", null, "authorId", null);
        return s.insert("campaigns", c);
    }

    /** A diamond recharge plan. */
    public static JsonObject rechargePlan(Store s, String title, int diamonds, int price) {
        return s.insert("recharge_plans", Json.obj("title", title, "highlight", null,
                "dp", Json.media("https://cdn.example/plans/diamond.png", "image/png"),
                "rechargeCurrency", "DIAMOND", "rechargeValue", diamonds, "offeredValue", diamonds, "tax", "GST_18",
                "currency", "INR", "price", price));
    }

    /** A cart coupon: type FLAT or PERCENTAGE. */
    public static JsonObject coupon(Store s, String code, String type, double value, double minCart, double maxDiscount) {
        long now = System.currentTimeMillis();
        return s.insert("coupons", Json.obj("name", code, "summary", value + (type.equals("FLAT") ? " off" : "% off"),
                "termsNConditions", new JsonArray(), "code", code, "type", type, "discountValue", value,
                "minEligibleCartAmount", minCart, "maxDiscountValue", maxDiscount, "maxUsagePerUser", 1, "currency", "INR",
                "validFromTimestamp", now - DAY, "validTillTimestamp", now + 30 * DAY, "updatedAt", now, "__v", 0));
    }

    /** A brand coupon given to a user by a brand (itself a user). */
    public static JsonObject brandCoupon(Store s, String userId, String brandId, String title, String code) {
        long now = System.currentTimeMillis();
        JsonObject c = s.insert("brand_coupons", Json.obj("brandId", brandId, "title", title, "summary", title, "code", code,
                "type", "PERCENTAGE", "currency", "INR", "discountValue", 10.0, "minCartValue", 0.0, "maxDiscount", 500.0,
                "tnc", new JsonArray(), "usageInstructions", new JsonArray(), "validFrom", now - DAY, "validUpto", now + 30 * DAY));
        s.insert("user_brand_coupons", Json.obj("userId", userId, "brandId", brandId, "couponId", Json.str(c, "_id"),
                "expiresAt", now + 30 * DAY));
        return c;
    }

    /** A training course with one season, one module and {@code videos} videos in the given bucket. */
    public static JsonObject course(Store s, String title, String bucket, int videos) {
        long now = System.currentTimeMillis();
        JsonObject c = s.insert("training_courses", Json.obj("courseTitle", title, "courseDescription", title + " course",
                "courseMediaCover", null, "courseIcon", null, "courseTrailer", null, "courseStartsAtTimestamp", now - DAY,
                "courseEligibleSports", new JsonArray(), "courseEligibleCategories", new JsonArray(), "courseRatingsCount", 0,
                "courseAvgRating", 0.0));
        String cid = Json.str(c, "_id");
        JsonObject season = s.insert("training_seasons", Json.obj("courseId", cid, "seasonTitle", "Season 1",
                "seasonDescription", "Basics", "seasonMediaCover", null, "seasonTrailer", null, "seasonWatchDurationMs", 0,
                "seasonStartsAtTimestamp", now - DAY, "seasonEndsAtTimestamp", now + 90 * DAY));
        JsonObject module = s.insert("training_modules", Json.obj("courseId", cid, "seasonId", Json.str(season, "_id"),
                "moduleTitle", "Module 1", "moduleDescription", "First steps", "moduleMediaCover", null, "moduleTrailer", null,
                "moduleWatchDurationMs", 0, "moduleStartsAtTimestamp", now - DAY));
        for (int i = 1; i <= videos; i++) {
            s.insert("training_videos", Json.obj("courseId", cid, "seasonId", Json.str(season, "_id"), "moduleId", Json.str(module, "_id"),
                    "areCommentsEnabled", true, "videoTitle", title + " video " + i, "videoBucket", bucket,
                    "videoDescription", "Lesson " + i, "videoMediaCover", null, "videoMedia", null, "videoStartsAtTimestamp", now - DAY,
                    "videoWASharesCount", 0, "videoViewsCount", 0, "metaTags", new JsonArray()));
        }
        return c;
    }

    /** A UIAsset banner for a section of the Volley UIApi (training_main, askme_main). */
    public static JsonObject uiAsset(Store s, String section, int priority, String imageUri) {
        return s.insert("ui_assets", Json.obj("assetTag", section + "_" + priority, "assetPriority", priority, "assetTitle", null,
                "assetDescription", null, "targetSection", section, "assetType", "BANNER", "assetContentType", "IMAGE",
                "assetContent", imageUri, "assetThumbnail", imageUri, "onAssetClickAction", null));
    }

    /** A media banner for a screen code (core.data.models.ui.Screen: 1 campaign athlete home, 0 any). */
    public static JsonObject mediaBanner(Store s, int screenCode, int order, String imageUri) {
        return s.insert("media_banners", Json.obj("order", order, "screenCode", java.util.List.of(screenCode),
                "platFormCode", java.util.List.of(0), "media", Json.obj("thumbnailUri", imageUri, "contentUri", imageUri,
                        "mediaType", "IMAGE", "style", null, "onClick", null),
                "onClick", null, "actionButtons", null, "style", null, "authorId", null, "updatedAt", System.currentTimeMillis(), "__v", 0));
    }

    /** The profile Truecaller would give for an authorization code. */
    public static JsonObject truecallerProfile(Store s, String authorizationCode, String name, String mobile) {
        return s.insert("truecaller_profiles", Json.obj("authorizationCode", authorizationCode, "name", name, "mobile", mobile, "country", "IND"));
    }

    /** The reviewer's decision on a user's KYC: "verified" or "failed". */
    public static JsonObject reviewKyc(Store s, String userId, String status) {
        JsonObject k = s.first("kyc", Store.eq("userId", userId));
        if (k == null) throw new IllegalStateException("no KYC for " + userId);
        k.addProperty("verificationStatus", status);
        k.addProperty("verifiedAt", System.currentTimeMillis());
        k.addProperty("verifiedBy", "reviewer");
        return k;
    }

    /** Credits a user's wallet (CASH or DIAMOND) as a bonus. */
    public static JsonObject credit(Store s, String userId, String currency, int amount) {
        return WalletRoutes.credit(s, WalletRoutes.wallet(s, userId), currency, amount, "bonus", "Bonus", null);
    }

    /** A feed post by the user (type image or video). */
    public static JsonObject post(Store s, String authorId, String caption, String type, String... hashTags) {
        JsonObject b = Json.obj("caption", caption, "type", type, "hashTags", java.util.List.of(hashTags),
                "media", Json.media("https://cdn.example/posts/" + s.randomHex(4) + (type.equals("video") ? ".mp4" : ".jpg"),
                        type.equals("video") ? "video/mp4" : "image/jpeg"));
        return FeedRoutes.create(s, authorId, b);
    }
}
