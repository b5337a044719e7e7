/*
 * Reacts to one-time campaign results by showing or dismissing the activity's progress dialog and,
 * for errors, showing an error dialog.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.campaigns_v2.CampaignActivity
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

class CampaignResultObserver(private val activity: CampaignActivity) : (Once<TaskResult<*>?>?) -> Unit {
    override fun invoke(t: Once<TaskResult<*>?>?) {
        // state is null when t is null or when getContentIfNotHandled gives null, and then nothing
        // happens.
        val state = t?.getContentIfNotHandled()
        state?.let {
            when (it) {
                is TaskResult.Error -> {
                    // The dialog is dismissed before the error check, so it closes even when no
                    // error dialog follows.
                    activity.dismissProgressDialog()
                    // No error dialog appears when errorCode is null or equals
                    // CAMPAIGN_PARTICIPATION_NOT_FOUND. The return only leaves this let block.
                    it.errorCode?.let { errCode ->
                        if (it.errorCode == ErrorCode.CAMPAIGN_PARTICIPATION_NOT_FOUND)
                            return@let
                        it.errorCode?.let {
                            activity.handleErrorAndShowDialog(it)
                        }
                    }
                }
                is TaskResult.Loading -> activity.showProgressDialog(false)
                is TaskResult.Success -> activity.dismissProgressDialog()
            }
        }
    }
}
