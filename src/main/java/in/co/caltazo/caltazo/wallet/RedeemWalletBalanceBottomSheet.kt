/*
 * Shows a bottom sheet where the user enters an amount to move from a wallet to a chosen bank
 * account, then hands the result back to the previous navigation destination. Launch arguments are
 * read in onViewCreated and turned into a UiState that the lifecycle callbacks, the text watcher,
 * the adapter callback and the click listeners all share, so onViewCreated must run before any of
 * them. The bank account list is shared by reference between UiState and the adapter. The
 * no-bank-accounts LiveData is observed in onResume and unobserved in onPause, and it decides
 * whether the amount field or the add-account button is shown.
 */
package `in`.co.caltazo.caltazo.wallet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CouponType
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.core.extensions.valueAfterDiscount
import `in`.co.caltazo.caltazo.databinding.BottomSheetRedeemWalletBalanceBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

/**
 * Has an empty constructor, so it must be built through newInstance for the launch data to be
 * present.
 */
class RedeemWalletBalanceBottomSheet() : BottomSheetDialogFragment(), ScreenAnalytics {
    private val logTag = "RedeemWalletBalanceBottomSheet"

    /**
     * Launch data is passed as a Parcelable under one bundle key, so it survives the fragment
     * being recreated by the system.
     */
    @Parcelize
    data class StartData(
        val walletId: String,
        val activeUserId: String,
        val availableWalletBalance: Double,
        val minimumBalanceForRedeem: Int
    ) : Parcelable

