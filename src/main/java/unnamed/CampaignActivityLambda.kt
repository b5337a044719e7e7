/*
 * Routes one result into CampaignActivity, with kind choosing one of three handlers: kind 0 reacts
 * to a loaded campaign, kind 1 to a task result from the pre-participation check, and any other
 * kind to a task result from loading the campaign. Loading results are matched only so that they
 * do nothing.
 */
package unnamed

import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.campaigns_v2.CampaignActivity
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import kotlin.jvm.internal.Lambda

class CampaignActivityLambda(val activity: CampaignActivity, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                (result as Campaign?)?.let {
                    activity.showTutorialIfAvailable()
                    activity.loadParticipation()
                    activity.updateToolbarTitle()
                }
            }
            // A success must carry a number: for example 2 shows the exclusive-participation
            // error, while 0 starts participation, but only when the view model reports that it
            // holds a campaign object.
            1 -> {
                (result as? TaskResult.Error<*>)?.let {
                    activity.handleErrorAndShowDialog(it.errorCode!!)
                    LogUtils.logJoined(
                        "checksBeforeProceedingParticipationFlow: [ERROR] errorCode=",
                        it.errorCode,
                        " & errorMessage=",
                        it.message,
                        activity.screenClass
                    )
                } ?: (result as? TaskResult.Loading<*>)?.let {

                } ?: (result as? TaskResult.Success<*>)?.let {
                    if ((it.data!! as Number).toInt() > 0) {
                        activity.handleErrorAndShowDialog(ErrorCode.CAMPAIGN_REQUIRES_EXCLUSIVE_PARTICIPATION)
                    } else if (!activity.viewModel.notHasCampaignObject) {
                        activity.startParticipation()
                    }
                }
            }
            else -> {
                (result as? TaskResult.Error<*>)?.let {
                    // On error the campaign is cleared, the user is told it was not found and the
                    // activity closes, so the screen never stays open on a missing campaign.
                    activity.viewModel.campaign.value = null
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.error_code_title_campaign_not_found),
                        Toast.LENGTH_LONG
                    ).show()
                    activity.finish()
                } ?: (result as? TaskResult.Loading<*>)?.let {

                } ?: (result as? TaskResult.Success<Campaign>)?.let {
                    activity.viewModel.campaign.value = it.data!!
                }
            }
        }
    }
}
