/*
 * Runs the payment screen for a set of cart items. A caller launches it through the Payment
 * contract with the items and a currency, and onCreate asks the view model to create a cart from
 * them. The cart and order LiveData in uiState drive updateCartUI and updateOrderUI, and
 * initiatePaymentWithCartAndOrder opens the Razorpay checkout. Razorpay reports back through
 * onPaymentSuccess or onPaymentError, and both paths ask the server for the order state through
 * observeOrderSync. The screen ends in setPaymentResultAndFinish, which packs a ResultData that
 * the contract's parseResult reads back.
 */
package `in`.co.caltazo.caltazo.payments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.Checkout
import com.razorpay.PayloadHelper
import com.razorpay.PaymentResultListener
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.core.app.Firelytics
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.Charge
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.OrderState
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.StandardTax
import `in`.co.caltazo.caltazo.databinding.ActivityCartBinding
import `in`.co.caltazo.caltazo.ui.adapters.CartItemListAdapter
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.Retry
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import unnamed.CartClickListener
import unnamed.CartResultObserver
import unnamed.CartTaskObserver
import unnamed.LiveDataObserverWrapper
import unnamed.UiState

/**
 * This activity is used for allowing users to pay for the items of a cart
 * through the Razorpay checkout.
 */
class CartActivity : SessionActivity(), ScreenAnalytics, PaymentResultListener {

    companion object {
        /**
         * The same key is written by setPaymentResultAndFinish and read by parseResult, so
         * changing it on one side means changing it on the other.
         */
        const val keyResultData = "key_result_data"
    }

    /**
     * Parcelable container class for result data of this screen
     * @param wasSuccess If this cart was from a success completed order or failed
     */
    @Parcelize
    data class ResultData(
        val gateway: PaymentGateway,
        val wasSuccess: Boolean,
        val cartId: String,
        val cartItemsIds: Set<String>,
        val orderId: String
    ) : Parcelable

    /**
     * Startup input passed as a single parcelable extra; createIntent and onCreate both use the
     * literal key "key_startup_data" for it.
     */
    @Parcelize
    data class StartupData(
        val cartItems: HashMap<String, CartItem>,
        val currency: Currency,
    ) : Parcelable

    /**
     * Contracts for launching this activity and reading its result data
     */
    object ResultContracts {
        /**
         * For making payment for the given cart items
         */
        class Payment : ActivityResultContract<StartupData, ResultData?>() {
            override fun createIntent(context: Context, input: StartupData): Intent {
                // An empty map is rejected when the intent is built, so the launch call throws
                // instead of opening a screen with nothing to pay for.
                if(input.cartItems.isEmpty()) {
                    throw IllegalArgumentException("cart items list cannot be empty")
                }

                val intent = Intent(context, CartActivity::class.java)
                intent.putExtra("key_startup_data", input)

                return intent
            }

            /**
             * The result code is ignored, and success is read only from ResultData.wasSuccess. A
             * screen that returns without data, such as the no-session path in onCreate, yields
             * null here.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): ResultData? {
                if(intent == null) {
                    return null
                }

                if(intent.hasExtra(keyResultData).not()) {
                    return null
                }

                // From API 33 the type-safe overload is used; older versions fall back to the
                // deprecated untyped call.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(keyResultData, ResultData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(keyResultData)
                }
            }
        }
    }

    internal val retry = Retry(5)

    /**
     * Lazily initialized view model for this activity.
     */
    private val viewModelLazy = viewModels<CartViewModel>()

    /**
     * @return [CartViewModel]
     */
    internal fun getViewModel(): CartViewModel = viewModelLazy.value

    /**
     * View binding for [CartActivity]
     */
    internal lateinit var viewBinding: ActivityCartBinding

    /**
     * Assigned only after the session check in onCreate passes, so it stays uninitialized when the
     * screen exits early.
     */
    internal lateinit var uiState: UiState

