/*
 * Maps each of the two payment gateways to the drawable resource holding its logo.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import `in`.co.caltazo.caltazo.R

@Keep
enum class PaymentGateway(@DrawableRes val iconRes: Int) {
    RAZORPAY(R.drawable.logo_razor_pay),
    CALTAZO(R.drawable.logo_caltazo_horizontal)
}
