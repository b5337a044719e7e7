/*
 * Maps invoice task results onto the activity's progress dialog. Loading shows the dialog, and
 * success or error dismisses it; errors are also logged and passed on to the error dialog.
 */
package unnamed

import android.util.Log

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.payments.InvoiceActivity

class InvoiceTaskResultHandler(val activity: InvoiceActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val result = data as TaskResult<*>
        when (result) {
            is TaskResult.Success -> {
                activity.dismissProgressDialog()
            }

            is TaskResult.Error -> {
                Log.e(InvoiceActivity.TAG, "requestStateMonitorObserver: error code = ${result.errorCode}, message = ${result.message}")
                activity.dismissProgressDialog()
                // errorCode is asserted non-null, so an Error result without a code throws here,
                // after the dialog has already been dismissed.
                result.errorCode!!.let { errorCode ->
                    activity.handleErrorAndShowDialog(errorCode)
                }
            }

            is TaskResult.Loading -> {
                activity.showProgressDialog()
            }
        }
    }
}
