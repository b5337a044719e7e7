/*
 * Mirrors each non-null cart into the v3 cart screen. The item list shared with the adapter is
 * replaced by the cart's items, then the total, the coupon label and the discount line are written
 * through the view binding. A null cart leaves the screen untouched.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.payments.v3.CartActivity
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.NumberFormatUtils

/**
 * payments.v3.CartActivity: shows the cart's items, coupon and totals.
 */
class CartStateObserver(private val activity: CartActivity, private val kind: Int) : Observer<Cart?> {
    override fun onChanged(value: Cart?) {
        val cart = value ?: return
        // The adapter holds this same list, so it is refilled in place.
        val items = activity.uiState.cartItemList as MutableList<ListItem>
        items.clear()
        items.addAll(cart.items.values)
        // Every item may have changed, so the adapter gets one full refresh rather than per-item
        // notifications.
        activity.cartItemListAdapter.notifyDataSetChanged()

        val binding = activity.viewBinding
        binding.textViewCartTotal.text = NumberFormatUtils.formatIndianCurrency(cart.totalCartAmount)
        binding.textViewLabelDiscountTotal.text =
            activity.getString(R.string.discount_s).format(cart.coupon?.code ?: "--")
        binding.textViewDiscountTotal.text =
            "- " + NumberFormatUtils.formatIndianCurrency(cart.totalDiscountAmount)
    }
}
