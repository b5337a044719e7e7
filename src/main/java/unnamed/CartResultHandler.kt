/*
 * Routes the results of several cart requests to CartActivity, with kind choosing what value
 * means. Kinds 2 and 6 receive a Cart or null and redraw through CartResultObserver.showCart.
 * Every other kind receives a TaskResult holding an Order and drives the progress dialog. On
 * success it stores the order and goes on to payment or to order sync, using the cart already held
 * in the ui state.
 */
package unnamed

import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.payments.CartActivity

/**
 * CartActivity's request results. Kind 2: a coupon was applied (null: not applied); 6: the coupon
 * was removed (null: not removed); 4: the Razorpay order was made, so the checkout opens; 5: an
 * order with nothing to pay was made, so it is synced with the server at once.
 */
class CartResultHandler(private val activity: CartActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2, 6 -> {
                val cart = value as Cart?
                if (cart != null) {
                    CartResultObserver.showCart(activity, cart)
                } else if (kind == 2) {
                    // A null for kind 2 is reported as coupon not found, while a null for kind 6
                    // gets the generic error.
                    Toast.makeText(activity, R.string.error_code_title_coupon_not_found, Toast.LENGTH_SHORT).show()
                } else {
                    activity.handleErrorAndShowDialog(ErrorCode.SOMETHING_WENT_WRONG)
                }
            }
            else -> when (val result = value as TaskResult<*>?) {
                is TaskResult.Loading -> activity.showProgressDialog()
                is TaskResult.Error -> {
                    activity.dismissProgressDialog()
                    // An error without its own code falls back to the generic one.
                    activity.handleErrorAndShowDialog(result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
                }
                is TaskResult.Success -> {
                    activity.dismissProgressDialog()
                    val order = result.data as Order
                    activity.uiState.order.value = order
                    // The order needs a loaded cart; the !! throws when uiState.cart is empty.
                    val cart = activity.uiState.cart.value!!
                    // Every kind other than 4 goes to order sync.
                    if (kind == 4) {
                        activity.initiatePaymentWithCartAndOrder(cart, order)
                    } else {
                        // Both ids must be present; the !! throws when either is null.
                        activity.observeOrderSync(cart._id!!, order._id!!)
                    }
                }
                // A null result shows nothing and leaves the progress dialog as it was.
                null -> Unit
            }
        }
    }
}
