/*
 * Each achievement row gets its own listener, holding the activity and the achievement. onClick
 * passes the item's link to the static openDocument, which other callers can also use directly.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteData.Models;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;

/**
 * The document icon of an achievement on the athlete's valuation screen: opens its proof document.
 */
public class AchievementClickListener implements View.OnClickListener {
    public final AthleteDataRepresentationActivity activity;
    public final Models.Achievement item;

    public AchievementClickListener(AthleteDataRepresentationActivity activity, Models.Achievement item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        openDocument(activity, item.getLink());
    }

    /**
     * Views the link with whatever app handles it; a missing link or no such app gives a toast.
     */
    public static void openDocument(AthleteDataRepresentationActivity activity, String link) {
        // A null or empty link yields no intent, so it ends in the same toast as a link that no
        // app can open.
        Intent intent = link == null || link.isEmpty() ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Checking first avoids the exception startActivity would throw for an intent that no app
        // handles.
        if (intent == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, R.string.valuation_no_document, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(intent);
    }
}
