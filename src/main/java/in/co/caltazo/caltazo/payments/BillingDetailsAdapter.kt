/*
 * Shows a list of cart items as name and amount rows in a RecyclerView. The adapter keeps the
 * current list, and updateCartItems swaps in a whole new one. Each holder finds its two TextViews
 * once and formats the amount as Indian rupees through a shared formatter. An amount of zero is
 * shown as "N/A" instead of a price.
 */
package `in`.co.caltazo.caltazo.payments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import java.text.NumberFormat
import java.util.Locale

class BillingDetailsAdapter(
    val context: Context,
    var cartList: List<CartItem>
) :
    RecyclerView.Adapter<BillingDetailsAdapter.BillingDetailsViewHolder>() {

    override fun getItemCount(): Int {
        return cartList.size
    }

    /**
     * Shows the given items in place of the current ones.
     */
    fun updateCartItems(items: List<CartItem>) {
        cartList = items
        // No diff is computed, so every row is invalidated and bound again. Without this call the
        // RecyclerView would keep showing the old items.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BillingDetailsViewHolder, position: Int) {
        holder.bindToRecycler(this.cartList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingDetailsViewHolder {
        return BillingDetailsViewHolder(
            LayoutInflater.from(context).inflate(R.layout.billing_details_item, parent, false)
        )
    }

    /**
     * The views are looked up once when the holder is created, so binding does not search the view
     * tree again for each row.
     */
    class BillingDetailsViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val itemName: TextView = itemView.findViewById(R.id.item_name)
        val itemValue: TextView = itemView.findViewById(R.id.item_value)

        companion object {
            // The companion object makes one formatter shared by all holders instead of one per
            // row. The en-IN locale makes it format amounts as Indian rupees.
            val currencyFormat: NumberFormat =
                NumberFormat.getCurrencyInstance(Locale("en", "IN"))
        }

        fun bindToRecycler(model: CartItem) {
            val amount = model.totalAmount
            itemValue.text =
                if (amount == 0.0) {
                    "N/A"
                } else {
                    currencyFormat.format(amount)
                }
            this.itemName.text = model.name
        }
    }

}
