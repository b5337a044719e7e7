/*
 * Shows one sports job, found by an id from either a deep link's "jid" query parameter or the
 * "jobId" intent extra, and offers share, call, message and author-profile actions on it. onCreate
 * binds the views, picks the adapter for the horizontal suggestions row from whether the job is
 * the viewer's own, and ends by calling loadJob, which shows a progress dialog and asks
 * SportsJobsAPI for the job through SingleJobCallback. The job field stays null until that load
 * fills it, so each click action that reads it checks for null first. Swipe-to-refresh and
 * scrolling of the suggestions row are handed to listener objects that receive this activity.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionConversionsKt;
import in.co.caltazo.caltazo.authentication.GuestUserBottomSheet;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.data.api.volley.SportsJobsAPI;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.sports_jobs.adapters.JobAdapter;
import in.co.caltazo.caltazo.sports_jobs.adapters.JobRequestAdapter;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.ui.recycler.SportsRecycler;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.JobOptionsClickListener;
import unnamed.JobRefreshListener;
import unnamed.JobsBySportsCallback;
import unnamed.ScreenAnalyticsLogger;
import unnamed.SingleJobCallback;
import unnamed.StringBuilders;
import unnamed.SuggestionsScrollListener;

/**
 * Serves as the click listener for its own share, contact, message and author-image views, and as
 * the item listener passed to JobRequestAdapter.
 */
