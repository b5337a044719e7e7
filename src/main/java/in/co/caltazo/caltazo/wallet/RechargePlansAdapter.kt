/*
 * Adapter for the recharge plan list. It inflates a plan card holder for data rows and binds only
 * WalletRechargePlan items. When a holder is recycled, it clears that holder's image. The list
 * comes from the fragment, which mutates it and then calls notifyDataSetChanged.
 */
package `in`.co.caltazo.caltazo.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRechargePlan
import `in`.co.caltazo.caltazo.databinding.LayoutBuyDiamondItemBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

class RechargePlansAdapter(
    context: Context,
    itemsList: MutableList<ListItem>,
    private val listener: ListItemInteractionListener<WalletRechargePlan>
) : BaseRecyclerAdapter(context, itemsList) {

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = LayoutBuyDiamondItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RechargePlanViewHolder(binding, listener)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemsList[position]

        // A row that is not a WalletRechargePlan, or a holder of another type, is left unbound
        // without error.
        if(holder is RechargePlanViewHolder && item is WalletRechargePlan) {
            holder.bind(item)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if(holder is RechargePlanViewHolder) {
            // This releases the image load so the holder can be reused safely.
            holder.cleanup()
        }
    }
}