    /**
     * Bottom sheet behavior for displaying modal of payment methods
     */
    private lateinit var paymentMethodsBottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Adapter for recycler view list items
     */
    private lateinit var cartItemListAdapter: CartItemListAdapter

    /**
     * Custom data for starting [CartActivity]
     */
    internal lateinit var startupData: StartupData

    /**
     * Callbacks
     */

    /**
     * Listener for when user clicks razorpay payment method.
     */
    private val razorpayClickListener = CartClickListener(this, 0)

    /**
     * Both coupon listeners are swapped onto the coupon field's end icon by updateCartUI,
     * depending on whether the cart already has a coupon.
     */
    private val removeCouponClickListener = CartClickListener(this, 1)
    private val applyCouponClickListener = CartClickListener(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an active session, the result is set to cancelled with no data and the rest of
        // setup is skipped. That is why onDestroy checks whether uiState is initialized.
        if(notHasActiveSession()) {
            setResult(RESULT_CANCELED)
            return
        }

        /*
         * Fetch startup data required by this activity
         */
        intent.hasExtra("key_startup_data")
        // The !! throws if the extra is absent. createIntent always adds it, so this only happens
        // when the activity is started without the contract.
        startupData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_startup_data", StartupData::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<StartupData>("key_startup_data")!!
        }

        viewBinding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Cart and order start as null. The list is the same instance later handed to the adapter,
        // so the screen's item list is edited in place.
        uiState = UiState(
            MutableLiveData<Cart?>(null),
            MutableLiveData<Order?>(null),
            ArrayList<CartItem>()
        )

        setToolbarTitle(R.string.activity_cart_toolbar_title)

        // The payment-methods sheet starts expanded and cannot be dragged by the user.
        paymentMethodsBottomSheetBehavior =
            BottomSheetBehavior.from(viewBinding.containerPaymentMethods).apply {
                isDraggable = false
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }

        // Setup view click listeners
        viewBinding.containerPaymentMethodRazorpay
            .setOnClickListener(razorpayClickListener)

        // RecyclerView setup for the cart items
        cartItemListAdapter = CartItemListAdapter(this, uiState.cartItemList)
        // The adapter reads uiState.cartItemList directly, so updateCartUI must call
        // notifyDataSetChanged after changing that list.
        viewBinding.recyclerViewCart.apply {
            layoutManager = LinearLayoutManager(
                this@CartActivity, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = cartItemListAdapter
        }

        /*
         * View binding configuration for coupon input field
         */
        viewBinding.inputLayoutCouponCode.endIconDrawable = ResourcesCompat.getDrawable(
            resources, R.drawable.ic_send, null)

        // The apply listener is the starting state, since no cart (and so no coupon) exists yet.
        viewBinding.inputLayoutCouponCode.setEndIconOnClickListener(applyCouponClickListener)

        // Start observing view model request state monitor
        getViewModel().requestStateMonitor.observe(this,
            LiveDataObserverWrapper(27, CartTaskObserver(this))
        )

        // Observe cart and order changes
        uiState.cart.observe(this, LiveDataObserverWrapper(27, CartResultObserver(this, 0)))
        // These observers are registered before createCart is called, so the cart and order values
        // set later reach them.
        uiState.order.observe(this, LiveDataObserverWrapper(27, CartResultObserver(this, 1)))

        // Preloads the Razorpay checkout so it opens faster when payment starts.
        Checkout.preload(applicationContext)

        // The cart is requested only once, on creation, and its result goes to a separate observer
        // from the uiState ones.
        getViewModel().createCart(startupData.cartItems, startupData.currency).observe(this,
            LiveDataObserverWrapper(27, CartResultObserver(this, 3))
        )
    }


    override fun onDestroy() {
        // Stop observing observers
        getViewModel().requestStateMonitor.removeObservers(this)
        // Guards against the early return in onCreate, where uiState was never assigned.
        if (::uiState.isInitialized) {
            uiState.cart.removeObservers(this)
            uiState.order.removeObservers(this)
        }

        // Clear sensitive data
        Checkout.clearUserData(applicationContext)

        super.onDestroy()
    }

