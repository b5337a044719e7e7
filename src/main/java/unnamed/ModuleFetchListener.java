/*
 * The fetched module is written straight into ModuleDetailsActivity's views and fields, and then
 * two more requests start: the module's videos through loadVideos, and the season's modules as
 * other topics. ModuleVideosScrollListener also pages through loadVideos. The two classes share
 * the activity's isLoading, pageNumber, pageCount and videos fields, which decide when the next
 * page may load.
 */
package unnamed;

import android.view.View;

import androidx.core.util.Consumer;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.caltazo_training.models.ModuleModel;
import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.caltazo_training.ui.ModuleDetailsActivity;
import in.co.caltazo.caltazo.core.data.api.volley.training.ModuleAPI;
import in.co.caltazo.caltazo.core.data.api.volley.training.TrainingVideoAPI;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ModuleAPI.getModuleById result for ModuleDetailsActivity: shows the module (and its bookmark
 * state in the menu), then loads its first page of videos and the other topics of its season.
 */
public class ModuleFetchListener implements Consumer<ModuleModel> {
    /**
     * This page size is used for both the videos request and the season's modules request, and a
     * page of videos this full is taken to mean another page may follow.
     */
    public static final int VIDEOS_PAGE_SIZE = 10;
    public final ModuleDetailsActivity activity;

    public ModuleFetchListener(ModuleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ModuleModel module) {
        // A finishing activity is left alone so that a late response doesn't touch views that are
        // being torn down.
        if (activity.isFinishing()) return;
        // With no module there is nothing to show, so only the refresh spinner is stopped and the
        // screen keeps its earlier content.
        if (module == null) {
            activity.swipeRefresh.setRefreshing(false);
            return;
        }
        // The module is stored before invalidateOptionsMenu so that the rebuilt menu reads this
        // module.
        activity.module = module;
        activity.titleView.setText(module.getTitle());
        activity.descriptionView.setText(module.getDescription());
        // The start timestamp is parsed as ISO 8601 and shown as its year only.
        activity.releaseDateView.setText(DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT, DateTimeUtils.DateFormat.DATE_YEAR_ONLY, module.getStartsAtTimestamp()));
        // A null count shows as "0 videos".
        activity.videosCountView.setText((module.getVideoCount() == null ? 0 : module.getVideoCount()) + " videos");
        // Milliseconds are truncated to whole minutes, so 150000 ms shows as "2 min"; a null
        // duration shows as "0 min".
        long minutes = module.getWatchDurationMs() == null ? 0 : TimeUnit.MILLISECONDS.toMinutes(module.getWatchDurationMs());
        activity.durationView.setText(minutes + " min");
        if (module.getMediaCover() != null) {
            Glide.with(activity.thumbnailView).load(module.getMediaCover().getContentUrl()).placeholder(R.drawable.image_fallback).into(activity.thumbnailView);
        }
        activity.invalidateOptionsMenu();
        // loadVideos reads activity.moduleId and activity.pageNumber, not the fetched module.
        loadVideos(activity);
        if (module.getSeasonId() != null) {
            // This asks for page 1 of the season's modules, at most VIDEOS_PAGE_SIZE of them.
            ModuleAPI.INSTANCE.getModulesForSeason(activity, module.getSeasonId(), 1, VIDEOS_PAGE_SIZE, (List<ModuleModel> modules) -> {
                if (modules == null) return;
                activity.topics.clear();
                for (ModuleModel other : modules) {
                    // The current module and any module without an id are left out, so only the
                    // season's other topics are listed.
                    if (other.getId() != null && !other.getId().equals(module.getId())) activity.topics.add(other);
                }
                activity.topicsAdapter.notifyDataSetChanged();
                // The label hides when no other topic is left, for example in a season that has
                // only this module.
                activity.otherTopicsLabel.setVisibility(activity.topics.isEmpty() ? View.GONE : View.VISIBLE);
            }, activity.activeSession);
        }
    }

    /**
     * Loads the activity's current page of the module's videos; a full page leaves one more to load.
     */
    public static void loadVideos(ModuleDetailsActivity activity) {
        // The flag is set before the request so the scroll listener won't start a second load at
        // the same time.
        activity.isLoading = true;
        // The requested page is captured here so that pageCount is worked out from the page
        // actually fetched.
        final int page = activity.pageNumber;
        TrainingVideoAPI.INSTANCE.getVideosForModule(activity, activity.moduleId, page, VIDEOS_PAGE_SIZE, (List<VideoModel> videos) -> {
            activity.isLoading = false;
            activity.swipeRefresh.setRefreshing(false);
            // The loading flag and the spinner are cleared before the null check, so a failed page
            // leaves neither of them on.
            if (videos == null) return;
            // Each page is appended after the videos already listed.
            activity.videos.addAll(videos);
            activity.videosAdapter.notifyDataSetChanged();
            // A full page suggests one more may exist. For example, 10 videos on page 2 give
            // pageCount 3, while 7 give pageCount 2, and paging stops once pageNumber reaches it.
            activity.pageCount = videos.size() == VIDEOS_PAGE_SIZE ? page + 1 : page;
        }, activity.activeSession);
    }
}
