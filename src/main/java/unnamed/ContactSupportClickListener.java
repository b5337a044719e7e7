/*
 * Picks an action by testing the owner's runtime type in order, and the first match returns.
 * ChatActivity opens the image picker, and the sign-in and bookings fragments start contact
 * support with their screen name. SeasonDetailsActivity is passed to SeasonFetchCallback.rate, and
 * AddAchievementDialog hands its level input to LevelIconClickListener.pickLevel. Any other owner
 * makes the click do nothing.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.fragments.AuthenticationFlowEntryFragment;
import in.co.caltazo.caltazo.authenticationv2.ui.fragments.ForgotPasswordFragment;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;
import android.view.View;

import in.co.caltazo.caltazo.myvalue.dialogs.AddAchievementDialog;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AddAchievementDialog: the level field's end icon picks the level.
 */
public class ContactSupportClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ContactSupportClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof in.co.caltazo.caltazo.chats.ChatActivity) {
            // ChatActivity: the message field's start icon attaches an image (gallery or camera).
            ((in.co.caltazo.caltazo.chats.ChatActivity) owner).promptPickImage();
            return;
        }
        if (owner instanceof AuthenticationFlowEntryFragment || owner instanceof ForgotPasswordFragment
                || owner instanceof in.co.caltazo.caltazo.bookings.MyBookingsFragment) {
            // The sign-in screens' contact support label, and the bookings screen's contact support button.
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) owner;
            // These owners must also implement ScreenAnalytics, or the cast throws
            // ClassCastException. Their screen name is passed on, and the last two arguments are
            // null.
            IntentUtils.startContactSupportIntent(fragment.requireContext(), ((ScreenAnalytics) owner).getScreenName(), null, null);
            return;
        }
        // Rating is delegated to the static SeasonFetchCallback.rate with the activity.
        if (owner instanceof in.co.caltazo.caltazo.caltazo_training.ui.SeasonDetailsActivity) { SeasonFetchCallback.rate((in.co.caltazo.caltazo.caltazo_training.ui.SeasonDetailsActivity) owner); return; }
        if (owner instanceof AddAchievementDialog) {
            LevelIconClickListener.pickLevel((AddAchievementDialog) owner, ((AddAchievementDialog) owner).levelInput);
        }
    }
}
