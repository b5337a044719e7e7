/*
 * Drives the coin wallet screen from LiveData values through one observer class whose behaviour is
 * picked by observerKind: 0 sets the redeem button and eligibility bar, 1 switches between the
 * payout list and the empty animation, 2 to 4 unwrap a TaskResult, and any other kind renders a
 * Wallet. Every kind writes into the fragment's viewBinding, uiState or walletViewModel, so the
 * fragment's view must exist when a value arrives. The wallet kind starts a chain: it loads
 * payouts and registers a new kind 4 observer whose result lands in
 * uiState.minimumWithdrawBalance.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.KYC
import `in`.co.caltazo.caltazo.core.data.models.payments.PayoutWithFundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.wallet.CoinWalletFragment
import kotlin.math.roundToInt

class CoinWalletObserver(
    private val fragment: CoinWalletFragment,
    private val observerKind: Int
) : Observer<Any?> {

    /**
     * Kind 2 maps a KYC lookup to the status UI, kind 3 appends a page of payouts, and any other
     * kind passed here (4 from onChanged) stores the minimum withdraw map.
     */
    private fun handleTaskResult(result: TaskResult<*>?) {
        when (observerKind) {
            2 -> {
                // A KYC_NOT_FOUND error is shown as no status by passing null; other errors and
                // Loading change nothing.
                if (result is TaskResult.Error<*> && result.errorCode == ErrorCode.KYC_NOT_FOUND) {
                    fragment.updateKYCStatusUI(null)
                } else if (result is TaskResult.Success<*>) {
                    result.data as KYC
                    fragment.updateKYCStatusUI(
                        result.data.verificationStatus
                    )
                }
            }
            // isLoading follows the request: true while Loading, false once Error or Success
            // arrives.
            3 -> if (result is TaskResult.Error<*>) {
                fragment.uiState.payoutPagination.isLoading = false
            } else if (result is TaskResult.Loading<*>) {
                fragment.uiState.payoutPagination.isLoading = true
            } else if (result is TaskResult.Success<*>) {
                fragment.uiState.payoutPagination.isLoading = false
                // The size before appending is the first inserted position, e.g. 20 rows plus a
                // page of 7 gives notifyItemRangeInserted(20, 7).
                val beforeAddSize: Int = fragment.uiState.payoutList.size
                val list: List<PayoutWithFundAccount> =
                    (result as TaskResult.Success<List<PayoutWithFundAccount>>).data!!
                val dataSize: Int = list.size
                fragment.uiState.payoutList.addAll(list)

                // A page shorter than limit marks the end, e.g. 7 items with a limit of 10; a full
                // page leaves isLastPage unchanged, and a later empty page then sets it.
                if (dataSize < fragment.uiState.payoutPagination.limit) {
                    fragment.uiState.payoutPagination.isLastPage = true
                }

                // The next cursor comes from the last item's _id and createdAt, both forced
                // non-null; an empty page keeps the previous cursor.
                if (dataSize > 0) {
                    fragment.uiState.payoutPagination.lastObjectId =
                        list.get(dataSize - 1)!!._id!!

                    fragment.uiState.payoutPagination.currentCursorPosition =
                        list.get(dataSize - 1)!!.createdAt!!
                }
                fragment.adapter.notifyItemRangeInserted(beforeAddSize, dataSize)

                // Derived from the whole list rather than the page, so an empty later page leaves
                // it false once rows exist.
                fragment.uiState.userHaveZeroPayouts.value =
                    fragment.uiState.payoutList.isEmpty()
            }
            else -> if (result !is TaskResult.Error<*> && result !is TaskResult.Loading<*> && result is TaskResult.Success<*>) {
                // Only a Success result reaches this assignment; its data is cast unchecked, so
                // null data clears the stored map.
                fragment.uiState.minimumWithdrawBalance.value = result.data as Map<WalletCurrency, Int>?
            }
        }
    }

    /**
     * Each value arrives as Any? and is cast by observerKind; a value of another type throws
     * ClassCastException.
     */
    override fun onChanged(onChangedObject: Any?) {
        when (observerKind) {
            0 -> {
                // The map's contents are not read; it only gates the update, which takes both
                // amounts from walletViewModel and uiState.
                val minimumWithdrawBalance = onChangedObject as Map<Int?, Int?>?
                if (minimumWithdrawBalance == null) {
                    Log.e(
                        fragment.screenClassName,
                        "addObservers: observer minimum balance. minimum balance map was null"
                    )
                    return
                } else if (fragment.walletViewModel.walletMLD.value == null) {
                    Log.d(
                        fragment.screenClassName,
                        "addObservers: minimumWithdrawBalance observer: wallet value was null"
                    )
                    return
                }
                val viewBinding = fragment.viewBinding
                // Both amounts are forced non-null, so past the null checks the wallet and the
                // withdraw requirement must already be loaded.
                val walletBalance: Double = fragment.walletViewModel.getWalletCashBalance()!!
                val withdrawBalance: Double = fragment.uiState.getCashWithdrawBalance()!!
                    .toDouble()

                val belowMinimumRedeemAmount: Boolean = walletBalance < withdrawBalance

                if (belowMinimumRedeemAmount) {
                    // The shortfall fills the string, e.g. a balance of 30 against a minimum of
                    // 100 passes 70.0.
                    val s = fragment.getString(R.string.earn_s_more_to_redeem).format(
                        withdrawBalance - walletBalance
                    )
                    viewBinding.buttonRedeemBalance.text = s
                    viewBinding.progressBarRedeemEligibility.visibility = View.VISIBLE
                    // Progress is the share of the minimum reached, capped at 100 and rounded: 30
                    // of 100 gives 30, 33.6 of 100 gives 34.
                    val progressValue = ((walletBalance * 100) / withdrawBalance).coerceAtMost(100.0).roundToInt()
                    viewBinding.progressBarRedeemEligibility.progress = progressValue
                    // Below the minimum the button opens a campaign instead of starting a
                    // withdrawal.
                    viewBinding.buttonRedeemBalance.setOnClickListener(
                        fragment.buttonOnOpenCampaignClickListener
                    )
                } else if (!belowMinimumRedeemAmount) {
                    viewBinding.buttonRedeemBalance.text =
                        fragment.getString(R.string.send_money_to_bank_account)
                    viewBinding.buttonRedeemBalance.setOnClickListener(
                        fragment.buttonOnRedeemAmountClickListener
                    )
                    // At or above the minimum, equal included, the bar is filled and hidden and
                    // the button starts the withdrawal.
                    viewBinding.progressBarRedeemEligibility.progress = 100
                    viewBinding.progressBarRedeemEligibility.visibility = View.GONE
                }
            }
            1 -> {
                // A null value leaves both views as they are.
                val isZeroPayouts: Boolean? = onChangedObject as Boolean?
                val viewBinding = fragment.viewBinding
                if (isZeroPayouts == true) {
                    viewBinding.recyclerViewPayouts.visibility = View.GONE
                    viewBinding.animationNoPayouts.visibility = View.VISIBLE
                } else if (isZeroPayouts == false) {
                    viewBinding.recyclerViewPayouts.visibility = View.VISIBLE
                    viewBinding.animationNoPayouts.visibility = View.GONE
                }
            }
            // Kinds 2, 3 and 4 all carry TaskResult values; handleTaskResult reads the kind again
            // to pick the handling.
            2, 3, 4 -> handleTaskResult(onChangedObject as TaskResult<*>?)
            else -> {
                // A null wallet is ignored; cash and totalCashCredited are forced non-null and
                // shown rounded to whole numbers.
                val wallet = onChangedObject as Wallet?
                if (wallet != null) {
                    val viewBinding = fragment.viewBinding
                    viewBinding.textViewWalletBalance.text =
                        wallet.cash!!.roundToInt()
                            .toString()

                    viewBinding.textViewTotalCashCredited.text =
                        fragment.getString(R.string.total_earnings).format(
                            wallet.totalCashCredited!!
                                .roundToInt()
                                .toString()
                        )
                    // Runs on every non-null wallet emission, and each run also registers a
                    // further kind 4 observer tied to viewLifecycleOwner.
                    fragment.loadPayouts(true)

                    fragment.walletViewModel.getMinimumWithdrawBalanceRequirement().observe(
                        fragment.viewLifecycleOwner, CoinWalletObserver(fragment, 4)
                    )
                }
            }
        }
    }
}
