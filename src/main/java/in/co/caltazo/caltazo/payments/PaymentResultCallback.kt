/*
 * Handles the outcome of an order lookup made after a payment attempt, taking an untyped value and
 * casting it to TaskResult. An error triggers another order lookup through the activity while its
 * retry counter allows. Once retries run out, it finishes the cart activity as unpaid. Loading and
 * other states are ignored. Success resets the retry counter, records the charge and finishes the
 * activity, marked paid only when the order state is paid.
 */
package `in`.co.caltazo.caltazo.payments

import android.widget.Toast
import `in`.co.caltazo.caltazo.core.app.MixpanelAnalytics
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.OrderState

class PaymentResultCallback(
    private val activity: CartActivity,
    private val cartId: String,
    private val orderId: String
) : Function1<Any?, Unit>
{
    override fun invoke(value: Any?)
    {
        // Any value that is not a TaskResult makes this cast throw ClassCastException.
        val result = value as TaskResult<*>

        if (result is TaskResult.Error)
        {
            // Retries the order lookup until the retry budget runs out, then reports failure
            if (activity.retry.canRetry())
            {
                activity.observeOrderSync(cartId, orderId)
            } else
            {
                Toast.makeText(activity, "Payment Failed", Toast.LENGTH_SHORT).show()
                // Reset on this terminal path, as on success, so the shared retry state does not
                // carry into a later payment.
                activity.retry.reset()

                activity.setPaymentResultAndFinish(
                    false,
                    orderId,
                    cartId,
                    activity.startupData.cartItems.keys
                )
            }
            return
        }

        if (result is TaskResult.Loading) return

        if (result !is TaskResult.Success) return

        activity.retry.reset()

        // The success payload is assumed to be an Order; any other type throws here.
        val order = result.data as Order
        MixpanelAnalytics.trackCharge(order.finalOrderValue.toDouble())

        val message = when (order.state)
        {
            OrderState.paid -> "Payment Successfull"
            else -> "Payment Failed"
        }

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

        // A successful lookup whose order state is anything other than paid still finishes, with
        // false and the failure toast.
        val isPaid = order.state == OrderState.paid

        activity.setPaymentResultAndFinish(
            isPaid,
            orderId,
            cartId,
            activity.startupData.cartItems.keys
        )
    }
}
