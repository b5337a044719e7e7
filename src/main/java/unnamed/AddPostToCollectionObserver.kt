/*
 * Maps each state of a save-post task to the bottom sheet's UI. Loading changes nothing, Error and
 * Success each show a short toast, and only Success closes the sheet.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.postcollection.CollectionPost
import `in`.co.caltazo.caltazo.post_collection.ui.ListPostCollectionBottomSheet

/**
 * The result of saving the sheet's post to a tapped collection: on success the sheet closes, on
 * failure it stays open for another try.
 */
class AddPostToCollectionObserver(private val sheet: ListPostCollectionBottomSheet, private val kind: Int) :
    Observer<TaskResult<CollectionPost>> {
    override fun onChanged(value: TaskResult<CollectionPost>) {
        // States that arrive after the sheet is detached are dropped, since requireContext would
        // throw then.
        if (!sheet.isAdded) return
        when (value) {
            is TaskResult.Loading -> Unit
            is TaskResult.Error -> Toast.makeText(
                sheet.requireContext(), R.string.post_collection_add_post_failed, Toast.LENGTH_SHORT
            ).show()
            is TaskResult.Success -> {
                Toast.makeText(sheet.requireContext(), R.string.post_collection_post_added, Toast.LENGTH_SHORT).show()
                // The toast is made first, while the sheet still has a context;
                // dismissAllowingStateLoss then closes it even if state was already saved.
                sheet.dismissAllowingStateLoss()
            }
        }
    }
}
