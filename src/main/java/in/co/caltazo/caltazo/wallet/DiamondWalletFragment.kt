package `in`.co.caltazo.caltazo.wallet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.Event
import `in`.co.caltazo.caltazo.core.data.Resource
import `in`.co.caltazo.caltazo.core.data.ResponseResult
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentDiamondWalletBinding
import `in`.co.caltazo.caltazo.payments.CartActivity
import unnamed.RechargePlansUiState

/**
 * Shows the wallet balance and a horizontal list of recharge plans. Tapping a plan starts checkout
 * through paymentLauncher.
 */
class DiamondWalletFragment : AbstractFragment<FragmentDiamondWalletBinding>() {

    private lateinit var uiState: RechargePlansUiState
    private lateinit var adapter: RechargePlansAdapter
    private var user: User? = null

    private val screenClassName = DiamondWalletFragment::class.simpleName

    /**
     * Scoped to the host activity, so this fragment and others in the same activity share one
     * WalletViewModel instance.
     */
    private val viewModel: WalletViewModel by activityViewModels()

    /**
     * Launcher for accepting the result of cart payment
     * @see CartActivity.ResultContracts.Payment
     */
    val paymentLauncher = registerForActivityResult(CartActivity.ResultContracts.Payment()) {
        Toast.makeText(requireContext(), "PayementData\nstatus: ${it.status}\nTransactions ${it.txnData}\nerrorMessage: ${it.errorMessage}", Toast.LENGTH_LONG).show()
    }

    /**
     * List item click listener for items in recycler view list
     * @see WalletRechargePlan
     */
    private val rechargePlanOnClickListener = RechargePlanOnClickListener(this)


    companion object {

        private const val SESSION_KEY = "x-session"

        // The session argument is required. onCreate throws a NullPointerException when it is
        // missing.
        fun newInstance(session: Session) =
            DiamondWalletFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SESSION_KEY, session)
                }
            }
    }


    override fun getScreenName(): String {
        return "diamond_wallet_screen"
    }

    override fun getScreenClass(): String {
        return screenClassName!!
    }

    override fun attachViewModelObservers() {
        /* Gather user wallet detail */
        viewModel.walletMLD.observe(viewLifecycleOwner, ::setupWalletDetail)
    }

    override fun detachViewModelObservers() {
        viewModel.walletMLD.removeObservers(viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // The typed getParcelable overload exists only from API 33. Older releases need the
        // deprecated untyped call.
        val session = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(SESSION_KEY, Session::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Session>(SESSION_KEY)
        }!!

        user = session.user

        // Created before bindUI hands this list to the adapter. The Success branch refills this
        // same list, so it must not be reassigned.
        uiState = RechargePlansUiState(rechargePlans = mutableListOf())
    }

    private fun setupWalletDetail(e: Event<ResponseResult<User.Wallet>>) {
        // A null result skips the event without any UI change.
        e.whatIfUnhandled()?.let {
            when(it) {
                is ResponseResult.Error -> {
                    when(it.errorCode) {
                        // An error without a code is shown as a connectivity failure rather than
                        // as a message.
                        ResponseResult.NO_ERROR_CODE -> {
                            showNoInternetError()
                        }
                        else -> {
                            showShortToast(it.errorMessage)
                        }
                    }
                }
                is ResponseResult.Progress -> {}
                is ResponseResult.Success -> {
                    setupWalletData(it.response)
                }
                else -> throw IllegalStateException("Something went wrong")
            }
        }
    }

    /**
     * Populates the wallet details
     * @param wallet wallet data
     */
    private fun setupWalletData(wallet: User.Wallet) {
        /* Populate the wallet details */
        viewBinding.textViewBalance.text = CaltaZo.numberFormatter.format(wallet.amount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Success branch uses adapter, which bindUI must assign before the first value arrives
        // or lateinit throws.
        viewModel.walletRechargePlans.observe(viewLifecycleOwner) {
            when(it) {
                is Resource.Error -> {
                    when(it.errorCode) {
                        // Errors without a code are ignored here and show no dialog.
                        ResponseResult.NO_ERROR_CODE -> {

                        }
                        else -> {
                            showAlertDialog(
                                title = context?.getString(R.string.text_error) ?: "Error Code ${it.errorCode}",
                                message = it.errorMessage
                            )
                        }
                    }
                }
                is Resource.Start -> {

                }
                is Resource.Success -> {

                    /* Add the recharge plans into list */
                    uiState.rechargePlans.clear()
                    uiState.rechargePlans.addAll(it.data)


                    // The whole list is replaced, so individual item changes cannot be reported.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentDiamondWalletBinding {

        return FragmentDiamondWalletBinding.inflate(inflater, container, attachToParent)
    }

    override fun bindUI(viewBinding: FragmentDiamondWalletBinding) {
        viewBinding.animationDiamondIcon.apply {
            setAnimationFromUrl("https://cdn.example/design/animation/diamond.json")
        }

        viewBinding.buttonViewPassbook.setOnClickListener {
            showShortToast("Redirect to passbook")
        }
        viewBinding.recyclerViewRechargePlans.let {
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The adapter reads uiState.rechargePlans, the list the Success observer clears and
            // refills.
            adapter = RechargePlansAdapter(requireContext(), uiState.rechargePlans, rechargePlanOnClickListener)

            it.layoutManager = layoutManager
            it.adapter = adapter
        }
    }
}
