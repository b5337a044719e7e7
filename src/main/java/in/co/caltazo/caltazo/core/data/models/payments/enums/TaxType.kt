/*
 * Names whether a tax is a flat amount or a percentage.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.Keep

@Keep
enum class TaxType {
    FLAT,
    PERCENTAGE
}
