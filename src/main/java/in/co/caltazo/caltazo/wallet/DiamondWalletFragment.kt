/*
 * Shows the user's diamond balance and a horizontal list of recharge plans, and starts a cart
 * payment when a plan is tapped. onCreate reads the Session from the arguments and creates the
 * plan list that bindUI hands to the adapter. onViewCreated then refills that same list from the
 * view model and notifies the adapter. The balance arrives through walletMLD, observed in
 * attachViewModelObservers. After a successful payment, the plan is credited and the wallet is
 * requested again with getWalletForUser.
 */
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
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentDiamondWalletBinding
import `in`.co.caltazo.caltazo.payments.CartActivity
import unnamed.RechargePlansUiState

class DiamondWalletFragment : AbstractFragment<FragmentDiamondWalletBinding>() {

    private lateinit var uiState: RechargePlansUiState
    private lateinit var adapter: RechargePlansAdapter
    /**
     * Set from the session in onCreate. The payment callback dereferences it with !!, so a session
     * without a user makes that callback throw.
     */
    private var user: User? = null

    private val screenClassName = DiamondWalletFragment::class.simpleName

    private val viewModel: WalletViewModel by activityViewModels()

    /**
     * Launcher for accepting the result of cart payment
     * @see CartActivity.ResultContracts.Payment
     */
    val paymentLauncher = registerForActivityResult(CartActivity.ResultContracts.Payment()) {
        // The result can be null, so every field is read through a safe call, and only an explicit
        // true starts the credit. The credit uses the first cart item id, which matches the
        // single-item cart built by RechargePlanOnClickListener.
        Toast.makeText(requireContext(), "PayementData\nstatus: ${it?.wasSuccess}\nOrder ${it?.orderId}", Toast.LENGTH_LONG).show()
        // A paid plan is credited to the wallet, then the balance is loaded again.
        if (it?.wasSuccess == true) viewModel.rechargeAWallet(it.cartId, it.cartItemsIds.first()).observe(this) { credited ->
            if (credited) viewModel.getWalletForUser(user!!.id)
        }
    }

    /**
     * List item click listener for items in recycler view list
     * @see WalletRechargePlan
     */
    private val rechargePlanOnClickListener = RechargePlanOnClickListener(this)


    companion object {

        // Bundle key under which newInstance stores the Session and onCreate reads it back.
        private const val SESSION_KEY = "x-session"

        // The only way the session reaches the fragment. onCreate calls requireArguments, so a
        // fragment built without this factory throws there.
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
        // simpleName is null only for anonymous or local classes, so for this named class the !!
        // cannot throw.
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
        // API 33 and later use the typed getParcelable, and older versions use the deprecated
        // untyped form. The trailing !! throws if the argument is missing.
        val session = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(SESSION_KEY, Session::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Session>(SESSION_KEY)
        }!!

        user = session.user

        // onCreate runs before the view exists, so this list is ready when bindUI builds the
        // adapter over it. It is mutated in place later and never replaced.
        uiState = RechargePlansUiState(rechargePlans = mutableListOf())
    }

    private fun setupWalletDetail(e: Wallet?) {
        // A null wallet (not loaded yet) changes nothing.
        e?.let {
            // setupWalletData shows a null diamond count as 0.
            setupWalletData(it)
        }
    }

    /**
     * Populates the wallet details
     * @param wallet wallet data
     */
    private fun setupWalletData(wallet: Wallet) {
        /* Populate the wallet details */
        viewBinding.textViewWalletBalance.text = CaltaZo.numberFormatter.format(wallet.diamond ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Success branch uses adapter, which bindUI must assign before the first value arrives
        // or lateinit throws.
        // Only a response with data is emitted (see getWalletRechargePlans).
        viewModel.getWalletRechargePlans().observe(viewLifecycleOwner) {
                    /* Add the recharge plans into list */
                    uiState.rechargePlans.clear()
                    // Clearing and refilling the same list keeps the adapter pointed at current
                    // data. For example, three old plans followed by five new ones leave exactly
                    // five.
                    uiState.rechargePlans.addAll(it)


                    // There is no per-item diff, so every visible row is rebound.
                    adapter.notifyDataSetChanged()
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentDiamondWalletBinding {

        // attachToParent is passed through from the base class unchanged.
        return FragmentDiamondWalletBinding.inflate(inflater, container, attachToParent)
    }

    override fun bindUI(viewBinding: FragmentDiamondWalletBinding) {
        viewBinding.animationDiamondIcon.apply {
            // The animation is fetched from a remote URL on every bindUI call.
            setAnimationFromUrl("https://cdn.example/design/animation/diamond.json")
        }

        viewBinding.buttonViewPassbook.setOnClickListener {
            // The passbook button only shows a toast.
            Toast.makeText(requireContext(), "Redirect to passbook", Toast.LENGTH_SHORT).show()
        }
        viewBinding.recyclerViewRechargePlans.let {
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The adapter is given uiState.rechargePlans itself, which the onViewCreated observer
            // mutates before it calls notifyDataSetChanged.
            adapter = RechargePlansAdapter(requireContext(), uiState.rechargePlans, rechargePlanOnClickListener)

            it.layoutManager = layoutManager
            it.adapter = adapter
        }
    }
}
