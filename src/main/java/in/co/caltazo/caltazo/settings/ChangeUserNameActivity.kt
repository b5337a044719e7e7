/*
 * Lets the signed-in user change their username. onCreate fills the field with the current
 * username, routes both buttons through UsernameClickHandler instances, and observes the view
 * model's requestStateMonitor until onDestroy. postChangeUsernameSuccess writes the new name into
 * the cached user and session, then returns it under EXTRA_USERNAME with RESULT_OK and finishes;
 * unlike the mobile screen, no operation state is observed or reset here.
 */
package `in`.co.caltazo.caltazo.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.databinding.ActivityChangeUsernameBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ChangeUsernameResultObserver
import unnamed.ObserverAdapter
import unnamed.UsernameClickHandler

class ChangeUserNameActivity : SessionActivity(), ScreenAnalytics {

    internal lateinit var binding: ActivityChangeUsernameBinding

    companion object {
        val TAG = "ChangeUserNameActivity"
        const val EXTRA_USERNAME: String = "x-username"
    }

    /**
     * Exposed as the Lazy, so callers read .value, and the view model is created on that first
     * read.
     */
    internal val viewModel = viewModels<SharedChangeCredentialsViewModel>()

    internal fun postChangeUsernameSuccess(username: String) {
        Log.d(TAG, "postChangeUsernameSuccess: start")
        try {
            val activeSession = activeSession
            val activeUser = activeUser
            Log.d(TAG, "postChangeUsernameSuccess: received session and user")
            // Edited in place and pushed through sessionViewModel; a failure is only logged, and
            // the finally block still returns the name.
            activeUser.username = username
            activeSession.user = activeUser
            sessionViewModel.updateActiveSessionUser(activeUser)
        } catch (e: Exception) {
            Log.e(TAG, "attemptChangeUsername: change in local db error", e)
        } finally {
            // The new username is handed back to the caller even when the local update fails.
            val intent = Intent()
            intent.putExtra(EXTRA_USERNAME, username)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeUsernameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitle(getString(R.string.setting_activity_preference_key_title_username))

        with(binding) {
            txtContactSupport.setOnClickListener(UsernameClickHandler(this@ChangeUserNameActivity, 0))
            submit.setOnClickListener(UsernameClickHandler(this@ChangeUserNameActivity, 1))

            // A null username leaves the field empty; otherwise it is shown with an @ prefix, so
            // kit appears as @kit.
            if (activeUser.username != null) {
                binding.editTextUsername.setText("@" + activeUser.username)
            }
        }

        viewModel.value.requestStateMonitor.observe(
            this,
            ObserverAdapter(4, ChangeUsernameResultObserver(this))
        )
    }

    override fun onDestroy() {
        viewModel.value.requestStateMonitor.removeObservers(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on each resume, under change_username_screen with TAG as the screen
        // class.
        logScreenViewEvent()
    }

    override fun getScreenName(): String {
        return "change_username_screen"
    }

    override fun getScreenClass(): String {
        return TAG
    }
}
