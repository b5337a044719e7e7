/*
 * Fills the season details screen from a fetched season and then pages in that season's modules;
 * the two static helpers drive rating from the same screen. accept writes straight into the
 * activity's public views and fields, so it has to run on the main thread once those views exist.
 * The module request starts only after the season fields are written, and its own callback ends
 * the refresh indicator. rate needs the activity's seasonId; a stored rating goes through
 * showStoredRating, which asks the activity to fetch the season again.
 */
package unnamed;

import android.view.View;

import androidx.core.util.Consumer;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.caltazo_training.models.ModuleModel;
import in.co.caltazo.caltazo.caltazo_training.models.SeasonModel;
import in.co.caltazo.caltazo.caltazo_training.models.SeasonRatingModel;
import in.co.caltazo.caltazo.caltazo_training.ui.SeasonDetailsActivity;
import in.co.caltazo.caltazo.caltazo_training.ui.SeasonRatingBottomSheet;
import in.co.caltazo.caltazo.core.data.api.volley.training.ModuleAPI;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * SeasonAPI.getSeasonById result for SeasonDetailsActivity: shows the season, then loads its
 * modules. A failed request only stops the refresh indicator.
 */
public class SeasonFetchCallback implements Consumer<SeasonModel> {
    /**
     * Rows asked for in one modules request, sent together with the activity's current page
     * number.
     */
    public static final int MODULES_PAGE_SIZE = 50;
    public final SeasonDetailsActivity activity;

    public SeasonFetchCallback(SeasonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(SeasonModel season) {
        // A screen that is closing gets no view updates, and its refresh indicator is left as it
        // is.
        if (activity.isFinishing()) return;
        // A null season stands for a failed fetch: nothing on screen changes except the indicator.
        if (season == null) {
            activity.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Kept on the activity so rate() can pass the title to the rating sheet.
        activity.seasonModel = season;
        activity.titleText.setText(season.getTitle());
        activity.descriptionText.setText(season.getDescription());
        activity.releaseDateText.setText(DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT, DateTimeUtils.DateFormat.DATE_YEAR_ONLY, season.getStartsAtTimestamp()));
        // A missing module count shows as "0 topics" and does not throw on unboxing.
        activity.topicsText.setText((season.getModuleCount() == null ? 0 : season.getModuleCount()) + " topics");
        // toMinutes truncates: 5,400,000 ms gives 90 min, and 59,999 ms gives 0 min. A missing
        // duration also shows 0.
        long minutes = season.getWatchDurationMs() == null ? 0 : TimeUnit.MILLISECONDS.toMinutes(season.getWatchDurationMs());
        activity.durationText.setText(minutes + " min");
        // One decimal in the device locale, so 3.96 shows as "4.0" and a missing average shows as
        // "0.0"; some locales use a comma as the separator. The same text fills both rating views.
        String rating = String.format(Locale.getDefault(), "%.1f", season.getAverageRating() == null ? 0f : season.getAverageRating());
        activity.ratingText.setText(rating);
        activity.ratingBottomText.setText(rating);
        activity.reviewCountText.setText((season.getRatingsCount() == null ? 0 : season.getRatingsCount()) + " reviews");
        // Without a cover, no image load starts and the thumbnail keeps whatever it already
        // showed.
        if (season.getMediaCover() != null) {
            Glide.with(activity.thumbnailImage).load(season.getMediaCover().getContentUrl()).placeholder(R.drawable.image_fallback).into(activity.thumbnailImage);
        }
        // Requested only after a season has arrived. Each successful answer is appended to
        // moduleList rather than replacing it.
        ModuleAPI.INSTANCE.getModulesForSeason(activity, activity.seasonId, activity.page, MODULES_PAGE_SIZE, (List<ModuleModel> modules) -> {
            // Stopped before the null check, so a failed module request also ends the refresh.
            activity.swipeRefreshLayout.setRefreshing(false);
            if (modules == null) return;
            activity.moduleList.addAll(modules);
            activity.moduleAdapter.notifyDataSetChanged();
            // The modules heading stays hidden while the list holds no rows.
            activity.modulesLabel.setVisibility(activity.moduleList.isEmpty() ? View.GONE : View.VISIBLE);
        }, activity.activeSession);
    }

    /**
     * The season screen's rating bar: opens the rating sheet; a stored rating is shown in place of
     * the bar and the season is loaded again for its new average.
     */
    public static void rate(SeasonDetailsActivity activity) {
        // With no season id there is nothing to rate, so the sheet never opens.
        if (activity.seasonId == null) return;
        // The title may be null when the season has not loaded yet. A callback that carries no
        // rating, such as one with only an error, changes nothing.
        new SeasonRatingBottomSheet(activity.seasonId, activity.seasonModel == null ? null : activity.seasonModel.getTitle(), (rating, error) -> {
            if (rating != null) showStoredRating(activity, rating);
        }).show(activity.getSupportFragmentManager(), "SeasonRatingBottomSheet");
    }

    /**
     * Shows a stored rating in place of the bar and loads the season again for its new average.
     */
    public static void showStoredRating(SeasonDetailsActivity activity, SeasonRatingModel rating) {
        // The bar is hidden and the stored-rating layout is shown before the reload, so the new
        // rating is visible while the fresh average is still loading.
        activity.beforeRatingLayout.setVisibility(View.GONE);
        activity.afterRatingLayout.setVisibility(View.VISIBLE);
        activity.showRating(rating);
        activity.fetchSeason();
    }
}
