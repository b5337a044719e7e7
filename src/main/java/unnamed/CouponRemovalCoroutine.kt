/*
 * Removes a coupon from the cart: requestState shows loading, then the repository result, and only
 * a success emits its data.
 */
package unnamed

import androidx.lifecycle.LiveDataScope

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.payments.CartViewModel

suspend fun LiveDataScope<Any>.removeCoupon(viewModel: CartViewModel, couponCode: String) {
    viewModel.requestState.value = viewModel.loadingState
    val result = viewModel.paymentsRepository.cartDataSource.removeCouponFromCart(couponCode)
    viewModel.requestState.value = result
    if (result is TaskResult.Success) {
        // The !! throws if a successful result carries null data.
        emit(result.data!!)
    }
}
