/*
 * Groups the payout screen's state: a cursor pagination client, observable minimum withdraw
 * amounts per wallet currency, a no-payouts flag and the loaded payout list.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.core.data.models.payments.PayoutWithFundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient

data class PayoutUiState (
    val payoutPagination: CursorBasedPaginationClient<Long>,
    val minimumWithdrawBalance: MutableLiveData<Map<WalletCurrency, Int>>,
    val userHaveZeroPayouts: MutableLiveData<Boolean>,
    val payoutList: ArrayList<PayoutWithFundAccount>
){
    /**
     * Returns null both when no minimum map has been posted yet and when the map has no CASH
     * entry.
     */
    fun getCashWithdrawBalance(): Int? {
        return minimumWithdrawBalance.value?.get(WalletCurrency.CASH)
    }

    /**
     * Replaces the data-class default so the output begins with "UiState".
     */
    override fun toString(): String {
        return "UiState(payoutPagination=$payoutPagination, minimumWithdrawBalance=$minimumWithdrawBalance, userHaveZeroPayouts=$userHaveZeroPayouts, payoutList=$payoutList)"
    }

}
