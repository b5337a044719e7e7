/*
 * Models a shopping cart that holds items keyed by id, an optional coupon, and pre-calculated
 * totals that are serialized alongside them. When addItem, removeItem, changeCartItemQuantity,
 * applyCoupon or removeAppliedCoupon changes the cart, it ends by calling
 * calculateAndArrangeCartValue, which rebuilds the counts, totals, discount and final amount from
 * the items and coupon. The derived fields agree with the items only after that call, so writing
 * the public vars directly leaves them stale. empty() builds a zero-value cart in INR in the
 * created state.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CartState
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CouponType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cart(
    @SerializedName("_id") var _id: String?,
    @SerializedName("authorId") var authorId: String?,

    @SerializedName("state") var state: CartState,

    @SerializedName("items") var items: MutableMap<CartItemId, CartItem>,

    // pre-calculated values
    @SerializedName("numTotalItems") var numTotalItems: Int,
    @SerializedName("numTotalQuantity") var numTotalQuantity: Int,
    @SerializedName("totalCartAmount") var totalCartAmount: Amount,

    @SerializedName("cartTotalAmountDiscountPercentage") var cartTotalAmountDiscountPercentage: Percentage,
    @SerializedName("totalDiscountAmount") var totalDiscountAmount: Amount,
    @SerializedName("finalCartAmount") var finalCartAmount: Amount,

    @SerializedName("currency") var currency: Currency,

    @SerializedName("coupon") var coupon: Coupon?,

    @SerializedName("createdAt") var createdAt: Long?,
    @SerializedName("updatedAt") var updatedAt: Long?,
    @SerializedName("__v") var __v: Long?,
) : Parcelable {

    companion object {
        fun empty(): Cart {
            return Cart(
                null,
                null,
                CartState.created,
                mutableMapOf(),
                0,
                0,
                0.0,
                0.0,
                0.0,
                0.0,
                Currency.INR,
                null, null, null, null
            ).also {
                // With an empty item map this leaves every count and amount at zero and the final
                // amount equal to the zero total.
                it.calculateAndArrangeCartValue()
            }
        }
    }

    fun hasItem(itemId: CartItemId): Boolean {
        return items.containsKey(itemId)
    }

    fun notHasItem(itemId: CartItemId): Boolean {
        return !hasItem(itemId);
    }

    fun addItem(item: CartItem) {
        // Duplicate ids are rejected rather than merged, so raising an existing item's count must
        // go through changeCartItemQuantity.
        if (hasItem(item.id)) {
            throw IllegalArgumentException("item ${item.id} is already present in cart")
        }
        items[item.id] = item
        calculateAndArrangeCartValue()
    }

    fun removeItem(itemId: CartItemId): CartItem? {
        // An unknown id returns null without recalculating anything.
        val item = items[itemId] ?: return null
        items.remove(itemId)
        calculateAndArrangeCartValue()
        return item
    }

    fun changeCartItemQuantity(itemId: String, byQuantity: Int) {
        val item = items[itemId] ?: throw IllegalArgumentException("item not found in cart")
        // Quantity is floored at zero and the item stays in the map; for example quantity 2
        // changed by -5 becomes 0, not -3.
        item.quantity = (item.quantity + byQuantity).coerceAtLeast(0)
        item.calculateAndArrangeTotalAmount()
        calculateAndArrangeCartValue()
    }

    fun isCartEligibleForAppliedCoupon(): Boolean {
        val coup = coupon ?: return true
        // Only the minimum cart amount is checked, and a cart without a coupon counts as eligible;
        // applyCoupon does not call this.
        return if (totalCartAmount < coup.minEligibleCartAmount) false else true
    }

    fun applyCoupon(coupon: Coupon) {
        // A coupon must be removed explicitly before another can replace it.
        if (this.coupon != null) {
            throw IllegalArgumentException("cart already has a coupon applied to it. remove it before applying new coupon")
        }
        this.coupon = coupon
        calculateAndArrangeCartValue()
    }

    fun removeAppliedCoupon(): Coupon? {
        val coup = this.coupon ?: return null
        this.coupon = null
        calculateAndArrangeCartValue()
        return coup
    }

    /**
     * Recalculates each item's total via calculateAndArrangeTotalAmount, then the cart's item count,
     * quantity, total, discount and final amount according to the applied coupon.
     */
    fun calculateAndArrangeCartValue() {
        var tmpTotalItems = 0
        var totalCartVal = 0.0
        items.forEach {
            it.value.calculateAndArrangeTotalAmount()
            totalCartVal += it.value.totalAmount
            tmpTotalItems += it.value.quantity
        }
        // Distinct entries versus summed quantities: 3 of one item and 1 of another give 2 items
        // and a quantity of 4.
        numTotalItems = items.size
        numTotalQuantity = tmpTotalItems
        totalCartAmount = totalCartVal

        val coupon = coupon
        if (coupon == null) {
            totalDiscountAmount = 0.0
            cartTotalAmountDiscountPercentage = 0.0
            finalCartAmount = totalCartVal
        } else when (coupon.type) {
            CouponType.PERCENTAGE -> {
                // discountValue is read as a percent; with 10 on a 500 cart and a max of 30, 50 is
                // capped to 30 and the final amount is 470.
                val discountAmountForDiscountValy = (coupon.discountValue / 100) * totalCartAmount
                totalDiscountAmount = discountAmountForDiscountValy.coerceAtMost(coupon.maxDiscountValue)
                cartTotalAmountDiscountPercentage = coupon.discountValue
                finalCartAmount = totalCartAmount - totalDiscountAmount
            }

            CouponType.FLAT -> {
                // Capping at the cart total keeps the final amount from going negative; 200 off a
                // 150 cart gives a discount of 150, a percentage of 100 and a final amount of 0.
                totalDiscountAmount = coupon.discountValue.coerceAtMost(totalCartAmount)
                cartTotalAmountDiscountPercentage =
                    if (totalCartAmount > 0.0) totalDiscountAmount / totalCartAmount * 100.0 else 0.0
                finalCartAmount = totalCartAmount - totalDiscountAmount
            }

            CouponType.NONE -> {
                totalDiscountAmount = 0.0
                cartTotalAmountDiscountPercentage = 0.0
                finalCartAmount = totalCartAmount
            }
        }
    }

    /**
     * Reports the final amount after any discount, not the pre-discount total.
     */
    fun summary(): String {
        return """
            Cart ${_id} having $numTotalItems items of $numTotalQuantity quantity & worth $finalCartAmount
        """.trimIndent()
    }
}
