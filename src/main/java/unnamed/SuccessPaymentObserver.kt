/*
 * Observes the server's record of a payment for CartActivity and ends the screen once a final
 * result arrives. The gateway's ids are kept so that a failure can still be reported with them.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentState
import `in`.co.caltazo.caltazo.payments.v3.CartActivity

/**
 * payments.v3.CartActivity: the gateway reported a payment, and the server recorded it. The screen
 * closes with success only when the server verified it; otherwise with failure.
 */
class SuccessPaymentObserver(
    private val activity: CartActivity,
    private val cartId: String,
    private val orderId: String,
    private val gateway: PaymentGateway,
    private val gatewayOrderId: String,
    private val paymentId: String,
    private val signature: String,
) : Observer<TaskResult<Payment>> {
    override fun onChanged(value: TaskResult<Payment>) {
        // Loading and any other result state are ignored, so the screen waits for a final result.
        when (value) {
            is TaskResult.Success -> {
                // data is asserted non-null, so a Success without data throws.
                val payment = value.data!!
                // Only authorized or captured counts as verified; any other state finishes with
                // failure while still passing the server's payment id.
                val verified = payment.state == PaymentState.authorized || payment.state == PaymentState.captured
                // Success reports the server's _id, while the Error branch falls back to the
                // gateway's paymentId.
                activity.finishWithResult(gateway, verified, cartId, orderId, payment._id)
            }
            is TaskResult.Error -> activity.finishWithResult(gateway, false, cartId, orderId, paymentId)
            else -> Unit
        }
    }
}
