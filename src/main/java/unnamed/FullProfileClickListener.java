/*
 * Chooses the click's action from the owner's runtime type. For the registration-details fragment
 * it shows a multi-select SportPicker on the fragment's child fragment manager, and a
 * SportPickCallback bound to that fragment receives the picked sports. For
 * DetailedJobRequestActivity it opens the profile of the user on the loaded request. Any other
 * owner makes the click do nothing.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment;
import in.co.caltazo.caltazo.authenticationv2.ui.fragments.SportPickCallback;
import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;
import android.view.View;

import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.sports_jobs.DetailedJobRequestActivity;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * Click listener shared by several screens; the owner picks the action.
 * DetailedJobRequestActivity: the view-full-profile button opens the requester's profile.
 */
public class FullProfileClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public FullProfileClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof GetUserRegistrationDetailsFragment) {
            // The registration form's sports field: the picked sports go into the request.
            GetUserRegistrationDetailsFragment fragment = (GetUserRegistrationDetailsFragment) owner;
            SportPicker.displayMultiplePicker(fragment.getChildFragmentManager(), null, new SportPickCallback(fragment));
            return;
        }
        if (owner instanceof DetailedJobRequestActivity) {
            DetailedJobRequestActivity activity = (DetailedJobRequestActivity) owner;
            // The request may not be loaded yet, or it may have no user; in either case the tap is
            // ignored, so the profile intent is only built when an id and category exist.
            User user = activity.request == null ? null : activity.request.getUser();
            if (user == null) return;
            activity.startActivity(IntentUtils.getProfileIntent(activity, user.get_id(), user.getCategory()));
        }
    }
}
