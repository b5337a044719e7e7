/*
 * One click listener for two buttons on the participated-campaigns screen, with index choosing the
 * action. 0 contacts support with the screen name and the current session; any other value opens a
 * help link.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.challenges.fragment.ParticipatedCampaignsFragment
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.extensions.safeStart
import `in`.co.caltazo.caltazo.util.IntentUtils

class ParticipatedCampaignsClickListener(
    private val fragment: ParticipatedCampaignsFragment,
    private val index: Int
) : View.OnClickListener {
    private fun onClick1(view: View) {
        val intent = IntentUtils.getOpenLinkIntent("https://help.example/campaign/faq.html")
        // When no intent is built, the click does nothing.
        intent?.let {
            it.safeStart(fragment.requireContext())
        }
    }

    /**
     * The session is read at click time and may be null if none is active.
     */
    private fun onClick0(view: View) {
        IntentUtils.startContactSupportIntent(
            fragment.requireContext(),
            fragment.screenName,
            fragment.sessionViewModel.activeSession.value as Session?
        )
    }

    override fun onClick(view: View) {
        when (index) {
            0 -> onClick0(view)
            else -> onClick1(view)
        }
    }
}
