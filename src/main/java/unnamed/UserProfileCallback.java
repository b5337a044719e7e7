/*
 * Fills the valuation screen's athlete profile from a user-profile answer and then starts the
 * valuation load, so valuation data is requested only once the profile is in place. The static
 * helpers turn raw JSON fields into display text: an age from a birth instant, a comma-joined
 * place, and a picture URL from either form the server sends.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.core.data.api.volley.BaseUserAPI;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The athlete's profile on the valuation screen: name, sport, gender, age, place and picture go
 * into athleteProfile, then the valuation itself is loaded.
 */
public class UserProfileCallback implements BaseUserAPI.onUserProfileDetailListener {
    public final AthleteDataRepresentationActivity activity;
    public final DialogFragment loadingDialog;

    public UserProfileCallback(AthleteDataRepresentationActivity activity, DialogFragment loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onGetUserProfileDetail(@Nullable String message, JSONObject result, JSONObject meta) {
        if (loadingDialog.isAdded()) loadingDialog.dismissAllowingStateLoss();
        if (activity.isFinishing()) return;
        if (result == null) {
            // Both the passed dialog and the activity's own loadingDialog are closed here, because
            // the valuation load that would otherwise close the second one is never started.
            if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
            Toast.makeText(activity, R.string.athlete_data_representation_activity_toast_txt_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        AthleteDataRepresentationActivity.AthleteProfile profile = activity.athleteProfile;
        profile.name = result.optString("name");
        String sport = result.optString("primarySport");
        JSONArray interests = result.optJSONArray("interests");
        // When no primary sport is set, the first interest is used instead; sport stays empty if
        // there are no interests.
        if (sport.isEmpty() && interests != null && interests.length() > 0) sport = interests.optString(0);
        profile.sport = sport.replace("_", " ");
        profile.gender = result.optString("gender");
        profile.age = age(result.optString("dateOfBirth"));
        profile.address = address(result.optJSONObject("address"));
        profile.profilePicUrl = pictureUrl(result.opt("profilePic"));
        activity.loadValuationData();
    }

    /**
     * Whole years since an ISO-8601 birth date; empty when there is none.
     */
    public static String age(String dateOfBirth) {
        if (dateOfBirth == null || dateOfBirth.isEmpty()) return "";
        try {
            // Instant.parse needs a full instant, such as one ending in Z. The day is taken in the
            // device's zone, so a midnight UTC birth time falls on the previous day in zones west
            // of UTC.
            LocalDate born = Instant.parse(dateOfBirth).atZone(ZoneId.systemDefault()).toLocalDate();
            // Period counts whole years, so the age rises only on the birthday itself.
            return String.valueOf(Period.between(born, LocalDate.now()).getYears());
        } catch (Exception e) {
            return "";
        }
    }

    public static String address(JSONObject address) {
        if (address == null) return "";
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"city", "state", "country"}) {
            String part = address.optString(key);
            // optString yields the text "null" for a JSON null, so both that and empty parts are
            // skipped. For example, an empty city, state S and country C give "S, C".
            if (part.isEmpty() || part.equals("null")) continue;
            if (text.length() > 0) text.append(", ");
            text.append(part);
        }
        return text.toString();
    }

    /**
     * A picture given as a stored media object (cdn or bucket, then the key) or as a URL.
     */
    public static String pictureUrl(Object picture) {
        if (picture instanceof String) return (String) picture;
        if (!(picture instanceof JSONObject)) return "";
        JSONObject media = (JSONObject) picture;
        // isNull is true for a missing or JSON-null cdn, and bucket is used then. A root r and key
        // k give "r/k", and an empty root gives just "k".
        String root = media.isNull("cdn") ? media.optString("bucket") : media.optString("cdn");
        String key = media.optString("originalKey");
        if (key.isEmpty()) return "";
        return root.isEmpty() ? key : root + "/" + key;
    }
}
