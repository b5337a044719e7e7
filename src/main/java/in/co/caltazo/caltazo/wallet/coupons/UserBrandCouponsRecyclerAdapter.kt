/*
 * Turns brand coupon list items into grid cells by using one view holder type for the default data
 * view type. It binds only items that are UserBrandCoupon and sends clicks to the listener it is
 * given. Recycling is passed on to the holder before the base class handles it.
 */
package `in`.co.caltazo.caltazo.wallet.coupons

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.models.payments.UserBrandCoupon
import `in`.co.caltazo.caltazo.databinding.LayoutBrandCouponItemBinding
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

class UserBrandCouponsRecyclerAdapter(
    context: Context,
    itemsList: List<ListItem>,
    val listener: UserBrandCouponViewHolder.InteractionListener
) : BaseRecyclerAdapter(context, itemsList as MutableList<ListItem>) {

    override fun getDataObjectViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            getDefaultDataItemViewType() -> {
                val binding = LayoutBrandCouponItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                UserBrandCouponViewHolder(binding, listener)
            }
            else -> throw IllegalArgumentException(
                "unknown data view type $viewType"
            )
        }
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position whose holder or item has a different type is skipped and stays unbound.
        if (holder is UserBrandCouponViewHolder &&
            this.itemsList[position] is UserBrandCoupon
        ) {
            holder.bindToRecycler(
                this.itemsList[position] as UserBrandCoupon
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is UserBrandCouponViewHolder) {
            // Holder cleanup runs before the base class processes the recycle.
            holder.onViewRecycled()
        }
        super.onViewRecycled(holder)
    }

}
