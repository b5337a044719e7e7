/*
 * Debits a user's wallet for campaign participation through the payments repository. It sets the
 * view model to loading, then stores the returned result in the request state and emits it,
 * whether it is a success or an error.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.participation.CampaignParticipationViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose

internal suspend fun CampaignDebitWalletLambda(scope: LiveDataScope<TaskResult<*>>, viewModel: CampaignParticipationViewModel, userId: String, amount: Int, currency: WalletCurrency, purpose: WalletTransactionPurpose, metadata: Map<String, Any?>) {
  viewModel.setRequestStateToLoading()
  // Each metadata value becomes a string, and a null value becomes the text "null".
  val result = viewModel.paymentsRepository.debitWallet(userId, amount, currency, purpose, metadata.mapValues { it.value.toString() })
  viewModel.setRequestState(result)
  scope.emit(result)
}
