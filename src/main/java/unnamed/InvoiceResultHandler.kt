/*
 * Feeds successful task results into the invoice screen, reading the data as a cart in mode 0 and
 * as an order otherwise. Loading, error and null results are ignored.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.payments.InvoiceActivity

class InvoiceResultHandler(private val activity: InvoiceActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // A non-null input that is not a TaskResult makes this cast throw.
        handleResult(input as TaskResult<*>?)
    }

    fun handleResult(result: TaskResult<*>?) {
        when (mode) {
            0 -> {
                when (result) {
                    is TaskResult.Success<*> -> activity.updateCartUI(result.data!! as Cart)
                    else -> {}
                }
            }
            else -> {
                when (result) {
                    is TaskResult.Success<*> -> activity.updateOrderUI(result.data!! as Order)
                    else -> {}
                }
            }
        }
    }
}
