/*
 * Turns a one-shot event carrying campaign state classes into filter chips on the live campaigns
 * fragment's chip recycler. Each class is matched by its simple name to a label string and
 * background drawable, and the chips are appended in list order. After the loop, the first chip is
 * selected only if the recycler started empty and now holds items.
 */
package unnamed

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.challenges.fragment.LiveCampaignsFragment
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.ui.chip.ChipItemModel

class CampaignChipMapper(
  private val fragment: LiveCampaignsFragment
) : (Once<List<Class<*>>>?) -> Unit {

  override fun invoke(once: Once<List<Class<*>>>?) {
    // Returns without touching the recycler when the event or its content is null.
    val data = once?.getContentIfNotHandled() ?: return
    // This is captured before adding so that the later check can tell a first fill from an append.
    // For example, empty before and three chips after selects index 0, while existing chips leave
    // the selection unchanged.
    val isEmpty = fragment.viewBinding.chipRecycler.isEmpty()
    for (item in data) {
      val simpleName = item.simpleName
      fragment.viewBinding.chipRecycler.addChipItem(
        when (simpleName) {
          CampaignState.ComingSoon::class.java.simpleName -> {
            ChipItemModel(
              0,
              simpleName,
              fragment.getString(R.string.label_upcoming_small_case),
              R.drawable.campaign_chip_background_coming_soon,
              12
            )
          }
          CampaignState.Live::class.java.simpleName -> {
            ChipItemModel(
              0,
              simpleName,
              fragment.getString(R.string.label_live),
              R.drawable.campaign_chip_background_live,
              12
            )
          }

          CampaignState.ParticipationEnded::class.java.simpleName -> {
            ChipItemModel(
              0,
              simpleName,
              fragment.getString(R.string.label_entry_closed),
              R.drawable.campaign_chip_background_live,
              12
            )
          }
          CampaignState.ResultAnnounced::class.java.simpleName -> {
            ChipItemModel(
              0,
              simpleName,
              fragment.getString(R.string.label_results_smaall_case),
              R.drawable.campaign_chip_background_joined,
              12
            )
          }
          CampaignState.ResultPending::class.java.simpleName -> {
            ChipItemModel(
              0,
              simpleName,
              fragment.getString(R.string.label_pending_small_case),
              R.drawable.campaign_chip_background_coming_soon,
              12
            )
          }
          CampaignState.Participated::class.java.simpleName -> {
            ChipItemModel(
              0,
              simpleName,
              fragment.getString(R.string.label_joined),
              R.drawable.campaign_chip_background_joined,
              12
            )
          }
          else -> {
            // Any class outside the six listed states throws IllegalStateException, and chips
            // already added earlier in the loop stay in place.
            error("item not supported simpleName=${item.simpleName}")
          }
        }
      )
    }
    if (isEmpty && !fragment.viewBinding.chipRecycler.isEmpty()) {
      fragment.viewBinding.chipRecycler.setItemSelected(0, true)
    }
  }
}
