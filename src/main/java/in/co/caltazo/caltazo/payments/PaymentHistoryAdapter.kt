/*
 * Lists payments in a RecyclerView. Each row is inflated from payment_history_item, and the holder
 * fills it with the date, title, status and amount of the Payment at that position. Row taps go to
 * the supplied ItemClickListener with that position and payment. The adapter reads paymentList
 * directly, so after changing the list the caller must notify the adapter.
 */
package `in`.co.caltazo.caltazo.payments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.util.DateTimeUtils

class PaymentHistoryAdapter(
    private val context: Context,
    private val paymentList: List<Payment>,
    private val itemClickListener: ItemClickListener<Payment>
) : RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder>() {
    
    /**
     * Looks up the row's views once at creation, so each rebind only sets text and colors.
     */
    class PaymentHistoryViewHolder(
        private val context: Context,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        
        val itemParent: ConstraintLayout = itemView.findViewById(R.id.layout_itemParent)
        private val titleView: TextView = itemView.findViewById(R.id.payment_title)
        private val amountView: TextView = itemView.findViewById(R.id.payment_amount)
        private val statusView: TextView = itemView.findViewById(R.id.payment_status)
        private val timingView: TextView = itemView.findViewById(R.id.payment_timing)
        
        fun bindToRecycler(
            position: Int,
            payment: Payment,
            itemClickListener: ItemClickListener<Payment>
        ) {
            // Shows the transaction time when present, otherwise the creation time, which !! then
            // requires to be non-null.
            val showableTimestamp = payment.txnTimestamp ?: payment.createdAt!!
            timingView.text = DateTimeUtils.DateFormat.DATE_TIME.formatTimestamp(showableTimestamp)
            titleView.text = payment.narration
            statusView.setText(payment.state.textRes)
            // The state's color goes on the text here, not on the background.
            statusView.setTextColor(ContextCompat.getColor(context, payment.state.colorRes))
            
            // The assignment inside let yields Unit, which is never null, so the elvis branch runs
            // only when txnAmount is null. The trailing parentheses invoke that lambda so it sets
            // N/A.
            payment.txnAmount?.let { amount ->
                amountView.text = CaltaZo.currencyFormatter.format(amount)
            } ?: {
                amountView.text = "N/A"
            }()
            
            // Each bind replaces the click listener, so a recycled row reports the position and
            // payment it was last bound with.
            itemParent.setOnClickListener {
                itemClickListener.onItemClick(position, payment)
            }
            
        }
        
        companion object {
            
            const val defaultViewType = 0
            
        }
        
    }
    
    override fun getItemCount(): Int {
        return paymentList.size
    }
    
    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
        holder.bindToRecycler(position, paymentList[position], itemClickListener)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder {
        return PaymentHistoryViewHolder(
            context = context,
            itemView = LayoutInflater.from(context).inflate(
                R.layout.payment_history_item,
                parent,
                false
            )
        )
    }
    
}
