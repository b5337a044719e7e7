/*
 * Holds one payout record parsed from JSON by Gson, binding each property to the key in its
 * SerializedName, along with its nested fund account and status details. Through ListItem it
 * offers itself to list code as a data row that is never selected. Every property is nullable, so
 * a missing key leaves null rather than failing.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.models.payments.enums.BankingPartner
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PayoutMode
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PayoutPurpose
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PayoutStatus
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

import java.util.Currency

/**
 * Currency is read from a currency code string by Gson's built-in Currency adapter.
 */
data class PayoutWithFundAccount(
    @SerializedName("_id")
    var _id: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("partner")
    var partner: BankingPartner?,
    @SerializedName("partnerPayoutId")
    var partnerPayoutId: String?,
    @SerializedName("fundAccount")
    var fundAccount: FundAccount?,
    @SerializedName("walletTransactionId")
    var walletTransactionId: String?,
    @SerializedName("currency")
    var currency: Currency?,
    @SerializedName("amount")
    var amount: Double?,
    @SerializedName("mode")
    var mode: PayoutMode?,
    @SerializedName("status")
    var status: PayoutStatus?,
    @SerializedName("purpose")
    var purpose: PayoutPurpose?,
    @SerializedName("utr")
    var utr: String?,
    @SerializedName("statusDetails")
    var statusDetails: RazorpayPayoutStatusDetails?,
    @SerializedName("createdAt")
    var createdAt: Long?,
    @SerializedName("narration")
    var narration: String?
): ListItem {

    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA

    /**
     * Returns false, matching isItemSelected and the empty setter, so selection state never
     * changes.
     */
    override fun isItemSelectable(): Boolean = false

    override fun isItemSelected(): Boolean = false

    // Payouts are not selectable, so selection changes are ignored
    override fun setIsItemSelected(value: Boolean) {}
}
