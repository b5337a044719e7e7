/*
 * Receives the course fetched for CourseDetailsActivity, stores it and fills the header views,
 * then starts loading seasons through loadSeasons. loadSeasons is static and reads all of its
 * paging state from the activity, so it can run again for later pages without a fetched course.
 * isLoading marks a request in flight, pageNumber is the page asked for, hasMoreData and pageCount
 * are set from the reply, and seasons only grows.
 */
package unnamed;

import android.view.View;

import androidx.core.util.Consumer;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.caltazo_training.models.CourseModel;
import in.co.caltazo.caltazo.caltazo_training.models.SeasonModel;
import in.co.caltazo.caltazo.caltazo_training.ui.CourseDetailsActivity;
import in.co.caltazo.caltazo.core.data.api.volley.training.SeasonAPI;

import java.util.List;
import java.util.Locale;

/**
 * CourseAPI.getCourseById result for CourseDetailsActivity: shows the course, then loads the first
 * page of its seasons. A failed request only stops the refresh indicator.
 */
public class CourseFetchListener implements Consumer<CourseModel> {
    /**
     * Seasons asked for per request; a reply of exactly this size is taken to mean another page
     * may exist.
     */
    public static final int SEASONS_PAGE_SIZE = 10;
    public final CourseDetailsActivity activity;

    public CourseFetchListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CourseModel course) {
        // A reply that arrives after the screen started closing is dropped.
        if (activity.isFinishing()) return;
        // A failed fetch only stops the refresh indicator and leaves the screen as it was.
        if (course == null) {
            activity.swipeRefresh.setRefreshing(false);
            return;
        }
        activity.course = course;
        activity.titleView.setText(course.getTitle());
        activity.descriptionView.setText(course.getDescription());
        // The rating shows only when there is an average and a positive count. An average of 4.26
        // shows as 4.3, with the locale's decimal separator.
        if (course.getAverageRating() != null && course.getRatingsCount() != null && course.getRatingsCount() > 0) {
            activity.ratingView.setText(String.format(Locale.getDefault(), "%.1f", course.getAverageRating()));
            activity.ratingView.setVisibility(View.VISIBLE);
        } else {
            activity.ratingView.setVisibility(View.GONE);
        }
        if (course.getMediaCover() != null) {
            // Without a cover, the thumbnail view keeps whatever image it had.
            Glide.with(activity.thumbnailView).load(course.getMediaCover().getContentUrl()).placeholder(R.drawable.image_fallback).into(activity.thumbnailView);
        }
        // Asks for the options menu to be rebuilt now that course is set.
        activity.invalidateOptionsMenu();
        loadSeasons(activity);
    }

    /**
     * Loads the activity's current page of seasons into its grid; a page shorter than asked for ends
     * the paging.
     */
    public static void loadSeasons(CourseDetailsActivity activity) {
        activity.isLoading = true;
        // The page is captured before the request, so the reply is recorded against the page it
        // asked for even if pageNumber changes meanwhile.
        final int page = activity.pageNumber;
        SeasonAPI.INSTANCE.getSeasonsForCourse(activity, activity.courseId, page, SEASONS_PAGE_SIZE, (List<SeasonModel> seasons) -> {
            activity.isLoading = false;
            activity.swipeRefresh.setRefreshing(false);
            // A failed request gives a null list. isLoading and the refresh indicator are already
            // reset at this point, and seasons and the paging state stay as they were.
            if (seasons == null) return;
            activity.seasons.addAll(seasons);
            activity.seasonsAdapter.notifyDataSetChanged();
            // Example: a reply of 10 seasons keeps paging on; a reply of 7, or of 0, sets
            // hasMoreData to false.
            activity.hasMoreData = seasons.size() == SEASONS_PAGE_SIZE;
            if (activity.hasMoreData) activity.pageCount = page + 1;
            // The label follows the whole accumulated list, not just this page.
            activity.seasonsLabel.setVisibility(activity.seasons.isEmpty() ? View.GONE : View.VISIBLE);
        }, activity.activeSession);
    }
}
