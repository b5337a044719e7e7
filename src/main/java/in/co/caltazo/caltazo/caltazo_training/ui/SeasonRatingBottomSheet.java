/*
 * Collects a one-to-five star rating and a text comment for a season in a bottom sheet. The season
 * ID is stored in the fragment arguments under the activity's season ID key, so onCreate can read
 * it back even when the framework recreates the sheet through the no-argument constructor. Each
 * star tap goes to onClick, which redraws all five stars, records selectedRating and shows the
 * matching label. The submit button is handled by SubmitFeedbackListener with this sheet, and the
 * session comes from the host activity's SessionViewModel.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.caltazo_training.models.SeasonRatingModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.DialogShowListener;
import unnamed.SeasonFetchCallback;
import unnamed.SubmitFeedbackListener;

/**
 * A {@link BottomSheetDialogFragment} called to take season feedback and ratings from
 * the user
 */
public class SeasonRatingBottomSheet extends BottomSheetDialogFragment implements ScreenAnalytics, View.OnClickListener {
    public TextInputEditText feedbackInput;
    public ImageView starImage1;
    public ImageView starImage2;
    public ImageView starImage3;
    public ImageView starImage4;
    public ImageView starImage5;
    public TextView submitButton;
    public Drawable emptyStarDrawable;
    public Drawable filledStarDrawable;
    public TextView ratingText;
    /**
     * Null until a star is tapped, then a value from 1 to 5.
     */
    public Integer selectedRating = null;
    /**
     * Loaded in onViewCreated. onClick shows the entry at index rating minus one, so the array
     * needs at least five entries.
     */
    public String[] ratingLabels;

    /**
     * Kept in the arguments too, so a sheet recreated after a rotation reads it back in onCreate.
     */
    public String seasonId;
    /**
     * Only the constructors set these. After recreation, seasonTitle is null and completeListener
     * is the default listener from the no-argument constructor.
     */
    public final String seasonTitle;
    public final OnCompleteListener<SeasonRatingModel> completeListener;
    public SessionV2 session;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Used when the sheet is recreated: the stored rating reaches the season screen that shows it.
     */
    public SeasonRatingBottomSheet() {
        this.seasonTitle = null;
        // Default listener: a non-null rating is passed to SeasonFetchCallback.showStoredRating
        // when the host is a SeasonDetailsActivity. Errors, and any other host, are ignored.
        this.completeListener = (rating, error) -> {
            if (rating != null && getActivity() instanceof SeasonDetailsActivity) {
                SeasonFetchCallback.showStoredRating((SeasonDetailsActivity) getActivity(), rating);
            }
        };
    }

    /**
     * Constructor to create a new bottom sheet dialog instance
     * @param seasonId String: ID of the season being rated
     * @param completeListener OnCompleteListener to notify the user data has been sent successfully
     */
    public SeasonRatingBottomSheet(String seasonId, String seasonTitle, OnCompleteListener<SeasonRatingModel> completeListener) {
        this.seasonId = seasonId;
        this.seasonTitle = seasonTitle;
        this.completeListener = completeListener;
        // The arguments bundle survives recreation, while the fields set above do not.
        Bundle args = new Bundle();
        args.putString(SeasonDetailsActivity.KEY_SEASON_ID, seasonId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This overwrites any constructor value with the argument. requireArguments throws
        // IllegalStateException if there is no arguments bundle.
        seasonId = requireArguments().getString(SeasonDetailsActivity.KEY_SEASON_ID);
        SessionViewModel sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        // The session is read once here. Later changes in the view model do not update this field.
        session = sessionViewModel.getActiveSession().getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The show listener is attached while the view is built, before the dialog appears.
        getDialog().setOnShowListener(new DialogShowListener());
        return inflater.inflate(R.layout.layout_caltazo_training_season_feedback, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ratingLabels = requireContext().getResources().getStringArray(R.array.activity_feedback_review_string_array);
        ((TextView) view.findViewById(R.id.textview_header)).setText(R.string.caltazo_training_rate_this_season_label);
        submitButton = view.findViewById(R.id.button_submit_feedback);
        feedbackInput = view.findViewById(R.id.editText_feedBack);
        ratingText = view.findViewById(R.id.text_rating);
        ratingText.setHint(R.string.caltazo_training_hint_season_rating);

        final int RATING_TEXT_MIN_HEIGHT_DP = 64;
        // The 64 dp minimum is scaled by density and rounded; at a density of 2.75 it is 64 × 2.75
        // = 176 px.
        ratingText.setMinHeight(Math.round(RATING_TEXT_MIN_HEIGHT_DP * getResources().getDisplayMetrics().density));

        @SuppressLint("UseCompatLoadingForDrawables") Drawable emptyStarDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_outlined, null);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable filledStarDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_basic, null);

        // Stored in fields so that onClick can reset and fill the stars without loading these
        // drawables again.
        SeasonRatingBottomSheet.this.emptyStarDrawable = emptyStarDrawable;
        SeasonRatingBottomSheet.this.filledStarDrawable = filledStarDrawable;

        starImage1 = view.findViewById(R.id.rate1);
        starImage2 = view.findViewById(R.id.rate2);
        starImage3 = view.findViewById(R.id.rate3);
        starImage4 = view.findViewById(R.id.rate4);
        starImage5 = view.findViewById(R.id.rate5);

        starImage1.setOnClickListener(SeasonRatingBottomSheet.this);
        starImage2.setOnClickListener(SeasonRatingBottomSheet.this);
        starImage3.setOnClickListener(SeasonRatingBottomSheet.this);
        starImage4.setOnClickListener(SeasonRatingBottomSheet.this);
        starImage5.setOnClickListener(SeasonRatingBottomSheet.this);

        // Submission is handed to SubmitFeedbackListener, which is given this sheet.
        submitButton.setOnClickListener(new SubmitFeedbackListener(this, 5));

    }

