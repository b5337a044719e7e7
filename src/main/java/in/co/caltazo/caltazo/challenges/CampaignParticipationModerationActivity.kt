/*
 * Shows a campaign's moderated participations in two tabs, demoted and disqualified. Each tab is a
 * fragment built for the same campaign id. The id comes either from a StartData extra made by
 * getStartIntent, or from a view deep link whose second path segment is a base64-encoded id.
 * Without an id the activity finishes before any layout is inflated. Once the pager is set up, the
 * campaign is loaded through the view model and copied into campaignMLD, whose observer puts the
 * title and tagline into the toolbar.
 */
package `in`.co.caltazo.caltazo.challenges

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.challenges.fragment.CampaignParticipationModerationFragment
import `in`.co.caltazo.caltazo.core.crypto.Base64Utils
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationModerationStatus
import `in`.co.caltazo.caltazo.databinding.ActivityCampaignParticipationModerationCampaignBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize

class CampaignParticipationModerationActivity : SessionActivity(), ScreenAnalytics {

    private var binding: ActivityCampaignParticipationModerationCampaignBinding? = null

    internal val viewModel by viewModels<ChallengeViewModel>()

    /**
     * Set in onCreate before the adapter is attached. createFragment reads it, so any path that
     * reaches the pager must have assigned it first.
     */
    private lateinit var campaignId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started either with StartData or through a campaign deep link (/campaign/{base64 campaign id})
        if (notHasActiveSession()) return
        // Reused to mean "a campaign id was obtained": the deep-link branch sets it to true only
        // after decoding a non-blank id.
        var startDataPresent = intent.hasExtra("key_start_data")
        if (!startDataPresent) {
            if (Intent.ACTION_VIEW == intent.action && intent.data != null) {
                val data = intent.data!!

                // A link with a rejected scheme or host, or with no path, closes the screen at
                // once; `return finish()` returns Unit from onCreate.
                if (AppConfiguration.notAValidDeepLinkScheme(data.scheme) ||
                    AppConfiguration.notAValidDeepLinkHost(data.host) ||
                    data.path == null
                ) {
                    return finish()
                }

                // For a path like /campaign/abc, pathSegments is ["campaign", "abc"], so index 1
                // holds the encoded id. Any path starting with that prefix is accepted.
                if (data.path?.startsWith("/campaign") == true &&
                    data.pathSegments.size >= 2 && data.pathSegments[1] != null
                ) {
                    campaignId = Base64Utils.fromBase64(data.pathSegments[1])
                    // An id that decodes to a blank string finishes instead of loading a
                    // nonexistent campaign.
                    if (campaignId.isBlank()) return finish()

                    startDataPresent = true
                }

            }
        } else {
            // API 33 and above use the typed overload; older releases fall back to the untyped
            // one.
            val startData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("key_start_data", StartData::class.java)
            } else {
                intent.getParcelableExtra<StartData>(
                    "key_start_data"
                )
            }

            // Throws if the extra exists but does not hold a StartData.
            campaignId = startData!!.campaignId
        }

        // Reached with false when a view intent had no data, or a valid link had a non-campaign
        // path.
        if (!startDataPresent) return finish()

        binding = ActivityCampaignParticipationModerationCampaignBinding.inflate(layoutInflater)
        val binding = binding!!
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.viewPager.adapter = ViewPagerAdapter(this)
        // Swiping is turned off, so the pages change only when a tab is tapped.
        binding.viewPager.isUserInputEnabled = false
        // Tab titles map by position and must stay in the same order as the fragments in
        // createFragment.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.setText(
                when (position) {
                    0 -> R.string.text_demoted
                    1 -> R.string.text_disqualified
                    else -> throw IllegalStateException("unsupported tab")
                }
            )
        }.attach()

        // Show the campaign in the toolbar once it is available
        val campaignLiveData = viewModel.campaignMLD
        campaignLiveData.observe(this, Observer { campaign ->
            if (campaign != null) {
                updateCampaignDetails(campaign)
            }
        })
        // Results with null data are skipped. A loaded campaign is pushed into campaignMLD, which
        // triggers the toolbar observer registered above.
        val result = viewModel.loadCampaignById(campaignId)
        result.observe(this, Observer { campaign ->
            if (campaign.data != null) {
                viewModel.campaignMLD.value = campaign.data
            }
        })
    }

    internal fun updateCampaignDetails(campaign: Campaign) {
        setToolbarTitle(campaign.title)
        setToolbarSubtitle(campaign.tagline)
    }

    override fun onDestroy() {
        // Clears the campaignMLD observers and drops the binding so the destroyed view is not
        // kept.
        viewModel.campaignMLD.removeObservers(this)
        binding = null
        super.onDestroy()
    }

    @Parcelize
    data class StartData(
        val campaignId: String
    ) : Parcelable {
    }

    inner class ViewPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        /**
         * Must match the two positions handled by the tab titles and createFragment; a larger
         * count would hit the throwing branches.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CampaignParticipationModerationFragment.newInstance(
                    campaignId,
                    CampaignParticipationModerationStatus.DEMOTED
                )
                1 -> CampaignParticipationModerationFragment.newInstance(
                    campaignId,
                    CampaignParticipationModerationStatus.DISQUALIFIED
                )
                else -> throw IllegalStateException("unsupported fragment position")
            }
        }
    }

    /**
     * Screen name and class reported through ScreenAnalytics.
     */
    override fun getScreenName(): String {
        return "campaign_moderation_screen"
    }

    override fun getScreenClass(): String {
        return "CampaignParticipationModerationActivity"
    }

    companion object {
        fun getStartIntent(
            context: Context,
            campaignId: String
        ): Intent {
            // Checked only when JVM assertions are enabled; otherwise a blank id reaches the
            // activity and is passed on unchanged.
            assert(campaignId.isNotBlank())

            return Intent(
                context,
                CampaignParticipationModerationActivity::class.java
            ).also {
                it.putExtra(
                    "key_start_data",
                    StartData(
                        campaignId = campaignId
                    )
                )
            }
        }
    }

}
