/*
 * Shows the profile-views screen by placing a ProfileViewFragment into frame_layout and giving the
 * action bar a title and an up arrow. Up is handled as back, and every resume logs a screen-view
 * event with the class and name this activity reports through ScreenAnalytics.
 */
package `in`.co.caltazo.caltazo.profile_views.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ScreenAnalyticsLogger

class ProfileViewActivity : SessionActivity(), ScreenAnalytics {

    companion object {
        /**
         * Builds an explicit intent with no extras, so the screen opens without arguments.
         */
        fun getStartIntent(context: Context) : Intent {
            return Intent(context, ProfileViewActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_view)
        supportActionBar?.title = getString(R.string.profile_view_activity_action_bar_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, ProfileViewFragment())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // Up acts as back and then falls through to return true, marking the item handled;
                // other items return the superclass result.
                onBackPressed()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        ScreenAnalyticsLogger.logScreenViewEvent(this)
    }

    override fun getScreenClass(): String = "ProfileViewActivity"

    override fun getScreenName(): String {
        return "profile_views_screen"
    }

}
