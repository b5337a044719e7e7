/*
 * Shows bookings in a RecyclerView, creating a BookingUserItemViewHolder for each data row and
 * binding it with the booking's author id and creation time. The booking list is cast to the base
 * adapter's mutable ListItem list, and every holder gets the same interaction listener. When a
 * holder is recycled, its pending profile image load is cleared through Glide.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.core.data.models.Booking
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.databinding.LayoutBookingUserItemBinding
import `in`.co.caltazo.caltazo.ui.viewholders.BookingUserItemViewHolder

class BookingUserItemRecyclerAdapter(
        context: Context,
        itemsList: List<Booking>,
        private val interactionListener: ItemInteractionListener
) : BaseRecyclerAdapter(context, itemsList as MutableList<ListItem>) {

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutBookingUserItemBinding = LayoutBookingUserItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        )

        return BookingUserItemViewHolder(layoutBookingUserItemBinding, interactionListener)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookingUserItemViewHolder) {
            val booking = itemsList[position] as Booking
            // authorId and createdAt are asserted non-null, so a booking missing either one throws
            // a NullPointerException while binding.
            holder.bind(
                    booking.authorId!!,
                    booking.createdAt!!
            )
        } else {
            // Only BookingUserItemViewHolder instances are expected here, so any other holder type
            // is rejected.
            throw IllegalArgumentException("holder must be of type BookingUserItemViewHolder")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BookingUserItemViewHolder) {
            // Clearing the Glide target stops a recycled row from later showing the previous
            // booking's profile picture, while other holder types fall back to the base handling.
            Glide.with(context).clear(holder.getViewBinding().imageViewUserProfilePic)
        } else {
            super.onViewRecycled(holder)
        }
    }

    /**
     * Mail requires an address, but the call and WhatsApp callbacks accept a null number, so
     * implementations must handle that case.
     */
    interface ItemInteractionListener {
        fun onViewProfileButtonClick(userId: String, userCategory: Int)

        fun onMailButtonClick(emailAddress: String)
        fun onCallButtonClick(contactNumber: String?)
        fun onWhatsAppButtonClick(contactNumber: String?)
    }
}
