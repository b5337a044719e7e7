/*
 * Observes the result of recording a failed payment and reacts only once that result settles.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.payments.v3.CartActivity

/**
 * payments.v3.CartActivity: once the failed payment is recorded (or could not be), the screen
 * closes with failure.
 */
class FailedPaymentObserver(
    private val activity: CartActivity,
    private val cartId: String,
    private val orderId: String,
    private val gateway: PaymentGateway,
) : Observer<TaskResult<Payment>> {
    override fun onChanged(value: TaskResult<Payment>) {
        // Loading is skipped. Success and error alike finish with false, passing the payment's
        // _id, or an empty string when the result carries no payment.
        if (value is TaskResult.Loading) return
        activity.finishWithResult(gateway, false, cartId, orderId, value.data?._id ?: "")
    }
}
