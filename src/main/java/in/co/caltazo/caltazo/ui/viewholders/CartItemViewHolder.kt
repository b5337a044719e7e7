/*
 * Binds one cart entry into a RecyclerView row: Glide loads its picture into the preview, showing
 * a fallback drawable until then, and the name, summary and total amount fill the text views, with
 * the amount formatted as Indian currency.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.databinding.LayoutCartListItemBinding
import `in`.co.caltazo.caltazo.util.NumberFormatUtils

class CartItemViewHolder (val cartItemBinding : LayoutCartListItemBinding) : RecyclerView.ViewHolder(cartItemBinding.root){
    fun bind(cartItem: CartItem)
    {
        Glide.with(cartItemBinding.root.context).load(cartItem.itemDisplayPictureUri).placeholder(
            R.drawable.image_fallback).into(cartItemBinding.imageViewItemPreview)
        cartItemBinding.textViewItemTitle.text  = cartItem.name
        cartItemBinding.textViewItemSummary.text = cartItem.summary
        cartItemBinding.textViewItemAmount.text = NumberFormatUtils.formatIndianCurrency(cartItem.totalAmount)
    }
}
