/*
 * Handles the result of loading fund accounts for the redeem sheet. On success it appends only
 * verified accounts to the sheet's list, refreshes the adapter and sets userDoNotHaveBankAccounts;
 * loading, error and null results change nothing.
 */
package `in`.co.caltazo.caltazo.wallet

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.VerificationStatus

class RedeemAccountsLoadedLambda(
    private val redeemWalletBalanceBottomSheet: RedeemWalletBalanceBottomSheet,
) : Function1<TaskResult<List<FundAccount>?>?, Unit> {

    override fun invoke(taskResult: TaskResult<List<FundAccount>?>?) {
        when (taskResult) {
            is TaskResult.Error -> {
            }
            is TaskResult.Loading -> {
            }
            is TaskResult.Success -> {
                // data!! throws if a success result carries null, before anything is appended.
                redeemWalletBalanceBottomSheet.uiState.fundAccountsList.addAll(
                    taskResult.data!!.filter {
                        it.verificationStatus == VerificationStatus.verified
                    }
                )
                redeemWalletBalanceBottomSheet.adapter.notifyDataSetChanged()
                // The emptiness test runs on the whole list after the append, so accounts already
                // in it keep the flag false even when this result adds none.
                redeemWalletBalanceBottomSheet.uiState.userDoNotHaveBankAccounts.value =
                    redeemWalletBalanceBottomSheet.uiState.fundAccountsList.isEmpty()
            }
            null -> {}
        }
    }
}
