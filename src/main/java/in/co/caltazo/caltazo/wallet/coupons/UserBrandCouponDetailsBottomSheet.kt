/*
 * Shows one brand coupon in a fully expanded, non-draggable bottom sheet. create stores the coupon
 * id in the arguments as a parcelable StartData. onViewCreated reads it back, wires the click
 * listeners and asks the activity-scoped BrandCouponViewModel for the coupon together with its
 * brand. A Loading result shows the host BaseActivity's progress dialog and any other result hides
 * it, while a Success fills the views through updateCouponUI and stores the coupon in
 * uiState.couponData. Observers on the view model's request monitor and on uiState.liveData are
 * attached in onResume and removed in onPause.
 */
package `in`.co.caltazo.caltazo.wallet.coupons

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.co.caltazo.caltazo.BaseActivity
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.GlideApp
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.BrandCoupon
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.databinding.BottomSheetUserCouponDetailsBinding
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize
import unnamed.BrandCouponClickListener
import unnamed.UiState2

class UserBrandCouponDetailsBottomSheet : BottomSheetDialogFragment(), ScreenAnalytics {

    override fun getScreenName(): String
        = "user_brand_coupon_details_screen"
    override fun getScreenClass(): String
        = UserBrandCouponDetailsBottomSheet::class.java.simpleName

    companion object {
        fun create(couponId: String) = UserBrandCouponDetailsBottomSheet().apply {
            arguments = bundleOf(
                "x-start-data" to StartData(couponId)
            )
        }
    }

    var binding: BottomSheetUserCouponDetailsBinding? = null
    var baseActivity: BaseActivity? = null

    /**
     * activityViewModels shares one view model instance with the host activity, so it outlives
     * this sheet.
     */
    private val viewModel: BrandCouponViewModel by activityViewModels()

    lateinit var startData: StartData

    lateinit var uiState: UiState2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a BaseActivity host gets progress dialogs; with any other host baseActivity stays
        // null and the show and hide helpers do nothing.
        if(context is BaseActivity) {
            baseActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = BottomSheetUserCouponDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy; every
        // later binding!! assumes the view is still alive.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }

    override fun onPause() {
        // onResume adds these observers again as new function references, so without this removal
        // each pause and resume cycle would stack another observer.
        viewModel.requestStateMonitor.removeObservers(viewLifecycleOwner)
        uiState.liveData.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
        // uiState is assigned in onViewCreated, which runs before onResume, so this lateinit is
        // initialised by the time the observers attach.
        viewModel.requestStateMonitor.observe(viewLifecycleOwner, ::storeRequestResult)
        uiState.liveData.observe(viewLifecycleOwner, ::updateUiState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the container that the Material BottomSheetDialog wraps the
        // content in; the !! throws if the dialog does not supply it.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(`in`.co.caltazo.caltazo.R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            peekHeight = bottomSheet.height
            isDraggable = false
        }

        uiState = UiState2()

        val bundle = requireArguments()
        // From API 33 the class-typed getParcelable overload is used, and older releases use the
        // generic form. Either way, a missing entry makes the !! below throw, so the sheet must be
        // built through create.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("x-start-data", StartData::class.java)
        } else {
            bundle.getParcelable<StartData>("x-start-data")
        }
        startData = data!!

        val binding = binding!!
        binding.imageViewCouponCoverPic.setOnClickListener(BrandCouponClickListener(this, 0))
        binding.imageViewBackButton.setOnClickListener(::onClick)
        binding.buttonClaimNow.setOnClickListener(BrandCouponClickListener(this, 2))
        binding.textViewCouponCode.setOnClickListener(BrandCouponClickListener(this, 3))
        binding.imageViewBrandProfilePicture.setOnClickListener(BrandCouponClickListener(this, 4))
        binding.textViewBrandName.setOnClickListener(BrandCouponClickListener(this, 4))

        val couponLiveData = viewModel.getCouponById(startData.couponId, true)
        // The observer is tied to viewLifecycleOwner, and getCouponById returns a new LiveData on
        // each call, so a recreated view fetches the coupon again.
        couponLiveData.observe(viewLifecycleOwner, ::handleCoupon)
    }

