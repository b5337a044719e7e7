/*
 * Shows one training course. It resolves a course ID from the launching intent, wires the toolbar,
 * thumbnail, slider, text views and a two-column seasons grid, then fetches the course through
 * CourseAPI while the swipe-refresh spinner shows. The fetch, refresh and scroll listeners each
 * receive this activity, and the paging counters, season list and adapter are public fields on it.
 * onCreate must bind the views and build the list and adapter before reloadCourse runs, because
 * reloadCourse clears that list and drives the spinner. The options menu offers a share action,
 * and each resume logs a screen view.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import in.co.caltazo.sliderview.SliderView;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.crypto.Base64Utils;
import in.co.caltazo.caltazo.core.data.api.UIApi;
import in.co.caltazo.caltazo.core.data.api.volley.training.CourseAPI;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.CourseModel;
import in.co.caltazo.caltazo.caltazo_training.models.SeasonModel;
import in.co.caltazo.caltazo.caltazo_training.models.TrainingObjectType;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.CaltaZoTrainingAdapter;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.util.DeepLinkUtil;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.UIUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.CourseDetailsBaseActivity;
import unnamed.CourseFetchListener;
import unnamed.CourseRefreshListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.SeasonsScrollListener;

@AndroidEntryPoint
public class CourseDetailsActivity extends CourseDetailsBaseActivity
        implements ScreenAnalytics {

    /**
     * Created with the instance, so it already exists when onCreate hands it to the seasons
     * adapter; taps on a season card arrive here.
     */
    public final CourseDetailsActivity.SeasonClickListener seasonListener = new CourseDetailsActivity.SeasonClickListener();
    /**
     * Kept so onOptionsItemSelected can recognise the share action by reference; replaced each
     * time onCreateOptionsMenu rebuilds the menu.
     */
    public MenuItem shareMenuItem;
    /**
     * loadCourseFromIntent sets this only from the parcelable model; on the ID and deep-link paths
     * it stays null, and sharing then passes no cover or title.
     */
    public CourseModel course;

    public String courseId;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView thumbnailView;
    public FrameLayout trailerLayout;
    public ImageButton playButton;
    public SliderView slider;
    public TextView titleView;
    public TextView descriptionView;
    public TextView seasonsLabel;
    public ResizableDrawableTextView ratingView;

    public RecyclerView seasonsRecycler;
    public CaltaZoTrainingAdapter<SeasonModel> seasonsAdapter;
    /**
     * The same list instance the adapter renders, so clearing it and notifying the adapter empties
     * the grid.
     */
    public ArrayList seasons;
    /**
     * Paging state starts at page 1 of 1; reloadCourse puts these four fields back to their start
     * values before each fresh fetch.
     */
    public int pageNumber = 1;
    public int pageCount = 1;
    public boolean isLoading = false;
    public boolean hasMoreData = false;

    /**
     * Filled by Hilt through CourseDetailsActivity_MembersInjector.injectUiApi.
     */
    @Inject public UIApi uiApi;


    /**
     * Accepts the first source present, in this order: a course ID extra, a parcelable course
     * model, or a VIEW deep link whose id query parameter is Base64-decoded into the ID. Example:
     * an intent from getStartIntent(context, "c1") yields courseId "c1" and leaves course
     * untouched. Any other intent throws InsufficientDataException.
     */
    public final void loadCourseFromIntent() throws InsufficientDataException {
        if(this.getIntent() == null)
            throw new InsufficientDataException("intent cannot be null");
        // hasExtra is true even when the stored value is null, so a null or empty ID throws here
        // instead of falling through to the next source.
        if(this.getIntent().hasExtra("key_course_id")) {
            this.courseId = this.getIntent().getStringExtra("key_course_id");
            if(this.courseId == null || this.courseId.isEmpty()){
                throw new InsufficientDataException("incoming course id is null or empty");
            }
        }else if(this.getIntent().hasExtra("key_course_details_model")){
            this.course = this.getIntent().getParcelableExtra("key_course_details_model");
            if(this.course == null)
                throw new InsufficientDataException("Course Details Received is null");
            // The ID is copied from the model, so later fetches and share links work the same as
            // with a plain ID extra.
            this.courseId = this.course.getId();
            if(this.courseId == null || this.courseId.isEmpty()) {
                throw new InsufficientDataException("incoming course id is null or empty");
            }
        }
        else if(Intent.ACTION_VIEW.equals(this.getIntent().getAction()) &&
                this.getIntent().getData() != null &&
                this.getIntent().getData().getQueryParameter("id") != null &&
                !this.getIntent().getData().getQueryParameter("id").isEmpty()){
            // Only the raw parameter is checked for null and emptiness; the result of fromBase64
            // is stored as it is.
            this.courseId = Base64Utils.INSTANCE.fromBase64(this.getIntent().getData().getQueryParameter("id"));
        }else{
            throw new InsufficientDataException("No required details found");
        }
    }


    /**
     * Starts a fresh load from page 1: resets the paging flags, empties the seasons grid, shows
     * the refresh spinner and asks CourseAPI for the course by ID, passing a CourseFetchListener
     * bound to this activity and the active session. onCreate must already have created seasons,
     * seasonsAdapter and swipeRefresh.
     */
    public final void reloadCourse() {
        this.hasMoreData=false;
        this.isLoading=false;
        this.pageCount=1;
        this.pageNumber = 1;
        this.seasons.clear();
        // The adapter is notified after the clear so the RecyclerView stops binding rows that no
        // longer exist.
        this.seasonsAdapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(true);
        CourseAPI.INSTANCE.getCourseById(this,
                this.courseId,
                new CourseFetchListener(this),
                this.activeSession);
    }




    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an active session nothing is inflated or fetched.
        if (this.notHasActiveSession()) return;

        this.setContentView(R.layout.activity_caltazo_training_course_details);
        // On bad intent data it only logs and returns, so no views are bound and no fetch starts.
        try {
            this.loadCourseFromIntent();
        } catch (InsufficientDataException e) {
            Log.e("CourseDetailsActivity", "onCreate: Error Incoming Intent", e);
            return;
        }
        this.playButton = findViewById(R.id.imageButton_play);
        this.setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar));
        this.swipeRefresh = findViewById(R.id.swipeRefreshLayout_parentLayout);
        // Pull-to-refresh goes through CourseRefreshListener, which is given this activity.
        this.swipeRefresh.setOnRefreshListener(new CourseRefreshListener(this));
        thumbnailView = findViewById(R.id.imageView_thumbnail);
        // View.setForeground exists only from API 23, so older devices show the thumbnail without
        // the overlay. Both gradient stops share one colour, which makes the overlay uniform.
        if (Build.VERSION.SDK_INT >= 23) {
            final GradientDrawable thumbnailShadowGradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#1A000000"), Color.parseColor("#1A000000")}
            );
            this.thumbnailView.setForeground(thumbnailShadowGradientDrawable);
        }

        this.slider = findViewById(R.id.image_slider);
        this.slider.setUnselectedDot(Color.parseColor("#F5F5F5"));
        this.slider.setSelectedDotColor(getResources().getColor(R.color.colorSecondary));
        this.slider.enableOnTouchStopping(true);

        this.titleView = findViewById(R.id.course_title);
        this.descriptionView = findViewById(R.id.course_description);
        this.seasonsLabel = findViewById(R.id.label_seasons);
        this.ratingView = findViewById(R.id.season_average_rating);
        // The rating badge gets a filled rounded background whose 2dp corner radius is converted
        // to pixels for this screen's density.
        this.ratingView.setBackground(UIUtils.getRoundedBackground(
                Color.parseColor("#74A11E"), UIUtils.dpToPx(this, 2f)
        ));

        this.seasonsRecycler = findViewById(R.id.recycler_view_seasons);
        // Two columns; SeasonsScrollListener receives this same manager together with the
        // activity.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        seasons = new ArrayList();
        seasonsAdapter = new CaltaZoTrainingAdapter<SeasonModel>(
                seasons, this, CaltaZoTrainingAdapter.SATRecyclerType.SEASON, this.seasonListener
        );
        this.seasonsRecycler.setAdapter(seasonsAdapter);
        this.seasonsRecycler.setLayoutManager(layoutManager);
        this.seasonsRecycler.addOnScrollListener(new SeasonsScrollListener(this,layoutManager));
        this.trailerLayout = findViewById(R.id.layout_thumbnail_trailer);
        // Runs last because it needs the list, adapter and spinner created above.
        this.reloadCourse();
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Clearing first keeps the share item from being added twice when the menu is rebuilt.
        menu.clear();
        this.shareMenuItem = menu.add(R.string.caltazo_training_menu_item_share_course);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // Matched by reference against the item created in onCreateOptionsMenu; any other item
        // falls through to the superclass.
        if (item == this.shareMenuItem) {
            Analytics.INSTANCE.trainingCourseWhatsAppShare(this.courseId);
            // Shares a deep link built from courseId; the cover URL and title come from course
            // only when it is set, otherwise null is passed for both.
            IntentUtils.startCaltaZoTrainingShare(
                    this, this,
                    this.getSupportFragmentManager(),
                    DeepLinkUtil.genTrainingCourseShareLink(this.courseId),
                    this.course == null ? null : this.course.getMediaCover().getContentUrl(),
                    this.course == null ? null : this.course.getTitle(),
                    TrainingObjectType.COURSE
            );
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs another view.
        logScreenViewEvent();
    }

    /**
     * Stores the model under the key that loadCourseFromIntent checks second; that branch also
     * copies the model's ID into courseId.
     */
    public static Intent getStartIntent(@NonNull final Context context, final CourseModel courseModel){
        Intent courseIntent = new Intent(context, CourseDetailsActivity.class);
        courseIntent.putExtra("key_course_details_model", courseModel);
        return courseIntent;
    }

    public static final int NO_FLAGS = 0;
    /**
     * Stores only the ID, which loadCourseFromIntent checks first, so course stays null on this
     * path.
     */
    public static Intent getStartIntent(@NonNull final Context context, final String courseID ) {
        Intent courseIntent = new Intent(context, CourseDetailsActivity.class);
        courseIntent.putExtra("key_course_id", courseID);
        return courseIntent;
    }

    /**
     * Fixed class and screen names that this activity exposes through ScreenAnalytics.
     */
    @NonNull public String getScreenClass() { return "CourseDetailsActivity"; }
    @NonNull public String getScreenName() { return "caltazo_training_course_screen"; }
    public final void logScreenViewEvent() { ScreenAnalyticsLogger.logScreenView(this);}

    /**
     * Opens SeasonDetailsActivity for the tapped season; long presses do nothing.
     */
    private final class SeasonClickListener implements ListItemInteractionListener<SeasonModel> {
        SeasonClickListener() {}
        public final void onItemClick(final int position, @NonNull final SeasonModel item) {
            CourseDetailsActivity.this.startActivity(
                    SeasonDetailsActivity.getStartIntent(CourseDetailsActivity.this,item)
            );
        }

        public final void onItemLongClick(
                final int position, @NonNull final SeasonModel item, @NonNull final View view
        ) {

        }
    }

}
