/*
 * Click handler for the first-run language dialog. The tapped index picks a code from the parallel
 * array, and that code is saved along with a flag that the prompt was shown. The locale is then
 * applied, and the app restarts through a fresh intent while this activity finishes.
 */
package unnamed

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.ui.activities.SplashActivity
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.LocaleUtils

/**
 * First-run language choice: [languageCodes] is parallel to the dialog's items. The choice is
 * stored and applied, and the app starts again from the splash, which then routes on.
 */
class LanguageSelectListener(
    private val preferenceManager: AppPreferenceManager,
    private val languageCodes: Array<String>,
    private val activity: SplashActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // which must lie within languageCodes, or the array access throws.
        preferenceManager.setLanguagePreference(languageCodes[which])
        preferenceManager.setFirstRunLanguagePreferenceShown(true)
        LocaleUtils.applyLocalizedChanges(activity)
        dialog.dismiss()
        activity.startActivity(IntentUtils.getRestartAppIntent(activity))
        // Finishing removes the current splash, so only the restarted one stays on the back stack.
        activity.finish()
    }
}