    @Keep // Needed for razorpay
    override fun onPaymentError(errorCode: Int, errorReason: String?) {
        // The error is logged, but the final state is still taken from the server sync rather than
        // from the error code.
        try {
            Firelytics.logException("CartActivity", null, RuntimeException("onPaymentError: error code = $errorCode, error reason = $errorReason"))
            observeOrderSync(uiState.getCartId(), uiState.getOrderId())
        }
        catch (e: Throwable) {
            Firelytics.logException("CartActivity", null, RuntimeException("onPaymentError threw exception", e))

            // If the first attempt threw, the sync is retried only when the order already has a
            // non-blank id.
            if (uiState.order.value?._id?.isNotBlank() == true) {
                observeOrderSync(uiState.getCartId(), uiState.getOrderId())
            }
        }
    }

    @Keep // Needed for razorpay
    override fun onPaymentSuccess(paymentId: String?) {
        // The payment id is not used here; success and failure alike are settled by syncing the
        // order with the server.
        observeOrderSync(uiState.getCartId(), uiState.getOrderId())
    }

    /**
     * Called to sync order object after successful/error payment result
     */
    internal fun observeOrderSync(cartId: String, orderId: String) {
        // orderId is passed through unchanged.
        getViewModel()
            .syncOrderWithServer(orderId)
            .observe(this, LiveDataObserverWrapper(27, PaymentResultCallback(this, cartId, orderId)))
    }