    private fun onClick(view: View) {
        if (view == binding?.imageViewBackButton) {
            dismiss()
        }
    }

    private fun storeRequestResult(result: TaskResult<Any>?) {
        if (result is TaskResult.Loading) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    private fun updateUiState(state: Any?) {
        if (state is BrandCoupon) {
            updateCouponUI(state)
        }
    }

    private fun handleCoupon(result: TaskResult<BrandCoupon>?) {
        when (result) {
            is TaskResult.Loading -> showProgressDialog()
            is TaskResult.Success -> {
                hideProgressDialog()
                // Success data is asserted non-null, which matches the view model: it wraps only a
                // non-null repository result in Success.
                updateCouponUI(result.data!!)
                uiState.couponData.value = result.data
            }
            else -> hideProgressDialog()
        }
    }

    internal fun showProgressDialog() {
        if (baseActivity != null) {
            baseActivity!!.showProgressDialog()
        }
    }

    internal fun hideProgressDialog() {
        if (baseActivity != null) {
            baseActivity!!.dismissProgressDialog()
        }
    }

    internal fun updateCouponUI(coupon: BrandCoupon) {
        val binding = binding!!
        binding.textViewCouponCode.text = coupon.code!!
        GlideApp.with(requireContext())
            .load(coupon.coverPicture?.url())
            .placeholder(R.drawable.image_fallback)
            .into(binding.imageViewCouponCoverPic)
        GlideApp.with(requireContext())
            .load(coupon.brand?.profilePic?.url())
            .placeholder(R.drawable.icon_avatar_brand)
            .into(binding.imageViewBrandProfilePicture)
        binding.textViewCouponSummary.text = coupon.summary!!

        // Running number shared by both numbered lists
        var index = 0
        val tncList = ArrayList<String>()
        // The terms list starts from the coupon's own terms, then appends a line for the minimum
        // cart value, the maximum discount and the expiry date, each only when present.
        tncList.addAll(coupon.tnc!!)
        if (coupon.minCartValue != null) {
            tncList.add("Minimum cart value should be ${coupon.currency!!.name} ${coupon.minCartValue}")
        }
        if (coupon.maxDiscount != null) {
            tncList.add("Maximum discount on an order will be ${coupon.currency!!.name} ${coupon.maxDiscount}")
        }
        if (coupon.validUpto != null) {
            tncList.add("This coupon expires on ${DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME_SLASH.formatTimestamp(coupon.validUpto)}")
        }
        // Each item becomes a numbered line ending in a newline; two terms plus a minimum cart
        // value give "1. …\n2. …\n3. …\n".
        binding.textViewCouponTnC.text = tncList.joinToString("") { "${++index}. $it\n" }

        if (!coupon.usageInstructions.isNullOrEmpty()) {
            binding.textViewLabelHowToRedeem.setVisibilityBool(true)
            binding.textViewCouponHowToRedeem.setVisibilityBool(true)
            // The counter is reset so the redemption steps number from 1 instead of continuing
            // after the terms.
            index = 0
            binding.textViewCouponHowToRedeem.text = coupon.usageInstructions.joinToString("") { "${++index}. $it\n" }
        } else {
            binding.textViewLabelHowToRedeem.setVisibilityBool(false)
            binding.textViewCouponHowToRedeem.setVisibilityBool(false)
        }

        binding.textViewBrandName.text = coupon.brand?.name
        // The tick goes in the top drawable slot (order is left, top, right, bottom), and 0 leaves
        // it empty when the brand is null or has no tick.
        binding.textViewBrandName.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (coupon.brand?.hasBlueTick == true) R.drawable.icon_blue_tick else 0,
            0,
            0
        )
        binding.buttonClaimNow.text = coupon.redeemAction!!.text
    }

    @Parcelize
    data class StartData(val couponId: String): Parcelable

}
