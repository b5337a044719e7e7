/*
 * Shows the detail screen for one sports event and routes its buttons to sharing, calling,
 * discussion and the author's profile. onCreate quits early without an active session, takes the
 * event id from a deep-link "eid" query parameter or else an "eventId" extra, binds every view,
 * then calls loadEvent. loadEvent shows a progress dialog and asks SportsEventsAPI for the event,
 * handing this activity and the dialog to SingleEventCallback. The click handlers read the shared
 * event field and guard against it being null, so taps before the event arrives are ignored or use
 * fallbacks.
 */
package in.co.caltazo.caltazo.sports_events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.data.api.volley.SportsEventsAPI;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.ui.recycler.SportsRecycler;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.EventRefreshListener;
import unnamed.InterestedClickListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.ShareOptionClickListener;
import unnamed.SingleEventCallback;

public class DetailedEventActivity extends SessionActivity implements View.OnClickListener, ScreenAnalytics {
    public static final int DEFAULT_FLAG = 0;
    public DetailedEventActivity activity;
    public ImageButton shareButton;
    public ImageView eventImage;
    public TextView titleText;
    public TextView locationText;
    public TextView startDateText;
    public TextView dashText;
    public TextView endDateText;
    public SportsRecycler sportsRecycler;
    public TextView sportsHeadingText;
    public TextView prizeText;
    public TextView entryFeeText;
    public SocialTextView descriptionText;
    public MaterialButton discussionButton;
    public MaterialButton contactButton;
    public ImageView authorProfileImage;
    public ResizableDrawableTextView authorNameText;
    public TextView authorEmailText;

    /**
     * Returns false for a null context or an Activity that is destroyed or finishing. Any other
     * non-null context, such as a non-Activity context, returns true.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !(activity.isDestroyed() || activity.isFinishing());
        }
        return true;
    }

    public final void loadEvent() {
        final ProgressDialog loadingDialog = new ProgressDialog();
        // Appending the current time in milliseconds gives each dialog its own fragment tag, so
        // repeated loads never reuse a tag.
        loadingDialog.show(getSupportFragmentManager(), "DetailedEventActivity" + System.currentTimeMillis());
        // Needs both eventsApi and eventId to be set already, which onCreate does before calling
        // this.
        eventsApi.getSingleEvent(eventId, new SingleEventCallback(this, loadingDialog));
    }

    @Override
    public void onClick(final View v) {
        // Views are matched by identity against the stored fields, so a view not assigned in
        // onCreate never matches. Any other view reaching this listener does nothing.
        if (v == shareButton) {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            // Two string-resource options. ShareOptionClickListener gets this activity and is told
            // which index was chosen.
            final String[] options = new String[]{getString(R.string.detailed_event_activity_dialog_string_array_0),
                    getString(R.string.detailed_event_activity_dialog_string_array_1)};
            dialog.setItems(options, new ShareOptionClickListener(this));
            dialog.create().show();
        } else if (v == contactButton) {
            // The contact action needs a loaded event with a phone number. Otherwise the tap does
            // nothing and logs no analytics, because the log call comes after this check.
            if (event == null || event.getContactNumber() == null) {
                return;
            }
            Analytics.INSTANCE.sportsEventContact();
            IntentUtils.startCallAPhoneIntent(this, event.getContactNumber());
        } else if (v == discussionButton) {
            final Intent intent = new Intent(this, DiscussionActivity.class);
            // The "event_id" and "title" keys must match what DiscussionActivity reads with
            // getStringExtra.
            intent.putExtra("event_id", eventId);
            if (event != null) {
                intent.putExtra("title", event.getTitle());
            } else {
                intent.putExtra("title", this.getResources().getString(R.string.activity_main_botton_sports_event_title));
            }
            startActivity(intent);
        } else if (v == authorProfileImage) {
            // Same guard as contact: no profile opens until the event and its author are present.
            if (event == null || event.getAuthor() == null) {
                return;
            }
            final Intent profileIntent = IntentUtils.getProfileIntent(this, event.getAuthor().get_id(), event.getAuthor().getCategory());
            Analytics.INSTANCE.sportsEventOpenAuthorProfile(event.getAuthor().getCategory());
            startActivity(profileIntent);
        }
    }

    /**
     * Stays null until the loaded event is assigned. Every click path checks it before use.
     */
    public EventItemModel event;
    public SportsEventsAPI eventsApi;
    public String eventId;
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a session the method returns before setContentView. No view field is bound and
        // no load starts.
        if (notHasActiveSession()) {
            return;
        }

