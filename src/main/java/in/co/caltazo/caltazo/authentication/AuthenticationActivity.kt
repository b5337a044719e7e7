/*
 * Hosts the authentication screens: it inflates the layout, looks up the navigation host, and
 * attaches a LoginResultObserver to the shared view model's request state for this activity's
 * lifecycle. A screen view event is logged on every resume. The view model's observers tied to
 * this activity are removed in onDestroy, before the superclass call.
 */
package `in`.co.caltazo.caltazo.authentication

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.BaseActivity
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.databinding.ActivityAuthenticationBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.LoginResultObserver

@AndroidEntryPoint
class AuthenticationActivity : BaseActivity(), ScreenAnalytics {

    private val viewModel: AuthenticationViewModel by viewModels()

    override fun getScreenName(): String = "authentication_parent_screen"

    override fun getScreenClass(): String = "AuthenticationActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        navHostFragment.navController

        // Observing output
        viewModel.requestStateMonitor.observe(this, LoginResultObserver(this))
    }
    
    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on creation, so coming back to this screen from
        // another activity logs the view again.
        logScreenViewEvent()
    }

    override fun onDestroy() {
        viewModel.removeAllObservers(this)
        super.onDestroy()
    }
}
