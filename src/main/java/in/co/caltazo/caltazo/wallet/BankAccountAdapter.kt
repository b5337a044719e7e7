/*
 * Shows fund accounts as bank-account rows. The base adapter asks getDataObjectViewHolder for
 * holders and onBindDataViewHolder to fill them, handing each FundAccount to
 * BankAccountItemViewHolder. The constructor's selection listener goes to every holder, and logo
 * loads are cleared when a holder is recycled.
 */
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

class BankAccountAdapter(
    context: Context,
    itemsList: List<ListItem?>,
    listener: OnSelectionChangedListener
) : BaseRecyclerAdapter(context, itemsList as MutableList<ListItem>) {

    val listener: OnSelectionChangedListener

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; every holder
     * gets this adapter's single listener.
     */
    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutBankAccountItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BankAccountItemViewHolder(binding, listener)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BankAccountItemViewHolder) {
            // Assumes each item bound to a bank-account holder is a FundAccount; any other
            // ListItem throws ClassCastException here.
            val fundAccount = itemsList[position] as FundAccount
            holder.bindToRecycler(fundAccount)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is BankAccountItemViewHolder) {
            // Cancels any pending logo load and empties the image so a reused row never shows the
            // previous account's logo.
            Glide.with(context).clear(holder.viewBinding.imageViewBankLogo)
        }
    }

    interface OnSelectionChangedListener {
        fun onSelectionChanged(position: Int, bankAccountId: String, bankAccount: FundAccount)
    }

    init {
        this.listener = listener
    }
}
