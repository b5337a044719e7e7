/*
 * Shows a full-screen dialog that lists one wallet's transactions for one currency, loading them
 * page by page. newInstance puts the wallet id and currency into the arguments, and onCreate reads
 * them back. onViewCreated builds the UI state, the adapter, the toolbar and the list, then
 * requests the first page. Later pages are requested when the scroll listener asks for them. Each
 * request goes to the activity-scoped WalletViewModel and uses the pagination client's cursor and
 * limit.
 */
package `in`.co.caltazo.caltazo.wallet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.databinding.DialogWalletTransactionsBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlin.math.roundToInt
import unnamed.ObserverFunctionAdapter
import unnamed.TransactionsObserverLambda
import unnamed.TransactionsUiState

class WalletTransactionsDialog : DialogFragment(), ScreenAnalytics {

    private val tag = WalletTransactionsDialog::class.simpleName
    /**
     * Set in onCreateView, so the !! uses below assume the view has been created.
     */
    internal var binding: DialogWalletTransactionsBinding? = null
    /**
     * The activity is the owner, so this ViewModel instance is shared with the host activity.
     */
    private val viewModel: WalletViewModel by viewModels({ requireActivity() })

    /**
     * Both lateinit fields are filled in onCreate from the arguments; reading them earlier throws.
     */
    private lateinit var walletId: String
    private lateinit var walletCurrency: WalletCurrency

    /**
     * Created in onViewCreated, which runs before onResume reads it.
     */
    internal lateinit var uiState: TransactionsUiState
    internal lateinit var adapter: WalletTransactionAdapter

    companion object {
        fun newInstance(
            walletId: String,
            walletCurrency: WalletCurrency
        ) = WalletTransactionsDialog().apply {
            // These keys must match the ones onCreate reads.
            arguments = Bundle().apply {
                putString("x-wallet", walletId)
                putSerializable("x-currency", walletCurrency)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        requireArguments().let {
            walletId = it.getString("x-wallet")!!
            // From API 33 the typed getSerializable is used, and older versions cast the result
            // instead; a missing argument throws in either branch.
            walletCurrency = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("x-currency", WalletCurrency::class.java)!!
            } else {
                it.getSerializable("x-currency") as WalletCurrency
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWalletTransactionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onPause() {
        // The loading LiveData is observed with the activity as owner, so the observer has to be
        // removed here by hand. Otherwise every resume would add another observer that outlives
        // the dialog.
        uiState.loadingLiveData.removeObservers(requireActivity())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
        uiState.loadingLiveData.observe(
            requireActivity(),
            ObserverFunctionAdapter(15, TransactionsObserverLambda(this, 0))
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog

        // Stretching the window to MATCH_PARENT in both directions makes the dialog fill the
        // screen.
        if (dialog != null && dialog.window != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uiState = TransactionsUiState(
            MutableLiveData(true),
            CursorBasedPaginationClient(20),
            arrayListOf()
        )

        // The adapter is given the same list object as uiState.items, so clearing or filling that
        // list changes what the adapter shows.
        adapter = WalletTransactionAdapter(requireContext(), uiState.items as MutableList<ListItem>)

        // CASH gets the coin title, and every other currency gets the diamond title.
        binding!!.toolbar.title = getString(
            if (walletCurrency == WalletCurrency.CASH) {
                R.string.coin_transactions
            } else {
                R.string.diamond_transactions
            }
        )
        binding!!.toolbar.setNavigationOnClickListener { dismiss() }

        binding!!.animationNoContent.setAnimationFromUrl("https://assets.example/design/animation/nothing.json")

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding!!.recyclerViewWalletTransactions.layoutManager = layoutManager
        // The 16dp spacing is converted to pixels and rounded to a whole pixel.
        binding!!.recyclerViewWalletTransactions.addItemDecoration(
            SpaceItemDecoration(
                0,
                UIUtils.dpToPx(requireContext(), 16f).roundToInt(),
                0,
                UIUtils.dpToPx(requireContext(), 16f).roundToInt()
            )
        )
        binding!!.recyclerViewWalletTransactions.adapter = adapter
        // This listener reads the pagination client's state, and its loadMoreItems appends the
        // next page without a reset.
        binding!!.recyclerViewWalletTransactions.addOnScrollListener(object :
            NewPaginationScrollListener(binding!!.recyclerViewWalletTransactions) {
            override fun isLastPage() = uiState.paginationClient.isLastPage
            override fun isLoading() = uiState.paginationClient.isLoading
            override fun loadMoreItems() = loadTransactions(reset = false)
        })

        // The first load resets pagination so the list starts empty.
        loadTransactions(reset = true)
    }

    private fun loadTransactions(reset: Boolean) {
        // A reset restarts the cursor from the current time and empties the shared list.
        // notifyDataSetChanged follows because the whole list has changed at once.
        if (reset) {
            uiState.paginationClient.reset(System.currentTimeMillis())
            uiState.items.clear()
            adapter.notifyDataSetChanged()
        }

        // Each call observes a new LiveData tied to the view's lifecycle, so the observation ends
        // when the view is destroyed.
        viewModel.getWalletTransactions(
            walletId = walletId,
            currency = walletCurrency,
            after = uiState.paginationClient.after(),
            pageSize = uiState.paginationClient.limit
        ).observe(viewLifecycleOwner, ObserverFunctionAdapter(15, TransactionsObserverLambda(this, 1)))
    }

    /**
     * These names are reported by logScreenViewEvent, which runs on every resume.
     */
    override fun getScreenName() = "wallet_transactions_screen"

    override fun getScreenClass() = "WalletTransactionsDialog"

}
