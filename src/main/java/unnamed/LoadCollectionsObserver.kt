/*
 * Observer of a paged collection load for the save-to-collection sheet. Loading marks the
 * pagination client busy. Error clears the flag and, while the sheet is attached, shows a toast.
 * Success clears it, sets the last-page flag, moves the cursor and appends the collections to the
 * sheet's list.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.post_collection.ui.ListPostCollectionBottomSheet

/**
 * One page of the user's collections for the save-to-collection sheet: the page goes under the
 * create tile, and the cursor moves past its last collection. A page shorter than the limit is the
 * last one.
 */
class LoadCollectionsObserver(private val sheet: ListPostCollectionBottomSheet, private val kind: Int) :
    Observer<TaskResult<List<PostCollection>>> {
    override fun onChanged(value: TaskResult<List<PostCollection>>) {
        val pagination = sheet.paginationClient
        when (value) {
            is TaskResult.Loading -> pagination.isLoading = true
            is TaskResult.Error -> {
                pagination.isLoading = false
                // The toast needs the sheet's context, so it shows only while the sheet is
                // attached. The busy flag is cleared either way.
                if (sheet.isAdded) {
                    Toast.makeText(sheet.requireContext(), R.string.post_collection_load_failed, Toast.LENGTH_SHORT).show()
                }
            }
            is TaskResult.Success -> {
                pagination.isLoading = false
                // Null data on success is treated as an empty page.
                val page = value.data.orEmpty()
                // With a limit of 20, a page of 5 marks the last page, and an empty page does too.
                pagination.isLastPage = page.size < pagination.limit
                // The cursor is made of the last collection's createdAt and its id, and both move
                // together. An empty page leaves both unchanged.
                page.lastOrNull()?.let {
                    pagination.currentCursorPosition = it.createdAt
                    pagination.lastObjectId = it.id
                }
                // Appends after the existing items, so earlier pages stay in place.
                sheet.items.addAll(page)
                sheet.postCollectionAdapter.notifyDataSetChanged()
            }
        }
    }
}
