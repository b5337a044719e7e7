/*
 * Opens the proof document of one ranking by passing the activity and the ranking's link to
 * AchievementClickListener.openDocument.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.Valuation.AthleteData.Models;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;

/**
 * The document icon of a ranking on the athlete's valuation screen: opens its proof document.
 */
public class RankingClickListener implements View.OnClickListener {
    public final AthleteDataRepresentationActivity activity;
    public final Models.Ranking item;

    public RankingClickListener(AthleteDataRepresentationActivity activity, Models.Ranking item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The link is read at click time from the ranking kept since binding. No check is made
        // here, so a missing link reaches openDocument as it is.
        AchievementClickListener.openDocument(activity, item.getLink());
    }
}
