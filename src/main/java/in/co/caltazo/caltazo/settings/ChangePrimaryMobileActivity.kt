/*
 * Lets the signed-in user replace their primary mobile number. onCreate shows the current number,
 * wires the submit and contact-support buttons to click handlers, and observes operationState and
 * requestStateMonitor until onDestroy removes those observers. On success,
 * postChangePhoneNumberSuccess copies the number into the cached user and session, returns it as a
 * RESULT_OK extra under EXTRA_CHANGE_PHONE, and finishes.
 */
package `in`.co.caltazo.caltazo.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.databinding.ActivityPhoneVerificationBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ChangePrimaryMobileClickHandler
import unnamed.ChangePrimaryMobileResultObserver
import unnamed.ObserverAdapter

class ChangePrimaryMobileActivity : SessionActivity(), ScreenAnalytics {

    internal lateinit var binding: ActivityPhoneVerificationBinding
    private val tag = "ChangePrimaryMobileActivity"

    /**
     * Held as the Lazy itself rather than delegated with by, so every use goes through .value, and
     * the view model is created on that first read.
     */
    private val viewModel = viewModels<SharedChangeCredentialsViewModel>()

    companion object {
        const val EXTRA_CHANGE_PHONE = "x_change_primary_mobile"
    }

    internal val onVerifyMobileClickListener: View.OnClickListener =
        ChangePrimaryMobileClickHandler(this, 0)

    /**
     * Gives collaborators such as ChangePrimaryMobileOtpListener access to the view model, since
     * the Lazy field is private.
     */
    fun getSharedViewModel(): SharedChangeCredentialsViewModel = viewModel.value

    internal fun postChangePhoneNumberSuccess(phone: String) {
        // The analytics event is sent before the local update is tried, so it is recorded even
        // when that update throws.
        Analytics.changePhone()
        Log.d(tag, "postChangePhoneNumberSuccess: start")
        try {
            val activeSession = activeSession
            val activeUser = activeUser
            Log.d(tag, "postChangePhoneNumberSuccess: received session and user")
            // The user object is edited in place, set back on the session, then handed to
            // sessionViewModel; any exception along the way is only logged.
            activeUser.primaryMobile = phone
            activeSession.user = activeUser
            sessionViewModel.updateActiveSessionUser(activeUser)
        } catch (e: Exception) {
            Log.e(tag, "postChangePhoneNumberSuccess: change in local db error", e)
        } finally {
            // The new number is handed back to the caller even when the local update fails.
            val intent = Intent()
            intent.putExtra(EXTRA_CHANGE_PHONE, phone)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitle(resources.getString(R.string.setting_activity_preference_key_title_phone))

        with(binding) {
            txtContactSupport.setOnClickListener(ChangePrimaryMobileClickHandler(this@ChangePrimaryMobileActivity, 1))

            submit.setOnClickListener(onVerifyMobileClickListener)

            oldMobile.setText(activeUser.primaryMobile)
        }

        viewModel.value.operationState.observe(this, ObserverAdapter(3, ChangeMobileStateObserver(this)))

        viewModel.value.requestStateMonitor.observe(
            this,
            ObserverAdapter(3, ChangePrimaryMobileResultObserver(this))
        )

        // Set after both observers are attached, and again each time the activity is re-created,
        // such as after a configuration change.
        viewModel.value.setCredentialOperationState(SharedChangeCredentialsViewModel.ChangeCredentialOperationState.INITIAL)
    }

    override fun onDestroy() {
        viewModel.value.requestStateMonitor.removeObservers(this)
        viewModel.value.operationState.removeObservers(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs a fresh screen view.
        logScreenViewEvent()
    }

    override fun getScreenName(): String {
        return "change_mobile_screen"
    }

    override fun getScreenClass(): String {
        return tag
    }
}
