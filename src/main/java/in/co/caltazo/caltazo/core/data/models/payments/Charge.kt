/*
 * Models a fee added to a cart, read from JSON and parcelable; finalValue keeps the last computed
 * amount and changes only when calculateFinalChargeValue is given the cart total.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.ChargeType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Charge(
        @SerializedName("name")
        val name: String,

        @SerializedName("summary")
        val summary: String?,

        @SerializedName("type")
        val type: ChargeType,

        @SerializedName("value")
        val value: Double,

        @SerializedName("finalValue")
        var finalValue: Double
) : Parcelable {

    fun calculateFinalChargeValue(finalCartValue: Double): Double {
        finalValue = when(this.type) {
            ChargeType.FLAT -> this.value
            // Here value is a percent of the cart, e.g. 5 on 200.0 gives 10.0.
            ChargeType.PERCENTAGE -> (this.value / 100) * finalCartValue
        }
        return finalValue
    }
}
