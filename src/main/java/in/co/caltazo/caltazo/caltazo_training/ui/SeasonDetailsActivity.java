/*
 * Shows one training season. It first works out the season ID from the launching intent, then
 * binds the header, rating and list views, and then asks SeasonAPI for the season, passing the
 * response to a SeasonFetchCallback built on this activity. The activity owns the module and
 * professional lists and gives them to their adapters, so fetchSeason empties both lists in place
 * before each request. onCreate must finish building the views before fetchSeason runs, because
 * fetchSeason uses the lists, the adapters and the swipe indicator. The share menu item reads
 * seasonId and seasonModel, and showRating fills the rating stars looked up in onCreate.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.crypto.Base64Utils;
import in.co.caltazo.caltazo.core.data.api.volley.training.SeasonAPI;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.ModuleModel;
import in.co.caltazo.caltazo.caltazo_training.models.SeasonModel;
import in.co.caltazo.caltazo.caltazo_training.models.SeasonRatingModel;
import in.co.caltazo.caltazo.caltazo_training.models.TrainingObjectType;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.ProfessionalRecyclerAdapter;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.CaltaZoTrainingAdapter;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.util.DeepLinkUtil;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.UIUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.ProfessionalClickListener;
import unnamed.ProfessionalsLabelClickListener;
import unnamed.SeasonFetchCallback;
import unnamed.SeasonRefreshListener;
import unnamed.ContactSupportClickListener;

/**
 * Season Details screen .
 * Fetches the details of the season passed.
 */
public class SeasonDetailsActivity extends SessionActivity implements ScreenAnalytics {

    /**
     * The adapters are built over moduleList and professionalList in onCreate, and fetchSeason
     * clears those same list objects and then notifies the adapters.
     */
    public CaltaZoTrainingAdapter<ModuleModel> moduleAdapter;
    public ProfessionalRecyclerAdapter professionalAdapter;
    public ArrayList<ModuleModel> moduleList;
    /**
     * This is a raw type, so nothing here fixes the element type; the professional adapter
     * receives this list as it is.
     */
    public ArrayList professionalList;
    /**
     * readSeasonIdFromIntent sets this before any view is looked up. The fetch, the analytics
     * event and the share link all use it.
     */
    public String seasonId;
    /**
     * In this class it is assigned only from the intent's season model extra, so it can be null
     * when the share action reads it.
     */
    public SeasonModel seasonModel;


    public TextView titleText, descriptionText, releaseDateText, reviewCountText, modulesLabel;


    public TextView topicsText, durationText, ratingMessageText;
    public ResizableDrawableTextView ratingText, professionalsLabel, ratingBottomText;
    public ImageView ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5;
    public ImageButton playButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView professionalsRecycler, modulesRecycler;
    public FrameLayout trailerThumbnailLayout;
    public ImageView thumbnailImage;


    public MenuItem shareMenuItem;
    public LinearLayout beforeRatingLayout, afterRatingLayout, ratingBar;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts at 1 (DEFAULT_INDEX + 1), and fetchSeason resets it to that value before every
     * request.
     */
    public int page = DEFAULT_INDEX + 1;
    /**
     * Extra key for a plain season ID. SeasonRatingBottomSheet also uses it as its argument key.
     */
    public static final String KEY_SEASON_ID = "key_season_key";
    /**
     * This key is private, so callers have to go through the SeasonModel overload of
     * getStartIntent to pass a model.
     */
    private static final String KEY_SEASON_MODEL = "key_season_model";
    /**
     * A single instance, handed to the module adapter in onCreate.
     */
    public final ModuleItemListener moduleClickListener = new ModuleItemListener();

    /**
     * Returns an <strong>explicit</strong> Intent to start the current activity with required data
     *
     * @param context {@link Context} class required for the operation. It can be an activity or application context
     * @param seasonId {@link String} containing the seasonID associated with the season. Must not be null or empty.
     *
     * @return the newly created {@link Intent} object for starting the current activity.
     */
    public static Intent getStartIntent(final Context context, final String seasonId) {
        final Intent intent = new Intent(context, SeasonDetailsActivity.class);
        intent.putExtra(KEY_SEASON_ID, seasonId);
        return intent;
    }

