package `in`.co.caltazo.caltazo.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.databinding.LayoutBankAccountItemBinding
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

/**
 * An adapter for populating the bank account items into recycler view
 */
class SelectBankAccountAdapter(
    context: Context,
    itemsList: MutableList<ListItem>,
    private val listener: OnSelectionChangedListener
) : BaseRecyclerAdapter(context, itemsList) {

    /**
     * Notifies the subscribed listeners about the change in bank account selection
     */
    interface OnSelectionChangedListener {

        /**
         * Called when there is change in selection for bank list item
         * @param position the position of the bank account item in the recycler view list
         * @param bankAccountId the unique identifier of the bank account item
         * @param bankAccount the raw payment data associated with the bank account item
         */
        fun onSelectionChanged(position: Int, bankAccountId: String, bankAccount: FundAccount)
    }

    /**
     * Every data view type gets a bank-account holder, whatever viewType is.
     */
    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutBankAccountItemBinding.inflate(inflater, parent, false)
        return SelectBankAccountItemViewHolder(binding, listener)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SelectBankAccountItemViewHolder) {
            // The cast throws ClassCastException if this position holds anything other than a
            // FundAccount. The list must contain only FundAccount entries.
            val bankAccount = itemsList[position] as FundAccount
            holder.bindToRecycler(bankAccount)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Glide clear cancels any pending logo load for this row, so it cannot finish into the
        // view after it is reused.
        super.onViewRecycled(holder)
        if(holder is SelectBankAccountItemViewHolder) {
            Glide.with(context)
                .clear(holder.getViewBinding().imageViewBankLogo)
        }
    }
}
