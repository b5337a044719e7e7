/*
 * Builds the training home screen: a banner slider and four lists of recommended videos, interview
 * videos, courses and bookmarked modules. onCreate connects each RecyclerView to an adapter over
 * its own ArrayList and to a scroll listener that asks for the next page once the last item is
 * fully visible and the section is not busy. It then calls reloadAll, which resets the paging
 * state, clears the lists and starts every load. Each loader adds the page it receives to the
 * shared list, notifies the adapter, and hides that section's label and list when the first page
 * comes back empty. Recommended and interview videos page by int counters and boolean flags, while
 * courses and bookmarks keep their cursor and flags in PaginateClientModel objects.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import in.co.caltazo.sliderview.SliderView;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.UIApi;
import in.co.caltazo.caltazo.core.data.api.volley.training.CourseAPI;
import in.co.caltazo.caltazo.core.data.api.volley.training.TrainingVideoAPI;
import in.co.caltazo.caltazo.core.data.api.volley.training.WatchLaterAPI;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.CourseModel;
import in.co.caltazo.caltazo.caltazo_training.models.ModuleModel;
import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.CaltaZoTrainingAdapter;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.util.PaginateClientModel;
import in.co.caltazo.caltazo.util.SliderItemClickImpl;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ScreenAnalyticsLogger;
import unnamed.SessionActivity;

@AndroidEntryPoint
public class CaltaZoTrainingActivity extends SessionActivity implements ScreenAnalytics {
    // MetaData
    public static final int INSTANCE_FLAG = 0;

    // UI
    public TextView coursesLabel;
    public ProgressBar coursesProgressBar;
    public RecyclerView coursesRecycler;
    /**
     * Each adapter is built in onCreate over the list of the same section below, so the loaders
     * add to that list and then notify this adapter.
     */
    public CaltaZoTrainingAdapter<CourseModel> coursesAdapter;
    public TextView recommendedLabel;
    public RecyclerView recommendedRecycler;
    public CaltaZoTrainingAdapter<VideoModel> recommendedAdapter;
    public ProgressBar recommendedProgressBar;
    public TextView interviewsLabel;
    public ResizableDrawableTextView bookmarksLabel;
    public RecyclerView interviewsRecycler;
    public CaltaZoTrainingAdapter<VideoModel> interviewsAdapter;
    public ProgressBar interviewsProgressBar;
    public RecyclerView bookmarksRecycler;
    public CaltaZoTrainingAdapter<ModuleModel> bookmarksAdapter;
    public ProgressBar bookmarksProgressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SliderView sliderView;

    // Extras
    public ArrayList<CourseModel> courses;
    public ArrayList<VideoModel> recommended;
    public ArrayList<VideoModel> interviews;
    public ArrayList<ModuleModel> bookmarks;

    /**
     * Page numbers start at 1 after reloadAll, and a loader treats page 1 as the first page. The
     * scroll listeners raise the page before they call a loader.
     */
    public int recommendedPage;
    public int interviewsPage;
    public int bookmarksPage;
    public int modulesPage;

    public boolean coursesLoading;
    /**
     * These flags stay true while a section is loading or has nothing left, and the scroll
     * listeners start no new request while one is set.
     */
    public boolean recommendedLoading;
    public boolean interviewsLoading;
    public boolean bookmarksLoading;

    /**
     * Holds the courses cursor together with its loading and need-more flags. reloadAll resets it
     * and puts the cursor back to 1.
     */
    public final PaginateClientModel coursesPaginator =
            new PaginateClientModel(5,
                    false,
                    false,
                    1,
                    1.0,
                    1.0,
                    1.0);
    /**
     * Holds the bookmarks cursor and flags. Its two time arguments are read once, when the
     * activity object is created.
     */
    public final PaginateClientModel bookmarksPaginator=
            new PaginateClientModel(5,
                    false,
                    false,
                    1,
                    1.0,
                    System.currentTimeMillis(),
                    System.currentTimeMillis());

    /**
     * Set through the members injector before reloadAll uses it. It is only used to fetch the
     * banners.
     */
    @Inject
    public UIApi uiApi;

    // Methods
    public static Intent getStatIntent(Context context)
    {
        // Returns a plain intent for this screen, with no extras.
        return new Intent(context, CaltaZoTrainingActivity.class);
    }

    // Methods -- loading
    public final void loadCourses()
    {
        // The spinner appears only for the first page, so later pages load behind the items
        // already shown.
        if(coursesPaginator.isFirstPage())
            coursesProgressBar.setVisibility(View.VISIBLE);

        // The flag is set before the request goes out, so the courses scroll listener cannot start
        // a second request for the same cursor.
        coursesPaginator.setLoading(true);
        // Passes the paginator cursor cast to int, with a page size of 10 and the active session.
        // The callback then decides how the section and the cursor change.
        CourseAPI.INSTANCE.getAllCourses(this,
                null,
                (int)coursesPaginator.getCurrentCursor(),
                10,
                newCourses ->
                {
                    // The spinner is hidden on every outcome, including the early return below.
                    coursesProgressBar.setVisibility(View.GONE);
                    // Hide recycler and label if there is no data
                    if((newCourses == null || newCourses.isEmpty()) &&
                            coursesPaginator.isFirstPage())
                    {
                        setCoursesHidden(true);
                        return;
                    }
                    else
                        setCoursesHidden(false);

                    // The cursor is taken from the list size plus this page. With 10 courses held
                    // after this page it becomes 11, so the cursor counts from 1.
                    coursesPaginator.setCurrentCursor(courses.size()+newCourses.size()+1);

                    assert newCourses != null;
                    // Clearing the flag lets the scroll listener ask for the next page.
                    coursesPaginator.setLoading(false);
                    courses.addAll(newCourses);
                    coursesAdapter.notifyDataSetChanged();

                    // A page shorter than 10 items, for example 7, turns need-more off, and the
                    // scroll listener's check then fails until reloadAll resets the paginator.
                    if(newCourses.size() < 10)
                    {
                        // All has been loaded
                        coursesPaginator.setLoading(false);
                        coursesPaginator.setNeedLoadMore(false);
                    }
                },
                activeSession);
    }

    /**
     * Fetches the page held in recommendedPage, which the scroll listener has already raised.
     */
    public final void loadRecommended()
    {
        if(recommendedPage == 1)
            recommendedProgressBar.setVisibility(View.VISIBLE);

        recommendedLoading = true;

        // Asks the "recommendation" bucket for 5 videos per page.
        TrainingVideoAPI.INSTANCE.getVideosForBuckets(this,
                "recommendation",
                recommendedPage,
                5,
                newVideos -> {
                    recommendedProgressBar.setVisibility(View.GONE);

                    // Only an empty first page hides the section. An empty later page falls
                    // through, and because 0 is less than 5 the page is stepped back.
                    if((newVideos == null || newVideos.isEmpty()) &&
                        recommendedPage == 1)
                    {
                        setRecommendedHidden(true);
                        return;
                    }
                    else
                        setRecommendedHidden(false);

                    assert newVideos != null;
                    recommended.addAll(newVideos);
                    recommendedAdapter.notifyDataSetChanged();

                    // All videos loaded
                    if(newVideos.size() < 5)
                    {
                        // A page shorter than the 5 requested marks the end. The page is stepped
                        // back so it again names the last page that was fetched, and the flag is
                        // left set so no further page is requested.
                        recommendedPage--;
                    }
                    else
                        recommendedLoading = false;

                }, activeSession
        );
    }

    /**
     * Fetches the "interviews" bucket in pages of 10, starting from interviewsPage.
     */
    public final void loadInterviews()
    {
        if(interviewsPage == 1)
            interviewsProgressBar.setVisibility(View.VISIBLE);

        // While this flag is set, the interviews scroll listener starts no new request.
        interviewsLoading = true;

        TrainingVideoAPI.INSTANCE.getVideosForBuckets(this,
                "interviews",
                interviewsPage,
                10,
                newVideos -> {
                    interviewsProgressBar.setVisibility(View.GONE);
                    if((newVideos == null || newVideos.isEmpty()) &&
                            interviewsPage == 1)
                    {
                        setInterviewsHidden(true);
                        return;
                    }
                    else
                        setInterviewsHidden(false);

                    assert newVideos != null;
                    interviews.addAll(newVideos);
                    interviewsAdapter.notifyDataSetChanged();

                    // All videos loaded
                    if(newVideos.size() < 5)
                    {
                        // At the end of the list the page is stepped back to the last one fetched,
                        // and the flag is left set so no further page is requested.
                        interviewsPage--;
                    }
                    else
                        interviewsLoading = false;
                }, activeSession);
    }

    public final void loadBookmarks()
    {
        if(bookmarksPaginator.isFirstPage())
            bookmarksProgressBar.setVisibility(View.VISIBLE);

        bookmarksPaginator.setLoading(true);

        // Asks for 10 modules starting at the paginator cursor. The callback receives the response
        // and an error.
        WatchLaterAPI.INSTANCE.getWatchLaterModules(this,
                (short) 10,
                bookmarksPaginator.getCurrentCursor(),
                (response, error) ->
        {
            // A null response gives a null list, which on the first page hides the section.
            List<ModuleModel> newBookmarks = response == null ? null : response.getDocs();
            bookmarksProgressBar.setVisibility(View.GONE);
            if((newBookmarks == null || newBookmarks.isEmpty()) &&
                bookmarksPaginator.isFirstPage())
            {
                setBookmarksHidden(true);
                return;
            }
            else
                setBookmarksHidden(false);

            // The next page starts at the cursor the server gives for this one.
            bookmarksPaginator.setCurrentCursor(response.getCursor());

            assert newBookmarks != null;
            // Clearing loading lets the bookmarks scroll listener fetch again while need-more
            // stays set.
            bookmarksPaginator.setLoading(false);
            bookmarks.addAll(newBookmarks);
            bookmarksAdapter.notifyDataSetChanged();

            // A page shorter than the 10 requested means nothing is left.
            if(newBookmarks.size() < 10)
                bookmarksPaginator.setNeedLoadMore(false);
        });
    }

    /**
     * Resets every section and loads it again. The resets must come first, because the loaders
     * read page 1 and isFirstPage to decide on the spinner and on hiding an empty section.
     */
    public final void reloadAll()
    {
        // Reset
        modulesPage =
        bookmarksPage =
        interviewsPage =
        recommendedPage = 1;
        // Clearing the flags removes any end-of-list state left from before, so the scroll
        // listeners can load again.
        coursesLoading =
        bookmarksLoading =
        interviewsLoading =
        recommendedLoading = false;

        recommended.clear();
        recommendedAdapter.notifyDataSetChanged();
        // A section hidden by an earlier empty result is shown again, and it stays visible unless
        // the new first page is empty too.
        setRecommendedHidden(false);

        interviews.clear();
        interviewsAdapter.notifyDataSetChanged();
        setInterviewsHidden(false);

        // After the reset the cursor start and the current cursor are both set to 1, to match the
        // 1-based cursor that loadCourses computes.
        coursesPaginator.reset();
        coursesPaginator.setCursorStart(1);
        coursesPaginator.setCurrentCursor(1);
        courses.clear();
        coursesAdapter.notifyDataSetChanged();
        setCoursesHidden(false);

        bookmarksPaginator.reset();
        bookmarks.clear();
        bookmarksAdapter.notifyDataSetChanged();
        setBookmarksHidden(false);

        // Load all over again
        swipeRefreshLayout.setRefreshing(true);

        // A null or empty banner list hides the slider. Otherwise a new SliderAdapterImpl is set
        // on each reload.
        uiApi.getBannersForTrainingMainScreen(bannersList ->
        {
            if(bannersList == null || bannersList.isEmpty())
                sliderView.setVisibility(View.GONE);
            else
            {
                sliderView.setVisibility(View.VISIBLE);
                sliderView.setSliderAdapter(new SliderAdapterImpl(this, bannersList));
            }
        });
        // Each section is requested separately, and each callback updates only its own views and
        // list.
        loadRecommended();
        loadCourses();
        loadInterviews();
        loadBookmarks();

        swipeRefreshLayout.setRefreshing(false);
    }

    // Methods -- UI
    public final void setBookmarksHidden(boolean hidden)
    {
        // The label and the recycler are toggled together. The section's progress bar is left as
        // it is.
        if(hidden)
        {
            bookmarksLabel.setVisibility(View.GONE);
            bookmarksRecycler.setVisibility(View.GONE);
        }
        else
        {
            bookmarksLabel.setVisibility(View.VISIBLE);
            bookmarksRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the courses label and list together.
     */
    public final void setCoursesHidden(boolean hidden)
    {
        if(hidden)
        {
            coursesLabel.setVisibility(View.GONE);
            coursesRecycler.setVisibility(View.GONE);
        }
        else
        {
            coursesLabel.setVisibility(View.VISIBLE);
            coursesRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the interviews label and list together.
     */
    public final void setInterviewsHidden(boolean hidden)
    {
        if(hidden)
        {
            interviewsLabel.setVisibility(View.GONE);
            interviewsRecycler.setVisibility(View.GONE);
        }
        else
        {
            interviewsLabel.setVisibility(View.VISIBLE);
            interviewsRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the recommended label and list together.
     */
    public final void setRecommendedHidden(boolean hidden)
    {
        if(hidden)
        {
            recommendedLabel.setVisibility(View.GONE);
            recommendedRecycler.setVisibility(View.GONE);
        }
        else
        {
            recommendedLabel.setVisibility(View.VISIBLE);
            recommendedRecycler.setVisibility(View.VISIBLE);
        }
    }

    // Listeners
    public final ListItemInteractionListener videoListener = new ListItemInteractionListener() {
        // Shared by the recommended and interview adapters, so both must hand it VideoModel items
        // for the cast to hold.
        @Override
        public void onItemClick(int position, @NonNull Object object) {
            VideoModel videoModel = (VideoModel) object;

            // Start intent
            startActivity(VideoDetailsActivity.getStartIntent(
                    CaltaZoTrainingActivity.this,
                    videoModel));
        }

        @Override
        public void onItemLongClick(int position, @NonNull Object object, @NonNull View view) {
            VideoModel videoModel = (VideoModel) object;
        }
    };

    public final ListItemInteractionListener courseListener = new ListItemInteractionListener() {
        // Opens the course details screen with the whole CourseModel.
        @Override
        public void onItemClick(int position, @NonNull Object object) {
            CourseModel course = (CourseModel) object;

            // Open intent
            startActivity(CourseDetailsActivity.getStartIntent(
                    CaltaZoTrainingActivity.this,
                    course));
        }

        @Override
        public void onItemLongClick(int position, @NonNull Object object, @NonNull View view) {
            CourseModel course = (CourseModel) object;
        }
    };

    public final ListItemInteractionListener moduleListener = new ListItemInteractionListener() {
        // Only the module id is passed to the details screen.
        @Override
        public void onItemClick(int position, @NonNull Object object) {
            ModuleModel module = (ModuleModel) object;

            // Open intent
            startActivity(ModuleDetailsActivity.getStartIntent(
                    CaltaZoTrainingActivity.this,
                    module.getId()));
        }

        // The long press shows a menu with one item. Picking it removes the module at the pressed
        // position from the bookmarks list.
        @Override
        public void onItemLongClick(int position, @NonNull Object object, @NonNull View view) {
            ModuleModel module = (ModuleModel) object;

            PopupMenu popupMenu = new PopupMenu(CaltaZoTrainingActivity.this, view);
            MenuItem bookmarkedItem =  popupMenu.getMenu().add(R.string.caltazo_training_menu_item_bookmark_module_title_negative);
            popupMenu.setOnMenuItemClickListener(item -> {
                // The item is matched by identity against the one MenuItem added above.
                if(item == bookmarkedItem)
                {
                    // Update UI
                    bookmarks.remove(position);
                    // notifyItemRemoved animates only that row, so the adapter stays in step with
                    // the list after the remove.
                    bookmarksAdapter.notifyItemRemoved(position);
                }

                // Returning true marks every menu click as handled.
                return true;
            });
            popupMenu.show();
        }
    };

    // Lifecycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first so that the session check below has its state.
        super.onCreate(savedInstanceState);

        // Without an active session the method returns before any layout, views or loads are set
        // up.
        if(notHasActiveSession())
            return;

        setContentView(R.layout.activity_caltazo_training);
        MaterialToolbar materialToolbar = findViewById(R.id.toolbar);
        // The toolbar's navigation icon behaves like the back button.
        materialToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Progress bars
        {
            bookmarksProgressBar = findViewById(R.id.progress_bar_bookmarks);
            recommendedProgressBar = findViewById(R.id.progress_bar_recommended);
            coursesProgressBar = findViewById(R.id.progress_bar_courses);
            interviewsProgressBar = findViewById(R.id.progress_bar_interviews);
        }

        // Swipe to refresh
        {
            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_parentLayout);
            // A pull to refresh runs the same reset and reload as the first start.
            swipeRefreshLayout.setOnRefreshListener(this::reloadAll);
        }

        // Banner slider
        {
            sliderView = findViewById(R.id.image_slider);
            // Banner taps go to SliderItemClickImpl, and touching the slider stops its movement.
            sliderView.setSliderItemClickListener(new SliderItemClickImpl(this));
            sliderView.setUnselectedDot(Color.parseColor("#F5F5F5"));
            sliderView.setSelectedDotColor(getResources().getColor(R.color.colorSecondary));
            sliderView.enableOnTouchStopping(true);
        }

        // Recyclers and labels
        {
            // Bookmarked videos
            bookmarksLabel = findViewById(R.id.label_bookmarked_videos);
            bookmarksRecycler = findViewById(R.id.recycler_bookmarked_videos);
            bookmarks = new ArrayList<>();
            bookmarksAdapter = new CaltaZoTrainingAdapter<>(
                    bookmarks,
                    this,
                    CaltaZoTrainingAdapter.SATRecyclerType.MODULE_HORIZONTAL,
                    moduleListener);
            // A horizontal layout, shared with the scroll listener below so it can read the last
            // fully visible position.
            LinearLayoutManager bookmarksLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            bookmarksRecycler.setAdapter(bookmarksAdapter);
            bookmarksRecycler.setLayoutManager(bookmarksLayoutManager);
            bookmarksRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // For example, with 10 bookmarks, loading starts when index 9 is fully
                    // visible, nothing is loading and more may remain.
                    if (
                            bookmarksLayoutManager.findLastCompletelyVisibleItemPosition() == bookmarks.size()-1 &&
                                    !bookmarksPaginator.isLoading() &&
                                    bookmarksPaginator.isNeedLoadMore()) {
                        bookmarksPage++;
                        loadBookmarks();
                    }
                }
            });

            // Interview videos
            interviewsLabel = findViewById(R.id.label_interview_with_the_best);
            interviewsRecycler = findViewById(R.id.recycler_interview_videos);
            interviews = new ArrayList<>();
            interviewsAdapter = new CaltaZoTrainingAdapter<>(
                    interviews,
                    this,
                    CaltaZoTrainingAdapter.SATRecyclerType.INTERVIEW,
                    videoListener);
            LinearLayoutManager interviewLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            interviewsRecycler.setAdapter(interviewsAdapter);
            interviewsRecycler.setLayoutManager(interviewLayoutManager);
            interviewsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (
                            interviewLayoutManager.findLastCompletelyVisibleItemPosition() == interviews.size() - 1 &&
                                    !interviewsLoading) {
                        interviewsPage++;
                        loadInterviews();
                    }
                }
            });

            // Courses
            coursesLabel = findViewById(R.id.label_courses_for_you);
            coursesRecycler = findViewById(R.id.recycler_courses);
            courses = new ArrayList<>();
            coursesAdapter = new CaltaZoTrainingAdapter<>(
                    courses,
                    this,
                    CaltaZoTrainingAdapter.SATRecyclerType.COURSES,
                    courseListener
            );
            // The default LinearLayoutManager gives a vertical list, unlike the other sections.
            LinearLayoutManager coursesLayoutManager = new LinearLayoutManager(this);
            coursesRecycler.setAdapter(coursesAdapter);
            coursesRecycler.setLayoutManager(coursesLayoutManager);
            coursesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (
                            coursesLayoutManager.findLastCompletelyVisibleItemPosition() == courses.size() - 1 &&
                            !coursesPaginator.isLoading() &&
                            coursesPaginator.isNeedLoadMore()
                    ) {
                        // The cursor is not advanced here, because loadCourses reads the cursor
                        // stored by the previous response.
                        loadCourses();
                    }
                }
            });

            // Recommended
            recommendedLabel = findViewById(R.id.label_recommended);
            recommendedRecycler = findViewById(R.id.recycler_recommended_videos);
            recommended = new ArrayList<>();
            recommendedAdapter = new CaltaZoTrainingAdapter<>(
                    recommended,
                    this,
                    CaltaZoTrainingAdapter.SATRecyclerType.RECOMMENDED,
                    videoListener
            );
            LinearLayoutManager recommendedLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            recommendedRecycler.setAdapter(recommendedAdapter);
            recommendedRecycler.setLayoutManager(recommendedLayoutManager);
            recommendedRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Triggers at the last fully visible item while recommendedLoading is false.
                    if(recommendedLayoutManager.findLastCompletelyVisibleItemPosition() == recommended.size()-1 &&
                       !recommendedLoading)
                    {
                        recommendedPage++;
                        loadRecommended();
                    }
                }
            });
        }

        // Runs last, because reloadAll clears and notifies the lists and adapters built above.
        reloadAll();
    }

    @Override
    public void onResume() {
        // The screen view is logged on every resume, including a return from a details screen.
        super.onResume();

        // Logging
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "caltazo_training_home_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "CaltaZoTrainingActivity";
    }

    @Override
    public final void logScreenViewEvent() {
        // Passes this activity, which implements ScreenAnalytics with the name and class given
        // above.
        ScreenAnalyticsLogger.logScreenViewEvent(this);
    }
}
