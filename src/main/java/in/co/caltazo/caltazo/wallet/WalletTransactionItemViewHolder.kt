/*
 * Fills one wallet row layout from either a payout or a wallet transaction, setting the icon,
 * colours, narration, status text, timestamp and amount. Both bind methods write the same views,
 * so a recycled holder shows only the latest item's values. Required fields are forced with !!, so
 * a null narration, timestamp, amount, type or status throws NullPointerException.
 */
package `in`.co.caltazo.caltazo.wallet

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.PayoutWithFundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletTransaction
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PayoutStatus
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionStatus
import `in`.co.caltazo.caltazo.databinding.LayoutWalletTransactionItemBinding
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.NumberFormatUtils

class WalletTransactionItemViewHolder(viewBinding: LayoutWalletTransactionItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    internal val binding = viewBinding

    internal val context: Context = viewBinding.root.context

    fun bindPayout(data: PayoutWithFundAccount) {
        // A null status is shown as pending, and that choice drives the icon, the colour and the
        // label.
        val status = data.status ?: PayoutStatus.pending

        binding.apply {
            imageViewIcon.setImageResource(status.iconResource)
            // The amount and the status text share the status colour.
            textViewPayoutAmount.setTextColor(ResourcesCompat.getColor(context.resources, status.colorResource, null))
            textViewPayoutStatus.setTextColor(ResourcesCompat.getColor(context.resources, status.colorResource, null))

            textViewPayoutNarration.text = data.narration!!
            textViewPayoutStatus.setText(status.stringResource)
            textViewPayoutTimestamp.text = DateTimeUtils.DateFormat.DATE_TIME.formatTimestamp(data.createdAt!!)
            textViewPayoutAmount.text = NumberFormatUtils.formatIndianCurrency(data.amount!!)
        }
    }

    /**
     * Dispatches like the adapter does; a null argument falls to the else branch, where data!!
     * throws NullPointerException rather than IllegalArgumentException.
     */
    fun <T> bindToRecycler(data: T) {
        when (data) {
            is PayoutWithFundAccount -> bindPayout(data)
            is WalletTransaction -> bindWalletTransaction(data)
            else -> throw IllegalArgumentException("data of class type ${data!!::class.simpleName} is not supported in WalletTransactionItemViewHolder")
        }
    }

    fun bindWalletTransaction(data: WalletTransaction) {
        binding.apply {

            imageViewIcon.setImageResource(data.type!!.iconResource)
            // Unlike payouts, the amount colour here follows the transaction type, while the
            // status colour follows the status.
            textViewPayoutAmount.setTextColor(ResourcesCompat.getColor(context.resources, data.type!!.colorResource, null))
            textViewPayoutStatus.setTextColor(ResourcesCompat.getColor(context.resources, data.status!!.colorResource, null))

            // The amount is shown raw after the type's prefix, without currency formatting; a
            // prefix P with amount 50 gives "P 50".
            textViewPayoutAmount.text = "${data.type!!.amountPrefix} ${data.amount!!}"
            textViewPayoutNarration.text = data.narration!!
            textViewPayoutTimestamp.text = DateTimeUtils.DateFormat.DATE_TIME.formatTimestamp(data.createdAt!!)
            // This when is an expression, so it must cover every WalletTransactionStatus; adding a
            // new enum value breaks compilation until a label is mapped here.
            textViewPayoutStatus.setText(when (data.status!!) {
                WalletTransactionStatus.success -> R.string.success
                WalletTransactionStatus.failed -> R.string.failed
            })
        }
    }
}
