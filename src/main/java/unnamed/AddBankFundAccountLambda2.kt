/*
 * Emits a loading state into the LiveData scope, runs the bank fund account request through the
 * view model's repository, then stores the result on the view model before emitting it.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.WalletViewModel

suspend fun AddBankFundAccountLambda2(scope: LiveDataScope<TaskResult<*>>, viewModel: WalletViewModel, account: String, acc: String, name: String, ifsc: String, bankcode: String, banktype: String) {
    scope.emit(viewModel.setRequestStateToLoading())
    val result = viewModel.paymentsRepository.fundAccountDataSource.addABankFundAccount(account, acc, name, ifsc, bankcode, banktype)
    viewModel.setRequestState(result)
    scope.emit(result)
}
