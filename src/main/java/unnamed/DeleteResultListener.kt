/*
 * Handles the address delete reply: only data equal to true counts as success, while null, false
 * or a failure shows the error toast; the error argument is not examined.
 */
package unnamed

import `in`.co.caltazo.fancytoast.FancyToast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.settings.useraddresses.UserAddressesActivity

/** Result of deleting the address at [position]: the row goes away, or an error toast shows. */
class DeleteResultListener(
    private val activity: UserAddressesActivity,
    private val position: Int
) : OnCompleteListener<Boolean> {
    override fun onComplete(data: Boolean?, error: Throwable?) {
        if (data == true) {
            // An out-of-range position removes nothing, yet the adapter is still refreshed.
            if (position in activity.addresses.indices) {
                activity.addresses.removeAt(position)
            }
            // Every row holds its bind-time position in its click listeners, so all are bound again.
            activity.addressAdapter.notifyDataSetChanged()
        } else {
            activity.showColorToast(
                null,
                activity.getString(R.string.layout_address_item_toast_message_error_loading_address),
                FancyToast.Style.TOAST_ERROR
            )
        }
    }
}
