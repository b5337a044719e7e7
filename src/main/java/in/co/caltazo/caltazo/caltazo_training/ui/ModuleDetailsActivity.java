/*
 * Shows one training module. It resolves a module ID from the intent, binds the header views, a
 * vertical list of the module's videos and a horizontal row of other topics, then fetches the
 * module through ModuleAPI. reloadModule resets paging, clears both lists and shows the refresh
 * spinner before each fetch. Tapping a topic swaps the module in place and reloads rather than
 * opening a new screen. onPrepareOptionsMenu rebuilds the menu with share and, once module is set,
 * a watch-later bookmark whose state is flipped locally before WatchLaterAPI is called.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.crypto.Base64Utils;
import in.co.caltazo.caltazo.core.data.api.volley.training.ModuleAPI;
import in.co.caltazo.caltazo.core.data.api.volley.training.WatchLaterAPI;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.ModuleModel;
import in.co.caltazo.caltazo.caltazo_training.models.TrainingObjectType;
import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.CaltaZoTrainingAdapter;
import in.co.caltazo.caltazo.util.DeepLinkUtil;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.UIUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.AcademyFetchListener;
import unnamed.ModuleFetchListener;
import unnamed.ModuleVideosScrollListener;
import unnamed.ProfileEditCompleteListener;
import unnamed.ScreenAnalyticsLogger;

public class ModuleDetailsActivity extends SessionActivity
        implements ScreenAnalytics {

    /**
     * Handles taps on video rows; created with the instance so the adapter built in onCreate can
     * use it.
     */
    public final ModuleDetailsActivity.VideoClickListener videoListener = new ModuleDetailsActivity.VideoClickListener();
    /**
     * Created with the instance, unlike videos, and shared with topicsAdapter, so clearing it
     * empties the topics row.
     */
    public final ArrayList topics = new ArrayList();
    public MenuItem shareMenuItem;
    /**
     * Re-created on every onPrepareOptionsMenu while module is set and otherwise keeps its last
     * value; item clicks compare against it by reference.
     */
    public MenuItem bookmarkMenuItem;
    /**
     * Not read from the intent; it is set when a topic is tapped or through this public field, and
     * the bookmark menu item appears only while it is non-null.
     */
    public ModuleModel module;
    public String moduleId;

    public SwipeRefreshLayout swipeRefresh;
    public ImageView thumbnailView;
    public FrameLayout trailerLayout;
    public ImageButton playButton;
    public TextView titleView;
    public TextView releaseDateView;
    public TextView videosCountView;
    public TextView durationView;
    public TextView descriptionView;
    public TextView otherTopicsLabel;

    public RecyclerView videosRecycler;
    public RecyclerView topicsRecycler;

    public CaltaZoTrainingAdapter<VideoModel> videosAdapter;
    public CaltaZoTrainingAdapter<ModuleModel> topicsAdapter;
    /**
     * Created in onCreate and shared with videosAdapter, so it must exist before reloadModule
     * clears it.
     */
    public ArrayList videos;
    /**
     * Paging counters start at page 1 of 1 and are reset by reloadModule.
     */
    public int pageNumber = 1;
    public int pageCount = 1;
    public boolean isLoading = false;

    /**
     * Declared after the views but still initialised when the instance is built, before onCreate
     * passes it to topicsAdapter.
     */
    public final ModuleDetailsActivity.TopicClickListener topicListener = new ModuleDetailsActivity.TopicClickListener();

    /**
     * Checks sources in order: a module ID extra, then a VIEW deep link whose id query parameter
     * is Base64-decoded. Example: getStartIntent(context, "m1") gives moduleId "m1"; an intent
     * with neither source throws InsufficientDataException.
     */
    public final void loadModuleFromIntent() throws InsufficientDataException {
        // Scan intent for valid data: Leave at first success
        if(this.getIntent() == null)
            throw new InsufficientDataException("intent cannot be null");
        // Because hasExtra is true even for a stored null, a null or empty ID throws rather than
        // trying the deep link.
        if(this.getIntent().hasExtra("key_module_id")){
            this.moduleId = this.getIntent().getStringExtra("key_module_id");
            if(this.moduleId == null || this.moduleId.isEmpty()){
                throw new InsufficientDataException("Incoming module id is null or empty");
            }
        }else if(Intent.ACTION_VIEW.equals(this.getIntent().getAction()) &&
                this.getIntent().getData() != null &&
                this.getIntent().getData().getQueryParameter("id") != null &&
                !this.getIntent().getData().getQueryParameter("id").isEmpty()){
            this.moduleId = Base64Utils.INSTANCE.fromBase64(this.getIntent().getData().getQueryParameter("id"));
        }else{
            throw new InsufficientDataException("Insufficient Intent Data to proceed");
        }

    }

    /**
     * Needs videos, topics, both adapters and swipeRefresh to exist, so it runs only after
     * onCreate has built them. The module field itself is not cleared here.
     */
    public final void reloadModule(){
        this.pageCount = 1;
        this.pageNumber = 1;
        this.isLoading = false;
        this.videos.clear();
        // Each clear is followed by its adapter's notify so neither RecyclerView binds rows that
        // were removed.
        this.videosAdapter.notifyDataSetChanged();
        this.topics.clear();
        this.topicsAdapter.notifyDataSetChanged();
        this.swipeRefresh.setRefreshing(true);
        ModuleAPI.INSTANCE.getModuleById(
                this, this.moduleId, new ModuleFetchListener(this), this.activeSession);

    }


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an active session nothing is inflated or fetched.
        if (this.notHasActiveSession()) return;

        this.setContentView(R.layout.activity_caltazo_training_module_details);

        // A bad intent is only logged; returning here leaves the views unbound and skips the
        // fetch.
        try {
            this.loadModuleFromIntent();
        } catch (InsufficientDataException e) {
            Log.e("ModuleDetailsActivity", "onCreate: parsing intent data error", e);
            return;
        }
        this.playButton = findViewById(R.id.imageButton_play);
        this.setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar));
        this.otherTopicsLabel = findViewById(R.id.label_other_topics);
        this.swipeRefresh = findViewById(R.id.swipeRefreshLayout_parentLayout);
        // Pull-to-refresh is handled by a ProfileEditCompleteListener constructed with this
        // activity and 4.
        this.swipeRefresh.setOnRefreshListener(new ProfileEditCompleteListener(this,4));
        this.thumbnailView = findViewById(R.id.imageView_thumbnail);
        // setForeground needs API 23 (M); the two equal gradient stops give a uniform overlay on
        // the thumbnail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final GradientDrawable thumbnailShadowGradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#1A000000"), Color.parseColor("#1A000000")}
            );
            this.thumbnailView.setForeground(thumbnailShadowGradientDrawable);
        }

        this.titleView = findViewById(R.id.module_title);
        this.releaseDateView = findViewById(R.id.release_date);
        this.videosCountView = findViewById(R.id.module_videos);
        // The video count and duration chips share a filled background with a 4dp corner radius
        // converted to pixels.
        this.videosCountView.setBackground(UIUtils.getRoundedBackground(
                Color.parseColor("#F5F5F5"), UIUtils.dpToPx(this, 4f)
        ));
        this.durationView = findViewById(R.id.module_duration);
        this.durationView.setBackground(UIUtils.getRoundedBackground(
                Color.parseColor("#F5F5F5"), UIUtils.dpToPx(this, 4f)
        ));
        this.descriptionView = findViewById(R.id.module_description);

        this.videosRecycler = findViewById(R.id.recycler_module_videos);
        this.videos = new ArrayList();
        // Vertical list; ModuleVideosScrollListener gets this same manager along with the
        // activity.
        final LinearLayoutManager videosRecyclerLayoutManager = new LinearLayoutManager(this);
        this.videosAdapter = new CaltaZoTrainingAdapter<VideoModel>(
                this.videos, this, CaltaZoTrainingAdapter.SATRecyclerType.DETAILED_VIDEO, this.videoListener
        );
        this.videosRecycler.setAdapter(this.videosAdapter);
        this.videosRecycler.setLayoutManager(videosRecyclerLayoutManager);
        this.videosRecycler.addOnScrollListener(new ModuleVideosScrollListener(this, videosRecyclerLayoutManager));

        this.topicsRecycler = findViewById(R.id.recycler_view_other_topics);
        // Horizontal and not reversed. It has no scroll listener, so topics are not paged from
        // here.
        final LinearLayoutManager moduleTopicsLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
        );
        this.topicsAdapter = new CaltaZoTrainingAdapter<ModuleModel>(
                this.topics, this, CaltaZoTrainingAdapter.SATRecyclerType.MODULE_HORIZONTAL, this.topicListener
        );
        this.topicsRecycler.setLayoutManager(moduleTopicsLayoutManager);
        this.topicsRecycler.setAdapter(this.topicsAdapter);
        this.trailerLayout = findViewById(R.id.layout_thumbnail_trailer);
        // Called last because it clears the lists and adapters created above.
        this.reloadModule();

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Adds share only; onPrepareOptionsMenu then clears the menu and rebuilds every item,
        // replacing this reference.
        this.shareMenuItem = menu.add(R.string.caltazo_training_menu_item_share_module);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs each time the menu is shown or invalidated. A true watch-later flag gives the negative
     * title and filled icon; false or null gives the positive title and outlined icon.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        menu.clear();
        this.shareMenuItem = menu.add(R.string.caltazo_training_menu_item_share_module);
        if(this.module != null) {
            this.bookmarkMenuItem = menu.add(R.string.caltazo_training_menu_item_bookmark_module_title_positive);
            if(this.module.getFlagWatchLater() != null && this.module.getFlagWatchLater()) {
                this.bookmarkMenuItem.setTitle(R.string.caltazo_training_menu_item_bookmark_module_title_negative);
                this.bookmarkMenuItem.setIcon(R.drawable.icon_bookmark_filled);
            } else{
                this.bookmarkMenuItem.setTitle(R.string.caltazo_training_menu_item_bookmark_module_title_positive);
                this.bookmarkMenuItem.setIcon(R.drawable.icon_bookmark_outlined);
            }
            // Kept in the action bar as an icon instead of moving to the overflow menu.
            this.bookmarkMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Flips the watch-later flag on the local model and invalidates the menu so
     * onPrepareOptionsMenu redraws the bookmark; for example, true becomes false and the icon
     * turns outlined. Returns without change when module or its flag is null.
     */
    public final void toggleWatchLater() {
        if(this.module == null)
            return;
        if(this.module.getFlagWatchLater() == null)
            return;
        this.module.setFlagWatchLater(!this.module.getFlagWatchLater());
        this.invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // Items are matched against the references last stored by onPrepareOptionsMenu.
        if (item == this.shareMenuItem) {
            Analytics.INSTANCE.trainingModuleWhatsAppShare(this.moduleId);
            // Shares a module deep link; the cover and title are null when module is not set.
            IntentUtils.startCaltaZoTrainingShare(
                    this, this,
                    this.getSupportFragmentManager(),
                    DeepLinkUtil.genTrainingModuleShareLink(this.moduleId),
                    this.module == null ? null : this.module.getMediaCover().getContentUrl(),
                    this.module == null ? null : this.module.getTitle(),
                    TrainingObjectType.MODULE
            );
            return true;
        } else if(item == this.bookmarkMenuItem) {
            // The local flag and icon change before the server call. The call is made whenever
            // module is set, even when the toggle returned early on a null flag.
            this.toggleWatchLater();
            if(this.module != null) {
                // This API takes the session converted by toSessionV2, whereas ModuleAPI receives
                // activeSession as it is; the result goes to an AcademyFetchListener built with
                // this activity and 1.
                WatchLaterAPI.INSTANCE.addRemoveWatchLater(
                        this, this.module.getId(),
                        TrainingObjectType.MODULE, new AcademyFetchListener(this,1),
                        in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionConversionsKt.toSessionV2(activeSession)
                );
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume.
        logScreenViewEvent();
    }

    /**
     * Opens VideoDetailsActivity for the tapped video; long presses are ignored.
     */
    private final class VideoClickListener implements ListItemInteractionListener<VideoModel> {
        VideoClickListener() {}
        public final void onItemClick(final int position, @NonNull final VideoModel item) {
            ModuleDetailsActivity.this.startActivity(
                    VideoDetailsActivity.getStartIntent(
                            ModuleDetailsActivity.this, item
                    )
            );
        }

        public final void onItemLongClick(
                final int position, @NonNull final VideoModel item, @NonNull final View view
        ) {}
    }

    /**
     * Reuses this screen: the tapped topic becomes module, its ID becomes moduleId, and
     * reloadModule clears both lists and fetches it. Long presses are ignored.
     */
    private final class TopicClickListener implements ListItemInteractionListener<ModuleModel> {
        TopicClickListener() {}
        public final void onItemClick(final int position, @NonNull final ModuleModel item) {
            ModuleDetailsActivity.this.module = item;
            ModuleDetailsActivity.this.moduleId = ModuleDetailsActivity.this.module.getId();
            ModuleDetailsActivity.this.reloadModule();
        }

        public final void onItemLongClick(
                final int position, @NonNull final ModuleModel item, @NonNull final View view
        ) {}
    }


    /**
     * Puts only the ID, under the key that loadModuleFromIntent reads first.
     */
    public static Intent getStartIntent(final Context context, final String moduleID) {
        Intent moduleIntent = new Intent(context, ModuleDetailsActivity.class);
        moduleIntent.putExtra("key_module_id", moduleID);
        return moduleIntent;
    }

    /**
     * Fixed class and screen names exposed through ScreenAnalytics.
     */
    @NonNull public String getScreenClass() { return "ModuleDetailsActivity"; }
    @NonNull public String getScreenName() { return "caltazo_training_module_screen"; }
    public final void logScreenViewEvent() { ScreenAnalyticsLogger.logScreenView(this); }

    public static final int NO_FLAGS = 0;
    /**
     * Stores the model, its ID when the model is non-null, and the related topics when they are
     * non-null. With a null model no ID extra is written, so unless the intent is also a VIEW deep
     * link, loadModuleFromIntent throws and onCreate stops early.
     */
    public static Intent getStartIntent(
            final Context context,
            final ModuleModel model,
            final ArrayList<ModuleModel> topics
    ) {
        Intent moduleDetailIntent = new Intent(context, ModuleDetailsActivity.class);
        moduleDetailIntent.putExtra("key_module_model", model);
        if(model != null)
            moduleDetailIntent.putExtra("key_module_id", model.getId());
        if(topics != null)
            moduleDetailIntent.putExtra("key_related_modules", topics);
        return moduleDetailIntent;
    }
}