public class DetailedJobActivity extends SessionActivity implements View.OnClickListener,
        ListItemInteractionListener<JobRequestItemModel> , ScreenAnalytics {

    public static final int DEFAULT_VALUE = 0;

    public SportsJobsAPI jobsApi;

    public ImageView jobImage;
    public ImageButton shareButton;
    public TextView jobTitleText;
    public TextView jobLocationText;
    public TextView jobCtcText;
    public TextView jobTypeText;

    public TextView sportsHeadingText;
    public SportsRecycler sportsRecycler;

    public SocialTextView descriptionText;

    public MaterialButton contactButton;

    public ImageView authorProfileImage;
    public ResizableDrawableTextView authorNameText;
    public TextView authorEmailText;
    public MaterialButton messageAuthorButton;

    public RecyclerView suggestionsList;
    public TextView suggestedRequestsLabel;

    public JobAdapter jobAdapter;
    public JobRequestAdapter requestAdapter;
    public ArrayList<JobItemModel> jobItems;
    public ArrayList<JobRequestItemModel> requestItems;

    /**
     * Read only from the "is_self" extra, so it stays false when the id comes from a deep link,
     * and that job gets the JobAdapter and a hidden suggestions row.
     */
    public boolean isSelfJob;

    public String jobId;

    public JobItemModel job;

    /**
     * Page counters start at 1; loadSuggestedJobs sends suggestionsPage as the page to request.
     */
    public int suggestionsPage = 1;
    public int requestsPage = 1;
    public boolean hasMoreJobs = false;
    public boolean hasMoreRequests = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without an active session onCreate stops here, before the layout or any field is set up.
        if (notHasActiveSession()) {
            return;
        }

        setContentView(R.layout.activity_detailed_job);
        setToolbarTitle(getString(R.string.detailed_job_activity_toolbar_title));

        Uri deepLinkUrl = getIntent().getData();

        // The deep link wins: extras are read only when the link is absent or has no "jid"
        // parameter.
        if (deepLinkUrl != null) {
            jobId = deepLinkUrl.getQueryParameter("jid");
        }

        // Reaching here with no extras, or with extras lacking "jobId", throws and ends the
        // activity's creation.
        if (jobId == null) {
            Bundle data = getIntent().getExtras();
            if (data == null) {
                throw new IllegalStateException("Activity invoked with insufficient data.");
            }
            jobId = data.getString("jobId");
            isSelfJob = data.getBoolean("is_self", false);
            if (jobId == null) {
                throw new IllegalStateException("Job Id cannot be null here");
            }
        }

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_parentLayout);
        swipeRefreshLayout.setOnRefreshListener(new JobRefreshListener(this, swipeRefreshLayout));

        jobImage = findViewById(R.id.imageView_jobImage);
        // Clips drawn content to the view's outline, so the image takes the shape of its
        // background.
        jobImage.setClipToOutline(true);

        shareButton = findViewById(R.id.imageButton_shareJob);
        shareButton.setOnClickListener(this);

        jobTitleText = findViewById(R.id.textView_jobTitle);
        jobLocationText = findViewById(R.id.textView_jobLocation);
        jobCtcText = findViewById(R.id.textView_jobCTC);
        jobTypeText = findViewById(R.id.textView_jobType);

        sportsHeadingText = findViewById(R.id.textView_sportsHeading);
        sportsRecycler = findViewById(R.id.recyclerView_sports);

        descriptionText = findViewById(R.id.textView_jobDescription);

        contactButton = findViewById(R.id.button_jobContact);
        contactButton.setOnClickListener(this);

        authorNameText = findViewById(R.id.textView_jobAuthorName);
        authorEmailText = findViewById(R.id.textView_jobAuthorEmail);

        authorProfileImage = findViewById(R.id.imageView_jobAuthorProfilePic);
        authorProfileImage.setClipToOutline(true);
        authorProfileImage.setOnClickListener(this);

        messageAuthorButton = findViewById(R.id.button_messageJobAuthor);
        messageAuthorButton.setOnClickListener(this);

        suggestionsList = findViewById(R.id.recycler_view_suggestions_requests);
        suggestedRequestsLabel = findViewById(R.id.suggested_requests);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        // The suggestions row is shown only for the viewer's own job; otherwise it starts hidden.
        suggestionsList.setVisibility(isSelfJob ? View.VISIBLE : View.GONE);
        suggestionsList.setLayoutManager(layoutManager);
        suggestionsList.addOnScrollListener(new SuggestionsScrollListener(this, layoutManager));

        requestItems = new ArrayList<>();
        jobItems = new ArrayList<>();

        // Both lists are created, but only one adapter is built: requests for the viewer's own
        // job, suggested jobs otherwise.
        if (isSelfJob) {
            requestAdapter = new JobRequestAdapter(requestItems, this, true, this);
            suggestionsList.setAdapter(requestAdapter);
        } else {
            // The job adapter gets the current user and the session converted to the v2 form.
            jobAdapter = new JobAdapter(this, jobItems, true, activeUser, SessionConversionsKt.toSessionV2(activeSession));
            suggestionsList.setAdapter(jobAdapter);
        }

        jobsApi = SportsJobsAPI.getInstance(this);
        loadJob();

    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    public final void loadJob() {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(),
                StringBuilders.of("DetailedJobActivity").append(System.currentTimeMillis()).toString());
        // The dialog is handed to the callback; nothing in this method dismisses it.
        jobsApi.getSingleJob(jobId, new SingleJobCallback(this, progressDialog));
    }

    /**
     * Needs job already loaded, since it reads the job's sports, sent as their toString text, and
     * its id, along with the current suggestions page.
     */
    public final void loadSuggestedJobs() {
        jobsApi.getJobsBySports(job.getSports().toString(), job.get_id(), suggestionsPage,
                new JobsBySportsCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Branches on the identity of the clicked view; views not matched here are ignored.
        if (v == shareButton) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            // Two option strings from resources; the chosen index goes to JobOptionsClickListener.
            dialog.setItems(new String[] {
                    getResources().getString(R.string.detailed_event_activity_dialog_string_array_0),
                    getResources().getString(R.string.detailed_event_activity_dialog_string_array_1)
            }, new JobOptionsClickListener(this));
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

        } else if (v == contactButton) {
            // Reads the phone from job, so nothing happens until the job has loaded.
            if (job == null) {
                return;
            }
            // The contact event is logged before the call intent is started.
            Analytics.INSTANCE.sportsJobContact();
            IntentUtils.startCallAPhoneIntent(this, job.getContactPhone());

        } else if (v == messageAuthorButton) {

            // The guest check comes before the job check, so a guest gets the sign-in sheet even
            // while the job is still loading.
            if (isGuestSession()) {
                GuestUserBottomSheet.Companion.show(getSupportFragmentManager(), null);
                return;
            }

            if (job == null) {
                return;
            }

            Intent intent = IntentUtils.getChatIntent(this, job.getPostedBy().getName(),
                    job.getPostedBy().get_id(), job.getPostedBy().getProfilePic(),
                    job.getPostedBy().getCategory());

            // Analytics is logged and the chat opened only when an intent exists and some activity
            // can handle it; otherwise the tap does nothing.
            if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
                Analytics.INSTANCE.sportsJobMessage();
                startActivity(intent);
            }

        } else if (v == authorProfileImage) {
            // Unlike the message branch, this also guards against a job with no poster.
            if (job != null && job.getPostedBy() != null) {
                Intent intent = IntentUtils.getProfileIntent(this,
                        job.getPostedBy().get_id(), job.getPostedBy().getCategory());
                if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
                    Analytics.INSTANCE.sportsJobOpenAuthorProfile(job.getPostedBy().getCategory());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position, @NonNull JobRequestItemModel item) {
        // Passes the whole model, so the request screen renders it directly instead of fetching it
        // by id.
        startActivity(DetailedJobRequestActivity.getStartIntent(this, item));
    }

    @Override
    public void onItemLongClick(int position, @NonNull JobRequestItemModel item, @NonNull View v) {

    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "DetailedJobActivity";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "sport_job_details_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        // Runs on every resume, so returning from another screen logs a new view.
        ScreenAnalyticsLogger.logScreenView(this);
    }
}
