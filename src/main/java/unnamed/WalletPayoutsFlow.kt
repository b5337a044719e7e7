/*
 * Loads one page of payouts for a user and status. It emits the view model's loading state first,
 * then stores the data source result as the view model's request state and emits it.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.WalletViewModel

class WalletPayoutsFlow(
    private val viewModel: WalletViewModel,
    private val userId: String,
    private val status: String,
    private val page: Int
) {
    suspend operator fun invoke(scope: LiveDataScope<TaskResult<*>>) {
        val result: TaskResult<*> = viewModel.setRequestStateToLoading()
        scope.emit(result)
        val result2: TaskResult<Any> =
                viewModel.paymentsRepository.payoutDataSource.getPayoutsForUser(userId, status, page)
        viewModel.setRequestState(result2)
        scope.emit(result2)
    }
}
