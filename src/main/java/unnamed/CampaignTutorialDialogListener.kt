/*
 * Toggles a per-user flag from the settings screen: the dialog is built with the flag's present
 * value, and its positive button stores the opposite.
 */
package unnamed

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.settings.SettingsActivity

/**
 * Positive button of the campaign tutorial dialog: stores the opposite of [currentlyShown] for the
 * active user and shows the new state as the preference's summary.
 */
class CampaignTutorialDialogListener(
    private val fragment: SettingsActivity.MyPreferenceFragment,
    private val currentlyShown: Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // With no active user, nothing is stored and the summary stays as it was.
        val user = fragment.activeUser ?: return
        AppPreferenceManager.INSTANCE.setKeyFlagShouldShowCampaignTutorialVideo(user.id, !currentlyShown)
        // The summary follows the stored value: true when shown stores false and reads disabled.
        fragment.prefCampaignTutorial.setSummary(if (currentlyShown) R.string.label_disabled else R.string.label_enabled)
    }
}
