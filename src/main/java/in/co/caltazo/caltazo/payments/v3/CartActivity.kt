/*
 * Runs a checkout screen: it reads cart items and a currency from its start intent, asks
 * CartViewModel to create a cart and fetch the user's wallet, and shows the items in a list above
 * a fixed payment-method sheet. payWithRazorpay and payWithWallet each create an order and store
 * it in uiState.order before any payment happens. Razorpay then calls back onPaymentSuccess or
 * onPaymentError, which record the outcome through the view model. Those callbacks read the cart
 * and order in uiState with non-null assertions, so both must be set before a payment result
 * arrives. finishWithResult returns a ResultData to the caller and closes the screen.
 */
package `in`.co.caltazo.caltazo.payments.v3

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.MixpanelAnalytics
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.DebitWalletRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose
import `in`.co.caltazo.caltazo.databinding.ActivityCartBinding
import `in`.co.caltazo.caltazo.ui.adapters.CartItemListAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.Retry
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import unnamed.ActivityClickListener
import unnamed.AudioControlClickListener
import unnamed.CartCreateObserver
import unnamed.CartStateObserver
import unnamed.EmptyStateObserver
import unnamed.FailedPaymentObserver
import unnamed.OrderStateObserver
import unnamed.RequestStateObserver
import unnamed.ScreenAnalyticsLogger
import unnamed.SuccessPaymentObserver

class CartActivity : SessionActivity(), ScreenAnalytics, PaymentResultWithDataListener {

    private val className = this::class.simpleName
    private val retryPolicy = Retry(5)

    internal val viewModel: CartViewModel by viewModels()
    private val walletClickListener = ActivityClickListener(this, 7)
    private val razorpayClickListener = AudioControlClickListener(this, 2)

    /**
     * Screen state: cart and order are LiveData observed in onCreate, while wallet is a plain
     * field, so setting it notifies no one; payWithWallet does nothing until it is set.
     */
    data class UiState(
        var cart: MutableLiveData<Cart?>,
        var order: MutableLiveData<Order?>,
        var wallet: Wallet? = null,
        val cartItemList: List<ListItem>,
    )

    lateinit var viewBinding: ActivityCartBinding
    lateinit var uiState: UiState
    lateinit var paymentMethodsBottomSheetBehavior: BottomSheetBehavior<CardView>
    lateinit var cartItemListAdapter: CartItemListAdapter
    lateinit var startupData: StartupData

    /**
     * Carried in the start intent as a Parcelable; cartItems must hold at least one entry, which
     * getStartIntent enforces.
     */
    @Parcelize
    data class StartupData(
        val cartItems: HashMap<String, CartItem>,
        val currency: Currency,
    ) : Parcelable

    /**
     * Returned to the caller under KEY_RESULT_DATA; paymentSuccess also decides the activity
     * result code in finishWithResult.
     */
    @Parcelize
    data class ResultData(
        val gateway: PaymentGateway,
        val paymentSuccess: Boolean,
        val cartId: String,
        val orderId: String,
        val paymentId: String,
    ) : Parcelable

    companion object {
        private const val KEY_STARTUP_DATA = "key_startup_data"
        const val KEY_RESULT_DATA = "key_result_data"

        /**
         * Builds the launch intent; an empty cartItems map throws IllegalArgumentException here,
         * before the activity is started at all.
         */
        fun getStartIntent(context: Context, startupData: StartupData): Intent {
            if (startupData.cartItems.isEmpty()) {
                throw IllegalArgumentException(
                    "cart items list cannot be empty"
                )
            }

            val intent = Intent(context, CartActivity::class.java)
            intent.putExtra(KEY_STARTUP_DATA, startupData)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        intent.hasExtra(KEY_STARTUP_DATA)
        // Android 13 (TIRAMISU) added the type-safe getParcelableExtra overload, and older
        // versions use the deprecated one; in both branches the !! throws if the activity was
        // started without the startup extra.
        startupData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                KEY_STARTUP_DATA,
                StartupData::class.java
            )!!
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<StartupData>(KEY_STARTUP_DATA)!!
        }


        viewBinding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Both live data start with an explicit null value, so observers are notified right away
        uiState =
            UiState(MutableLiveData(null), MutableLiveData(null), cartItemList = ArrayList())
        setToolbarTitle(R.string.activity_cart_toolbar_title)


