/*
 * Shows the signed-in user's wallet as two tabs, cash and coins, and closes at once if there is no
 * active session. onCreate asks the view model for the user's wallet, connects a pager to a tab
 * layout and opens the tab named by the start intent's extra. start turns a WalletCurrency into
 * that tab index, and onCreate reads it back under the same key. Each resume attaches fresh
 * observers for request state and redeem results, then logs a screen view.
 */
package `in`.co.caltazo.caltazo.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.extensions.startActivitySafe
import `in`.co.caltazo.caltazo.databinding.ActivityWalletBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.WalletRedeemObserver
import unnamed.WalletResultObserver

class WalletActivity : SessionActivity(), ScreenAnalytics {

    private val tag = this::class.simpleName
    internal val viewModel: WalletViewModel by viewModels()

    /**
     * Set in onCreate and cleared in onDestroy; it stays null when the session check ends onCreate
     * early.
     */
    internal var binding: ActivityWalletBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check must come before any use of activeUser or activeSession, since both are read
        // below.
        if (notHasActiveSession()) {
            Log.e(tag, "onCreate: active session is null")
            finish()
            return
        }

        binding = ActivityWalletBinding.inflate(layoutInflater).apply {
            setContentView(root)

            viewModel.getWalletForUser(activeUser.id)

            val adapter = WalletPagerAdapter(this@WalletActivity, activeSession)
            setSupportActionBar(this.toolbar)
            setShowBackNavigation()
            setToolbarTitle(R.string.label_my_wallet)
            // With swiping off, pages change only through tab taps, which the mediator forwards,
            // or through setCurrentItem.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = adapter

            // Only positions 0 and 1 get a label; any further page would show an unlabeled tab.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.cash)
                    1 -> tab.text = getString(R.string.coins)
                }
            }.apply { if (!isAttached) attach() }

            // A missing extra falls back to 0, the cash tab, and false skips the scroll animation;
            // for example, start(context, WalletCurrency.COINS) stores 1, so the coins tab opens.
            viewPager.setCurrentItem(intent.getIntExtra(keySelectedScreen, 0), false)
        }
    }

    override fun onDestroy() {
        // Dropping the binding here stops the activity from holding its views after destroy.
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The last resume's observers go first, so one of each handles a result however often the screen resumes.
        viewModel.requestStateMonitor.removeObservers(this)
        viewModel.wasWalletRedeemSuccess.removeObservers(this)
        viewModel.requestStateMonitor.observe(this, WalletResultObserver(this))
        viewModel.wasWalletRedeemSuccess.observe(this, WalletRedeemObserver(this))

        logScreenViewEvent()
    }

    override fun getScreenName(): String {
        return "wallet_screen"
    }

    override fun getScreenClass(): String {
        return "WalletActivity"
    }

    companion object {
        const val keySelectedScreen = "x-selected-screen"

        /**
         * Starts the WalletActivity with the given currency type (default [WalletCurrency.CASH]).
         *
         * @param context Context of the caller
         * @param currency defines wallet screen that will be shown
         */
        fun start(context: Context, currency: WalletCurrency = WalletCurrency.CASH) {
            val intent = Intent(context, WalletActivity::class.java).apply {
                // CASH maps to 0, and every other currency maps to 1, matching the tab order in
                // the mediator.
                putExtra(keySelectedScreen, if (currency == WalletCurrency.CASH) 0 else 1)
            }
            context.startActivitySafe(intent)
        }
    }
}