    /**
     * Despite its name, userHaveMinimumWithdrawBalanceInWallet is true when the balance is below
     * the minimum, because onViewCreated assigns the below-minimum check to it.
     */
    data class UiState(
        val userHaveMinimumWithdrawBalanceInWallet: Boolean,
        val userDoNotHaveBankAccounts: MutableLiveData<Boolean>,
        var selectedFundAccountPosition: Int?,
        val fundAccountsList: MutableList<FundAccount>
    ) {
        /**
         * Removes every observer tied to the given owner, which pairs with the observe call in
         * onResume that uses the activity as owner.
         */
        fun removeAllObservers(owner: LifecycleOwner) {
            userDoNotHaveBankAccounts.removeObservers(owner)
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every viewBinding!! access must
     * happen inside that window.
     */
    internal var viewBinding: BottomSheetRedeemWalletBalanceBinding? = null
    internal lateinit var startData: StartData
    internal lateinit var uiState: UiState
    internal val viewModelLazy = activityViewModels<WalletViewModel>()
    internal val viewModel: WalletViewModel by viewModelLazy
    /**
     * Set in onViewCreated to 90% of the available balance, for example 500.0 gives 450.0.
     */
    internal var redeemableAmount: Double? = null
    internal lateinit var adapter: SelectBankAccountAdapter

    /**
     * Adds AddBankAccountBottomSheet to the activity's payments container and puts it on the back
     * stack, so pressing back returns to this sheet.
     */
    internal val onAddBankAccountClickListener = View.OnClickListener {
        requireActivity().supportFragmentManager.commit {
            this.add<AddBankAccountBottomSheet>(R.id.fragmentContainerViewPayments)
            setReorderingAllowed(true)
            addToBackStack("RedeemWalletBalanceBottomSheet")
        }
    }

    /**
     * Only acts when the balance is not below the minimum and the account LiveData holds exactly
     * false, so null or true means nothing happens.
     */
    internal val onRedeemButtonClickListener = View.OnClickListener {
        if (uiState.userHaveMinimumWithdrawBalanceInWallet == false && uiState.userDoNotHaveBankAccounts.value == false) {
            // Text that does not parse as a number ends the click without any message.
            val amountToSendToBank = viewBinding!!.editTextRedeemAmount.text.toString().toDoubleOrNull() ?: return@OnClickListener
            try {
                // A missing selection is raised as IllegalArgumentException so it reaches the
                // catch below and shows the toast.
                if (uiState.selectedFundAccountPosition == null)
                    throw IllegalArgumentException("no fund account selected")
                startData.let {
                    // The transfer goes into the previous back stack entry's SavedStateHandle,
                    // where that destination reads it after the pop. The amount is sent in
                    // hundredths, for example 250.75 becomes 25075.
                    checkNotNull(findNavController().previousBackStackEntry).savedStateHandle[CreateWalletPayoutFragment.WITHDRAW_FUNDS_DATA_KEY] =
                        CreateWalletPayoutFragment.BankTransferData(
                            walletId = it.walletId,
                            fundAccountId = uiState.fundAccountsList[uiState.selectedFundAccountPosition!!]._id!!,
                            amount = (amountToSendToBank * 100).roundToInt()
                        )
                    findNavController().popBackStack()
                }
            } catch (e: java.lang.IllegalArgumentException) {
                // Only the missing-selection case is caught here.
                Toast.makeText(
                    requireContext(),
                    "Please select a bank account",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        fun newInstance(
            walletId: String,
            activeUserId: String,
            availableWalletBalance: Double,
            minimumBalanceForRedeem: Int
        ): RedeemWalletBalanceBottomSheet {
            val bottomSheet = RedeemWalletBalanceBottomSheet()
            val args = Bundle()
            // This key must match the one checked and read in onViewCreated, or the sheet logs an
            // error and dismisses itself.
            args.putParcelable(
                "x-start-data", StartData(
                    walletId = walletId,
                    activeUserId = activeUserId,
                    availableWalletBalance = availableWalletBalance,
                    minimumBalanceForRedeem = minimumBalanceForRedeem,
                )
            )
            bottomSheet.arguments = args
            return bottomSheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewBinding = BottomSheetRedeemWalletBalanceBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }


    override fun onPause() {
        // The activity is the observer owner, so observers have to be removed here. Otherwise each
        // resume would add another one.
        uiState.removeAllObservers(requireActivity())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so uiState is already set when this is called.
        uiState.userDoNotHaveBankAccounts.observe(
            requireActivity(),
            ::redeemAccountsLoadedLambda
        )
        logScreenViewEvent()
    }


    /**
     * A value of exactly false shows the amount field and hides the add button. A value of null or
     * true shows the add button only when the balance is not below the minimum, and leaves the
     * views unchanged otherwise.
     */
    private fun redeemAccountsLoadedLambda(doNotHaveBankAccounts: Boolean?) {
        if (doNotHaveBankAccounts != null && doNotHaveBankAccounts == false) {
            viewBinding!!.editTextRedeemAmount.setVisibilityBool(true)
            viewBinding!!.buttonAddBankAccount.setVisibilityBool(false)
        } else {
            if (!uiState.userHaveMinimumWithdrawBalanceInWallet) {
                viewBinding!!.buttonAddBankAccount.setVisibilityBool(true)
                viewBinding!!.buttonAddBankAccount.setOnClickListener(onAddBankAccountClickListener)
                viewBinding!!.editTextRedeemAmount.setVisibilityBool(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resizes the window for the keyboard so the amount field stays visible while typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val parentLayout =
            (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behaviour = BottomSheetBehavior.from(parentLayout)

        // The peek height takes the sheet's current height, and together with expanded state,
        // skipped collapse and no dragging, this keeps the sheet fully open.
        val width = parentLayout.height
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        behaviour.skipCollapsed = true
        behaviour.peekHeight = width
        behaviour.isDraggable = false


        val args = arguments
        if ((args != null) && args.containsKey("x-start-data")) {
            // API 33 and above use the type-checked getParcelable. Older versions use the
            // deprecated untyped call.
            startData = if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelable("x-start-data", StartData::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable("x-start-data")!!
            }


            redeemableAmount = startData.availableWalletBalance * (90.0 / 100.0)

            // A balance of 80.0 against a minimum of 100 gives true, which blocks the redeem
            // click.
            val userHaveBelowMinimumWithdrawBalanceInWallet =
                startData.availableWalletBalance < startData.minimumBalanceForRedeem

            uiState = UiState(
                userHaveMinimumWithdrawBalanceInWallet = userHaveBelowMinimumWithdrawBalanceInWallet,
                userDoNotHaveBankAccounts = MutableLiveData(true),
                selectedFundAccountPosition = null,
                fundAccountsList = mutableListOf()
            )

            val binding = viewBinding!!
            binding.editTextRedeemAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The preview is shown only once bank accounts are known to exist
                    if (!s.isNullOrBlank() && s.toString().toDoubleOrNull() != null && uiState.userDoNotHaveBankAccounts.value != null && uiState.userDoNotHaveBankAccounts.value != true) {
                        val redeemAmount =
                            s.toString().toDouble().valueAfterDiscount(10.0, CouponType.PERCENTAGE)
                        binding.textViewPreviewTransferAmount.setVisibilityBool(true)
                        binding.textViewPreviewTransferAmount.text = HtmlCompat.fromHtml(
                            getString(R.string.tranfer_amount_preview_template).format(
                                CaltaZo.currencyFormatter.format(redeemAmount)
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )

                        binding.buttonRedeem.text = HtmlCompat.fromHtml(
                            getString(R.string.redeem_s).format(
                                "${s.toString()}"
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )


                    } else {
                        // Empty, non-numeric or not-yet-confirmed input clears the preview and
                        // restores the default button label.
                        binding.textViewPreviewTransferAmount.text = null
                        binding.buttonRedeem.text = getString(R.string.enter_redeem_amount)
                        binding.textViewPreviewTransferAmount.setVisibilityBool(false)
                    }

                }
            })


            // The cast passes the same list object that UiState holds, so changes made to
            // fundAccountsList are seen by the adapter without copying.
            @Suppress("UNCHECKED_CAST")
            adapter = SelectBankAccountAdapter(
                requireContext(), uiState.fundAccountsList as MutableList<ListItem>,
                listener = object : SelectBankAccountAdapter.OnSelectionChangedListener { override fun onSelectionChanged(position: Int, bankAccountId: String, bankAccount: FundAccount) {
                    // Stores only the position. The redeem click later indexes fundAccountsList
                    // with it to get the account id.
                    uiState.selectedFundAccountPosition = position
                } }
            )
            viewBinding!!.recyclerViewBankAccounts.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Adds 12dp, converted to pixels, as spacing at two of the four decoration positions
            // and zero at the other two.
            viewBinding!!.recyclerViewBankAccounts.addItemDecoration(
                SpaceItemDecoration(
                    0.toInt(),
                    UIUtils.dpToPx(requireContext(), 12f).roundToInt(),
                    0.toInt(),
                    UIUtils.dpToPx(requireContext(), 12f).roundToInt()
                )
            )
            viewBinding!!.recyclerViewBankAccounts.adapter = adapter
            viewBinding!!.buttonRedeem.setOnClickListener(RedeemSheetClickListener(this, 1))
            // Empties the shared list and refreshes the adapter before the account request starts,
            // so no stale entries are shown.
            uiState.fundAccountsList.clear()
            adapter.notifyDataSetChanged()
            // The result is observed with the activity as owner and handled by
            // RedeemAccountsLoadedLambda, which receives this fragment.
            viewModel.getBankAccountsForUser(startData.activeUserId)
                .observe(requireActivity(), RedeemAccountsLoadedLambda(this))


        } else {
            // Without launch data, startData and uiState are never set, so the sheet closes right
            // away.
            Log.e(logTag, "onViewCreated: start data not found in arguments")
            dismissAllowingStateLoss()
        }
    }

    /**
     * Screen name and class are the values returned to ScreenAnalytics for logScreenViewEvent in
     * onResume.
     */
    override fun getScreenName(): String
        = "redeem_wallet_balance_screen"
    override fun getScreenClass(): String
        = logTag

}
