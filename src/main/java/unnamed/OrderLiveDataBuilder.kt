package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.payments.PaymentsViewModel

class OrderLiveDataBuilder(
    private val viewModel: PaymentsViewModel,
    private val orderId: String
) {
    suspend operator fun invoke(scope: LiveDataScope<TaskResult<*>>) {
        // Publish the loading state before the order is fetched
        viewModel._requestStateMonitor.setValue(viewModel.loadingState)
        val result = viewModel.paymentsRepository.getOrderById(orderId)
        // The same result goes to both the request state monitor and the LiveData scope, so both
        // kinds of observer receive it.
        viewModel._requestStateMonitor.setValue(result)
        scope.emit(result)
    }
}
