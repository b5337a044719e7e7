/*
 * Displays one payment's invoice. getStartIntent packs a Payment parcelable under the
 * "x-payment-details" key, and onCreate reads it back from that same key, so the two must stay in
 * step. After the session check, the header views are filled straight from the Payment. The
 * payment time and the billing rows arrive later, from two view-model lookups keyed by the
 * payment's cartId and orderId. The order lookup appends rows to billingDetails, the list
 * BillingDetailsAdapter is built with. requestStateMonitor is observed only between onResume and
 * onPause.
 */
package `in`.co.caltazo.caltazo.payments.v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.databinding.ActivityInvoiceBinding
import `in`.co.caltazo.caltazo.payments.v2.BillingDetailsAdapter
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.PasswordNavigationObserver
import unnamed.ScreenAnalyticsLogger

class InvoiceActivity : SessionActivity(), ScreenAnalytics {
    private var binding: ActivityInvoiceBinding? = null
    private val paymentsViewModel by viewModels<PaymentsViewModel>()
    /**
     * Rows for BillingDetailsAdapter, each a Pair of a (label, value) Pair and a colour resource;
     * only the order observer fills it.
     */
    private var billingDetails = arrayListOf<Any>()
    private var billingDetailsAdapter: BillingDetailsAdapter? = null
    private lateinit var paymentRecord: Payment

    companion object {
        const val logTag = "InvoiceActivity"
        fun getStartIntent(
            context: Context?,
            paymentRecord: Payment?
        ): Intent {
            return Intent(context, InvoiceActivity::class.java).also {
                it.putExtra("x-payment-details", paymentRecord)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returns before the extra is read or the layout inflated, so on this path paymentRecord
        // stays uninitialised and binding stays null.
        if (notHasActiveSession())
            return

        // API 33 added the typed getParcelableExtra, and older levels use the untyped form. Both
        // branches assert that the extra exists, so the intent must come from getStartIntent or
        // carry the same key.
        paymentRecord = if (android.os.Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("x-payment-details", Payment::class.java)!!
        }else {
            intent.getParcelableExtra("x-payment-details")!!
        }

        binding = ActivityInvoiceBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setToolbarTitle(R.string.invoice_activity_toolbar_title)

        paymentsViewModel.getCartById(paymentRecord.cartId).observe(this) { cartInstance ->
            cartInstance?.let {
                // The cart's createdAt fills the payment time. A null cart skips this, while a
                // cart with a null createdAt throws.
                binding?.textViewPaymentTime?.text = DateTimeUtils.DateFormat.DATE_TIME.formatTimestamp(it.createdAt!!)
            }
        }

        paymentsViewModel.getOrderById(paymentRecord.orderId).observe(this) { orderInstance ->
            orderInstance?.let {
                billingDetails.add(Pair(Pair("Total", MakePaymentActivity.currencyFormat.format(it.orderAmount)), R.color.grey900))
                // Removes every "order_" in the id, not only a leading one; for example,
                // "order_AB12" shows as "AB12".
                val orderIdVal = paymentRecord.orderId.replace("order_","")
                billingDetails.add(Pair(Pair("Order ID", orderIdVal), R.color.grey900))
                // The adapter is assigned only after these observers are registered. If this runs
                // first, the safe call skips the refresh, and the rows are already in the list the
                // adapter is then built from.
                billingDetailsAdapter?.notifyDataSetChanged()
            }
        }

        binding?.contactSupport?.setOnClickListener {
            startActivity(ContactUsActivity.getStartIntent(this))
        }

        billingDetailsAdapter = BillingDetailsAdapter(this, billingDetails)

        binding?.recyclerViewBillingDetails?.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding?.recyclerViewBillingDetails?.adapter = billingDetailsAdapter

        binding!!.textViewPaymentTitle.text = paymentRecord.narration

        binding!!.textViewPaymentStatus.setText(paymentRecord.state.textRes)
        binding!!.textViewPaymentStatus.setBackgroundColor(ContextCompat.getColor(this, paymentRecord.state.colorRes))

        // A missing transaction time, amount or method shows "N/A" instead of a formatted value.
        binding!!.textViewPaymentTiming.text = paymentRecord.txnTimestamp?.let {
            DateTimeUtils.DateFormat.DATE_TIME.formatTimestamp(it)
        } ?: "N/A"

        binding!!.textViewPaymentAmount.text = paymentRecord.txnAmount?.let {
            CaltaZo.currencyFormatter.format(it)
        } ?: "N/A"

        binding!!.imageViewPaymentGateway.setImageResource(paymentRecord.gateway.iconRes)

        binding!!.textViewTransactionId.text = paymentRecord._id

        binding!!.textViewPaymentMethod.text = paymentRecord.method?.let {
            getString(it.strRes)
        } ?: "N/A"
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        // Removed here and added again in onResume, so each resume leaves exactly one observer
        // registered for this activity.
        paymentsViewModel.requestStateMonitor.removeObservers(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        paymentsViewModel.requestStateMonitor.observe(this, PasswordNavigationObserver(this, 2))
        logScreenViewEvent()
    }

    override fun getScreenClass(): String {
        return logTag
    }

    override fun getScreenName(): String {
        return "invoice_screen"
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }
}
