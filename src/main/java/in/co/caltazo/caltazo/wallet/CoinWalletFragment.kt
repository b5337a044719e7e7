/*
 * Drives a wallet screen that shows a user's KYC status and a paged list of payouts. onCreate
 * reads the Session from the fragment arguments and builds a PayoutUiState holding the pagination
 * cursor, the payout list and two LiveData values. bindUI then creates the adapter over that same
 * list and adds a scroll listener that calls loadPayouts(false) for later pages. onViewCreated
 * subscribes to wallet, KYC and coupon-count data from the activity-scoped WalletViewModel.
 * Because uiState and activeUser are lateinit, onCreate must run before bindUI, loadPayouts or the
 * observer hooks.
 */
package `in`.co.caltazo.caltazo.wallet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.VerificationStatus
import `in`.co.caltazo.caltazo.core.extensions.getColorCompat
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentCoinWalletBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.UIUtils
import unnamed.CoinWalletClickListener
import unnamed.CouponStubInflater
import unnamed.CoinWalletObserver
import unnamed.PayoutUiState
import kotlin.math.roundToInt

class CoinWalletFragment : AbstractFragment<FragmentCoinWalletBinding>() {

    /**
     * Set once in onCreate from the session; its id keys the KYC, coupon and payout requests.
     */
    internal lateinit var activeUser: User

    /**
     * payoutList here is the same list instance handed to WalletTransactionAdapter, so it must be
     * changed in place and never replaced, or the notify calls would no longer match the adapter's
     * data.
     */
    internal lateinit var uiState: PayoutUiState

    internal val screenClassName = CoinWalletFragment::class.simpleName

    /**
     * activityViewModels scopes this ViewModel to the host activity, so its state is shared with
     * that activity's other fragments and outlives this fragment's view.
     */
    internal val walletViewModel: WalletViewModel by activityViewModels()


    internal lateinit var adapter: WalletTransactionAdapter

    internal val buttonOnOpenCampaignClickListener: View.OnClickListener = CoinWalletClickListener(this, 4)

    internal val buttonOnRedeemAmountClickListener: View.OnClickListener = CoinWalletClickListener(this, 5)

    internal fun updateKYCStatusUI(failed: VerificationStatus?) {

        // Guards requireContext below, which throws when a late LiveData emission arrives after
        // the fragment is detached.
        if (!isAdded) {
            return
        }

        // Used as an expression, this when must cover every enum constant plus null, so a new
        // VerificationStatus value will not compile until it is mapped here.
        val (imageRes, stringRes, colorRes) = when (failed) {

            VerificationStatus.pending -> {

                Triple(
                        R.drawable.icon_pending,
                        R.string.pending,
                        R.color.yellow_ffbe00
                )
            }

            VerificationStatus.failed -> {

                Triple(
                        R.drawable.icon_failed,
                        R.string.failed,
                        R.color.red_c74f3f
                )
            }

            VerificationStatus.verified -> {

                Triple(
                        R.drawable.icon_success,
                        R.string.verified,
                        R.color.green_3bb45a
                )
            }

            null -> {

                Triple(
                        R.drawable.icon_info_red,
                        R.string.submit_now,
                        R.color.red_df1936
                )
            }
        }

        viewBinding.run {
            textViewKycStatus.setTextColor(requireContext().getColorCompat(colorRes))
            textViewKycStatus.setText(stringRes)

            // The status icon goes on the left and a chevron on the right; 0 leaves top and bottom
            // empty.
            textViewKycStatus.setCompoundDrawablesWithIntrinsicBounds(
                    imageRes,
                    0,
                    R.drawable.ic_chevron_right_gray,
                    0
            )

            // Only a missing or failed KYC can be opened for (re)submission
            if (failed == null || failed == VerificationStatus.failed) {
                // One listener instance serves both the label and its container, so a tap on
                // either behaves the same.
                CoinWalletClickListener(this@CoinWalletFragment, 0).run {
                    textViewKycStatus.setOnClickListener(this)
                    containerKycStatusContainer.setOnClickListener(this)
                }

            } else {
                // The views persist across status updates, so without clearing, a pending or
                // verified status would keep a handler set by an earlier null or failed emission.
                textViewKycStatus.setOnClickListener(null)
                containerKycStatusContainer.setOnClickListener(null)
            }
        }
    }

