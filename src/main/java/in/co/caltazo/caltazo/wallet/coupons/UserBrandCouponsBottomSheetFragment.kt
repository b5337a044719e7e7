/*
 * Shows a user's brand coupons in a full-height bottom sheet as a two-column grid that loads pages
 * as the user scrolls and reloads on pull-to-refresh. The fragment is built through create, which
 * puts the user id in its arguments. onViewCreated reads that id, makes a fresh UiState and wires
 * the adapter and scroll listener, then loads the first page. loadCoupons fills uiState.coupons
 * and its pagination, then publishes uiState.loadingResult. The observer registered in onResume
 * reacts to that by refreshing the grid and the empty-state animation.
 */
package `in`.co.caltazo.caltazo.wallet.coupons

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.UserBrandCoupon
import `in`.co.caltazo.caltazo.databinding.BottomSheetUserBrandCouponsBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.ClipboardUtils
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize
import unnamed.BrandCouponsUiState as UiState

class UserBrandCouponsBottomSheetFragment : BottomSheetDialogFragment(), ScreenAnalytics {

    @Parcelize
    data class StartData(val userId: String) : Parcelable

    companion object {
        @Throws(IllegalArgumentException::class)
        fun create(userId: String): UserBrandCouponsBottomSheetFragment {
            // Rejects empty or whitespace-only ids, such as "  ", before any fragment is built.
            if (userId.isBlank()) {
                throw IllegalArgumentException("userId must not be blank")
            }

            val fragment = UserBrandCouponsBottomSheetFragment()
            // The "x-start-data" key must match the one the pre-33 branch of onViewCreated reads.
            fragment.arguments = Bundle().also { bundle ->
                bundle.putParcelable("x-start-data", StartData(userId))
            }
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses below hold only while the
     * view exists.
     */
    var binding: BottomSheetUserBrandCouponsBinding? = null

    lateinit var startData: StartData

    /**
     * Built in onViewCreated, which runs before onResume and loadCoupons read it.
     */
    lateinit var uiState: UiState

    lateinit var adapter: UserBrandCouponsRecyclerAdapter

    private val viewModel by activityViewModels<BrandCouponViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetUserBrandCouponsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // onResume registers these observers each time, so removing them here keeps a pause/resume
        // cycle from stacking duplicates.
        viewModel.requestStateMonitor.removeObservers(viewLifecycleOwner)

        uiState.loadingResult.removeObservers(viewLifecycleOwner)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()

        viewModel.requestStateMonitor.observe(viewLifecycleOwner, { requestState ->
            if (isAdded) {
                // Turns pull-to-refresh off while the view model reports a request in progress.
                binding!!.parentSwipeRefreshLayout.isEnabled = !requestState.isProcessing()
            }
        })
        uiState.loadingResult.observe(viewLifecycleOwner, { loadingResult ->
            if (loadingResult.isCompleted && loadingResult.isSuccessful) {
                adapter.notifyDataSetChanged()
                binding!!.animationNoContent.visibility =
                    if (uiState.coupons.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open the sheet fully expanded and keep it from being dragged
        val sheet = dialog as BottomSheetDialog
        val bottomSheet = sheet.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.peekHeight = bottomSheet.height
        behavior.isDraggable = false

        val args = requireArguments()
        // Both branches read the StartData that create stored.
        startData = if (Build.VERSION.SDK_INT >= 33) {
            CouponSheetArgs.readCouponsSheetStartData(args) as StartData
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<StartData>("x-start-data")!!
        }

        uiState = UiState()

        binding!!.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding!!.parentSwipeRefreshLayout.setOnRefreshListener {
            // Hides the spinner at once, because progress is not tied to this refresh.
            binding!!.parentSwipeRefreshLayout.isRefreshing = false
            // A reset clears the list and pagination before the first page is requested again.
            loadCoupons(reset = true)
        }
        binding!!.animationNoContent.setAnimationFromUrl("https://cdn.app.example/design/animation/nothing.json")

        // loadCoupons changes uiState.coupons in place and then notifies this adapter, so the two
        // must refer to the same list.
        adapter = UserBrandCouponsRecyclerAdapter(
            requireContext(), uiState.coupons,
            object : UserBrandCouponViewHolder.InteractionListener {
                override fun onCopyButtonClick(position: Int, coupon: UserBrandCoupon) {
                    if (isAdded) {
                        ClipboardUtils.copyText(
                            requireContext(),
                            "Coupon Code", coupon.coupon!!.code!!
                        )
                    }
                }

                override fun onOpenWebsiteButtonClick(
                    position: Int,
                    coupon: UserBrandCoupon
                ) {
                    if (isAdded) {
                        val intent = IntentUtils.getOpenLinkIntent(
                            coupon.coupon?.redeemAction?.onClickUri
                        )
                        if (intent != null) {
                            startActivity(intent)
                        }
                    }
                }

                override fun onOpenCouponDetailsClick(
                    position: Int,
                    coupon: UserBrandCoupon
                ) {
                    if (isAdded) {
                        val detailsBottomSheet =
                            UserBrandCouponDetailsBottomSheet.create(coupon.couponId!!)
                        // Shown through childFragmentManager, so the details sheet is nested under
                        // this sheet.
                        detailsBottomSheet.show(childFragmentManager, null)
                    }
                }
            }
        )
        binding!!.recyclerViewBrandCoupons.layoutManager =
            GridLayoutManager(requireContext(), 2)
        binding!!.recyclerViewBrandCoupons.addItemDecoration(
            SpaceItemDecoration(8, 8, 8, 8)
        )
        binding!!.recyclerViewBrandCoupons.addOnScrollListener(object : NewPaginationScrollListener() {
            override fun isLastPage(): Boolean {
                // While this or isLoading is true, the scroll listener should not call
                // loadMoreItems.
                return uiState.pagination.isLastPage
            }

            override fun isLoading(): Boolean {
                return uiState.pagination.isLoading
            }

            override fun loadMoreItems() {
                loadCoupons(reset = false)
            }
        })
        binding!!.recyclerViewBrandCoupons.adapter = adapter

        loadCoupons(reset = true)
    }

    fun loadCoupons(reset: Boolean) {
        // Set before the request, so scrolling cannot start a second page load while this one is
        // pending.
        uiState.pagination.isLoading = true

        if (reset) {
            uiState.coupons.clear()
            // Runs before after() is read below, so a reset request uses the cleared pagination
            // cursor.
            uiState.pagination.reset(null)
            adapter.notifyDataSetChanged()
        }

        viewModel
            .getCouponsForUser(
                userId = startData.userId,
                brandId = null,
                after = uiState.pagination.after(),
                pageSize = uiState.pagination.limit
            )
            .observe(viewLifecycleOwner, { loadResult ->
                if (loadResult.isCompleted && loadResult.isSuccessful) {
                    val itemsResult = loadResult.data as List<UserBrandCoupon>
                    // A short page marks the end, for example 12 items with a limit of 20. A full
                    // page of exactly 20 leaves it open, and the next request may come back empty.
                    uiState.pagination.isLastPage = itemsResult.size < uiState.pagination.limit
                    uiState.pagination.isLoading = false
                    // An empty page leaves the cursor unchanged. Otherwise the last item's
                    // createdAt and _id become the cursor for the next request.
                    itemsResult.lastOrNull()?.let {
                        uiState.pagination.currentCursorPosition = it.createdAt
                        uiState.pagination.lastObjectId = it._id
                    }
                    // A reset replaces the list, and a later page is appended to it.
                    if (reset) uiState.coupons.setElements(itemsResult) else uiState.coupons.addAll(itemsResult)
                    // Publishing triggers the onResume observer, which refreshes the adapter and
                    // the empty-state view.
                    uiState.loadingResult.value = loadResult
                }
            })
    }

    override fun getScreenClass(): String
        = "UserBrandCouponsBottomSheetFragment"

    override fun getScreenName(): String = "user_brand_coupons_screen"
}
