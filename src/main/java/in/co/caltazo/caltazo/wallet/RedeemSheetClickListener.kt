/*
 * Handles two buttons of the redeem-wallet sheet, chosen by the id given at construction. Id 0
 * opens bank account management and closes the sheet. Any other id checks the typed amount and the
 * selected account against the sheet's state and stops at the first failure with a toast. Once
 * every check passes, it sends a cash redeem request through the sheet's view model. It hands the
 * LiveData results to a RedeemWalletCallback.
 */
package `in`.co.caltazo.caltazo.wallet

import android.view.View
import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRedeemRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.VerificationStatus
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose
import `in`.co.caltazo.caltazo.wallet.bank.ManageBankAccountActivity
import unnamed.ObserverFunctionAdapter
import unnamed.RedeemWalletCallback

class RedeemSheetClickListener(
    private val redeemWalletBalanceBottomSheet: RedeemWalletBalanceBottomSheet,
    private val id: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                // requireContext throws once the fragment is detached, so a tap that arrives after
                // the sheet has gone does nothing.
                if (redeemWalletBalanceBottomSheet.isAdded) {

                    ManageBankAccountActivity.startSafe(
                        redeemWalletBalanceBottomSheet.requireContext()
                    )
                    // dismissAllowingStateLoss lets the dismiss go through even if the sheet's
                    // state has already been saved.
                    redeemWalletBalanceBottomSheet.dismissAllowingStateLoss()
                }

            }
            else -> {
                // The !! throws if the binding is null when the button is tapped.
                val binding = redeemWalletBalanceBottomSheet.viewBinding!!
                val amountString = binding.editTextRedeemAmount.text
                // The checks run in order and stop at the first failure: a non-blank whole amount, at
                // least 10, no more than the available balance, an account selected, and that
                // account verified.
                if (amountString.isNullOrBlank() || amountString.toString().toDoubleOrNull()?.rem(1) != 0.0) {
                    Toast.makeText(
                        redeemWalletBalanceBottomSheet.requireContext(),
                        redeemWalletBalanceBottomSheet.getString(R.string.enter_a_valid_amount),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Only whole values reach this line. "250" and "250.0" pass because rem 1 gives
                // 0.0, while "12.5" gives 0.5 and "abc" gives null, and both are rejected above.
                val walletBalanceToBeRedeemed = amountString.toString().toDouble()
                // The minimum is inclusive: 9 is rejected and 10 passes.
                if (walletBalanceToBeRedeemed < 10) {
                    Toast.makeText(
                        redeemWalletBalanceBottomSheet.requireContext(),
                        String.format(
                            redeemWalletBalanceBottomSheet.getString(R.string.amount_should_be_greater),
                            "10"
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val activeWalletBalance =
                    redeemWalletBalanceBottomSheet.startData.availableWalletBalance
                // An amount equal to the balance is allowed. With a balance of 100, redeeming 100
                // goes ahead and 101 is rejected.
                if (activeWalletBalance < walletBalanceToBeRedeemed) {
                    Toast.makeText(
                        redeemWalletBalanceBottomSheet.requireContext(),
                        String.format(
                            redeemWalletBalanceBottomSheet.getString(R.string.amount_should_be_lower),
                            redeemWalletBalanceBottomSheet.redeemableAmount.toString()
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                if (redeemWalletBalanceBottomSheet.uiState.selectedFundAccountPosition == null) {
                    Toast.makeText(
                        redeemWalletBalanceBottomSheet.requireContext(),
                        R.string.select_a_bank_account,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // The null check above has already returned, so this !! only ever sees a set
                // position.
                val selectedFundAccountPosition =
                    redeemWalletBalanceBottomSheet.uiState.selectedFundAccountPosition!!
                // The position indexes fundAccountsList. An index past its end throws, and the
                // verified check below still runs on whatever account is found.
                val fundAccount =
                    redeemWalletBalanceBottomSheet.uiState.fundAccountsList[selectedFundAccountPosition]
                if (fundAccount.verificationStatus != VerificationStatus.verified) {
                    Toast.makeText(
                        redeemWalletBalanceBottomSheet.requireContext(),
                        R.string.bank_account_not_verified_description,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                val walletId = redeemWalletBalanceBottomSheet.startData.walletId
                // _id!! throws if the chosen account has no id.
                val fundAccountId = fundAccount._id!!
                // The amount goes out as an Int; whole values within Int range lose nothing. The
                // activity is the lifecycle owner of the observer, so results keep arriving after
                // this sheet is dismissed, until the activity is destroyed.
                redeemWalletBalanceBottomSheet.viewModelLazy.value.redeemAmount(
                    walletId,
                    WalletRedeemRequestBody(
                        fundAccountId,
                        WalletCurrency.CASH,
                        walletBalanceToBeRedeemed.toInt(),
                        WalletTransactionPurpose.wallet_redeem
                    )
                )
                    .observe(
                        redeemWalletBalanceBottomSheet.requireActivity(),
                        ObserverFunctionAdapter(
                            13,
                            RedeemWalletCallback(
                                redeemWalletBalanceBottomSheet,
                                1
                            )
                        )
                    )
            }
        }
    }
}
