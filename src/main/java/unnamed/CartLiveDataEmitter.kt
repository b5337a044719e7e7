/*
 * Builds the block for a liveData builder that loads one cart by id and reports each request stage
 * through the view model's request monitor.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.payments.PaymentsViewModel

fun cartLiveDataEmitter(
    viewModel: PaymentsViewModel,
    cartId: String,
): suspend LiveDataScope<TaskResult<*>>.() -> Unit =
    {
        viewModel._requestStateMonitor.value = viewModel.loadingState
        viewModel.paymentsRepository.getCartById(cartId).let {
            // The monitor and the emitted LiveData get the same result object.
            viewModel._requestStateMonitor.value = it
            emit(it)
        }
    }