        // The payment sheet opens expanded and cannot be dragged by the user; isHideable allows
        // code to move it to STATE_HIDDEN.
        paymentMethodsBottomSheetBehavior = BottomSheetBehavior.from(viewBinding.containerPaymentMethods)
        paymentMethodsBottomSheetBehavior.isDraggable = false
        paymentMethodsBottomSheetBehavior.isHideable = true
        paymentMethodsBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        viewBinding.containerPaymentMethodRazorpay.setOnClickListener(razorpayClickListener)
        viewBinding.containerPaymentMethodWallet.setOnClickListener(walletClickListener)

        cartItemListAdapter =
            CartItemListAdapter(this, uiState.cartItemList)
        viewBinding.recyclerViewCart.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerViewCart.itemAnimator = DefaultItemAnimator()
        viewBinding.recyclerViewCart.adapter = cartItemListAdapter


        viewModel.requestStateMonitor.observe(this,
            RequestStateObserver(this, 2))


        uiState.cart.observe(this, CartStateObserver(this, 1))
        uiState.order.observe(this,OrderStateObserver(this, 2))

        // Preloads Razorpay checkout resources so that opening the checkout later in
        // payWithRazorpay is quicker.
        Checkout.preload(applicationContext)

        val cartItems = startupData.cartItems
        val currency = startupData.currency
        viewModel.createCart(cartItems, currency).observe(this, CartCreateObserver(this, 0))

