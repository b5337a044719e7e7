/*
 * Receives the result of loading one event and writes it into DetailedEventActivity's views. The
 * progress dialog closes first, then the activity is checked before any view or Glide call is
 * made. A failure or null event only shows a toast; a success stores the event on the activity,
 * where ShareOptionClickListener reads its picture, and fills the image, title, place, dates,
 * sports, money fields, description and author.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_events.DetailedEventActivity;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.util.NumberFormatUtils;

/**
 * DetailedEventActivity: the loaded event. The progress dialog closes, and the event fills the
 * screen the same way the event cards show it.
 */
public class SingleEventCallback implements OnCompleteListener<EventItemModel> {
    public final DetailedEventActivity activity;
    public final ProgressDialog loadingDialog;

    public SingleEventCallback(DetailedEventActivity activity, ProgressDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onComplete(EventItemModel event, Throwable error) {
        // Closed before any early return so the spinner does not outlive the request; state loss
        // is allowed because the result can arrive after the activity saved its state.
        if (loadingDialog.isAdded()) loadingDialog.dismissAllowingStateLoss();
        // When the activity fails this check the result is dropped before Glide or any view is
        // touched.
        if (!DetailedEventActivity.isValidContextForGlide(activity)) return;
        if (error != null || event == null) {
            Toast.makeText(activity, R.string.sports_event_load_toast_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored on the activity so the share dialog can read the picture URL.
        activity.event = event;
        Glide.with(activity).load(event.getBackgroundInteractiveContentUrl()).placeholder(R.drawable.event_back)
                .into(activity.eventImage);
        activity.titleText.setText(event.getTitle());
        // Without a structured address the free-text place is shown; with one the text reads city,
        // state, country, for example "Pune, Maharashtra, India".
        if (event.getAddress() == null) {
            activity.locationText.setText(event.getPlace());
        } else {
            activity.locationText.setText(String.format("%s, %s, %s", event.getAddress().getCity(),
                    event.getAddress().getState(), event.getAddress().getCountry()));
        }
        activity.startDateText.setText(event.getFormattedStartDate());
        // The dash and end date show or hide together, so a one-day event shows the start date
        // alone.
        if (event.getEndDate() != null) {
            activity.dashText.setVisibility(View.VISIBLE);
            activity.endDateText.setVisibility(View.VISIBLE);
            activity.endDateText.setText(event.getFormattedEndDate());
        } else {
            activity.dashText.setVisibility(View.GONE);
            activity.endDateText.setVisibility(View.GONE);
        }
        // Sport codes are mapped to Sport values; a null or empty list hides both the heading and
        // the list.
        if (event.getSports() != null && !event.getSports().isEmpty()) {
            activity.sportsHeadingText.setVisibility(View.VISIBLE);
            activity.sportsRecycler.setVisibility(View.VISIBLE);
            activity.sportsRecycler.setItems(Sport.Companion.fromCodes(event.getSports()));
        } else {
            activity.sportsHeadingText.setVisibility(View.GONE);
            activity.sportsRecycler.setVisibility(View.GONE);
        }
        // Each amount reads NA when null, otherwise "Rs. " followed by NumberFormatUtils' text,
        // formatted in the app locale.
        activity.prizeText.setText(event.getPrizeMoney() == null ? "NA"
                : String.format(CaltaZo.getLocale(), "Rs. %s", NumberFormatUtils.format(event.getPrizeMoney())));
        activity.entryFeeText.setText(event.getEntryFee() == null ? "NA"
                : String.format(CaltaZo.getLocale(), "Rs. %s", NumberFormatUtils.format(event.getEntryFee())));
        activity.descriptionText.setText(event.getDescription());
        User author = event.getAuthor();
        // With no author, the author views keep whatever they held before.
        if (author != null) {
            activity.authorNameText.setText(author.getName());
            // The primary email is preferred, then the username with an @ prefix, for example
            // "@user1"; with neither the field is empty.
            activity.authorEmailText.setText(author.getPrimaryEmail() != null ? author.getPrimaryEmail()
                    : author.getUsername() != null ? "@" + author.getUsername() : "");
            Glide.with(activity).load(author.getProfilePic() == null ? null : author.getProfilePic().url())
                    .placeholder(R.drawable.icon_avatar_user).into(activity.authorProfileImage);
        }
    }
}
