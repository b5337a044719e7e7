/*
 * Parses the valuation answer into the activity's athlete profile and then tries to draw the
 * screen. Lists are decoded with the shared Gson instance into typed lists, and the why-me items
 * are joined into one text. refreshWhenReady is the single gate for drawing: it waits until the
 * profile, valuation and insights fields are all set, so it can be called after any of them.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteData.Models;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The athlete's valuation data: value, why-sponsor-me reasons and the achievement, award,
 * experience and ranking lists go into athleteProfile. The screen is drawn once these and the
 * social insights are both in.
 */
public class ValuationLoadCallback implements ValuationAPI.onAthleteValuationDataListener {
    public final AthleteDataRepresentationActivity activity;
    public final int kind;

    public ValuationLoadCallback(AthleteDataRepresentationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAthleteValuationData(@Nullable String error, JSONObject response) {
        if (activity.isFinishing()) return;
        // A response without a data object is a failure, just like an error message.
        JSONObject data = response == null ? null : response.optJSONObject("data");
        if (error != null || data == null) {
            if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
            Toast.makeText(activity, R.string.athlete_data_representation_activity_toast_txt_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        AthleteDataRepresentationActivity.AthleteProfile profile = activity.athleteProfile;
        // A missing or non-numeric value becomes 0 and is formatted as a double, so it shows as
        // "0.0"; likewise 1500 shows as "1500.0".
        profile.value = String.valueOf(data.optDouble("current_athlete_value", 0));
        StringBuilder whyMe = new StringBuilder();
        for (Models.WhyMe item : list(data, "why_me", new TypeToken<List<Models.WhyMe>>() {}.getType(), Models.WhyMe.class)) {
            // Items without text are skipped, and the rest are joined one per line with no
            // trailing newline.
            if (item.getText() == null) continue;
            if (whyMe.length() > 0) whyMe.append('\n');
            whyMe.append(item.getText());
        }
        profile.whySponsor = whyMe.toString();
        profile.achievements = list(data, "achievements", new TypeToken<List<Models.Achievement>>() {}.getType(), Models.Achievement.class);
        profile.awards = list(data, "awards", new TypeToken<List<Models.Award>>() {}.getType(), Models.Award.class);
        profile.experiences = list(data, "experiences", new TypeToken<List<Models.Experience>>() {}.getType(), Models.Experience.class);
        profile.rankings = list(data, "rankings", new TypeToken<List<Models.Ranking>>() {}.getType(), Models.Ranking.class);
        refreshWhenReady(activity);
    }

    /**
     * A missing array or a null parse gives an empty list, never null, which matters because
     * refreshWhenReady tests achievements for null.
     */
    private static <T> List<T> list(JSONObject data, String key, Type type, Class<T> item) {
        JSONArray array = data.optJSONArray(key);
        if (array == null) return new ArrayList<>();
        // The array is reserialised and handed to Gson with the full generic Type, so the elements
        // become model objects rather than maps.
        List<T> parsed = GsonSingleton.getInstance().fromJson(array.toString(), type);
        return parsed == null ? new ArrayList<>() : parsed;
    }

    /**
     * Draws the athlete once the profile, the valuation and the insights have all arrived, and
     * closes the screen's loading dialog.
     */
    public static void refreshWhenReady(AthleteDataRepresentationActivity activity) {
        AthleteDataRepresentationActivity.AthleteProfile profile = activity.athleteProfile;
        // Returns while any of the three is still null, so it can be called after each answer and
        // draws only once all are set.
        if (profile.profilePicUrl == null || profile.achievements == null || profile.insights == null) return;
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
        activity.refreshAthleteViews();
    }
}
