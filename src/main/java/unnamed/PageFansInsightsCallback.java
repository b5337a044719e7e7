/*
 * Turns a Graph API insights response into the fan figures of the fragment's FacebookInsightsModel
 * and closes the progress dialog. onCompleted asks latest for each metric by name. It writes only
 * the metrics whose value has the expected type, so a missing metric leaves that part of the model
 * as it was. pairs turns an object of counts into key and count pairs. latest is public and static
 * so other insights callbacks can read responses the same way.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import in.co.caltazo.caltazo.myvalue.EditSocialMediaInsightsFragment;
import in.co.caltazo.caltazo.myvalue.models.FacebookInsightsModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The page's fan insights: the fan count and the fans by city, by age and by gender (the
 * gender-age keys read like "M.18-24"), into the Facebook model.
 */
public class PageFansInsightsCallback implements GraphRequest.Callback {
    public final EditSocialMediaInsightsFragment fragment;
    public final DialogFragment progressDialog;

    public PageFansInsightsCallback(EditSocialMediaInsightsFragment fragment, DialogFragment progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    /**
     * The latest value of the named metric in an insights response, or null.
     */
    public static Object latest(GraphResponse response, String metric) {
        JSONObject body = response.getJSONObject();
        JSONArray data = body == null ? null : body.optJSONArray("data");
        // Scans the "data" array for the first item whose "name" matches; a response without a
        // body or without "data" yields null.
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null || !metric.equals(item.optString("name"))) continue;
            JSONArray values = item.optJSONArray("values");
            // A matching item with no values ends the search with null, and later items of the
            // same name are not looked at.
            if (values == null || values.length() == 0) return null;
            // The last entry counts as the latest; its "value" may be a number or an object of
            // counts, which the caller tells apart with instanceof.
            JSONObject last = values.optJSONObject(values.length() - 1);
            return last == null ? null : last.opt("value");
        }
        return null;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // dismissAllowingStateLoss is used so that a response arriving after the screen saved its
        // state does not throw; the isAdded check skips a dialog that is not attached.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        FacebookInsightsModel insights = fragment.facebookInsights;
        Object fans = latest(response, "page_fans");
        if (fans instanceof Number) insights.setPageFans(((Number) fans).longValue());
        Object cities = latest(response, "page_fans_city");
        if (cities instanceof JSONObject) insights.setFansByCity(pairs((JSONObject) cities, false));
        Object genderAge = latest(response, "page_fans_gender_age");
        if (genderAge instanceof JSONObject) {
            JSONObject byGenderAge = (JSONObject) genderAge;
            // Age and gender come from the same object: ages through pairs with the prefix
            // dropped, genders from the loop below.
            insights.setFansByAge(pairs(byGenderAge, true));
            FacebookInsightsModel.GenderWiseInsights gender = new FacebookInsightsModel.GenderWiseInsights();
            gender.maleCount = 0L;
            gender.femaleCount = 0L;
            // Sums per gender over every key: {"M.18-24": 10, "F.18-24": 5, "M.25-34": 3} gives 13
            // male and 5 female; keys starting with any other letter count toward neither.
            for (Iterator<String> keys = byGenderAge.keys(); keys.hasNext(); ) {
                String key = keys.next();
                long count = byGenderAge.optLong(key);
                if (key.startsWith("M")) gender.maleCount += count;
                else if (key.startsWith("F")) gender.femaleCount += count;
            }
            insights.setFansByGender(gender);
        }
    }

    /**
     * One pair per key; by age, the "M."/"F." prefix is dropped and both genders add up.
     */
    private static List<FacebookInsightsModel.Pair<String, Long>> pairs(JSONObject counts, boolean byAge) {
        List<FacebookInsightsModel.Pair<String, Long>> out = new ArrayList<>();
        for (Iterator<String> keys = counts.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Only a '.' after the first character splits the key: "M.18-24" becomes "18-24",
            // while a key with no dot or with a leading dot stays whole.
            String name = byAge && key.indexOf('.') > 0 ? key.substring(key.indexOf('.') + 1) : key;
            FacebookInsightsModel.Pair<String, Long> pair = null;
            // A linear search merges keys that map to the same name, so the pairs keep the order
            // in which each name first appears; for cities every key is distinct and nothing
            // merges.
            for (FacebookInsightsModel.Pair<String, Long> p : out) if (p.key.equals(name)) pair = p;
            if (pair == null) {
                pair = new FacebookInsightsModel.Pair<>();
                pair.key = name;
                pair.value = 0L;
                out.add(pair);
            }
            // optLong gives 0 for a missing or non-numeric count, so such a key still creates its
            // pair, with value 0.
            pair.value += counts.optLong(key);
        }
        return out;
    }
}
