/*
 * Binds one user brand coupon to a RecyclerView row, showing its image, code, title, expiry time,
 * minimum cart value and discount, and dimming the card once expired. Row clicks, the copy icon
 * and the website icon each go to the InteractionListener with the row's adapter position and the
 * coupon. The nested coupon and most of its fields are force-unwrapped, so a null one throws while
 * binding. onViewRecycled undoes the image load started here.
 */
package `in`.co.caltazo.caltazo.wallet.coupons

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.GlideApp
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.payments.UserBrandCoupon
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CouponType
import `in`.co.caltazo.caltazo.core.extensions.getColorCompat
import `in`.co.caltazo.caltazo.databinding.LayoutBrandCouponItemBinding
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.abs

class UserBrandCouponViewHolder(
        viewBinding: LayoutBrandCouponItemBinding,
        private val listener: InteractionListener,
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val binding = viewBinding

    fun context(): Context = binding.root.context

    companion object {
        const val defaultIndex = 0
    }

    fun bindToRecycler(coupon: UserBrandCoupon) {
        // A null hasExpired() counts as not expired; setting null clears an overlay left by an
        // earlier bind of this reused holder.
        binding.cardViewParentLayout.foreground = if (coupon.coupon!!.hasExpired() == true)
            UIUtils.getRoundedBackground(context().getColorCompat(R.color.white_50), 0f)
        else
            null

        GlideApp.with(context())
                .load(coupon.coupon.displayPicture?.url())
                .placeholder(R.drawable.image_fallback)
                .into(binding.imageViewCouponDP)

        binding.textViewCouponCode.text  = coupon.coupon.code!!

        binding.textViewCouponTitle.text = coupon.coupon.title!!


        binding.textViewCouponExpiresIn.text = if (coupon.coupon.hasExpired() == true)
                // Both branches format the absolute gap to validUpto, so an expired coupon shows
                // time since expiry, e.g. 7,200,000 ms ago.
                context().getString(R.string.expired_template).format(DateTimeUtils.getFormattedTimeFromMilliseconds(abs(coupon.coupon.validUpto!! - System.currentTimeMillis()), context()))
            else
                context().getString(R.string.expires_in_template).format(DateTimeUtils.getFormattedTimeFromMilliseconds(abs(coupon.coupon.validUpto!! - System.currentTimeMillis()), context()))


        binding.textViewMinCartValue.text = context().getString(R.string.min_cart_value_template).format(CaltaZo.currencyFormatter.format(coupon.coupon.minCartValue!!))

        // FLAT runs through the currency formatter, PERCENTAGE appends "%" to the raw value, e.g.
        // 15 gives "15%", and NONE blanks the text.
        binding.textViewDiscountValue.text = when (coupon.coupon.type!!) {
            CouponType.FLAT -> {
                context().getString(R.string.discount_template).format(CaltaZo.currencyFormatter.format(coupon.coupon.discountValue!!))
            }
            CouponType.PERCENTAGE -> {
                context().getString(R.string.discount_template).format("${coupon.coupon.discountValue}%")
            }
            CouponType.NONE -> null
        }

        // The position is read at click time, so it follows moves made after binding.
        binding.cardViewParentLayout.setOnClickListener {
            listener.onOpenCouponDetailsClick(bindingAdapterPosition, coupon)
        }

        binding.imageViewCopyCode.setOnClickListener {
            listener.onCopyButtonClick(bindingAdapterPosition, coupon)
        }

        binding.imageViewOpenWebsite.setOnClickListener {
            listener.onOpenWebsiteButtonClick(bindingAdapterPosition, coupon)
        }

    }

    fun onViewRecycled() {
        // Cancels the pending Glide request so a reused row doesn't receive this coupon's image.
        GlideApp.with(context()).clear(binding.imageViewCouponDP)
    }

    interface InteractionListener {
        fun onCopyButtonClick(position: Int, coupon: UserBrandCoupon)
        fun onOpenWebsiteButtonClick(position: Int, coupon: UserBrandCoupon)
        fun onOpenCouponDetailsClick(position: Int, coupon: UserBrandCoupon)
    }
}
