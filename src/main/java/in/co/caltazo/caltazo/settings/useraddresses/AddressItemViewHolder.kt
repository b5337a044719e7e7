/*
 * Caches an address row's views once and fills them in bindToRecycler. That method joins address
 * fields into display strings and gives the edit and remove buttons click listeners that carry the
 * listener, the position and the model.
 */
package `in`.co.caltazo.caltazo.settings.useraddresses

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import `in`.co.caltazo.caltazo.R
import unnamed.ContactClickListener
import unnamed.EditItemClickListener

class AddressItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each lookup runs once per holder, not per bind; a missing id leaves null in a non-null
     * property, so construction throws NullPointerException.
     */
    private val textViewAddressTitle: TextView = view.findViewById(R.id.address_title)
    private val textViewLine: TextView = view.findViewById(R.id.address_lane)
    private val textViewCityCountryState: TextView = view.findViewById(R.id.address_city_state_country)
    private val textViewPincode: TextView = view.findViewById(R.id.address_pincode)
    private val textViewContactNumber: TextView = view.findViewById(R.id.address_contact_number)
    private val materialButtonEdit: MaterialButton = view.findViewById(R.id.edit_button)
    private val materialButtonRemove: MaterialButton = view.findViewById(R.id.remove_button)

    companion object {
        const val ZERO = 0
    }

    fun bindToRecycler(
        address: AddressModel,
        position: Int,
        itemInteractionListener: AddressAdapter.ItemInteractionListener
    ) {
        textViewAddressTitle.text = address.label
        // A null line2 becomes an empty string, so line1 "12 Park St" with no line2 shows as "12
        // Park St, ".
        textViewLine.text = "${address.line1}, ${address.line2 ?: ""}"
        // Unlike line2, these fields have no fallback, so a null field shows as the text null.
        textViewCityCountryState.text = "${address.city}, ${address.state}, ${address.country}"
        textViewPincode.text = address.pincode
        // The template is a string resource, resolved from the view's context on each bind, and
        // contactNumber is its single argument.
        textViewContactNumber.text = String.format(textViewContactNumber.context.getString(
            R.string.address_item_view_holder_format_contact_number
        ), address.contactNumber)
        // Each bind replaces both listeners, so a recycled holder reports its current position and
        // model rather than those of an earlier item.
        materialButtonRemove.setOnClickListener(
            ContactClickListener(
                itemInteractionListener,
                position,
                1,
                address
            )
        )
        materialButtonEdit.setOnClickListener(
            EditItemClickListener(
                itemInteractionListener,
                position,
                1,
                address
            )
        )
    }
}