    /**
     * true restarts from the first page by resetting the cursor and emptying the list; false asks
     * for the page after the stored cursor and appends it.
     */
    internal fun loadPayouts(defaultBehaviour: Boolean) {

        if (defaultBehaviour) {
            uiState.payoutPagination.reset(System.currentTimeMillis())
            uiState.payoutList.clear()
            adapter.notifyDataSetChanged()
        }

        // Each call registers a new observer on the returned LiveData, tied to viewLifecycleOwner;
        // results other than TaskResult.Success change only the visibility below.
        walletViewModel.getPayoutsForUser(activeUser.id, uiState.payoutPagination.after(), uiState.payoutPagination.limit).observe(viewLifecycleOwner) {

            viewBinding.run {

                (it as? TaskResult.Success)?.let { payoutBeans ->
                    uiState.run {

                        // On a refresh the list is emptied again when the response arrives, so the
                        // first page replaces whatever the list holds at that moment.
                        if (defaultBehaviour) {
                            uiState.payoutList.clear()
                            adapter.notifyDataSetChanged()
                        }

                        // The stored token is what the next after() call returns, so the next page
                        // continues from this one.
                        payoutPagination.setNextToken(payoutBeans.nextToken)

                        // Example: with 20 rows shown and a page of 20 returned, referenceSize is
                        // 20 and growth is 20, so notifyItemRangeInserted(20, 20) adds only the
                        // new rows.
                        val referenceSize = uiState.payoutList.size

                        uiState.payoutList.addAll(payoutBeans.payouts)

                        val growth = uiState.payoutList.size - referenceSize

                        if (defaultBehaviour) {

                            // With limit 20, a response of 7 or 0 payouts calls
                            // markMaxIndexReached; a full page of 20 does not.
                            if (payoutBeans.payouts.isEmpty() || payoutBeans.payouts.size < payoutPagination.limit.toInt()) {
                                payoutPagination.markMaxIndexReached()
                            }

                            adapter.notifyDataSetChanged()

                        } else {

                            if (payoutBeans.payouts.isEmpty() || payoutBeans.payouts.size < payoutPagination.limit.toInt()) {
                                payoutPagination.markMaxIndexReached()
                            }

                            adapter.notifyItemRangeInserted(referenceSize, growth)
                        }
                    }
                }

                // Runs on every emission, successful or not, so the list is hidden whenever it
                // holds no items.
                recyclerViewPayouts.visibility = if (uiState.payoutList.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    /**
     * These use the fragment itself as owner rather than viewLifecycleOwner, so they survive view
     * recreation until detachViewModelObservers removes them.
     */
    override fun attachViewModelObservers() {

        uiState.minimumWithdrawBalance.observe(this, CoinWalletObserver(this, 0))
        uiState.userHaveZeroPayouts.observe(this, CoinWalletObserver(this, 1))
    }

    /**
     * removeObservers drops every observer on these LiveData that is owned by this fragment,
     * whichever method registered it.
     */
    override fun detachViewModelObservers() {

        walletViewModel.run {
            wasWalletRedeemSuccess.removeObservers(this@CoinWalletFragment)
            requestStateMonitor.removeObservers(this@CoinWalletFragment)
        }

        uiState.minimumWithdrawBalance.removeObservers(this@CoinWalletFragment)
        uiState.userHaveZeroPayouts.removeObservers(this@CoinWalletFragment)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getParcelable overload is used. requireArguments throws when no
        // arguments were set, and the !! throws when "x-session" is absent.
        val activeSession: Session = requireArguments().let {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("x-session", Session::class.java)
            } else {
                it.getParcelable<Session>("x-session")
            }
        }!!

        activeUser = activeSession.user

        // Pages hold 20 items; minimumWithdrawBalance starts null and userHaveZeroPayouts starts
        // true.
        uiState = PayoutUiState(
                payoutPagination = CursorBasedPaginationClient(20, null, null),
                minimumWithdrawBalance = MutableLiveData(null),
                userHaveZeroPayouts = MutableLiveData(true),
                payoutList = ArrayList()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so these are dropped when the view is destroyed and
        // registered again for each new view.
        walletViewModel.walletMLD.observe(viewLifecycleOwner, CoinWalletObserver(this, 5))
        walletViewModel.getKYCForUser(activeUser.id, false).observe(viewLifecycleOwner, CoinWalletObserver(this, 2))
        walletViewModel.countBrandCouponsForUser(activeUser.id).observe(viewLifecycleOwner, CouponStubInflater(this))
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, attachToParent: Boolean): FragmentCoinWalletBinding {
        return FragmentCoinWalletBinding.inflate(inflater, container, attachToParent)
    }

    override fun bindUI(viewBinding: FragmentCoinWalletBinding) {
        viewBinding.run {

            // Both animations are loaded from remote JSON each time the UI is bound.
            animationWalletIcon.setAnimationFromUrl("https://cdn.example/design/animation/coin.json")

            animationNoPayouts.setAnimationFromUrl("https://cdn.example/design/animation/nothing.json")

            buttonViewPassbook.setOnClickListener(CoinWalletClickListener(this@CoinWalletFragment, 1))

            // The cast passes the same list object rather than a copy, which is why loadPayouts
            // can change uiState.payoutList and then only notify the adapter.
            adapter = WalletTransactionAdapter(requireContext(), uiState.payoutList as MutableList<ListItem>)
            recyclerViewPayouts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Adds 16dp, converted to pixels and rounded, at the vertical start and end of each
            // item.
            recyclerViewPayouts.addItemDecoration(SpaceItemDecoration(
                    startHorizontal = 0,
                    startVertical = UIUtils.dpToPx(requireContext(), 16f).roundToInt(),
                    endHorizontal = 0,
                    endVertical = UIUtils.dpToPx(requireContext(), 16f).roundToInt()
            ))

            recyclerViewPayouts.adapter = adapter
            // The listener asks the pagination client whether paging has ended or is in progress
            // before requesting the next page through loadPayouts(false).
            recyclerViewPayouts.addOnScrollListener(object : NewPaginationScrollListener(recyclerViewPayouts) {

                override fun isLastPage(): Boolean {
                    return uiState.payoutPagination.isLastPage()
                }

                override fun isLoading(): Boolean {
                    return uiState.payoutPagination.isLoading()
                }

                override fun loadMoreItems() {
                    loadPayouts(false)
                }
            })

            containerBankStatus.setOnClickListener(CoinWalletClickListener(this@CoinWalletFragment, 2))

            textViewBankStatus.setOnClickListener(CoinWalletClickListener(this@CoinWalletFragment, 3))
        }
    }

    override fun getScreenName(): String {
        return "coin_wallet_screen"
    }

    override fun getScreenClass(): String {
        // simpleName is nullable in Kotlin; the !! throws only if it is null.
        return screenClassName!!
    }

    companion object {

        /**
         * Stores the session under the "x-session" key that onCreate reads; a fragment created
         * without this factory fails in onCreate.
         */
        fun newInstance(session: Session): CoinWalletFragment {

            return CoinWalletFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("x-session", session)
                }
            }
        }
    }
}
