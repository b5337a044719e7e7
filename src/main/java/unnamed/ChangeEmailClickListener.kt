/*
 * Handles clicks on the change-primary-email screen: kind 0 checks the typed address and, if it
 * passes, asks the shared view model to validate it and observes the result, while any other kind
 * opens the contact support intent.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.fancytoast.FancyToast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.Utils
import `in`.co.caltazo.caltazo.settings.ChangePrimaryEmailActivity
import `in`.co.caltazo.caltazo.util.IntentUtils

/** Kind 0 validates the entered e-mail, any other kind opens contact support. */
class ChangeEmailClickListener(
    private val activity: ChangePrimaryEmailActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = activity.binding
                val email = binding.newEmail.text?.toString()
                // A null or malformed address never reaches the view model; the user gets an error
                // toast instead.
                if (email != null && Utils.isEmailValid(email)) {
                    val data = activity.sharedViewModel.validateEmail(email)
                    val resultHandler = EmailValidationResultHandler(activity, email)
                    // Observation is tied to the activity's lifecycle, and the handler receives
                    // the same address that was sent.
                    data.observe(activity, ObserverAdapter(2, resultHandler))
                } else {
                    activity.showColorToast(
                        null,
                        activity.getString(R.string.activity_change_email_toast_enter_valid_email),
                        FancyToast.Style.TOAST_ERROR
                    )
                }
            }
            else -> {
                IntentUtils.startContactSupportIntent(
                    activity,
                    "change_email_screen",
                    activity.activeSession
                )
            }
        }
    }
}
