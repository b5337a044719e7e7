package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.Keep

import `in`.co.caltazo.caltazo.core.data.models.payments.Tax

// Shared tax rates; each builds a Tax with its final value for a given amount
@Keep
enum class StandardTax(private val taxName: String,
                       private val taxSummary: String?,
                       private val taxType: TaxType,
                       private val taxValue: Double) {

    GST_18(taxName = "GST @ 18%", taxSummary = null, taxType = TaxType.PERCENTAGE, taxValue = 18.0);

    /**
     * Builds the Tax with a placeholder final value of 0.0, then calculateFinalTaxValue fills it
     * in for onAmount before the Tax is returned.
     */
    fun getTaxOnValue(onAmount: Double): Tax = Tax(taxName, taxSummary, taxType, taxValue, 0.0).also { tax ->
        tax.calculateFinalTaxValue(onAmount)
    }
}
