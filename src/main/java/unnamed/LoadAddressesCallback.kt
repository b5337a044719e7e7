/*
 * Pagination callback for the saved-addresses screen. It always ends the loading UI first: the
 * progress dialog, the shimmer and the loading flag. On failure it reports the error and steps the
 * page counter back. On success it records whether more pages exist and appends the page to the
 * shared list that the adapter shows.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.fancytoast.FancyToast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.listeners.OnPaginationCompleteListener
import `in`.co.caltazo.caltazo.settings.useraddresses.AddressModel
import `in`.co.caltazo.caltazo.settings.useraddresses.UserAddressesActivity
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog

/** One page of the saved addresses: appended to the list, with the paging state updated. */
class LoadAddressesCallback(
    private val activity: UserAddressesActivity,
    private val progressDialog: ProgressDialog
) : OnPaginationCompleteListener<List<AddressModel>> {
    override fun onComplete(
        data: List<AddressModel>?,
        currentPage: Int,
        nextPage: Int?,
        totalPages: Int?,
        error: Exception?,
        pageSize: Int
    ) {
        // The dismiss runs only while the dialog is attached. The state-loss variant lets it run
        // even after state has been saved.
        if (progressDialog.isAdded) {
            progressDialog.dismissAllowingStateLoss()
        }
        activity.shimmerFrameLayout.visibility = View.GONE
        activity.loading = false
        // A null page counts as a failure even when no error came with it.
        if (error != null || data == null) {
            activity.showColorToast(
                null,
                activity.getString(R.string.layout_address_item_toast_message_error_loading_address),
                FancyToast.Style.TOAST_ERROR
            )
            // Steps currentPage back by one, for example from 3 to 2, so the failed page is not
            // counted as loaded.
            activity.currentPage--
            return
        }
        // A null nextPage marks the last page.
        activity.lastPage = nextPage == null
        // With no total from the server, the count becomes the current page, for example 4, so it
        // never trails the pages already seen.
        activity.totalPageCount = totalPages ?: currentPage
        // Appends without clearing, so pages build up in load order.
        activity.addresses.addAll(data)
        activity.addressAdapter.notifyDataSetChanged()
    }
}
