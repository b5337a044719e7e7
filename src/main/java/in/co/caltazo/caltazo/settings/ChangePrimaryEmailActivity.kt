/*
 * Screen where the active user changes their primary email. onCreate binds the layout, shows the
 * current email, wires the submit and contact-support clicks, and observes the shared view model's
 * operationState and requestStateMonitor before resetting the state to INITIAL; onDestroy removes
 * those observers. postChangeEmailSuccess updates the locally cached user and returns the new
 * email with RESULT_OK.
 */
package `in`.co.caltazo.caltazo.settings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.databinding.ActivityChangeEmailBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ChangeEmailClickListener
import unnamed.ChangeEmailResultHandler
import unnamed.ObserverFunctionAdapter

class ChangePrimaryEmailActivity : SessionActivity(), ScreenAnalytics {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityChangeEmailBinding

    /**
     * Activity-scoped through viewModels(), so it survives configuration changes, and it is public
     * so ChangeEmailOtpVerificationListener can reach it.
     */
    val sharedViewModel: SharedChangeCredentialsViewModel by viewModels()

    internal val onVerifyEmailClickListener: View.OnClickListener = ChangeEmailClickListener(this, 0)

    /**
     * Any exception while reading activeSession or activeUser or saving the user is logged and
     * swallowed; fields already changed before the failure are not rolled back.
     */
    internal fun postChangeEmailSuccess(newEmail: String) {
        Analytics.changeEmail()
        Log.d(TAG, "postChangeEmailSuccess: start")
        try {
            val session = activeSession
            val user = activeUser
            user.primaryEmail = newEmail
            Log.d(TAG, "postChangeEmailSuccess: received session and user")
            session.user = user
            sessionViewModel.updateActiveSessionUser(user)
        } catch (e: Exception) {
            Log.e(TAG, "postChangeEmailSuccess: change in local db error", e)
        } finally {
            // the new email is returned to the caller even if the local update failed
            val intent = Intent()
            intent.putExtra(EXTRA_CHANGE_EMAIL, newEmail)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitle(resources.getString(R.string.setting_activity_preference_key_title_email))

        binding.txtContactSupport.setOnClickListener(
            ChangeEmailClickListener(
                this,
                1
            )
        )

        binding.submit.setOnClickListener(onVerifyEmailClickListener)

        // display current email
        binding.oldEmail.setText(activeUser.primaryEmail)

        sharedViewModel.operationState.observe(
            this,
            ObserverFunctionAdapter(2, ChangeEmailStateObserver(this))
        )

        sharedViewModel.requestStateMonitor.observe(
            this,
            ObserverFunctionAdapter(2, ChangeEmailResultHandler(this))
        )

        // Reset on every creation, including after rotation, because the activity-scoped view
        // model would otherwise keep the previous state.
        sharedViewModel.setCredentialOperationState(
            SharedChangeCredentialsViewModel.ChangeCredentialOperationState.INITIAL
        )
    }

    override fun onDestroy() {
        sharedViewModel.requestStateMonitor.removeObservers(this)
        sharedViewModel.operationState.removeObservers(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts as another screen view.
        logScreenViewEvent()
    }

    override fun getScreenClass(): String {
        return TAG
    }

    override fun getScreenName(): String {
        return TAG_SCREEN
    }

    companion object {
        private val TAG = ChangePrimaryEmailActivity::class.java.simpleName
        private const val TAG_SCREEN = "change_email_screen"

        /**
         * Key of the Intent extra that carries the new email in the RESULT_OK result.
         */
        const val EXTRA_CHANGE_EMAIL = "x_change_email"
    }
}