    /**
     * Creates an [Order] for the given cart on the device, before it is synced with the server
     */
    fun createOrderLocally(cart: Cart) {
        // The order is built from the cart, with the state set to created and the amount set to
        // finalCartAmount. It gets one GST 18 tax computed on that amount, no charges, zero extra
        // values and INR as the currency, whatever the startup currency was. Its ids are null
        // until the server fills them.
        uiState.order.value = Order(
            null,
            null,
            cart._id!!,
            OrderState.created,
            activeUser.id,
            cart.finalCartAmount,
            listOf(StandardTax.GST_18.getTaxOnValue(cart.finalCartAmount)),
            emptyList<Charge>(),
            0.0,
            0.0,
            Currency.INR,
            0L,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Opens the Razorpay checkout for the given cart and order
     */
    fun initiatePaymentWithCartAndOrder(cart: Cart, order: Order) {
        // The API key comes from a string resource.
        val razorpayApiKey = getString(R.string.RAZOR_PAY_API_KEY)
        val deviceId = AppPreferenceManager.INSTANCE.getDeviceId()
        val activeUserId = activeUser.id
        val activeUserName = activeUser.name
        val activeUserMobile = activeUser.primaryMobile
        // These !! checks act as preconditions. A cart or order without an id, or an order without
        // a gateway order id, throws before checkout opens.
        cart._id!!
        val description = cart.summary()
        val cartValue = cart.finalCartAmount
        order._id!!
        order.finalOrderValue
        val gatewayOrderId = order.gatewayOrderId!!

        // Amount is passed in the smallest currency unit
        val payloadHelper = PayloadHelper(order.currency.name, (order.finalOrderValue * 100).toInt(), gatewayOrderId)
        payloadHelper.description = description
        payloadHelper.prefillName = activeUserName
        payloadHelper.prefillContact = activeUserMobile
        // UPI is preselected as the payment method.
        payloadHelper.prefillMethod = "upi"

        // The notes go to the gateway with the payment. putOpt skips the name or mobile when they
        // are null, while put writes the device and user ids directly.
        val notes = JSONObject()
        notes.put("deviceId", deviceId)
        notes.put("activeUserId", activeUserId)
        notes.putOpt("activeUserName", activeUserName)
        notes.putOpt("activeUserMobile", activeUserMobile)
        notes.put("cartValue", cartValue)
        payloadHelper.notes = notes

        payloadHelper.modalConfirmClose = true
        payloadHelper.sendSmsHash = true
        payloadHelper.allowRotation = false
        // The checkout has a timeout value of 300, and up to 4 retries are allowed inside it.
        payloadHelper.timeout = 300
        payloadHelper.retryEnabled = true
        payloadHelper.retryMaxCount = 4

        // If the checkout cannot open, a toast is shown and no result is set, so the user stays on
        // this screen.
        try {
            val checkout = Checkout()
            checkout.setFullScreenDisable(true)
            checkout.setKeyID(razorpayApiKey)
            // The outcome returns through onPaymentSuccess or onPaymentError, because this
            // activity is the PaymentResultListener.
            checkout.open(this, payloadHelper.getJson())
        } catch (e: Exception) {
            Log.e(screenClass, "startRazorpayPayment: error", e)
            Toast.makeText(this, "Unable to open payment gateway", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets the [ResultData] of this screen and finishes it
     */
    fun setPaymentResultAndFinish(wasSuccess: Boolean, orderId: String, cartId: String, cartItemsIds: Set<String>) {
        // Result data is attached on failure as well, so parseResult returns a ResultData with
        // wasSuccess false rather than null.
        val resultIntent = Intent()
        resultIntent.putExtra(keyResultData, ResultData(PaymentGateway.RAZORPAY, wasSuccess, cartId, cartItemsIds, orderId))
        setResult(if (wasSuccess) RESULT_OK else RESULT_CANCELED, resultIntent)
        finish()
    }

    /**
     * Shows the items, coupon and totals of the given cart
     */
    fun updateCartUI(cart: Cart) {
        // The list is cleared and refilled in place instead of being replaced, because the adapter
        // holds this exact instance.
        uiState.cartItemList.clear()
        uiState.cartItemList.addAll(cart.items.values)
        cartItemListAdapter.notifyDataSetChanged()

        // With a coupon applied, the code field is locked and the end icon becomes a remove
        // action; otherwise the field is editable and the icon applies a code.
        if (cart.coupon != null) {
            viewBinding.editTextCouponCode.isEnabled = false
            viewBinding.inputLayoutCouponCode.endIconDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.icon_remove, null)
            viewBinding.inputLayoutCouponCode.setEndIconOnClickListener(removeCouponClickListener)
        } else {
            viewBinding.editTextCouponCode.isEnabled = true
            viewBinding.inputLayoutCouponCode.endIconDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.ic_send, null)
            viewBinding.inputLayoutCouponCode.setEndIconOnClickListener(applyCouponClickListener)
        }

        viewBinding.textViewCartTotal.text = NumberFormatUtils.formatIndianCurrency(cart.totalCartAmount)
        viewBinding.textViewLabelDiscountTotal.text =
            getString(R.string.discount_s).format(cart.coupon?.code ?: "--")
        viewBinding.textViewDiscountTotal.text =
            "- " + NumberFormatUtils.formatIndianCurrency(cart.totalDiscountAmount)
    }

    /**
     * Shows the totals of the given order
     */
    fun updateOrderUI(order: Order) {
        viewBinding.labelPayVia.text = String.format(
            getString(R.string.label_pay_via),
            NumberFormatUtils.formatIndianCurrency(order.finalOrderValue)
        )
        viewBinding.textViewTaxTotal.text =
            NumberFormatUtils.formatIndianCurrency(order.finalTaxesValue + order.finalChargesValue)
        viewBinding.textViewOrderTotal.text = NumberFormatUtils.formatIndianCurrency(order.finalOrderValue)
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, not just on the first creation.
        logScreenViewEvent()
    }

    override fun getScreenClass(): String {
        return CartActivity::class.simpleName!!
    }

    override fun getScreenName(): String {
        // A fixed screen name used by the ScreenAnalytics interface.
        return "cart_screen"
    }
}
