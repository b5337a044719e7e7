// Stands in for the app's backend: the UI service (server-driven banners: campaign home screen media and
// alert banners, tutorial media, screen banners), for the Retrofit UIServiceApi and the Volley UIApi.
// Banners are seeded into the tables media_banners / alert_banners (screenCode sets) and ui_settings.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class UIServiceRoutes {
    private UIServiceRoutes() {
    }

    /** Screen codes (core.data.models.ui.Screen). */
    static final int ANY = 0, CAMPAIGN_ATHLETE_HOME = 1;

    static void register(Router r, Store s) {
        r.route("GET", "/v1/ui/campaigns/home", Router.Auth.OPTIONAL, q -> {
            JsonObject settings = s.get("ui_settings", "campaign_home");
            return Res.api(Json.obj("mediaBanners", banners(s, "media_banners", CAMPAIGN_ATHLETE_HOME),
                    "alertBanners", banners(s, "alert_banners", CAMPAIGN_ATHLETE_HOME),
                    "tutorialMedia", settings == null ? null : settings.get("tutorialMedia")));
        });
        // Volley UIApi: UIAsset banners of a section (training_main, askme_main), by assetPriority
        r.route("GET", "/api/ui/banners", Router.Auth.OPTIONAL, q -> {
            String section = q.q("section", "");
            List<JsonObject> found = s.where("ui_assets", Store.eq("targetSection", section));
            found.sort((a, b) -> Long.compare(Json.num(a, "assetPriority", 0), Json.num(b, "assetPriority", 0)));
            return Res.raw(found);
        });
    }

    /** Banners for a screen (or for any screen), by their order field. */
    static JsonArray banners(Store s, String table, int screen) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : s.all(table)) {
            List<String> codes = Json.strings(b.get("screenCode"));
            if (codes.isEmpty() || codes.contains(String.valueOf(screen)) || codes.contains(String.valueOf(ANY))) found.add(b);
        }
        found.sort((a, b) -> Long.compare(Json.num(a, "order", 0), Json.num(b, "order", 0)));
        JsonArray out = new JsonArray();
        for (JsonElement b : found) out.add(b);
        return out;
    }
}
