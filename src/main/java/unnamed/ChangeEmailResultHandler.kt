/*
 * ChangeEmailResultHandler maps each TaskResult to the activity's progress dialog, and on an Error
 * it shows the error through handleErrorAndShowDialog. A null or unmatched value does nothing.
 */
package unnamed

import `in`.co.caltazo.caltazo.settings.ChangePrimaryEmailActivity
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import kotlin.jvm.internal.Lambda

internal class ChangeEmailResultHandler(private val activity: ChangePrimaryEmailActivity) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        when (val result = t as TaskResult<*>?) {
            is TaskResult.Error -> {
                activity.dismissProgressDialog()
                // The dialog is dismissed first, so the !! on a missing errorCode throws only
                // after it is gone.
                activity.handleErrorAndShowDialog(result.errorCode!!)
            }
            is TaskResult.Loading -> {
                activity.showProgressDialog()
            }
            is TaskResult.Success -> {
                activity.dismissProgressDialog()
            }
            else -> {}
        }
    }

}
