/*
 * Renders one recharge plan card and forwards taps on the card to the listener. bind sets every
 * view on each call because holders are reused for different plans. cleanup cancels the image
 * request when the adapter recycles the holder.
 */
package `in`.co.caltazo.caltazo.wallet

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.GlideApp
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRechargePlan
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.databinding.LayoutBuyDiamondItemBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener

class RechargePlanViewHolder(
    private val binding: LayoutBuyDiamondItemBinding,
    private val listener: ListItemInteractionListener<WalletRechargePlan>
) : RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context

    fun bind(plan: WalletRechargePlan) {
        binding.root.setOnClickListener {
            // adapterPosition is read at click time, not bind time, so it follows later moves. It
            // is RecyclerView.NO_POSITION (-1) if the item was removed.
            listener.onItemClick(adapterPosition, plan)
        }

        // The fallback drawable shows until the plan image loads.
        GlideApp.with(context)
            .load(plan.dp.url())
            .placeholder(R.drawable.image_fallback)
            .into(binding.imageViewPlanImage)

        // The highlight badge is hidden when the text is null or blank. The text is still assigned
        // either way.
        binding.textViewHighlight.setVisibilityBool(!plan.highlight.isNullOrBlank())
        binding.textViewHighlight.text = plan.highlight
        binding.textViewPlanTitle.text = plan.title
        binding.textViewPlanOffering.text = CaltaZo.numberFormatter.format(plan.offeredValue)
        // The strike-through flag is or-ed in, which keeps the other paint flags. The struck-out
        // offeredValue sits beside rechargeValue, the amount actually credited.
        binding.textViewPlanOffering.paintFlags = binding.textViewPlanOffering.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.textViewFinalPlanOffering.text = CaltaZo.numberFormatter.format(plan.rechargeValue)
        // finalPrice goes through the currency formatter, while the two diamond counts use the
        // plain number formatter.
        binding.textViewPlanAmount.text = CaltaZo.currencyFormatter.format(plan.finalPrice)

    }

    /**
     * Clearing the Glide request keeps a late image from a previous plan from landing in a reused
     * holder.
     */
    fun cleanup() {
        GlideApp.with(context)
            .clear(binding.imageViewPlanImage)
    }
}
