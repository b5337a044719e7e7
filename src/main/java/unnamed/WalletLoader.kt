/*
 * Fetches a user's wallet and records the result as the view model's request state. It then
 * publishes the wallet on success, or null otherwise.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.WalletViewModel

internal class WalletLoader(
    private val viewModel: WalletViewModel,
    private val userId: String,
) {
    suspend fun load() {
        val result = viewModel.paymentsRepository.getWalletForUser(userId)
        viewModel.setRequestState(result)
        if (result is TaskResult.Success) {
            viewModel.walletMLD.value = result.data!!
        } else {
            viewModel.walletMLD.value = null
        }
    }
}
