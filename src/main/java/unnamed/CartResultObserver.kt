/*
 * Receives observed values for CartActivity and routes them by kind: a cart or an order goes
 * straight to its UI update, while any other kind treats the value as the TaskResult of creating
 * the cart. A successful result reaches showCart. It stores the cart, has the activity build the
 * local order, then recalculates that order and posts it again, so observers see the totals
 * already worked out.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.payments.CartActivity

/**
 * CartActivity: kind 0 shows a changed cart, 1 a changed order; 3 takes the result of creating
 * the cart, which is kept in the ui state with a local order worked out from it.
 */
class CartResultObserver(private val activity: CartActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A null cart or order is ignored, and a value of any other type makes the cast throw.
            0 -> (value as Cart?)?.let { activity.updateCartUI(it) }
            1 -> (value as Order?)?.let { activity.updateOrderUI(it) }
            else -> when (val result = value as TaskResult<*>?) {
                is TaskResult.Loading -> activity.showProgressDialog()
                is TaskResult.Error -> {
                    activity.dismissProgressDialog()
                    // An error without a code falls back to SOMETHING_WENT_WRONG, so a dialog
                    // still shows.
                    activity.handleErrorAndShowDialog(result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
                }
                is TaskResult.Success -> {
                    activity.dismissProgressDialog()
                    showCart(activity, result.data as Cart)
                }
                null -> Unit
            }
        }
    }

    companion object {
        /**
         * Keeps the cart and a local order with its taxes worked out, so the totals show before
         * the order is made on the server.
         */
        fun showCart(activity: CartActivity, cart: Cart) {
            activity.uiState.cart.value = cart
            activity.createOrderLocally(cart)
            // If uiState.order is still null after createOrderLocally, the cart stays stored and
            // no totals are computed.
            val order = activity.uiState.order.value ?: return
            order.calculateAndArrangeOrderValue()
            // The order was changed in place, so setting it again is what lets observers of the
            // order see the recalculated totals.
            activity.uiState.order.value = order
        }
    }
}
