/*
 * Holds a payment order that Gson reads and writes under the serialized field names and that
 * Android can pass between components as a Parcelable. calculateAndArrangeOrderValue derives the
 * tax, charge and final order totals from finalCartValue and the taxes and charges lists, then
 * stores them back into the mutable fields. empty() builds a blank order to start from.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.OrderState

import kotlinx.parcelize.Parcelize

import kotlin.math.roundToLong

@Parcelize
data class Order(
    @SerializedName("_id")
    var _id:String?,

    @SerializedName("gatewayOrderId")
    var gatewayOrderId:String?,

    @SerializedName("cartId")
    var cartId:String?,

    @SerializedName("state")
    var state:OrderState,

    @SerializedName("authorId")
    var authorId:String?,

    @SerializedName("finalCartValue")
    var finalCartValue:Double,

    @SerializedName("taxes")
    var taxes:List<Tax>,

    @SerializedName("charges")
    var charges:List<Charge>,

    @SerializedName("finalTaxesValue")
    var finalTaxesValue:Double,

    @SerializedName("finalChargesValue")
    var finalChargesValue:Double,

    @SerializedName("currency")
    var currency:Currency,

    @SerializedName("finalOrderValue")
    var finalOrderValue:Long,

    @SerializedName("notes")
    var notes:Map<String,String>?,

    @SerializedName("createdAt")
    var createdAt:Long?,

    @SerializedName("updatedAt")
    var updatedAt:Long?,

    @SerializedName("__v")
    var __v:Long?

):Parcelable {
    /**
     * Run this only after finalCartValue, taxes and charges are set, because each Tax and Charge
     * works out its amount from finalCartValue. Empty lists leave both totals at zero.
     */
    fun calculateAndArrangeOrderValue(){
        var finalTaxes: Double = 0.0
        taxes.forEach {
            finalTaxes += it.calculateFinalTaxValue(finalCartValue)
        }
        var finalCharges: Double = 0.0
        charges.forEach {
            finalCharges += it.calculateFinalChargeValue(finalCartValue)
        }
        this.finalTaxesValue = finalTaxes
        this.finalChargesValue = finalCharges
        // The sum is rounded to the nearest whole number, so 100.0 + 18.0 + 2.4 = 120.4 becomes
        // 120. Fractions survive only in the Double fields.
        this.finalOrderValue = (this.finalCartValue + this.finalTaxesValue + this.finalChargesValue).roundToLong()
    }

    companion object{
        fun empty(): Order{
            // Starts in the created state with INR, zero amounts and no ids or timestamps. Its
            // totals stay zero until calculateAndArrangeOrderValue runs.
            return Order(
                _id = null,
                gatewayOrderId = null,
                cartId = null,
                state = OrderState.created,
                authorId = null,
                finalCartValue = 0.0,
                taxes = listOf(),
                charges = listOf(),
                finalTaxesValue = 0.0,
                finalChargesValue = 0.0,
                currency = Currency.INR,
                finalOrderValue = 0,
                notes = null,
                createdAt = null,
                updatedAt = null,
                __v = null
            )
        }
    }
}
