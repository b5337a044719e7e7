/*
 * The cart's payment summary is redrawn each time the observed order changes, and a null order
 * leaves the previous figures on screen.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.payments.v3.CartActivity
import `in`.co.caltazo.caltazo.util.NumberFormatUtils

/**
 * payments.v3.CartActivity: shows the order's taxes, charges and the amount to pay.
 */
class OrderStateObserver(private val activity: CartActivity, private val kind: Int) : Observer<Order?> {
    override fun onChanged(value: Order?) {
        val order = value ?: return
        val binding = activity.viewBinding
        // label_pay_via is a format string that is filled with the final order value in the
        // currency format.
        binding.labelPayVia.text = String.format(
            activity.getString(R.string.label_pay_via),
            NumberFormatUtils.formatIndianCurrency(order.finalOrderValue)
        )
        // Taxes and charges show as one figure, so taxes of 18 and charges of 20 show as a total
        // of 38.
        binding.textViewTaxTotal.text =
            NumberFormatUtils.formatIndianCurrency(order.finalTaxesValue + order.finalChargesValue)
        binding.textViewOrderTotal.text = NumberFormatUtils.formatIndianCurrency(order.finalOrderValue)
    }
}
