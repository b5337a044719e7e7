/*
 * Reloads the address list whenever the edit dialog reports a result, for an add or an edit alike,
 * since the mode is not checked. A null result, or a result arriving while the activity is
 * finishing, is ignored.
 */
package unnamed

import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.settings.useraddresses.AddressModel
import `in`.co.caltazo.caltazo.settings.useraddresses.EditAddressDialog
import `in`.co.caltazo.caltazo.settings.useraddresses.UserAddressesActivity

/** An address was added or edited in the dialog: the list is loaded again from the first page. */
class EditResultListener(
    private val activity: UserAddressesActivity,
    private val kind: Int
) : OnCompleteListener<Pair<EditAddressDialog.Mode, AddressModel>> {
    override fun onComplete(data: Pair<EditAddressDialog.Mode, AddressModel>?, error: Throwable?) {
        if (data != null && !activity.isFinishing) {
            activity.refreshData()
        }
    }
}
