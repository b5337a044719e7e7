/*
 * Maps each payment method to a string resource for its display label.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.Keep
import androidx.annotation.StringRes
import `in`.co.caltazo.caltazo.R

@Keep
enum class PaymentMethod(@StringRes val strRes: Int) {
    card(R.string.card),
    netbanking(R.string.net_banking),
    wallet(R.string.wallet),
    emi(R.string.emi),
    upi(R.string.upi),
    na(R.string.na),
    sa_wallet(R.string.sa_wallet)
}