        setContentView(R.layout.activity_detailed_event);
        setToolbarTitle(getString(R.string.detailed_event_activity_toolbar_title));
        final Uri uri = getIntent().getData();
        // A deep link wins. For a URI ending "?eid=abc", eventId becomes "abc". A URI without
        // "eid" leaves it null, so the extras are tried next.
        if (uri != null) {
            eventId = uri.getQueryParameter("eid");
        }
        if (eventId == null) {
            final Bundle eventBundle = getIntent().getExtras();
            // Launching with neither a usable URI nor extras throws IllegalStateException, as does
            // a missing or null "eventId" extra.
            if (eventBundle == null) {
                throw new IllegalStateException("Activity invoked with insufficient data.");
            }
            eventId = eventBundle.getString("eventId");
            if (eventId == null) {
                throw new IllegalStateException("Event Id cannot be null here");
            }
        }
        final SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_parentLayout);
        // The refresh listener gets this activity and the layout so it can work with both.
        swipeRefreshLayout.setOnRefreshListener(new EventRefreshListener(this, swipeRefreshLayout));
        eventImage = findViewById(R.id.imageView_eventImage);
        // Clips the image to its view outline, so the background shape's corners apply to the
        // picture.
        eventImage.setClipToOutline(true);
        shareButton = findViewById(R.id.imageButton_shareEvent);
        shareButton.setOnClickListener(this);
        titleText = findViewById(R.id.textView_eventTitle);
        final ImageButton interestedButton = findViewById(R.id.imageButton_eventInterested);
        // InterestedClickListener gets this activity and the value 6 as is.
        interestedButton.setOnClickListener(new InterestedClickListener(this, 6));
        locationText = findViewById(R.id.textView_eventLocation);
        startDateText = findViewById(R.id.textView_eventStartDate);
        dashText = findViewById(R.id.textView_dash);
        endDateText = findViewById(R.id.textView_eventEndDate);
        sportsRecycler = findViewById(R.id.recyclerView_sports);
        sportsHeadingText = findViewById(R.id.textView_sportsHeading);
        prizeText = findViewById(R.id.textView_eventPrize);
        entryFeeText = findViewById(R.id.textView_entryFee);
        descriptionText = findViewById(R.id.textView_eventDescription);
        discussionButton = findViewById(R.id.button_eventDiscussion);
        discussionButton.setOnClickListener(this);
        contactButton = findViewById(R.id.button_eventContact);
        contactButton.setOnClickListener(this);
        authorProfileImage = findViewById(R.id.imageView_eventAuthorProfilePic);
        authorProfileImage.setClipToOutline(true);
        authorProfileImage.setOnClickListener(this);
        authorNameText = findViewById(R.id.textView_eventAuthorName);
        authorEmailText = findViewById(R.id.textView_eventAuthorEmail);
        // Must be set before loadEvent below, which calls through eventsApi.
        eventsApi = SportsEventsAPI.getInstance(this);
        activity = this;
        loadEvent();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // For the home/up item this calls super.onBackPressed and then still returns the
            // superclass result, without returning true itself.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the discussion or profile screen logs another
        // screen view.
        logScreenViewEvent();
    }

    @Override
    @NonNull
    public String getScreenClass() {
        // This string is the screen class this activity reports for screen-view logging.
        return "DetailedEventActivity";
    }

    @NonNull
    @Override
    public String getScreenName() {
        // Screen name reported alongside getScreenClass when a screen view is logged.
        return "sport_event_details_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }
}
