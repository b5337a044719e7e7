/*
 * Binds one booked user into a booking list row. The constructor strips the row's background and
 * hides its contact-methods container and divider once. Each bind call then fills the photo, name,
 * category, sport, level and booking time, and routes the call, mail, WhatsApp and profile taps to
 * the adapter's ItemInteractionListener with that user's data.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.databinding.LayoutBookingUserItemBinding
import `in`.co.caltazo.caltazo.ui.adapters.BookingUserItemRecyclerAdapter
import `in`.co.caltazo.caltazo.util.DateTimeUtils

class BookingUserItemViewHolder (
    private val viewBinding: LayoutBookingUserItemBinding,
    private val itemInteractionListener: BookingUserItemRecyclerAdapter.ItemInteractionListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        viewBinding.containerBookingUserItem.background = null
        viewBinding.containerBookingUserItemContactMethods.visibility = View.GONE
        viewBinding.viewHr1.visibility = View.GONE

        // An empty click listener makes the row container clickable while doing nothing on tap.
        viewBinding.containerBookingUserItem.setOnClickListener {
        }
    }

    fun bind(user: User, bookingTimestamp: Long) {
        val context = viewBinding.root.context

        // Requires a non-null category that fromNumericCode maps to a UserCategory; otherwise the
        // !! assertions throw before anything is drawn.
        val userCategory = UserCategory.fromNumericCode(user.category!!)!!

        // The category icon is shown as the placeholder while the profile picture loads.
        Glide.with(context)
            .load(user.profilePic)
            .placeholder(userCategory.categoryIconResource)
            .into(viewBinding.imageViewUserProfilePic)

        viewBinding.textViewPersonName.text = user.name
        viewBinding.textViewPersonCategory.setText(userCategory.categoryNameResource)
        // Uses the first sport of the user's interests; the user carries no athlete level.
        viewBinding.textViewPersonSport.text = user.interests?.firstOrNull()
        viewBinding.textViewPersonLevel.text = "N/A"

        viewBinding.textViewTimestamp.text =
            DateTimeUtils.microFormatDateWithStandardFormat(
                context,
                bookingTimestamp,
                System.currentTimeMillis()
            )

        // Listeners are replaced on every bind so a recycled holder never reports the previous
        // user.
        viewBinding.imageViewButtonCall.setOnClickListener {
            itemInteractionListener.onCallButtonClick(user.primaryMobile)
        }

        viewBinding.containerMail.setOnClickListener {
            // When the user has no primary email the tap does nothing and no mail callback fires.
            user.primaryEmail?.let { itemInteractionListener.onMailButtonClick(it) }
        }

        viewBinding.containerWhatsapp.setOnClickListener {
            itemInteractionListener.onWhatsAppButtonClick(user.primaryMobile)
        }

        viewBinding.containerViewProfile.setOnClickListener {
            itemInteractionListener.onViewProfileButtonClick(user.id, user.category ?: 0)
        }
    }

    fun getViewBinding() = viewBinding
}
