/*
 * Fills the wallet transaction list by giving each data row a WalletTransactionItemViewHolder and
 * binding it according to the item's runtime type. BaseRecyclerAdapter calls
 * getDataObjectViewHolder to create the holders and onBindDataViewHolder to fill them. Payouts and
 * wallet transactions go to their own bind methods on the holder. Any other item type, or any
 * other holder type, throws IllegalArgumentException.
 */
package `in`.co.caltazo.caltazo.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.models.payments.PayoutWithFundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletTransaction
import `in`.co.caltazo.caltazo.databinding.LayoutWalletTransactionItemBinding
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

/**
 * Adapter for wallet transaction recycler.
 *
 * For now, it supports objects of type [PayoutWithFundAccount] and [WalletTransaction] only.
 */
class WalletTransactionAdapter(context: Context, itemsList: List<ListItem>) : BaseRecyclerAdapter(context, itemsList as MutableList<ListItem>) {

    /**
     * viewType is ignored, so every data row uses the same layout; RecyclerView attaches the view
     * itself, which is why attachToRoot is false.
     */
    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutWalletTransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalletTransactionItemViewHolder(binding)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WalletTransactionItemViewHolder) {
            // itemsList comes from the base class, and position indexes straight into it.
            val data = itemsList[position]
            when (data) {
                is PayoutWithFundAccount -> holder.bindPayout(data)
                is WalletTransaction -> holder.bindWalletTransaction(data)
                else -> throw IllegalArgumentException("data of class type ${data::class.simpleName} is not supported in WalletTransactionItemViewHolder")
            }
        } else {
            throw IllegalArgumentException("view holder of type ${holder::class.simpleName} is not supported in WalletTransactionAdapter")
        }
    }
}
