package `in`.co.caltazo.caltazo.core.data.models.payments

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.models.payments.enums.TaxType

import kotlinx.parcelize.Parcelize

/**
 * A simple data class to hold the tax information.
 *
 * Note: The [finalValue] field is set by the [calculateFinalTaxValue] method.
 *
 * @property [name] The name of the given tax.
 * @property [summary] An optional summary of the tax.
 * @property [type] The type of the tax, a flat value or a percentage value
 * @property [value] The amount of the tax, whether a flat or percentage value
 * @property [finalValue] The final tax value. For percentage taxes it
 * depends on the cart value.
 *
 */
@Parcelize
data class Tax(
    @SerializedName("name") val name: String,
    @SerializedName("summary") val summary: String?,
    @SerializedName("type") val type: TaxType,
    @SerializedName("value") val value: Double,
    @SerializedName("finalValue") var finalValue: Double
): Parcelable {

    /**
     * Return the final tax value based on the type and value of the tax,
     * and store it in [finalValue].
     */
    fun calculateFinalTaxValue(finalCartValue: Double) = when (type) {
        // A flat tax ignores the cart value.
        TaxType.FLAT -> value
        // value is a percentage of the cart total, e.g. 18 on a cart of 500.0 gives 18 / 100 *
        // 500.0 = 90.0. Each call overwrites finalValue, so recalculate whenever the cart total
        // changes.
        TaxType.PERCENTAGE -> value / 100 * finalCartValue
    }.also { finalTaxValue ->
        finalValue = finalTaxValue
    }

}
