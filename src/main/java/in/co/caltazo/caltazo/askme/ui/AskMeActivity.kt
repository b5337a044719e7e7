/*
 * Shows a two-tab question screen that needs an active session. onCreate stops early without a
 * session; otherwise it may start question creation from a matching deep link, reads a bucket
 * filter from the intent (defaulting to "All") and gives the user and filter to
 * QuestionPagerAdapter, whose page 0 lists all questions and page 1 the user's own. The tabs are
 * bound to the pager, and the FAB uses the same listener as the deep link. A feature tutorial is
 * shown once and recorded in preferences, and a screen view is logged on each resume.
 */
package `in`.co.caltazo.caltazo.askme.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

import unnamed.CreateQuestionListener
import unnamed.ScreenAnalyticsLogger
import unnamed.SeeAllRefreshListener

/*
This screen is using the ViewPager2 pattern where it is used in context
with tabs.

Tab content pages:
1. All
2. My(s) Questions

And has following FAB
1. Create Question
*/
class AskMeActivity : SessionActivity(), ScreenAnalytics {
    /**
     * Assigned in onCreate only after the session check, so with no session it stays unset and
     * reading it throws.
     */
    lateinit var filterQuestionBucket: String
    lateinit var viewPager: ViewPager2

    /**
     * A single instance serves both the deep-link path and the FAB, so both start question
     * creation the same way.
     */
    val createQuestionListener = CreateQuestionListener(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning before setContentView leaves the views, filter and pager unset when there is
        // no session.
        if (notHasActiveSession()) {
            return
        }

        setContentView(R.layout.activity_askme)

        val intent = getIntent()
        val appLinkData: Uri? = intent.data
        // All four checks must pass; the null-safe compare makes a missing path false, and
        // startsWith also accepts longer paths such as "/askme/question/create/extra".
        if (appLinkData != null &&
            AppConfiguration.VALID_DEEPLINK_SCHEMES.contains(appLinkData.scheme) &&
            AppConfiguration.VALID_DEEPLINK_HOSTS.contains(appLinkData.host) &&
            appLinkData.path?.startsWith("/askme/question/create") == true
        ) {
            // open create question
            createQuestionListener.onClick(null)
        }

        // intent must have either "filterByQuestionBucket" option
        // or 'All' shall be selected by-default.
        filterQuestionBucket = intent.getStringExtra("filterByQuestionBucket") ?: "All"

        setToolbarTitle("#AskMe")
        viewPager = findViewById(R.id.viewpager)

        // this activity works on top of Session so know that
        // user is logged in to specific account.
        val activeUser = activeUser
        // The filter passed here is either the bucket id from the intent or the literal "All".
        viewPager.adapter = QuestionPagerAdapter(activeUser, filterQuestionBucket,this)

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // attach() needs the pager's adapter to be set first, which is why the adapter is assigned
        // on the line above.
        TabLayoutMediator(tabLayout, viewPager,
            SeeAllRefreshListener(this)).attach()

        findViewById<ExtendedFloatingActionButton>(R.id.fab_createQuestion).setOnClickListener(
            createQuestionListener)

        // if not seen a first time tutorial for feature discovery than show it.
        if (!AppPreferenceManager.INSTANCE.getAskMeActivityTutorial()) {
            // The flag is saved right after showFor, so the tutorial counts as seen once shown,
            // even if the user never taps the target.
            TapTargetView.showFor(this,
                UIUtils.genTapTarget(findViewById<ExtendedFloatingActionButton>(R.id.fab_createQuestion),
                    getString(R.string.askme_feature_discovery_item_create_question_title),
                    getString(R.string.askme_feature_discovery_item_create_question_desc)).tintTarget(false)
            )

            // set it
            AppPreferenceManager.INSTANCE.setAskMeActivityTutorial(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Consumes only the item with this id by going back; other items go to the superclass.
            R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the two pages on demand; the filter only affects page 0.
     */
    class QuestionPagerAdapter(val activeSessionUser: User,
            val filterQuestionBucket: String?,
                               fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when(position) {
                // "All" becomes null, so that page is unfiltered; a bucket id such as "b42" is
                // passed through as is.
                0 -> AskMeAllQuestionsFragment.newInstance(activeSessionUser = activeSessionUser,
                    filterQuestionByBucketId = filterQuestionBucket?.takeIf { it != "All" })
                1 -> AskMeSelfQuestionsFragment.newInstance(activeSessionUser = activeSessionUser)
                else -> throw RuntimeException("possible values for position are 0 or 1")
            }
        }
    }

    companion object {
        /**
         * The extra key must match the one onCreate reads; pass "All" for no filter.
         */
        fun getStartIntent(context: Context, selectedQuestionBucket: String): Intent {
            val intent: Intent = Intent(context, AskMeActivity::class.java)
            intent.putExtra("filterByQuestionBucket", selectedQuestionBucket)
            return intent
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends a screen view every time the screen comes back to the foreground, not just on
        // creation.
        ScreenAnalyticsLogger.sendScreenView(this)
    }

    /**
     * Together with getScreenName, these are the identifiers ScreenAnalyticsLogger receives
     * through this ScreenAnalytics instance.
     */
    override fun getScreenClass(): String = "AskMeActivity"

    override fun getScreenName(): String = "askme_root_screen"

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.sendScreenView(this)
    }
}