        viewModel.getWalletForUser(
            activeUser._id
        ).observe(this, EmptyStateObserver(this, 2))
    }


    override fun onDestroy() {
        viewModel.requestStateMonitor.removeObservers(this)
        uiState.cart.removeObservers(this)
        uiState.order.removeObservers(this)
        // Clears the Razorpay user data kept by the checkout once this screen goes away.
        Checkout.clearUserData(applicationContext)
        super.onDestroy()
    }


    override fun onPaymentError(errorCode: Int, errorReason: String?, paymentData: PaymentData?) {
        Log.e(
            className, "onPaymentError: razorpay payment error." +
                    " code = $errorCode, reason = $errorReason"
        )
        // Maps Razorpay's error code to a toast message; for example PAYMENT_CANCELED gives
        // "Payment cancelled by user", and any code not listed falls to "Payment failed".
        val message = when (errorCode) {
            Checkout.PAYMENT_CANCELED -> "Payment cancelled by user"
            Checkout.NETWORK_ERROR -> "Payment failed due to network error"
            Checkout.INVALID_OPTIONS -> "Payment failed due to invalid checkout options"
            Checkout.TLS_ERROR -> "Payment failed due to TLS error"
            else -> "Payment failed"
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

        // Cart and order must both be set by now, as payWithRazorpay stores the order before
        // opening the checkout; a null here throws instead of recording the failure.
        val cartId = uiState.cart.value!!._id!!
        val orderId = uiState.order.value!!._id!!
        recordFailedPayment(
            cartId = cartId,
            orderId = orderId,
            gateway = PaymentGateway.RAZORPAY
        )
    }


    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData) {
        Log.d(className, "onPaymentSuccess: id = $paymentId, data = $paymentData")
        Toast.makeText(this, "Payment successful", Toast.LENGTH_SHORT).show()

        // Tracks the charge with the order value as a Double before the payment is recorded
        // through the view model.
        MixpanelAnalytics
            .trackCharge(uiState.order.value!!.finalOrderValue.toDouble())


        val cartId = uiState.cart.value!!._id!!
        val orderId = uiState.order.value!!._id!!
        val gateway = PaymentGateway.RAZORPAY
        // Razorpay's order id, payment id and signature are all required; a missing one throws
        // before anything is recorded.
        val razorpayOrderId = paymentData.orderId!!
        val razorpayPaymentId = paymentData.paymentId!!
        val signature = paymentData.signature!!
        recordSuccessfulPayment(
            cartId = cartId,
            orderId = orderId,
            gateway = gateway,
            razorpayOrderId = razorpayOrderId,
            paymentId = razorpayPaymentId,
            signature = signature,
        )
    }


    /**
     * Records a successful payment through the view model and passes all the ids to
     * SuccessPaymentObserver, which receives the result.
     */
    fun recordSuccessfulPayment(
        cartId: String,
        orderId: String,
        gateway: PaymentGateway,
        razorpayOrderId: String,
        paymentId: String,
        signature: String,
    ) {
        // The payment is created against the order held in uiState, not the orderId argument; the
        // argument only reaches the observer.
        val orderUiStateId = uiState.order.value!!._id!!
        viewModel.createSuccessPayment(
            orderUiStateId,
            gateway,
            razorpayOrderId,
            paymentId,
            signature,
            null
        ).observe(
            this, SuccessPaymentObserver(
                this,
                cartId,
                orderId,
                gateway,
                razorpayOrderId,
                paymentId,
                signature
            )
        )
    }


    /** The wallet method: an order without a gateway, paid by debiting the user's cash wallet. */
    fun payWithWallet() {
        val cart = uiState.cart.value ?: return
        val wallet = uiState.wallet ?: return
        // Three calls run in sequence, each started from the previous result: create the order,
        // debit the wallet by the order value, then record the payment with the wallet
        // transaction's id and signature. A result that is not a success, or a debit without data,
        // ends the chain silently.
        viewModel.createOrder(PaymentGateway.CALTAZO, cart._id!!, null, null, null).observe(this) { order ->
            if (order !is TaskResult.Success) return@observe
            uiState.order.value = order.data
            val orderId = order.data!!._id!!
            val body = DebitWalletRequestBody(order.data!!.finalOrderValue.toInt(), WalletCurrency.CASH,
                WalletTransactionPurpose.campaign_participation, mapOf("orderId" to orderId))
            viewModel.debitFromWallet(wallet._id!!, body).observe(this) { debit ->
                val txn = debit.data ?: return@observe
                // The wallet transaction's id and signature are passed as the payment id and
                // signature, and the observer gets an empty string where a Razorpay order id would
                // go.
                viewModel.createSuccessPayment(orderId, PaymentGateway.CALTAZO, null, txn._id!!, txn.signature!!, null).observe(
                    this, SuccessPaymentObserver(this, cart._id!!, orderId, PaymentGateway.CALTAZO, "", txn._id!!, txn.signature!!))
            }
        }
    }

    /** The Razorpay method: a gateway order, then the checkout, which reports to onPaymentSuccess / onPaymentError. */
    fun payWithRazorpay() {
        // Returns silently while the cart has not been created yet.
        val cart = uiState.cart.value ?: return
        viewModel.createOrder(PaymentGateway.RAZORPAY, cart._id!!, null, null, null).observe(this) { result ->
            val order = (result as? TaskResult.Success)?.data ?: return@observe
            uiState.order.value = order
            // Razorpay takes the amount in the currency's smallest unit, so an order value of 499
            // is sent as 49900; order_id links the checkout to the gateway order created on the
            // server.
            val options = JSONObject().put("order_id", order.gatewayOrderId).put("amount", order.finalOrderValue * 100)
                .put("currency", order.currency.name).put("description", cart.summary())
            try {
                // The key is read from string resources for each checkout; open reports the
                // outcome through this activity's PaymentResultWithDataListener methods, and an
                // exception thrown while opening only produces a log entry and a toast.
                Checkout().apply { setKeyID(getString(R.string.RAZOR_PAY_API_KEY)) }.open(this, options)
            } catch (e: Exception) {
                Log.e(className, "payWithRazorpay: error", e)
                Toast.makeText(this, "Unable to open payment gateway", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Records a failed payment through the view model; FailedPaymentObserver receives the result
     * together with the cart, order and gateway.
     */
    fun recordFailedPayment(
        cartId: String,
        orderId: String,
        gateway: PaymentGateway
    ) {
        viewModel.createFailedPaymentRecord(
            orderId, gateway, null
        ).observe(
            this, FailedPaymentObserver(
                this,
                cartId,
                orderId,
                gateway
            )
        )
    }

    fun finishWithResult(
        gateway: PaymentGateway,
        paymentSuccess: Boolean,
        cartId: String,
        orderId: String,
        paymentId: String
    ) {
        val intent = Intent()
        val data = ResultData(gateway, paymentSuccess, cartId, orderId, paymentId)
        intent.putExtra(KEY_RESULT_DATA, data)
        // RESULT_OK only when the payment succeeded; a failed payment returns RESULT_CANCELED with
        // the same ResultData, so callers can still read the ids.
        val resultCode = if (paymentSuccess) RESULT_OK else RESULT_CANCELED
        setResult(resultCode, intent)
        finish()
    }


    override fun getScreenName(): String
        = "cart_screen"

    override fun getScreenClass(): String
        = "CartActivity"

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

    /**
     * Logs a screen view on every resume, so coming back to this screen from another activity logs
     * it again.
     */
    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

}
