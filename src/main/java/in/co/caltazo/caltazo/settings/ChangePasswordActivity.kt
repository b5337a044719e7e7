/*
 * Runs the change-password screen. onCreate inflates the view binding, sets the toolbar title,
 * attaches click listeners to the contact-support text and the submit button, and observes the
 * shared view model's request state. onDestroy removes that observer before the superclass
 * teardown. Each resume logs a screen view through the fixed class and screen names returned
 * below.
 */
package `in`.co.caltazo.caltazo.settings

import android.os.Bundle
import androidx.activity.viewModels
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.databinding.ActivityChangePasswordBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.RequestStateObserver
import unnamed.ScreenAnalyticsLogger
import unnamed.SkipClickListener
import unnamed.SubmitClickListener

class ChangePasswordActivity : SessionActivity(), ScreenAnalytics {

    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes and is the one whose request state is observed.
     */
    private val viewModel: SharedChangeCredentialsViewModel by viewModels()

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitle(resources.getString(R.string.setting_activity_preference_key_title_password))

        binding.txtContactSupport.setOnClickListener(
            SkipClickListener(
                this,
                2
            )
        )

        binding.submit.setOnClickListener(
            SubmitClickListener(
                this,
                2
            )
        )

        viewModel.requestStateMonitor.observe(this, RequestStateObserver(this, 3))
    }

    override fun onDestroy() {
        viewModel.requestStateMonitor.removeObservers(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        ScreenAnalyticsLogger.logScreenView(this)
    }

    override fun getScreenClass(): String
        = "ChangePasswordActivity"

    override fun getScreenName(): String
        = "change_password_screen"

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

    companion object
}