    /**
     * Returns an <strong>explicit</strong> Intent to start the current activity with required data
     *
     * @param context {@link Context} class required for the operation. It can be an activity or application context
     * @param model {@link SeasonModel} model class containing the details of the season. Must not be null or empty.
     * @return the newly created {@link Intent} object for starting the current Activity.
     */
    public static Intent getStartIntent(final Context context, final SeasonModel model) {
        final Intent intent = new Intent(context, SeasonDetailsActivity.class);
        intent.putExtra(KEY_SEASON_MODEL, model);
        return intent;
    }

    /**
     * Opens ModuleDetailsActivity with the ID of the tapped module, and ignores long clicks. The
     * cast expects the adapter to pass ModuleModel elements; any other type throws
     * ClassCastException.
     */
    private class ModuleItemListener implements ListItemInteractionListener {
        @Override
        public final void onItemClick(final int position, @NonNull final Object element) {
            ModuleModel data = (ModuleModel) element;
            Context context = SeasonDetailsActivity.this;
            context.startActivity(ModuleDetailsActivity.getStartIntent(context, data.getId()));
        }

        @Override
        public final void onItemLongClick(int position, @NonNull Object element, @NonNull View view) {
        }
    }

    /**
     * Reads the season ID from the incoming intent: either from the season ID extra, from the
     * season model extra, or from the base64 encoded "id" query parameter of a VIEW deep link.
     * Throws {@link InsufficientDataException} if none of them yields a usable season ID.
     */
    public final void readSeasonIdFromIntent() throws InsufficientDataException {
        if(getIntent() == null) {
            throw new InsufficientDataException("intent cannot be null");
        }

        // The ID extra is checked first. If an intent carries both extras, the model extra is
        // ignored and seasonModel stays null.
        if(getIntent().hasExtra(KEY_SEASON_ID)) {
            seasonId = getIntent().getStringExtra(KEY_SEASON_ID);
            if(seasonId == null || seasonId.isEmpty()) {
                throw new InsufficientDataException("Incoming Season Id is null or empty");
            }
            return;
        }

        if(getIntent().hasExtra(KEY_SEASON_MODEL)) {
            // On a model launch both seasonModel and seasonId get set, which gives the share
            // action a title and cover URL before any fetch.
            seasonModel = getIntent().getParcelableExtra(KEY_SEASON_MODEL);
            if(seasonModel == null) {
                throw new InsufficientDataException("Incoming season details are null");
            }
            seasonId = seasonModel.getId();
            if(seasonId == null || seasonId.isEmpty()) {
                throw new InsufficientDataException("Incoming Season Id is null or empty");
            }
            return;
        }

        // Deep link case: the "id" query parameter carries the season ID in base64 and is decoded
        // into seasonId. If the parameter is absent or empty, the exception below is thrown.
        if(getIntent().getAction().equals(Intent.ACTION_VIEW) && getIntent().getData().getQueryParameter("id") != null && !getIntent().getData().getQueryParameter("id").isEmpty()) {
            seasonId = Base64Utils.INSTANCE.fromBase64(getIntent().getData().getQueryParameter("id"));
        } else {
            throw new InsufficientDataException("no valid data to proceed");
        }

    }


    /**
     * Restarts loading from scratch. It resets page to 1 and empties both lists, notifying each
     * adapter so old rows disappear before the response comes. It then shows the refresh spinner
     * and starts the request, which SeasonFetchCallback handles with this activity. It needs the
     * lists, adapters and swipe layout from onCreate; if they are null it throws
     * NullPointerException.
     */
    public final void fetchSeason() {
        page = DEFAULT_INDEX + 1;
        moduleList.clear();
        moduleAdapter.notifyDataSetChanged();

        professionalList.clear();
        professionalAdapter.notifyDataSetChanged();

        swipeRefreshLayout.setRefreshing(true);
        // activeSession comes from SessionActivity and is sent along with the request.
        SeasonAPI.INSTANCE.getSeasonById(this, seasonId, new SeasonFetchCallback(this), activeSession);

    }

