package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.payments.CartViewModel

internal suspend fun CreateCartLambda(scope: LiveDataScope<TaskResult<out Any>>, viewModel: CartViewModel, metadata: Map<String, Any?>, currency: Currency) {
  // Publish the loading state before the cart is created
  viewModel.requestState.setValue(viewModel.loadingState)
  scope.emit(viewModel.loadingState)
  val result = viewModel.paymentsRepository.createACart(metadata as Map<String, CartItem>, currency)
  // requestState and the emitted stream get the same result, success or error, so both stay in step.
  viewModel.requestState.setValue(result)
  scope.emit(result)
}
