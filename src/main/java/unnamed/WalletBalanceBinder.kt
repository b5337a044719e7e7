/*
 * Shows a wallet fetch result in the main activity's app bar as formatted coin and diamond counts.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.mainscreen.MainActivity

internal class WalletBalanceBinder(
    private val activity: MainActivity,
) : (TaskResult<Wallet>) -> Unit {
    override fun invoke(result: TaskResult<Wallet>) {
        var diamondAmount = 0
        var coinAmount = 0

        // An error, a null wallet or null fields all fall back to zero. Example: cash null and
        // diamond 5 shows 0 coins and 5 diamonds.
        val amounts = if (result is TaskResult.Success) {
            result.data?.let { wallet ->
                coinAmount = wallet.cash?.toInt() ?: 0
                diamondAmount = wallet.diamond ?: 0
                coinAmount to diamondAmount
            }
        } else {
            null
        } ?: (coinAmount to diamondAmount)

        activity.binding.appBarMain.apply {
            // In the pair, first is the coin count and second the diamond count, as built above.
            textViewCoinAmount.text = CaltaZo.numberFormatter.format(amounts.first)
            textViewDiamondAmount.text = CaltaZo.numberFormatter.format(amounts.second)
        }
    }
}