    @NonNull
    @Override
    public String getScreenName() {
        return "caltazo_training_season_rating_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "SeasonRatingBottomSheet";
    }

    /**
     * rate indicated by stars
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        // Every tap first resets all five stars to empty, then fills up to the tapped star. For
        // example, tapping star 4 gives stars 1 to 3 the shared filled drawable and star 4 its own
        // rating drawable, sets selectedRating to 4 and shows ratingLabels[3]. A rating of 1 uses
        // criticalRatingColor, 5 uses goodRatingColor, and 2 to 4 use unfilledColor.
        int unfilledColor = getResources().getColor(R.color.black_65);
        int criticalRatingColor = getResources().getColor(R.color.red_c10018);
        int goodRatingColor = getResources().getColor(R.color.yellow_ffbe00);

        starImage1.setImageDrawable(this.emptyStarDrawable);
        starImage2.setImageDrawable(this.emptyStarDrawable);
        starImage3.setImageDrawable(this.emptyStarDrawable);
        starImage4.setImageDrawable(this.emptyStarDrawable);
        starImage5.setImageDrawable(this.emptyStarDrawable);

        switch (v.getId()) {
            case R.id.rate1:
                starImage1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_rate_1, null));
                selectedRating = 1;
                ratingText.setText(ratingLabels[DEFAULT_INDEX]);
                ratingText.setTextColor(criticalRatingColor);
                break;
            case R.id.rate2:
                starImage1.setImageDrawable(filledStarDrawable);
                starImage2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_rate_2, null));
                selectedRating = 2;
                ratingText.setText(ratingLabels[DEFAULT_INDEX + 1]);
                ratingText.setTextColor(unfilledColor);
                break;
            case R.id.rate3:
                starImage1.setImageDrawable(filledStarDrawable);
                starImage2.setImageDrawable(filledStarDrawable);
                starImage3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_rate_3, null));
                selectedRating = 3;
                ratingText.setText(ratingLabels[DEFAULT_INDEX + 2]);
                ratingText.setTextColor(unfilledColor);
                break;
            case R.id.rate4:
                starImage1.setImageDrawable(filledStarDrawable);
                starImage2.setImageDrawable(filledStarDrawable);
                starImage3.setImageDrawable(filledStarDrawable);
                starImage4.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_rate_4, null));
                selectedRating = 4;
                ratingText.setText(ratingLabels[DEFAULT_INDEX + 3]);
                ratingText.setTextColor(unfilledColor);
                break;
            case R.id.rate5:
                starImage1.setImageDrawable(filledStarDrawable);
                starImage2.setImageDrawable(filledStarDrawable);
                starImage3.setImageDrawable(filledStarDrawable);
                starImage4.setImageDrawable(filledStarDrawable);
                starImage5.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_star_filled_rate_5, null));
                selectedRating = 5;
                ratingText.setText(ratingLabels[DEFAULT_INDEX + 4]);
                ratingText.setTextColor(goodRatingColor);
                break;
        }
        // The label view becomes visible on the first tap and stays visible after that.
        ratingText.setVisibility(View.VISIBLE);
    }
}
