/*
 * Reacts to the user's KYC lookup before a wallet redeem. On success it reads the verification
 * status and either opens the redeem sheet or explains by toast why it cannot. Error, loading and
 * null results are ignored.
 */
package `in`.co.caltazo.caltazo.wallet

import android.widget.Toast
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.KYC
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.VerificationStatus

class WalletKycStatusLambda(private val coinWalletFragment: CoinWalletFragment) :
    Function1<TaskResult<KYC>?, Unit> {
    override fun invoke(kycDetailsResult: TaskResult<KYC>?) {
        when (kycDetailsResult) {
            is TaskResult.Success -> {
                // Both !! throw when the success result lacks data or a status.
                when (val verificationStatus =
                    kycDetailsResult.data!!.verificationStatus!!) {
                    VerificationStatus.verified -> {
                        // Every balance and id passed here is unwrapped with !!, so this throws
                        // unless the wallet and the withdraw balance are already loaded. The sheet
                        // goes into the fragment's child manager with no tag.
                        RedeemWalletBalanceBottomSheet.newInstance(
                            coinWalletFragment.walletViewModel.getWalletId()!!,
                            coinWalletFragment.activeUser.id,
                            coinWalletFragment.walletViewModel.getWalletCashBalance()!!,
                            coinWalletFragment.uiState.getCashWithdrawBalance()!!
                        ).show(coinWalletFragment.childFragmentManager, null)
                    }
                    VerificationStatus.pending -> Toast.makeText(
                        coinWalletFragment.requireContext(),
                        "Your KYC verification is pending. Please contact support",
                        Toast.LENGTH_LONG
                    ).show()
                    else -> {
                        // Reached by any status other than verified or pending.
                        Toast.makeText(
                            coinWalletFragment.requireContext(),
                            "Your KYC was reject. Please submit again or contact support.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            is TaskResult.Error -> {
            }
            is TaskResult.Loading -> {
            }
            null -> {}
        }
    }
}
