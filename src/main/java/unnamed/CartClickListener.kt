/*
 * Handles clicks on the cart screen according to the action code given at construction: 0 creates
 * an order for payment, 1 removes the coupon, and any other value applies the coupon typed into
 * the coupon field. Each request goes through the activity's view model. The returned LiveData is
 * observed with the activity as lifecycle owner, and its result goes to a CartResultHandler whose
 * code (4, 5, 6 or 2) picks the follow-up handling.
 */
package unnamed

import android.util.Log
import android.view.View
import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CartState
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.OrderState
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.payments.CartActivity

class CartClickListener(
    private val activity: CartActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val cart = activity.uiState.cart.value
                val order = activity.uiState.order.value
                // A missing cart or order only logs an error and returns; nothing is thrown.
                if (cart == null || order == null) {
                    Log.e(activity.screenClass, "onWalletPaymentButtonClickListener: cart or order value is null")
                    return
                }
                // A cart or order that is already paid throws instead of creating a second order.
                if (cart.state == CartState.paid || order.state == OrderState.paid) {
                    throw IllegalStateException("onWalletPaymentButtonClickListener: cart or order was already paid. cart = " + cart + ", order = " + order)
                }
                // Only an amount left to pay goes through Razorpay
                if (cart.finalCartAmount > 0.0) {
                    // For example, 150.0 goes to RAZORPAY with handler 4, and 0.0 goes to CALTAZO
                    // with handler 5. A cart without an id throws here through !!.
                    activity.getViewModel().createOrder(PaymentGateway.RAZORPAY, cart._id!!, null)
                        .observe(activity, LiveDataObserverWrapper(27, CartResultHandler(activity, 4)))
                } else {
                    // A zero or negative amount creates the order through the CALTAZO gateway.
                    activity.getViewModel().createOrder(PaymentGateway.CALTAZO, cart._id!!, null)
                        .observe(activity, LiveDataObserverWrapper(27, CartResultHandler(activity, 5)))
                }
            }
            1 -> {
                val viewModel = activity.getViewModel()
                // Unlike action 0, nothing is checked here: a missing cart or cart id throws
                // NullPointerException.
                val cartId = activity.uiState.cart.value!!._id!!
                viewModel.removeCouponFromCart(cartId)
                    .observe(activity, LiveDataObserverWrapper(27, CartResultHandler(activity, 6)))
            }
            else -> {
                // Trimming means " SAVE10 " is sent as "SAVE10". An empty or whitespace-only entry
                // shows the toast instead.
                val couponCode = activity.viewBinding.editTextCouponCode.text?.toString()?.trim()
                if (couponCode != null && !couponCode.isBlank()) {
                    val cartId = activity.uiState.cart.value!!._id!!
                    activity.getViewModel().applyCoupon(cartId, couponCode)
                        .observe(activity, LiveDataObserverWrapper(27, CartResultHandler(activity, 2)))
                } else {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_a_valid_coupon_code), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
