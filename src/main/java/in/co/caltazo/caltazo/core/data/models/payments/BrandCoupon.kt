/*
 * Holds a brand's coupon as Gson decodes it, with discount values, cart limits, a validity window,
 * terms and a redeem button. Every field is nullable. As a ListItem it shows up as a DATA row that
 * can never be selected, and expiry is checked against the device clock.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CouponType
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.uicore.widgets.Button

data class BrandCoupon(
    @SerializedName("_id")
    val _id: String?,

    @SerializedName("brandId")
    val brandId: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("summary")
    val summary: String?,

    @SerializedName("displayPicture")
    val displayPicture: Media?,

    @SerializedName("coverPicture")
    val coverPicture: Media?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("type")
    val type: CouponType?,

    @SerializedName("currency")
    val currency: Currency?,

    @SerializedName("discountValue")
    val discountValue: Double?,

    @SerializedName("minCartValue")
    val minCartValue: Double?,

    @SerializedName("maxDiscount")
    val maxDiscount: Double?,

    @SerializedName("tnc")
    val tnc: List<String>?,

    @SerializedName("usageInstructions")
    val usageInstructions: List<String>?,

    @SerializedName("redeemAction")
    val redeemAction: Button?,

    @SerializedName("validFrom")
    val validFrom: Long?,

    @SerializedName("validUpto")
    val validUpto: Long?,

    @SerializedName("createdAt")
    val createdAt: Long?,

    @SerializedName("brand")
    val brand: User?

) : ListItem {

    /**
     * Returns null when validUpto is absent, and otherwise compares it with
     * System.currentTimeMillis() as epoch milliseconds; for example, validUpto 1000 gives true at
     * time 1001 and false at time 1000.
     */
    fun hasExpired(): Boolean? = validUpto?.let { it < System.currentTimeMillis() }

    /**
     * Selection is disabled: the selected state is always false, and setIsItemSelected ignores its
     * value.
     */
    override fun isItemSelectable(): Boolean = false

    override fun isItemSelected(): Boolean = false

    override fun setIsItemSelected(value: Boolean) {}

    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA
}
