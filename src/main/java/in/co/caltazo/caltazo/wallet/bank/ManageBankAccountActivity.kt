/*
 * Runs the bank account management screen: a swipe-refreshable vertical list of the active user's
 * fund accounts, an add button, and edit and delete actions routed through the adapter's
 * interaction listener. onCreate builds the views, an empty UI state and the adapter, then starts
 * observing the user's accounts from WalletViewModel. The request-state observer is attached in
 * onResume and removed in onPause.
 */
package `in`.co.caltazo.caltazo.wallet.bank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.core.extensions.safeStart
import `in`.co.caltazo.caltazo.databinding.ActivityManageBankBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import `in`.co.caltazo.caltazo.wallet.WalletViewModel
import unnamed.ActionClickListener
import unnamed.BankAccountsUiState
import unnamed.DispatchLambda
import unnamed.DispatchLambda2
import unnamed.ManageBankAccountErrorHandler
import unnamed.ObserverFunctionAdapter
import unnamed.SwitchingCallbackAdapter

class ManageBankAccountActivity : SessionActivity(), ScreenAnalytics {

    override fun getScreenName(): String
        = "manage_bank_account_screen"

    override fun getScreenClass(): String
        = ManageBankAccountActivity::class.simpleName!!

    var binding: ActivityManageBankBinding? = null

    private val viewModel by viewModels<WalletViewModel>()

    lateinit var uiState: BankAccountsUiState

    lateinit var adapter: BankAccountAdapter

    fun observeBankAccounts() {
        // Depends on activeUser from SessionActivity. It is called once, at the end of onCreate,
        // after the adapter is in place.
        viewModel.getBankAccountsForUser(activeUser.id)
            .observe(this@ManageBankAccountActivity, ObserverFunctionAdapter(17, DispatchLambda(this, 19)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageBankBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // uiState must exist before the adapter is built, because the adapter is given
        // uiState.bankAccountList, and reading the lateinit any earlier would throw.
        uiState = BankAccountsUiState(arrayListOf())
        setToolbarTitle(R.string.manage_bank_account)
        val binding = this.binding!!
        binding.swipeRefreshLayout.setOnRefreshListener(SwitchingCallbackAdapter(3, binding, this))
        adapter = BankAccountAdapter(this, uiState.bankAccountList,
            object : BankAccountAdapter.InteractionListener {
                override fun onDeleteBankClick(position: Int, bank: FundAccount) {
                    // A null _id throws before any request is made. The row position is captured
                    // for the result observer.
                    viewModel.deleteAFundAccount(bank._id!!)
                        .observe(
                            this@ManageBankAccountActivity,
                            ObserverFunctionAdapter(17, DispatchLambda2(position, 1, this@ManageBankAccountActivity))
                        )
                }

                override fun onEditBankClick(position: Int, bank: FundAccount) {
                    // The dialog receives the user id and the account being edited, and is shown
                    // without a tag.
                    AddOrEditBankAccountDialogFragment.newInstance(activeUser.id, bank)
                        .show(supportFragmentManager, null)
                }
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(0, 4, 0, 4)
        )
        binding.recyclerView.adapter = adapter
        binding.fabAddBank.setOnClickListener(ActionClickListener(this, 0))
        observeBankAccounts()
    }

    override fun onPause() {
        // onResume attaches a new observer object every time, so removing observers here keeps
        // each pause/resume cycle from stacking another error handler.
        viewModel.requestStateMonitor.removeObservers(this)
        uiState.removeObservers(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not only on first creation.
        logScreenViewEvent()
        viewModel.requestStateMonitor.observe(
            this@ManageBankAccountActivity,
            ObserverFunctionAdapter(17, ManageBankAccountErrorHandler(this@ManageBankAccountActivity))
        )
    }

    companion object {

        fun startSafe(context: Context) {
            // Builds an explicit intent for this activity and starts it through the safeStart
            // extension instead of calling startActivity directly.
            val intent = Intent(context, ManageBankAccountActivity::class.java)
            intent.safeStart(context)
        }
    }
}