    /**
     * Fills the stars of the after-submission bar from the left. For example, a rating of 3 sets
     * stars 1 to 3 to the filled drawable and leaves stars 4 and 5 as they are. A value outside 1
     * to 5, such as 0, changes no star. The message text is replaced only when the comment is
     * non-empty.
     */
    public final void showRating(SeasonRatingModel model) {
        if (model.getRatingCommentText() != null && !model.getRatingCommentText().isEmpty()) {
            ratingMessageText.setText(model.getRatingCommentText());
        }

        switch (model.getNumRating()) {
            case 5:
                ratingStar1.setImageResource(R.drawable.icon_star_filled_basic);
                ratingStar2.setImageResource(R.drawable.icon_star_filled_basic);
                ratingStar3.setImageResource(R.drawable.icon_star_filled_basic);
                ratingStar4.setImageResource(R.drawable.icon_star_filled_basic);
                ratingStar5.setImageResource(R.drawable.icon_star_filled_basic);
                break;
            case 4:
                ratingStar1.setImageResource(R.drawable.icon_star_filled_basic);
                ratingStar2.setImageResource(R.drawable.icon_star_filled_basic);
                ratingStar3.setImageResource(R.drawable.icon_star_filled_basic);
                ratingStar4.setImageResource(R.drawable.icon_star_filled_basic);
                break;
            case 3:
                ratingStar1.setImageResource(R.drawable.icon_star_filled_basic);
                ratingStar2.setImageResource(R.drawable.icon_star_filled_basic);
                ratingStar3.setImageResource(R.drawable.icon_star_filled_basic);
                break;
            case 2:
                ratingStar1.setImageResource(R.drawable.icon_star_filled_basic);
                ratingStar2.setImageResource(R.drawable.icon_star_filled_basic);
                break;
            case 1:
                ratingStar1.setImageResource(R.drawable.icon_star_filled_basic);
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an active session the method returns before setContentView. No view is bound and
        // fetchSeason never runs.
        if (notHasActiveSession()) {
            return;
        }

        setContentView(R.layout.activity_caltazo_training_season_details);

        // The ID is resolved before any view lookup. If that fails, the error is logged and
        // onCreate returns, so the layout is shown without listeners, adapters or a fetch.
        try {
            readSeasonIdFromIntent();
        } catch (InsufficientDataException exception) {
            Log.e("SeasonDetailsActivity", "onCreate: parsing intent data error", exception);
            return;
        }

        //Initializing Play Button
        playButton = findViewById(R.id.imageButton_play);

        //Initializing the toolbar
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Initializing the Trailer Thumbnail
        trailerThumbnailLayout = findViewById(R.id.layout_thumbnail_trailer);

        // bind swipe refresh.
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_parentLayout);
        // Pull to refresh is handled by SeasonRefreshListener, which is given this activity.
        swipeRefreshLayout.setOnRefreshListener(new SeasonRefreshListener(this, 10));


        thumbnailImage = findViewById(R.id.imageView_thumbnail);
        // ImageView.setForeground needs API 23 (M), so on older devices the thumbnail has no
        // overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {Color.parseColor("#1A000000"), Color.parseColor("#1A000000")});
            thumbnailImage.setForeground(gradientDrawable);
        }

        titleText = findViewById(R.id.season_title);

        modulesLabel = findViewById(R.id.label_modules);

        descriptionText = findViewById(R.id.season_description);

        releaseDateText = findViewById(R.id.release_date);

        topicsText = findViewById(R.id.season_topics);
        // dpToPx turns 4 dp into pixels for the corner radius, so the corners look the same at any
        // screen density.
        topicsText.setBackground(UIUtils.getRoundedBackground(Color.parseColor("#F5F5F5"), UIUtils.dpToPx(this, 4.0F)));


        durationText = findViewById(R.id.season_duration);
        durationText.setBackground(UIUtils.getRoundedBackground(Color.parseColor("#F5F5F5"), UIUtils.dpToPx(this, 4.0F)));

        ratingText = findViewById(R.id.season_rating);
        ratingText.setBackground(UIUtils.getRoundedBackground(Color.parseColor("#74A11E"), UIUtils.dpToPx(this, 2.0F)));

