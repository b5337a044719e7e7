/*
 * Fetches the minimum balance needed for a withdrawal, stores that result on the view model, then
 * emits the same result into the LiveData scope.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.WalletViewModel

class MinimumBalanceFetchLambda(
    private val walletViewModel: WalletViewModel
): suspend (LiveDataScope<TaskResult<*>>) -> Unit
{
    override suspend fun invoke(liveDataScope : LiveDataScope<TaskResult<*>>){
        val requestState = walletViewModel.paymentsRepository.walletDataSource.minimumBalanceRequirementForWithdraw()
        walletViewModel.setRequestState(requestState)
        liveDataScope.emit(requestState)
    }
}
