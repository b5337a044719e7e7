/*
 * Shows a list of fund accounts as bank account rows on top of the shared base recycler adapter,
 * with one generated view type for every data row. BankAccountViewHolder does the binding and
 * recycling work, and each holder receives the edit and delete callbacks passed in here.
 */
package `in`.co.caltazo.caltazo.wallet.bank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.databinding.LayoutBankAccountBinding
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

class BankAccountAdapter(
    context: Context,
    itemsList: List<ListItem>,
    private val interactionListener: InteractionListener
) : BaseRecyclerAdapter(context, itemsList as MutableList<ListItem>) {

    // Every data row shares one view type, generated once per adapter
    private val viewTypeId = View.generateViewId()

    override fun getDataObjectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only this adapter's generated type is accepted. Any other view type reaching here
            // throws IllegalStateException through error().
            viewTypeId -> BankAccountViewHolder(
                LayoutBankAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                interactionListener
            )
            else -> error("not a valid data item view type = $viewType")
        }
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemsList[position]
        // Items that are not a FundAccount are skipped, so the holder keeps whatever it last
        // showed.
        when (holder) {
            is BankAccountViewHolder -> (item as? FundAccount?)?.let { bindItem ->
                holder.bindToRecycler(bindItem)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Lets the holder cancel its pending logo load, so a reused row does not receive an image
        // meant for an earlier account.
        when (holder) {
            is BankAccountViewHolder -> holder.onViewRecycled()
        }
    }

    override fun getItemViewTypeForDataViews(position: Int) = viewTypeId

    interface InteractionListener {
        fun onDeleteBankClick(position: Int, bank: FundAccount)
        fun onEditBankClick(position: Int, bank: FundAccount)
    }
}
