/*
 * walletLiveDataBuilder publishes a loading state and then the wallet result, writing each one
 * both to the view model's requestState and to the LiveData emitter.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.payments.CartViewModel

suspend fun walletLiveDataBuilder(
    emitter: LiveDataScope<TaskResult<*>>,
    cartViewModel: CartViewModel,
    userId: String
) {
    // Loading is set and emitted before the suspending fetch, so observers see it while the
    // request runs.
    cartViewModel.requestState.value = cartViewModel.loadingState
    emitter.emit(cartViewModel.loadingState)
    val result = cartViewModel.paymentsRepository.getWalletForUser(userId)
    cartViewModel.requestState.value = result
    emitter.emit(result)
}
