/*
 * Names a coupon's kind: flat, percentage, or NONE as a third choice.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.Keep

@Keep
enum class CouponType {
    FLAT,
    PERCENTAGE,
    NONE
}
