/*
 * BankTransferData is Parcelable through @Parcelize, so it can be stored in a SavedStateHandle and
 * survive process recreation. The fragment itself holds no logic. Example: 250 rupees arrives as
 * amount 25000.
 */
package `in`.co.caltazo.caltazo.wallet

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize

/**
 * Payout screen that the redeem sheet returns to: the sheet leaves its choice in this entry's
 * SavedStateHandle under WITHDRAW_FUNDS_DATA_KEY.
 */
class CreateWalletPayoutFragment : Fragment() {

    /**
     * amount is in paise (the sheet multiplies rupees by 100).
     */
    @Parcelize
    data class BankTransferData(
        val walletId: String,
        val fundAccountId: String,
        val amount: Int,
    ) : Parcelable

    companion object {
        /**
         * The writer and the reader of the SavedStateHandle must both use this constant, or the
         * data is never found.
         */
        const val WITHDRAW_FUNDS_DATA_KEY = "x-withdraw-funds-data"
    }
}
