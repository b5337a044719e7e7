/*
 * Shows one campaign's participation moderation to signed-in athletes, as two tabs whose pages
 * cannot be swiped. The campaign id comes either from a parcelled StartData extra built by
 * getStartIntent, or from a VIEW deep link whose second path segment is Base64-decoded. If neither
 * source yields an id, the activity finishes before inflating any layout. Otherwise the pager
 * adapter gives each tab fragment that id plus a moderation status, and the shared view model
 * loads the campaign by the same id for this activity's observers.
 */
package `in`.co.caltazo.caltazo.campaigns_v2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.campaigns_v2.fragment.CampaignParticipationModerationFragment
import `in`.co.caltazo.caltazo.core.crypto.Base64Utils
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationModerationStatus
import `in`.co.caltazo.caltazo.databinding.ActivityCampaignParticipationModerationCampaignBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize
import unnamed.CampaignChangeObserver
import unnamed.CampaignsObserver
import unnamed.ModerationTabConfigurationStrategy
import unnamed.ScreenAnalyticsLogger

class CampaignParticipationModerationActivity : SessionActivity(), ScreenAnalytics {

    override fun getScreenClass() = "CampaignParticipationModerationActivity"
    override fun getScreenName() = "campaign_moderation_screen"

    override fun logScreenViewEvent() = ScreenAnalyticsLogger.logScreenViewEvent(this)

    private val viewModel: SharedCampaignViewModel by viewModels()

    /**
     * Assigned only in onCreate before the adapter is attached, because createFragment reads it
     * when building each tab.
     */
    private lateinit var campaignId: String

    /**
     * Nullable so onDestroy can drop the view hierarchy reference.
     */
    private var binding: ActivityCampaignParticipationModerationCampaignBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning this early skips layout, the pager and observers for users without a session
        // or who are not athletes.
        if (notHasActiveSession())                      return
        if (userNotIs(UserCategory.ATHLETE))            return

        val isValid = if (intent.hasExtra("key_start_data")) {
            // API 33 and later use the typed getter; older versions fall back to the deprecated
            // untyped one.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("key_start_data", StartData::class.java) else @Suppress("DEPRECATION") intent.getParcelableExtra<StartData?>("key_start_data")
            campaignId = data!!.campaignId
            true
        } else {
            val uri    = intent.data
            // Deep link of the form /campaign/<base64 encoded campaign id>
            val deeplink = if (intent.action == Intent.ACTION_VIEW && uri != null) {
                // Each failed check yields false. For a path such as /campaign/xyz, pathSegments
                // is [campaign, xyz] with size 2, so segment 1 is decoded. Because startsWith is
                // used, a first segment like campaigns also passes.
                if (!AppConfiguration.notAValidDeepLinkScheme(uri.scheme)) if (!AppConfiguration.notAValidDeepLinkHost(uri.host)) if (uri.path != null) if (uri.path!!.startsWith("/campaign")) if (uri.pathSegments.size >= 2) if (uri.pathSegments[1] != null) {
                    campaignId = Base64Utils.fromBase64(uri.pathSegments[1]!!)
                    // A decoded id that is blank still marks the launch invalid.
                    campaignId.isNotBlank()
                } else false else false else false else false else false else false
            } else false
            deeplink
        }
        // finish() is returned so that no later setup runs for an invalid launch.
        if (!isValid) return finish()
        binding = ActivityCampaignParticipationModerationCampaignBinding.inflate(layoutInflater)
        val binding = binding!!
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        binding.viewPager.adapter = ViewPagerAdapter(this)
        // Swiping is turned off, so pages change only through the tab layout linked below.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ModerationTabConfigurationStrategy()).attach()

        viewModel.campaign.observe(this, CampaignChangeObserver(this, 0))
        viewModel.loadCampaignById(campaignId).observe(this, CampaignsObserver(this, 1))
    }

    override fun onDestroy() {
        // Campaign observers are removed before the binding is released.
        viewModel.campaign.removeObservers(this)
        binding = null
        super.onDestroy()
    }

    inner class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        /**
         * Must stay 2 to match the positions that createFragment handles; any other position
         * throws.
         */
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            val status = when (position) {
                0    -> CampaignParticipationModerationStatus.DEMOTED
                1    -> CampaignParticipationModerationStatus.DISQUALIFIED
                else -> throw IllegalStateException("unsupported fragment position")
            }
            return CampaignParticipationModerationFragment.newInstance(
                campaignId, status
            )
        }
    }

    /**
     * Carries the campaign id through the intent extras under the key that onCreate checks.
     */
    @Parcelize
    data class StartData(val campaignId: String) : Parcelable

    companion object {

        /**
         * Builds an explicit intent to this activity, with the id wrapped in StartData under
         * key_start_data.
         */
        fun getStartIntent(context: Context, campaignId: String): Intent {
            campaignId.isBlank()
            return Intent(context, CampaignParticipationModerationActivity::class.java)
                .putExtra("key_start_data", StartData(campaignId))
        }
    }
}
