/*
 * Keeps the row's position and address from when the row was bound, so a click reports those
 * values even if the list has changed since.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.settings.useraddresses.AddressAdapter
import `in`.co.caltazo.caltazo.settings.useraddresses.AddressModel

/** The remove button of an address row: hands the row's position and address to the listener. */
class ContactClickListener(
    private val listener: AddressAdapter.ItemInteractionListener,
    private val position: Int,
    private val kind: Int,
    private val address: AddressModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onRemoveItemClick(position, address)
    }
}
