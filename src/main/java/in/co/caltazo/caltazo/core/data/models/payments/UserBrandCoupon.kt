/*
 * Links a user to a brand coupon, optionally embedding the brand User and BrandCoupon objects, and
 * presents that link as a plain list row through ListItem.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

/**
 * Every property is nullable, so any key may be missing or null.
 */
data class UserBrandCoupon(
    @SerializedName("_id") val _id: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("brandId") val brandId: String?,
    @SerializedName("couponId") val couponId: String?,
    @SerializedName("expiresAt") val expiresAt: Long?,
    @SerializedName("createdAt") val createdAt: Long?,
    @SerializedName("brand") val brand: User?,
    @SerializedName("coupon") val coupon: BrandCoupon?
): ListItem {
    /**
     * Always a DATA row.
     */
    override fun getItemKind(): ListItem.ItemKind {
        return ListItem.ItemKind.DATA
    }

    /**
     * Rows are never selectable.
     */
    override fun isItemSelectable(): Boolean {
        return false
    }

    override fun isItemSelected(): Boolean {
        return false
    }

    /**
     * Selection requests are ignored, and no selection state is stored.
     */
    override fun setIsItemSelected(value: Boolean) {
    }

}
