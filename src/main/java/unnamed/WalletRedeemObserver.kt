/*
 * Observes redeem results and reloads the wallet for the active user.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.wallet.WalletActivity

/**
 * After a successful redeem the wallet is fetched again, so the balances shown drop by the amount
 * sent to the bank. Each success is handled once.
 */
class WalletRedeemObserver(private val activity: WalletActivity) : Observer<Once<Boolean>?> {
    override fun onChanged(value: Once<Boolean>?) {
        // Comparing with true covers a null event, an already-handled one and a false result, so
        // only a fresh success reloads.
        if (value?.getContentIfNotHandled() == true) {
            activity.viewModel.getWalletForUser(activity.activeUser.id)
        }
    }
}
