/*
 * Handles button clicks on the change-username screen. Kind 0 opens a contact-support intent
 * tagged with this screen and the active session. Any other kind validates the typed username and,
 * if it passes, asks the view model to change it. Null text, lengths outside 5 to 31, and text not
 * matching PatternUtils.USERNAME each show their own error toast and stop the request.
 */
package unnamed

import android.view.View

import `in`.co.caltazo.fancytoast.FancyToast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.settings.ChangeUserNameActivity
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.PatternUtils

/**
 * The activity supplies the views, session, toasts and lazily held view model that both branches
 * rely on.
 */
class UsernameClickHandler(
    private val activity: ChangeUserNameActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                IntentUtils.startContactSupportIntent(
                    activity,
                    "change_username_screen",
                    activity.activeSession
                )
            }
            else -> {
                // text is nullable, so a missing Editable yields null and triggers the
                // validity-check toast.
                val newUsername = activity.binding.editTextUsername.text?.toString()
                val validatedUsername: String? = when {
                    newUsername == null -> {
                        activity.showColorToast(
                            activity.getString(R.string.activity_change_username_toast_title_validity_check),
                            activity.getString(R.string.activity_change_username_toast_message_validity_check),
                            FancyToast.Style.TOAST_ERROR
                        )
                        null
                    }
                    // The length limits are inclusive: 5 and 31 characters pass, while 4 and 32
                    // fail.
                    newUsername.length < 5 || newUsername.length > 31 -> {
                        activity.showColorToast(
                            activity.getString(R.string.activity_change_username_toast_title_invalid_username),
                            activity.getString(R.string.activity_change_username_toast_message_invalid_username),
                            FancyToast.Style.TOAST_ERROR
                        )
                        null
                    }
                    else -> {
                        val matcher = PatternUtils.USERNAME.matcher(newUsername)
                        if (matcher.matches()) {
                            // The value sent on is capture group 1 of the match, not the whole
                            // text, so the pattern decides which part becomes the username.
                            matcher.group(1)
                        } else {
                            activity.showColorToast(
                                activity.getString(R.string.activity_change_username_toast_title_invalid_username),
                                activity.getString(R.string.activity_change_username_toast_message_username_not_comply_patterns),
                                FancyToast.Style.TOAST_ERROR
                            )
                            null
                        }
                    }
                }
                // Any failed check leaves validatedUsername null, so no change request is made.
                if (validatedUsername != null) activity.viewModel.value.changeUsername(validatedUsername)
            }
        }
    }
}
