/*
 * Shows a single job request: the requesting user's images, name, level, age, gender and sport,
 * the sports they are available for, contact details and resume status. It starts from either a
 * full JobRequestItemModel or a request id; parseIncomingData reads whichever extra is present.
 * onCreate binds every view first and then either renders the model at once through
 * showRequestDetails or turns on the refresh spinner and fetches the request by id through
 * JobRequestCallback.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.fancytoast.FancyToast;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.aws.AWSUtils;
import in.co.caltazo.caltazo.core.data.api.volley.SportsJobsAPI;
import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;
import in.co.caltazo.caltazo.ui.recycler.SportsRecycler;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.TextUtils;
import in.co.caltazo.caltazo.util.UIUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.FullProfileClickListener;
import unnamed.JobRequestCallback;
import unnamed.RequestRefreshListener;
import unnamed.ResumeClickListener;
import unnamed.ScreenAnalyticsLogger;

public class DetailedJobRequestActivity extends SessionActivity implements ScreenAnalytics {

    /**
     * Used as the author card's elevation, leaving the card flat.
     */
    public static final int DEFAULT_VALUE = 0;

    public SportsJobsAPI jobsApi;

    public JobRequestItemModel request;

    public ImageView backgroundImage;
    public CircleImageView profileImage;
    public TextView nameText;
    public TextView levelText;
    public TextView preferredSportText;
    public TextView ageText;
    public TextView genderText;

    public View dotSeparator;

    public String requestId;

    public SwipeRefreshLayout refreshLayout;

    public TextView sportsLabel;
    public SportsRecycler sportsList;
    public SocialTextView emailText;
    public SocialTextView mobileText;
    public ResizableDrawableTextView resumeText;

    /**
     * For callers holding only an id; the activity then fetches the request over the network.
     */
    public static Intent getStartIntent(@NonNull Context context, @NonNull String requestId) {
        Intent intent = new Intent(context, DetailedJobRequestActivity.class);
        intent.putExtra("x-job-request-id", requestId);
        return intent;
    }

    /**
     * For callers holding the model; it is sent as a parcelable extra and shown without a fetch.
     */
    public static Intent getStartIntent(@NonNull Context context, @NonNull JobRequestItemModel request) {
        Intent intent = new Intent(context, DetailedJobRequestActivity.class);
        intent.putExtra("x-job-request-model", request);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_detailed_job_request_activity);
        try {
            // A null intent, an empty or null id, or a missing model all land in the catch, which
            // shows an error toast, logs and calls finish.
            parseIncomingData(getIntent());
        } catch (InsufficientDataException e) {
            showColorToast(null,
                    getResources().getString(R.string.change_image_activity_toast_msg_failed_to_rmve_img),
                    FancyToast.Style.TOAST_ERROR);
            Log.e("DetailedJobRequestActivity", "[ERROR] in parsing Intent data", e);
            finish();
        }

        jobsApi = SportsJobsAPI.getInstance(this);

        refreshLayout = findViewById(R.id.parentSwipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new RequestRefreshListener(this, 7));

        backgroundImage = findViewById(R.id.imageView_user_background_image);
        CardView parentCardView = findViewById(R.id.parentCardView_Author);
        parentCardView.setCardElevation(DEFAULT_VALUE);
        profileImage = findViewById(R.id.imageView_user_profile_pic);
        nameText = findViewById(R.id.textView_user_name);
        levelText = findViewById(R.id.textView_level);
        // The level line is drawn in black at 0.7 alpha, and the preferred sport in a fixed colour
        // at full opacity.
        levelText.setTextColor(Color.parseColor("#000000"));
        levelText.setAlpha(0.7f);
        preferredSportText = findViewById(R.id.textView_user_preferred_sport);
        preferredSportText.setTextColor(Color.parseColor("#287DA8"));
        preferredSportText.setAlpha(1.0f);

        dotSeparator = findViewById(R.id.dot_separator);

        ageText = findViewById(R.id.textView_user_age);
        genderText = findViewById(R.id.textView_user_gender);

        sportsLabel = findViewById(R.id.textView_label_available_for_sports);
        sportsList = findViewById(R.id.recycler_available_sports);

        TextView contactLabel = findViewById(R.id.textView_label_contact_details);
        emailText = findViewById(R.id.textView_emailID);
        mobileText = findViewById(R.id.textView_mobile_number);

        resumeText = findViewById(R.id.textView_resume);
        resumeText.setOnClickListener(new ResumeClickListener(this, 1));

        MaterialButton viewProfileButton = findViewById(R.id.button_view_full_profile);
        viewProfileButton.setOnClickListener(new FullProfileClickListener(this, 4));

        // A null request means the id path was taken; the spinner is turned on before the request
        // goes out.
        if (request == null) {
            refreshLayout.setRefreshing(true);
            jobsApi.getJobRequestById(requestId, new JobRequestCallback(this));
        } else {
            showRequestDetails(request);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    /**
     * The id extra is checked first, so when both extras are present the model is never read. An
     * id of "" is rejected like a null one.
     */
    public final void parseIncomingData(@Nullable Intent intent) throws InsufficientDataException {
        if (intent == null) {
            throw new InsufficientDataException("intent is null");
        }

        if (intent.hasExtra("x-job-request-id")) {
            requestId = intent.getStringExtra("x-job-request-id");

            if (requestId == null || requestId.isEmpty())
                throw new InsufficientDataException("JobRequestId either null or empty");
            return;
        }

        // getParcelableExtra gives null when the extra is absent or of another type, and either
        // case throws.
        request = intent.getParcelableExtra("x-job-request-model");
        if (request == null)
            throw new InsufficientDataException("JobRequest either null or empty");

    }

    /**
     * Needs the views bound in onCreate. Most fields are overwritten on each call, but the
     * category switch leaves sport visibility unchanged for codes it does not list.
     */
    public final void showRequestDetails(@NonNull JobRequestItemModel request) {
        User user = request.getUser();

        // A missing cover or profile picture sends a null URL to convertToCDNUrl; the coloured
        // placeholder is shown while loading.
        Glide.with(this)
                .load(AWSUtils.convertToCDNUrl(user.getCoverPic() == null ? null : user.getCoverPic().url()))
                .placeholder(UIUtils.getRoundedBackground(Color.parseColor("#005580"), 0f))
                .into(backgroundImage);
        Glide.with(this)
                .load(AWSUtils.convertToCDNUrl(user.getProfilePic() == null ? null : user.getProfilePic().url()))
                .placeholder(UIUtils.getRoundedBackground(Color.parseColor("#005580"), 0f))
                .into(profileImage);
        nameText.setText(user.getName());
        // A non-empty athlete level is shown in title case; otherwise the display string for the
        // user's category code is used.
        if (user.getHighestAthleteLevel() != null && !user.getHighestAthleteLevel().isEmpty())
            levelText.setText(TextUtils.toTitleCase(user.getHighestAthleteLevel()));
        else
            levelText.setText(UserCategory.Companion.getDisplayString(user.getCategory().intValue()));

        // Age and gender fall back to "N/A" when null or empty; gender shows its enum constant
        // name passed through toTitleCase.
        ageText.setText(user.getAge() != null && !user.getAge().isEmpty() ? user.getAge()
                : "N/A");
        genderText.setText(user.getGender() != null && !user.getGender().name().isEmpty() ? TextUtils.toTitleCase(user.getGender().name())
                : "N/A");

        // only these categories show a primary sport
        switch (user.getCategory().intValue()) {
            // Codes 751 and 826 show the sport line and its dot, with the primary sport, or "N/A"
            // when null or empty, passed through toTitleCase.
            case 751:
            case 826:
                preferredSportText.setVisibility(View.VISIBLE);
                dotSeparator.setVisibility(View.VISIBLE);
                preferredSportText.setText(TextUtils.toTitleCase(user.getPrimarySport() != null && !user.getPrimarySport().isEmpty()
                                            ? user.getPrimarySport()
                                            : "N/A"));
                break;
            // Codes 492 and 696 hide both views; any other code matches no case and leaves them as
            // they were.
            case 492:
            case 696:
                preferredSportText.setVisibility(View.GONE);
                dotSeparator.setVisibility(View.GONE);
                break;
        }

        // The label is formatted with the number of preferred sport codes, so a list of three
        // codes gives the format the value 3, and fromCodes turns the codes into Sport values for
        // the row.
        if (request.getPreferredSports() != null && request.getPreferredSports().size() > 0) {
            sportsLabel.setText(String.format(CaltaZo.getLocale(),
                    getString(R.string.layout_detailed_job_request_activity_label_available_for_sports_format),
                    request.getPreferredSports().size()));
            sportsList.setItems(Sport.Companion.fromCodes(request.getPreferredSports()));
            sportsList.setVisibility(View.VISIBLE);
        } else {
            // A null or empty list gets the plain label and a hidden row.
            sportsLabel.setText(R.string.layout_detailed_job_request_activity_label_available_for_sports_txt);
            sportsList.setVisibility(View.GONE);
        }

        // Email and phone show "Not Available" when null or empty.
        emailText.setText(request.getContactEmail() != null && !request.getContactEmail().isEmpty() ? request.getContactEmail()
                : "Not Available");
        mobileText.setText(request.getContactPhone() != null && !request.getContactPhone().isEmpty() ? request.getContactPhone()
                : "Not Available");

        // Each branch sets text, colour and alpha together, so styling from an earlier call never
        // lingers: a link gives full-opacity coloured text, no link gives dimmed black.
        if (request.getResumeLink() != null && !request.getResumeLink().isEmpty()) {
            resumeText.setTextColor(Color.parseColor("#005580"));
            resumeText.setAlpha(1.0f);
            resumeText.setText(R.string.layout_detailed_job_request_activity_author_resume_txt_open_resume);
        } else {
            resumeText.setText(R.string.layout_detailed_job_request_activity_author_resume_txt_not_uploaded);
            resumeText.setAlpha(0.7f);
            resumeText.setTextColor(Color.parseColor("#000000"));
        }

    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "DetailedJobRequestActivity";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "sports_job_request_details_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }
}
