/*
 * Adapts a fixed list of Payment records to RecyclerView rows. onCreateViewHolder inflates
 * payment_history_item into a PaymentHistoryViewHolder, which looks up its views once.
 * onBindViewHolder then passes the row's position and Payment to bindToRecycler. Binding fills the
 * time, narration, state and amount, and sets a row click that hands the position and Payment to
 * the supplied ItemClickListener.
 */
package `in`.co.caltazo.caltazo.payments.v3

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
    val context: Context,
    private val paymentList: List<Payment>,
    private val itemClickListener: ItemClickListener<Payment>
) : RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder>() {

    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
        // Indexes paymentList directly, so position must stay below getItemCount, which is the
        // list size.
        holder.bindToRecycler(position, paymentList[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.payment_history_item, parent, false)
        return PaymentHistoryViewHolder(context, itemView)
    }

    override fun getItemCount(): Int {
        return paymentList.size
    }

    class PaymentHistoryViewHolder (
        val context: Context,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        companion object {
            const val ITEM_VIEW_TYPE = 0
        }

        private val itemParent: ConstraintLayout = itemView.findViewById(R.id.layout_itemParent)
        private val paymentTitle: TextView = itemView.findViewById(R.id.payment_title)
        private val paymentAmount: TextView = itemView.findViewById(R.id.payment_amount)
        private val paymentStatus: TextView = itemView.findViewById(R.id.payment_status)
        private val paymentTiming: TextView = itemView.findViewById(R.id.payment_timing)

        fun bindToRecycler(
            position: Int,
            payment: Payment,
            itemClickListener: ItemClickListener<Payment>
        ) {

            // Prefers the transaction time and falls back to createdAt; if both are null, the !!
            // throws.
            paymentTiming.text = DateTimeUtils.DateFormat.DATE_TIME.formatTimestamp(
                payment.txnTimestamp ?: payment.createdAt!!
            )

            paymentTitle.text = payment.narration

            paymentStatus.setText(payment.state.textRes)
            // The state's colour is applied to the text here, whereas the invoice screen uses it
            // as a background.
            paymentStatus.setTextColor(ContextCompat.getColor(context, payment.state.colorRes))

            // The let block yields Unit, never null, so run executes only when txnAmount is null
            // and shows "N/A".
            payment.txnAmount?.let {
                paymentAmount.text = CaltaZo.currencyFormatter.format(it)
            } ?: run {
                paymentAmount.text = "N/A"
            }

            // The listener is replaced on every bind, so a recycled holder reports the payment it
            // now shows rather than the one it held before.
            itemParent.setOnClickListener {
                itemClickListener.onItemClick(position, payment)
            }
        }
    }
}
