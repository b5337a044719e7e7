/*
 * Models a payment coupon that Gson maps to and from JSON through the key in each SerializedName
 * annotation, while the Parcelize plugin generates its Parcel code so one instance can pass
 * between Android components.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CouponType
import kotlinx.parcelize.Parcelize

/**
 * Every property is a var, so equals and hashCode follow in-place edits; only _id,
 * termsNConditions, createdAt, updatedAt and __v may be null.
 */
@Parcelize
data class Coupon(
    @SerializedName("_id") var _id: String?,
    @SerializedName("name") var name: String,
    @SerializedName("summary") var summary: String,
    @SerializedName("termsNConditions") var termsNConditions: List<String>?,
    @SerializedName("code") var code: String,
    @SerializedName("type") var type: CouponType,
    @SerializedName("discountValue") var discountValue: Double,
    @SerializedName("minEligibleCartAmount") var minEligibleCartAmount: Double,
    @SerializedName("maxDiscountValue") var maxDiscountValue: Double,
    @SerializedName("maxUsagePerUser") var maxUsagePerUser: Int,
    @SerializedName("currency") var currency: Currency,
    @SerializedName("validFromTimestamp") var validFromTimestamp: Long,
    @SerializedName("validTillTimestamp") var validTillTimestamp: Long,
    @SerializedName("createdAt") var createdAt: Long?,
    @SerializedName("updatedAt") var updatedAt: Long?,
    @SerializedName("__v") var __v: Long?
) : Parcelable
