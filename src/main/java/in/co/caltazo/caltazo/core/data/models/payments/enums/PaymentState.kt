/*
 * Gives each payment state a colour resource and a label string resource for display.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import `in`.co.caltazo.caltazo.R

@Keep
enum class PaymentState(@ColorRes val colorRes: Int, val textRes: Int){
    created(R.color.yellow_ffbe00, R.string.pending),
    /**
     * authorized and captured share the green colour and success label, so both look alike;
     * created shows as pending.
     */
    authorized(R.color.green_3bb45a, R.string.success),
    captured(R.color.green_3bb45a, R.string.success),
    refunded(R.color.colorSecondary, R.string.refunded),
    failed(R.color.red_c10018, R.string.failed)
}
