/*
 * Opens a fixed FAQ address from the app configuration, whichever view was clicked.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment
import `in`.co.caltazo.caltazo.core.extensions.safeStart
import `in`.co.caltazo.caltazo.util.IntentUtils

/**
 * The campaign screen's FAQ item: opens the campaign FAQ page.
 */
class FaqAlertClickListener(private val fragment: CampaignDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the link helper returns null, the safe call skips the start; requireContext throws
        // if the fragment is detached.
        IntentUtils.getOpenLinkIntent(AppConfiguration.DEFAULT_FAQ_URL)?.safeStart(fragment.requireContext())
    }
}
