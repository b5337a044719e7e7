/*
 * Shows an invoice for one Payment taken from the launching Intent. onCreate fills the header
 * straight from that record, then asks PaymentsViewModel for the linked cart and order by their
 * ids, and updateCartUI and updateOrderUI later fill the billing list and the totals. The adapter
 * is built around the cartItems list, so cart updates change that list in place and then notify
 * the adapter. The request-state observer is added in onResume and removed in onPause.
 */
package `in`.co.caltazo.caltazo.payments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.databinding.ActivityInvoiceBinding
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.InvoiceResultHandler
import unnamed.LiveDataObserverWrapper

class InvoiceActivity : SessionActivity(), ScreenAnalytics {
    
    /**
     * Nullable so onDestroy can drop the views; every use unwraps it with !!.
     */
    private var binding: ActivityInvoiceBinding? = null
    private val viewModel by viewModels<PaymentsViewModel>()
    
    private lateinit var paymentRecord: Payment
    private lateinit var billingDetailsAdapter: BillingDetailsAdapter
    private lateinit var cartItems: ArrayList<CartItem>
    
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Without an active session the method stops here, before the extra is read or any view is
        // inflated.
        if (notHasActiveSession()) return
    
        // API 33 and above use the typed getParcelableExtra, while older releases use the
        // deprecated untyped form, which the annotation on onCreate silences. Either way, !!
        // throws if the intent has no payment under this key.
        paymentRecord = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(INTENT_X_PAYMENT_DETAILS, Payment::class.java)!!
        } else {
            intent.getParcelableExtra<Payment>(INTENT_X_PAYMENT_DETAILS)!!
        }
        
        binding = ActivityInvoiceBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setToolbarTitle(R.string.invoice_activity_toolbar_title)
        
        // Both lookups take their ids from the payment record and have separate handlers, so the
        // cart and the order can arrive in either order.
        viewModel.getCartById(paymentRecord.cartId)
            .observe(this, LiveDataObserverWrapper(27, InvoiceResultHandler(this, 0)))
        
        viewModel.getOrderById(paymentRecord.orderId)
            .observe(this, LiveDataObserverWrapper(27, InvoiceResultHandler(this, 1)))
        
        binding!!.contactSupport.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse(CaltaZo.supportHelpUrl)
            })
        }
        
        // The adapter keeps this same list, so later edits to cartItems are what it shows.
        cartItems = ArrayList()
        billingDetailsAdapter = BillingDetailsAdapter(this, cartItems)
        
        binding!!.recyclerViewBillingDetails.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerViewBillingDetails.adapter = billingDetailsAdapter
        
        binding!!.textViewPaymentTitle.text = paymentRecord.narration
        binding!!.textViewPaymentStatus.setText(paymentRecord.state.textRes)
        binding!!.textViewPaymentStatus.setBackgroundColor(
            ContextCompat.getColor(this, paymentRecord.state.colorRes)
        )
        
        // A missing timestamp or amount shows the literal N/A instead of a formatted value.
        binding!!.textViewPaymentTiming.text = (
                paymentRecord.txnTimestamp?.let { DateTimeUtils.DateFormat.DATE_TIME.formatTimestamp(it) } ?: "N/A"
                )
        binding!!.textViewPaymentAmount.text = (
                paymentRecord.txnAmount?.let { CaltaZo.currencyFormatter.format(it) } ?: "N/A"
                )
        
        binding!!.imageViewPaymentGateway.setImageResource(paymentRecord.gateway.iconRes)
        binding!!.textViewTransactionId.text = paymentRecord._id
        binding!!.textViewPaymentMethod.text = paymentRecord.method?.let { getString(it.strRes) } ?: "N/A"
    }
    
    /**
     * Not called in this class; being internal, it can be called from elsewhere in the module. The
     * map's values replace the old rows in the shared list, in the map's iteration order.
     */
    internal fun updateCartUI(cart: Cart) {
        binding!!.discountAmount.text = CaltaZo.currencyFormatter.format(cart.totalDiscountAmount)
        cartItems.clear()
        billingDetailsAdapter.notifyDataSetChanged()
        cartItems.addAll(cart.items.map { it.value })
        billingDetailsAdapter.notifyDataSetChanged()
    }
    
    internal fun updateOrderUI(order: Order) {
        binding!!.textViewTotalCartAmount.text = CaltaZo.currencyFormatter.format(order.finalCartValue)
        binding!!.taxAmount.text = CaltaZo.currencyFormatter.format(order.finalTaxesValue)
        binding!!.textViewFinalAmount.text = CaltaZo.currencyFormatter.format(order.finalOrderValue)
    }
    
    override fun onDestroy() {
        // Clearing the binding keeps the destroyed activity from holding its views.
        binding = null
        super.onDestroy()
    }
    
    override fun onPause() {
        // observe adds a new observer on each call, so removing them here stops repeated resumes
        // from stacking duplicate handlers.
        viewModel.requestStateMonitor.removeObservers(this)
        super.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        
        // On a successful request, the adapter is given the current cartItems list.
        viewModel.requestStateMonitor.observe(this, observer(
            useIndefiniteProgress = true,
            successHandler = {
                billingDetailsAdapter.updateCartItems(cartItems)
            }
        ))
        
        logScreenViewEvent()
    }
    
    override fun getScreenName(): String = "invoice_screen"
    
    override fun getScreenClass(): String = TAG
    
    companion object {
        
        const val TAG = "InvoiceActivity"
        
        private const val INTENT_X_PAYMENT_DETAILS = "x-payment-details"
        
        /**
         * onCreate unwraps the payment with !!, so callers must pass a non-null record even though
         * the parameter allows null.
         */
        fun getStartIntent(context: Context?, paymentRecord: Payment?): Intent = Intent(
            context,
            InvoiceActivity::class.java
        ).putExtra(INTENT_X_PAYMENT_DETAILS, paymentRecord)
        
    }
    
}
