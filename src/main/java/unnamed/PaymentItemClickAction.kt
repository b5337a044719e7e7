/*
 * Opens InvoiceActivity for the payment tapped in the payments history list.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.payments.InvoiceActivity
import `in`.co.caltazo.caltazo.payments.PaymentsHistoryActivity
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener

/**
 * PaymentsHistoryActivity: a tapped payment opens its invoice.
 */
class PaymentItemClickAction(private val activity: PaymentsHistoryActivity) : ItemClickListener<Payment> {
    override fun onItemClick(position: Int?, t: Payment) {
        // The position is ignored; the payment object alone builds the invoice's start intent.
        activity.startActivity(InvoiceActivity.getStartIntent(activity, t))
    }
}
