package `in`.co.caltazo.caltazo.challenges.fragment

import android.content.Context
import `in`.co.caltazo.caltazo.util.IntentUtils

/**
 * Puts the user in touch with support about a payment.
 */
class PaymentSupportActivity private constructor() {

    companion object {
        fun startActivity(context: Context, transactionType: TransactionType) {
            IntentUtils.startContactSupportIntent(
                context,
                "payment_support_screen",
                null,
                "I need help with ${transactionType.description}."
            )
        }
    }
}
