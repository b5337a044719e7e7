/*
 * Shows the sports-events screen. After the session check, it tests any ACTION_VIEW deep link
 * against the configured schemes, hosts and path prefix, then places an EventFragment in the
 * layout's frame. Screen views go to ScreenAnalyticsLogger using the class and name this activity
 * supplies. A failed check only logs and returns, which leaves the content view set but with no
 * toolbar title and no fragment.
 */
package `in`.co.caltazo.caltazo.sports_events

import android.content.Intent
import android.os.Bundle
import android.util.Log

import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.databinding.ActivitySportsEventBinding
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.ui.fragments.EventFragment
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

import unnamed.ScreenAnalyticsLogger

class SportsEventActivity : SessionActivity(), ScreenAnalytics {
    override fun getScreenClass(): String = "SportsEventActivity"
    override fun getScreenName(): String = "sports_events_root_screen"
    private lateinit var binding: ActivitySportsEventBinding

    private val tag = "SportsEventActivity"

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (notHasActiveSession()) return

        binding = ActivitySportsEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // Intents without ACTION_VIEW skip every check and go straight to the fragment.
            if (intent.action != null && intent.action == Intent.ACTION_VIEW) {
                val deepLink = intent.data ?: throw InsufficientDataException("no valid data found")
                val scheme = deepLink.scheme
                val host = deepLink.host
                // Scheme and host must both be non-null and listed in AppConfiguration, so a valid
                // scheme with an unlisted host still throws.
                if (scheme == null || host == null || !AppConfiguration.VALID_DEEPLINK_SCHEMES.contains(scheme) || !AppConfiguration.VALID_DEEPLINK_HOSTS.contains(host)) {
                    throw InsufficientDataException("no valid scheme or host found")
                }
                // This is a prefix test, so "/sports-events/home/extra" also passes. A null path
                // also raises an exception, which the catch below handles.
                if (!deepLink.path!!.startsWith("/sports-events/home")) {
                    throw InsufficientDataException("no valid path found")
                }
            }
        } catch (e: Exception) {
            Log.e(tag, "onCreate: error parsing intent", e)
            return
        }

        // set toolbar title
        setToolbarTitle(getString(R.string.string_activity_sports_event_toolbar_title))

        // open fragment
        val fragment = EventFragment()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace removes any fragment the frame already holds, and commit schedules the
        // transaction rather than running it at once.
        fragmentTransaction.replace(binding.layoutReplaceableFrame.id, fragment).commit()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen logs another view.
        ScreenAnalyticsLogger.logScreenView(this)
    }
}
