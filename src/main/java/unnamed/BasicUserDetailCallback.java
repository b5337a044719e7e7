/*
 * Fills SponsoredAthleteActivity's profile views from a loaded User after closing the progress
 * dialog. Missing fields show empty text or leave the view unchanged, and the avatar falls back to
 * a placeholder.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.SponsorSide.SponsoredAthleteActivity;
import in.co.caltazo.caltazo.core.data.api.volley.BaseUserAPI;
import in.co.caltazo.caltazo.core.data.models.User;

/**
 * The sponsored athlete's basic details: name, username, gender, age, sport, contact and place.
 */
public class BasicUserDetailCallback implements BaseUserAPI.onUserDetailListener {
    public final SponsoredAthleteActivity activity;
    public final DialogFragment progressDialog;

    public BasicUserDetailCallback(SponsoredAthleteActivity activity, DialogFragment progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onGetUserDetail(@Nullable String errorMessage, User user) {
        // Dismisses before any other check, so the dialog closes even when the activity is
        // finishing or the load failed; allowing state loss avoids an exception after the state
        // has been saved.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        // A finishing activity gets no view updates.
        if (activity.isFinishing()) return;
        // The error message is not shown; any null user gets the generic toast.
        if (user == null) {
            Toast.makeText(activity, R.string.athlete_data_representation_activity_toast_txt_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.nameView.setText(user.getName());
        activity.displayNameView.setText(user.getUsername());
        // Gender is shown as its enum constant's declared name.
        activity.genderView.setText(user.getGender() == null ? "" : user.getGender().name());
        // UserProfileCallback.age gets the birth date as an ISO-8601 instant string.
        activity.ageView.setText(user.getDateOfBirth() == null ? ""
                : UserProfileCallback.age(user.getDateOfBirth().toInstant().toString()));
        activity.contactView.setText(user.getPrimaryMobile());
        activity.emailView.setText(user.getPrimaryEmail());
        // Without an address, the location and address views keep what they showed before.
        if (user.getAddress() != null) {
            activity.locationView.setText(user.getAddress().getCity());
            activity.addressView.setText(user.getAddress().getCity());
        }
        if (user.getInterests() != null && !user.getInterests().isEmpty()) {
            // Only the first interest in iteration order is shown, with underscores turned into
            // spaces, so TABLE_TENNIS becomes TABLE TENNIS.
            activity.sportView.setText(user.getInterests().iterator().next().replace("_", " "));
        }
        // When there is no profile picture, Glide gets a null model.
        Glide.with(activity).load(user.getProfilePic() == null ? null : user.getProfilePic().url())
                .placeholder(R.drawable.icon_avatar_athlete).into(activity.profilePicView);
    }
}
