/*
 * Turns a tapped recharge plan into a one-item cart keyed by the plan's _id and launches the cart
 * through the fragment's paymentLauncher. The payment result comes back to that launcher's
 * callback in DiamondWalletFragment. The plan's currency is passed both in the item and in
 * StartupData.
 */
package `in`.co.caltazo.caltazo.wallet

import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRechargePlan
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CartItemType
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.payments.CartActivity

class RechargePlanOnClickListener(private val fragment: DiamondWalletFragment): ListItemInteractionListener<WalletRechargePlan> {
    override fun onItemClick(position: Int, data: WalletRechargePlan) {
        val items = HashMap<String, CartItem>()
        // The last two values are both the price as a Double (price * 1). For example, a price of
        // 99 gives 99.0 and 99.0.
        items[data._id] = CartItem(
            data._id,
            "Buy ${data.rechargeValue} Diamonds \uD83D\uDC8E",
            data.title,
            null,
            data.dp.url(),
            CartItemType.WALLET_RECHARGE_PLAN,
            1,
            data.currency,
            data.price.toDouble(),
            data.price * 1.toDouble()
        )

        /* Switch to cart activity for placing order for item */
        fragment.paymentLauncher.launch(CartActivity.StartupData(cartItems = items, currency = data.currency))
    }
}
