/*
 * Checks the session and the user's category, then hosts MyBookingsFragment in its container;
 * categories mapped to 1, 2, 3 or -1 are turned away with a toast. While resumed, it logs a screen
 * view and feeds the shared view model's request state to DisqualifiedParticipantsObserver, and it
 * drops that observer on pause.
 */
package `in`.co.caltazo.caltazo.bookings

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.databinding.ActivityMyBookingsBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.DisqualifiedParticipantsObserver
import unnamed.ScreenAnalyticsLogger

class MyBookingsActivity : SessionActivity(), ScreenAnalytics {

    companion object {
        /**
         * Code for any category outside the four mapped ones; 0 is not in the rejected set, so
         * those users get the screen.
         */
        const val INITIAL_VALUE = 0
    }

    lateinit var viewBinding: ActivityMyBookingsBinding
    val viewModel: BookingsSharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (notHasActiveSession())
            return
        // A null stored category is looked up as -1, and a null lookup result maps to -1, so both
        // are rejected below.
        val category = when (UserCategory.fromNumericCode(activeUser.category ?: -1)) {
            null -> -1
            UserCategory.ATHLETE -> 1
            UserCategory.SPONSOR -> 2
            UserCategory.ASSOCIATION -> 3
            else -> {
                INITIAL_VALUE
            }
        }
        // Unknown categories, athletes, sponsors and associations have no bookings screen
        if (category == -1 || category == 1 || category == 3 || category == 2) {
            finish()
            Toast.makeText(this,"Only available for coach, academy & doctors",Toast.LENGTH_SHORT).show()
            return
        }

        viewBinding = ActivityMyBookingsBinding.inflate(layoutInflater, null, false)
        setContentView(viewBinding.root)
        setToolbarTitle(R.string.activity_main_side_booking_title)

        supportFragmentManager.beginTransaction().run {
            replace(viewBinding.containerFragment.id, MyBookingsFragment()).commitAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing here and re-adding in onResume keeps a single observer attached while the
        // activity is in the foreground.
        viewModel.requestStateMonitor.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()

        viewModel.requestStateMonitor.observe(
            this,
            DisqualifiedParticipantsObserver(this, 1)
        )
    }

    override fun getScreenName() = "my_bookings_screen"

    override fun getScreenClass() = "MyBookingsActivity"

    final override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

}