        professionalsLabel = findViewById(R.id.label_professionals_in_the_videos);
        professionalsLabel.setOnClickListener(new ProfessionalsLabelClickListener(this, 3));


        modulesRecycler = findViewById(R.id.recycler_view_modules);

        moduleList = new ArrayList<>();
        // Modules appear in a two-column grid, and taps go to moduleClickListener.
        moduleAdapter = new CaltaZoTrainingAdapter<>(moduleList, this, CaltaZoTrainingAdapter.SATRecyclerType.MODULE, moduleClickListener);
        GridLayoutManager moduleLayoutManager = new GridLayoutManager(this, 2);
        modulesRecycler.setAdapter(moduleAdapter);
        modulesRecycler.setLayoutManager(moduleLayoutManager);

        professionalsRecycler = findViewById(R.id.recycler_view_professionals);

        professionalList = new ArrayList<>();
        // Professionals appear in a vertical list, and taps are handled by
        // ProfessionalClickListener with this activity.
        professionalAdapter = new ProfessionalRecyclerAdapter(this, professionalList, new ProfessionalClickListener(this));
        professionalsRecycler.setAdapter(professionalAdapter);
        professionalsRecycler.setLayoutManager(new LinearLayoutManager(this));


        //Initializing Rating Layout
        beforeRatingLayout = findViewById(R.id.linearLayout_before_rating_submission);
        afterRatingLayout = findViewById(R.id.linearLayout_after_rating_submission);

        LinearLayout ratingBarAfter = findViewById(R.id.ratingBar_after);
        // These are the after-submission star views that showRating fills.
        ratingStar1 = findViewById(R.id.rate1_after);
        ratingStar2 = findViewById(R.id.rate2_after);
        ratingStar3 = findViewById(R.id.rate3_after);
        ratingStar4 = findViewById(R.id.rate4_after);
        ratingStar5 = findViewById(R.id.rate5_after);

        ratingMessageText = findViewById(R.id.ratingMesage);

        ratingBar = findViewById(R.id.ratingBar);

        ratingBottomText = findViewById(R.id.season_rating_bottom);

        reviewCountText = findViewById(R.id.season_review_count);

        // Taps on the rating bar are handled by ContactSupportClickListener, which is given this
        // activity.
        ratingBar.setOnClickListener(new ContactSupportClickListener(this, 3));

        // The 4 dp radius is computed by hand from the display density; at a density of 2.0 it is
        // 8 px. This replaces the 2 dp background set on ratingText earlier.
        ratingText.setBackground(UIUtils.getRoundedBackground(Color.parseColor("#74A11E"), 4 * getResources().getDisplayMetrics().density));
        ratingBottomText.setBackground(UIUtils.getRoundedBackground(Color.parseColor("#74A11E"), 4 * getResources().getDisplayMetrics().density));
        final View viewSeperatorDot = findViewById(R.id.dot_separator_4);
        viewSeperatorDot.setBackground(UIUtils.getRoundedBackground(Color.parseColor("#287DA8"), UIUtils.dpToPx(viewSeperatorDot.getContext(), 2.0F)));

        // Runs last, once every list, adapter and view it uses exists.
        fetchSeason();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means a rebuilt menu ends up with one share item. onOptionsItemSelected
        // matches the stored MenuItem by identity.
        menu.clear();
        shareMenuItem = menu.add(R.string.caltazo_training_menu_item_share_season);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item == shareMenuItem) {
            Analytics.INSTANCE.trainingSeasonWhatsAppShare(seasonId);
            // The share link is built from seasonId alone. The cover URL and the title are passed
            // only when seasonModel is set; otherwise both are null.
            IntentUtils.startCaltaZoTrainingShare(SeasonDetailsActivity.this, SeasonDetailsActivity.this, getSupportFragmentManager(), DeepLinkUtil.genTrainingSeasonShareLink(seasonId), seasonModel == null ? null : seasonModel.getMediaCover().getContentUrl(), seasonModel == null ? null : seasonModel.getTitle(), TrainingObjectType.SEASON);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, including each return from ModuleDetailsActivity.
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "caltazo_training_season_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "SeasonDetailsActivity";
    }
}
