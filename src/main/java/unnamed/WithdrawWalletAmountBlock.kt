/*
 * Emits a loading state, calls the wallet data source to withdraw, then stores and emits its
 * result.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRedeemRequestBody
import `in`.co.caltazo.caltazo.wallet.WalletViewModel

private suspend fun LiveDataScope<TaskResult<*>>.withdrawWalletAmount(
    walletViewModel: WalletViewModel,
    userId: String,
    requestBody: WalletRedeemRequestBody
) {

    // The view model is set to loading before the network call, so it matches the first emitted
    // value.
    val requestStartState = walletViewModel.setRequestStateToLoading()
    emit(requestStartState)

    val requestEndState = walletViewModel.paymentsRepository.walletDataSource.withdrawWalletAmount(
        userId, requestBody
    )
    // The result is stored before it is emitted, so the view model and observers agree.
    walletViewModel.setRequestState(requestEndState)
    emit(requestEndState)
}
