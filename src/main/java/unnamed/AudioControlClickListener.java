/*
 * One click handler whose action depends on the runtime type of its owner. The owner is checked in
 * order for the achievement date icon, the video mute toggle, cart payment and closing the event
 * form. The first matching branch runs and returns. An owner of any other type makes the click do
 * nothing.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AddAchievementDialog;
import in.co.caltazo.caltazo.ui.picker.date.DatePicker;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import java.text.SimpleDateFormat;
import in.co.caltazo.caltazo.campaigns_v2.dialog.VideoPlayerDialogFragment;
import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.R;

import android.view.View;

import in.co.caltazo.caltazo.sports_events.CreateEventActivity;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateEventActivity: the toolbar's navigation button closes the form.
 * VideoPlayerDialogFragment: the speaker icon mutes or unmutes the video.
 */
public class AudioControlClickListener implements View.OnClickListener {
    /**
     * Each click tests this with instanceof to pick the branch.
     */
    public final Object owner;
    public final int kind;

    public AudioControlClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof AddAchievementDialog) {
            // the profile's add-achievement dialog: the date field's icon picks a date
            AddAchievementDialog dialog = (AddAchievementDialog) owner;
            // Starts the picker at the current time. The chosen date is formatted with
            // FromDateIconClickListener's DATE_FORMAT in the app locale before it fills dateField.
            DatePicker.show(dialog.getContext(), null, null, System.currentTimeMillis(),
                    date -> dialog.dateField.setText(new SimpleDateFormat(FromDateIconClickListener.DATE_FORMAT, CaltaZo.getLocale()).format(date)));
            return;
        }
        if (owner instanceof VideoPlayerDialogFragment) {
            // the video popup's speaker: toggles mute for every player and offers to keep it
            VideoPlayerDialogFragment dialog = (VideoPlayerDialogFragment) owner;
            // The mute flag lives in AppConfiguration, so the new state also reaches players that
            // read it later, not only this dialog's player.
            boolean mute = !AppConfiguration.isMediaMute;
            AppConfiguration.isMediaMute = mute;
            // Volume 0 silences the player and 1 restores full volume. For example, a player that
            // was unmuted before the click gets mute true, volume 0F and the ic_mute icon.
            dialog.getPlayer().setVolume(mute ? 0F : 1F);
            dialog.getBinding().imageViewAudioControl.setImageResource(mute ? R.drawable.ic_mute : R.drawable.ic_unmute);
            // The checkbox becomes visible on the first toggle, and nothing here hides it again.
            dialog.getBinding().checkBoxPreferenceChange.setVisibility(View.VISIBLE);
            return;
        }
        if (owner instanceof in.co.caltazo.caltazo.payments.v3.CartActivity) {
            // the v3 cart's Razorpay payment method
            ((in.co.caltazo.caltazo.payments.v3.CartActivity) owner).payWithRazorpay();
            return;
        }
        // This is the last check, so it needs no return; other owners fall through and nothing
        // happens.
        if (owner instanceof CreateEventActivity) {
            ((CreateEventActivity) owner).finish();
        }
    }
}
