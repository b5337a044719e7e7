/*
 * Describes one wallet recharge plan parsed by Gson, pairing what the wallet receives
 * (rechargeValue and offeredValue in rechargeCurrency) with what the buyer pays (price in
 * currency, plus tax). As a ListItem it shows in base recycler lists as a plain data row that can
 * never be selected.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.StandardTax
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

data class WalletRechargePlan(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("highlight")
    val highlight: String?,
    @SerializedName("dp")
    val dp: Media,
    @SerializedName("rechargeCurrency")
    val rechargeCurrency: WalletCurrency,
    @SerializedName("rechargeValue")
    val rechargeValue: Int,
    @SerializedName("offeredValue")
    val offeredValue: Int,
    @SerializedName("tax")
    val tax: StandardTax,
    @SerializedName("currency")
    val currency: Currency,
    @SerializedName("price")
    val price: Int,
) : ListItem {
    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA

    override fun isItemSelectable(): Boolean = false

    override fun isItemSelected(): Boolean = false

    /**
     * Ignores the value, so selection state is never stored.
     */
    override fun setIsItemSelected(value: Boolean) {
        // no-op
    }

    /**
     * Adds the tax that getTaxOnValue computes on price to price itself: if getTaxOnValue(100.0)
     * yields a finalValue of 18.0, finalPrice is 118.0.
     */
    val finalPrice: Double
        get() = (tax.getTaxOnValue(price.toDouble()).finalValue + price)
}
