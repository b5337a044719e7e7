/*
 * Stateless helpers that act on UserPostCollectionsFragment's fields. They drive
 * paginationClient's loading flag, last-page flag and cursor, append to or remove from the
 * collections list, and notify postCollectionAdapter. Both request handlers ignore a null result.
 */
package `in`.co.caltazo.caltazo.post_collection.ui

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection

/**
 * What UserPostCollectionsFragment does with its requests' results and with the screens it opens:
 * a page of collections is appended, a deleted collection leaves the list, and a collection edited,
 * created or deleted elsewhere reloads the list.
 */
object PostCollectionResultHandler {

    /**
     * resultCode and data are not read; any return from the details screen reloads.
     */
    fun onCollectionDetailsResult(fragment: UserPostCollectionsFragment, resultCode: Int, data: Intent?) {
        // The details screen may have deleted the collection or its posts: the list starts again.
        fragment.loadCollections(true)
    }

    /**
     * A cancelled or failed create or edit screen leaves the list as it is.
     */
    fun onCreateAndEditResult(fragment: UserPostCollectionsFragment, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) fragment.loadCollections(true)
    }

    fun onLoadCollectionsRequest(fragment: UserPostCollectionsFragment, request: TaskResult<List<PostCollection>>?) {
        val pagination = fragment.paginationClient
        when (request) {
            null -> return
            is TaskResult.Loading -> pagination.isLoading = true
            is TaskResult.Error -> {
                // A failed page isn't marked as the last, and the cursor fields are left
                // unchanged.
                pagination.isLoading = false
                Toast.makeText(fragment.requireContext(), R.string.post_collection_load_failed, Toast.LENGTH_SHORT).show()
            }
            is TaskResult.Success -> {
                pagination.isLoading = false
                // Null data counts as an empty page, which is shorter than any positive limit and
                // so ends paging.
                val page = request.data.orEmpty()
                // A page shorter than the limit is the last one.
                pagination.isLastPage = page.size < pagination.limit
                // The cursor moves to the last item's createdAt and id; an empty page leaves it
                // where it was. Example: with limit 10, a page of 7 collections sets isLastPage
                // and moves the cursor to the 7th.
                page.lastOrNull()?.let {
                    pagination.currentCursorPosition = it.createdAt
                    pagination.lastObjectId = it.id
                }
                // Pages are appended to the existing list, so a fresh load shows only new items if
                // collections was emptied beforehand.
                fragment.collections.addAll(page)
                fragment.postCollectionAdapter.notifyDataSetChanged()
            }
        }
    }

    fun onDeletePostCollectionRequest(fragment: UserPostCollectionsFragment, request: TaskResult<Boolean>?) {
        when (request) {
            // A pending delete changes nothing in the list.
            null, is TaskResult.Loading -> return
            is TaskResult.Error -> Toast.makeText(
                fragment.requireContext(), R.string.post_collection_delete_failed, Toast.LENGTH_SHORT
            ).show()
            is TaskResult.Success -> {
                val position = fragment.deletePosition
                // A deletePosition of -1, or a stale index outside the list, removes nothing.
                if (position in fragment.collections.indices) {
                    fragment.collections.removeAt(position)
                    fragment.postCollectionAdapter.notifyItemRemoved(position)
                }
                // Reset to -1 so that a later success without a newly set position removes
                // nothing.
                fragment.deletePosition = -1
            }
        }
    }
}
