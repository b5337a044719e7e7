/*
 * Shows one training video's details and a horizontal row of related videos. onCreate gets the
 * video id from one of three sources: an id extra, a parceled VideoModel extra, or a view link
 * carrying a Base64 id. It then binds the views and calls loadVideo, which resets paging and list
 * state and asks TrainingVideoAPI for the video. loadRecommendations requests related videos by
 * module or bucket and keeps paging state in public fields. The recommendations callback, the
 * scroll listener and the details response listener are each built with a reference to this
 * activity. Like and share actions work on the loaded video model and report to the server.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import android.content.Context;
import android.content.Intent;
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
import in.co.caltazo.caltazo.core.data.api.volley.training.TrainingVideoAPI;
import in.co.caltazo.caltazo.core.data.api.volley.training.VideoAnalyticsAPI;
import in.co.caltazo.caltazo.core.data.api.volley.training.VideoLikeAPI;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionConversionsKt;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.TrainingObjectType;
import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.CaltaZoTrainingAdapter;
import in.co.caltazo.caltazo.util.DeepLinkUtil;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.NumberFormatUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.RecommendationsScrollListener;
import unnamed.RecommendedVideosCallback;
import unnamed.VideoDetailsResponseListener;

public class VideoDetailsActivity extends SessionActivity implements ScreenAnalytics {

    public static final int NO_FLAGS = 0;


    /**
     * Id used by every API call on this screen; each successful branch of parseIntentData sets it.
     */
    public String videoId;
    /**
     * Stays null when the screen was opened by id or link. shareVideo and toggleLike return early
     * while it is null, but loadRecommendations reads it without a check, so it must be set before
     * that call.
     */
    public VideoModel video;

    public MenuItem shareItem;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView otherTopicsRecycler;
    /**
     * Backing list of the adapter, shared by reference, so clearing it or adding to it shows only
     * after an adapter notification.
     */
    public ArrayList<VideoModel> recommendations;
    public CaltaZoTrainingAdapter<VideoModel> adapter;
    /**
     * Created in onCreate and cleared in loadVideo; nothing in this class adds to it.
     */
    public ArrayList<VideoModel> videos;
    public TextView otherTopicsLabel;

    public FrameLayout thumbnailContainer;
    public ImageView thumbnail;
    public TextView duration;
    public TextView whatsAppSharesCount;
    public TextView title;
    public TextView releaseDate;
    public TextView videoViews;
    public TextView description;
    public ImageButton likeButton;
    public TextView likesCount;

    /**
     * Page number passed to the recommendation requests, starting at 1; loadVideo resets this and
     * the next three fields together.
     */
    public int page = 1;
    public int lastPage = 1;
    public boolean isFetching = false;
    public boolean hasMoreItems = false;

    /**
     * One callback instance serves every recommendation request, whether by module or by bucket.
     */
    public final RecommendedVideosCallback videosCallback = new RecommendedVideosCallback(this);

    /**
     * Listener to handle item click events
     */
    public final ListItemInteractionListener<VideoModel> itemListener = new ListItemInteractionListener<VideoModel>() {
        @Override
        public void onItemClick(final int position, @NonNull final VideoModel item) {
            // Opens a new details screen with only the tapped video's id, so that screen fetches
            // the video itself rather than reusing this model.
            startActivity(VideoDetailsActivity.getStartIntent(VideoDetailsActivity.this, item.getId()));
        }

        @Override
        public void onItemLongClick(final int position, @NonNull final VideoModel item, @NonNull final View clickedView) {

        }
    };

    /**
     * Builds an intent carrying only the id. parseIntentData checks this extra before the model
     * extra, so the id wins if both are present and video stays null.
     */
    public static Intent getStartIntent(final Context context, final String id) {
        final Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("key_video_id", id);
        return intent;
    }

    /**
     * Builds an intent carrying a parceled VideoModel, so the screen has a model before any
     * request returns; the id is read from that model.
     */
    public static Intent getStartIntent(final Context context, final VideoModel video) {
        final Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("key_video_model", video);
        return intent;
    }

    /**
     * Module id takes precedence over bucket, and both requests ask for 10 items per page. A video
     * with neither hides the list and its label and sends no request.
     */
    public final void loadRecommendations() {
        isFetching = true;
        if (video.getModuleId() != null) {
            otherTopicsRecycler.setVisibility(View.VISIBLE);
            otherTopicsLabel.setVisibility(View.VISIBLE);
            TrainingVideoAPI.INSTANCE.getVideosForModule(this, video.getModuleId(), page, 10, videosCallback, activeSession);
        } else if (video.getBucket() != null) {
            otherTopicsRecycler.setVisibility(View.VISIBLE);
            otherTopicsLabel.setVisibility(View.VISIBLE);
            TrainingVideoAPI.INSTANCE.getVideosForBuckets(this, video.getBucket(), page, 10, videosCallback, activeSession);
        } else {
            otherTopicsRecycler.setVisibility(View.GONE);
            otherTopicsLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Parse and validate data received in Intent or its extras
     *
     * @throws InsufficientDataException if data received are invalid or empty
     */
    public final void parseIntentData() throws InsufficientDataException {
        // Checks run in a fixed order: null intent, id extra, model extra, view link, and
        // otherwise an exception.
        if (getIntent() == null) {
            throw new InsufficientDataException("Intent cannot be null");
        } else if (getIntent().hasExtra("key_video_id")) {
            videoId = getIntent().getStringExtra("key_video_id");
            if (videoId == null || videoId.isEmpty()) {
                throw new InsufficientDataException("Incoming video id either null or empty");
            }
        } else if (getIntent().hasExtra("key_video_model")) {
            video = getIntent().getParcelableExtra("key_video_model");
            if (video == null) {
                throw new InsufficientDataException("Incoming video Details Object is null");
            }
            videoId = video.getId();
            if (videoId == null || videoId.isEmpty()) {
                throw new InsufficientDataException("Incoming video id either null or empty");
            }
        } else if (getIntent().getAction().equals(Intent.ACTION_VIEW) && getIntent().getData().getQueryParameter("id") != null && !getIntent().getData().getQueryParameter("id").isEmpty()) {
            videoId = Base64Utils.INSTANCE.fromBase64(getIntent().getData().getQueryParameter("id"));
        } else {
            throw new InsufficientDataException("No valid data received to proceed further");
        }
    }

    /**
     * loads video details from the API
     */
    public final void loadVideo() {
        // Resets paging and empties both lists before the request, so a refresh starts again from
        // page 1 and old rows disappear at once.
        page = 1;
        lastPage = 1;
        isFetching = false;
        hasMoreItems = false;
        videos.clear();
        recommendations.clear();
        // The adapter must be told the list was cleared, or it would still report the old size.
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(true);
        TrainingVideoAPI.INSTANCE.getVideoById(this, videoId, new VideoDetailsResponseListener(this, 1), activeSession);
    }

    /**
     * updates WhatsApp share count over the server and starts share activity
     */
    public final void shareVideo() {
        // There is nothing to share until a video model exists, because the share needs its cover
        // URL and title.
        if (video == null) {
            return;
        }
        // Records the share on the server and in analytics, then opens the share UI with a deep
        // link built from the id.
        VideoAnalyticsAPI.INSTANCE.updateVideoWAShares(this, videoId, activeSession);
        Analytics.INSTANCE.trainingVideoWhatsAppShare(videoId);
        IntentUtils.startCaltaZoTrainingShare(this, this, getSupportFragmentManager(),
                DeepLinkUtil.genTrainingVideoShareLink(videoId), video.getMediaCover().getContentUrl(), video.getTitle(),
                TrainingObjectType.VIDEO);
    }

    /**
     * toggles the like state and like count shown in the activity
     */
    public final void toggleLike() {
        // A null liked flag means the like state is unknown, so no toggle is attempted.
        if (video == null || video.isLiked() == null) {
            return;
        }
        // Changes the local model and views at once, then tells the server. For example, a count of
        // 10 becomes 11 on like and goes back to 10 on unlike.
        if (video.isLiked()) {
            likeButton.setImageResource(R.drawable.icon_like_outline);
            video.setLiked(false);
            video.setLikeCount(video.getLikeCount() - 1);
        } else {
            likeButton.setImageResource(R.drawable.icon_like_filled);
            video.setLiked(true);
            video.setLikeCount(video.getLikeCount() + 1);
        }
        // Shows the new count, formatted by NumberFormatUtils, inside the localized likes string.
        likesCount.setText(String.format(getString(R.string.feed_adapter_format_likes), NumberFormatUtils.format(video.getLikeCount())));
        // The reply callback does nothing, so the screen keeps the state set above. The session is
        // converted to the session type this API takes.
        VideoLikeAPI.INSTANCE.likeAVideo(this, videoId, (liked, error) -> { }, SessionConversionsKt.toSessionV2(activeSession));
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops before inflating anything when there is no active session; every API call here
        // passes activeSession.
        if (notHasActiveSession()) return;
        setContentView(R.layout.activity_caltazo_training_video_details);

        try {
            // Parsing runs before view setup. On failure the method logs and returns, leaving the
            // views unbound and sending no request.
            parseIntentData();
        } catch (InsufficientDataException e) {
            Log.e("VideoDetailsActivity", "onCreate: parsing Intent data error", e);
            return;
        }

        final ImageView noContentIllustration = findViewById(R.id.no_content_illustration);
        otherTopicsLabel = findViewById(R.id.label_other_topics);
        final ImageButton playButton = findViewById(R.id.imageButton_play);
        setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar));
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_parentLayout);
        // Pull-to-refresh reruns the full load, which also clears the recommendations.
        swipeRefreshLayout.setOnRefreshListener(this::loadVideo);
        thumbnailContainer = findViewById(R.id.layout_thumbnail_trailer);
        thumbnail = findViewById(R.id.imageView_thumbnail);
        duration = findViewById(R.id.video_duration);
        whatsAppSharesCount = findViewById(R.id.textView_countWAShares);
        // Tapping the share count shares the video, the same as the WhatsApp icon.
        whatsAppSharesCount.setOnClickListener(v -> shareVideo());
        title = findViewById(R.id.video_title);
        releaseDate = findViewById(R.id.release_date);
        videoViews = findViewById(R.id.video_views);
        description = findViewById(R.id.video_description);
        likeButton = findViewById(R.id.icon_like);
        likeButton.setOnClickListener(v -> toggleLike());
        final ImageButton shareButton = findViewById(R.id.icon_share_whatsapp);
        shareButton.setOnClickListener(v -> shareVideo());
        likesCount = findViewById(R.id.textView_countLikes);
        // Both lists must exist before the loadVideo call below, because it clears them.
        videos = new ArrayList<>();

        otherTopicsRecycler = findViewById(R.id.recycler_view_other_topics);
        recommendations = new ArrayList<>();
        // Uses the RECOMMENDED row type, which the adapter binds as VideoModel items.
        adapter = new CaltaZoTrainingAdapter<>(recommendations, this, CaltaZoTrainingAdapter.SATRecyclerType.RECOMMENDED, itemListener);
        // Horizontal list; the same layout manager is handed to the scroll listener so it can read
        // scroll positions.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        otherTopicsRecycler.setLayoutManager(layoutManager);
        otherTopicsRecycler.setAdapter(adapter);
        otherTopicsRecycler.addOnScrollListener(new RecommendationsScrollListener(this, layoutManager));

        loadVideo();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Clearing first keeps a single share item if the menu is rebuilt. The added item is
        // stored so onOptionsItemSelected can match it by identity.
        menu.clear();

        shareItem = menu.add(R.string.caltazo_training_menu_item_share_video);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        if (item == shareItem) {
            shareVideo();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, not only on creation.
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        // Screen name this activity supplies through the ScreenAnalytics interface.
        return "caltazo_training_video_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "VideoDetailsActivity";
    }

    @Override
    public final void logScreenViewEvent() {
        // Delegates to the interface's default logging; marking it final stops subclasses from
        // changing it.
        ScreenAnalytics.super.logScreenViewEvent();
    }

}
