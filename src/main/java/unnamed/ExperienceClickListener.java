/*
 * Opens an experience's proof document by passing its link to the shared document opener in
 * AchievementClickListener, so experiences and achievements open documents the same way.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.Valuation.AthleteData.Models;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;

/**
 * The document icon of an experience on the athlete's valuation screen: opens its proof document.
 */
public class ExperienceClickListener implements View.OnClickListener {
    public final AthleteDataRepresentationActivity activity;
    public final Models.Experience item;

    public ExperienceClickListener(AthleteDataRepresentationActivity activity, Models.Experience item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AchievementClickListener.openDocument(activity, item.getLink());
    }
}
