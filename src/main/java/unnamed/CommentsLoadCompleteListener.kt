package unnamed

import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.extensions.doWorkIfAdded
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

// Completion handler for the comments bottom sheet: 0 passes the loaded list on,
// 1 appends a loaded page, anything else finishes a comment deletion
class CommentsLoadCompleteListener(val fragment: CommentsAndRepliesBottomSheetDialogFragment,
                                   val afterThat: Int): OnCompleteListener<Any?> {

    override fun onComplete(result: Any?, error: Throwable?) {
        fun invokeInputComplete() {
            // Unchecked cast; a null result reaches the worker as a null list.
            val resultList = result as List<FeedCommentModel>?
            fragment.doWorkIfAdded(Unit) { inputCompleteWorker(fragment, error, resultList) }
        }

        fun replyLoadComplete() {
            // Results arriving after the sheet is detached are dropped.
            if (fragment.isAdded) {
                val resultList = result as List<FeedCommentModel>?
                val viewBinding = fragment.binding!!
                viewBinding.layoutSwipeRefreshLayout.isRefreshing = false
                // done loading
                fragment.paginationClient.isLoading = false
                // error while loading pagination data
                if (error != null) {
                    //update UI
                    fragment.updateEmptyState()
                } else {
                    // Size is read before appending so the adapter gets the exact inserted range,
                    // e.g. 20 existing plus 10 loaded inserts at 20 for 10 items. A null list
                    // without an error throws at addAll.
                    val currentSize =
                        fragment.commentDataList.size // get current size

                    // updating data
                    fragment.commentDataList.addAll(resultList!!)

                    // notifying adapter of change
                    fragment.adapter.notifyItemRangeInserted(
                        currentSize, resultList.size
                    )

                    // last page if size < limit(i.e. on last page)
                    if (resultList.size < fragment.paginationClient.limit)
                        // A short page, e.g. 7 items with a limit of 10, marks the last page; a
                        // full page never does.
                        fragment.paginationClient.isLastPage = true

                    // An empty page keeps the previous last id and cursor.
                    if (resultList.isNotEmpty()) {
                        // Updating last object Id
                        fragment.paginationClient.lastObjectId =
                            resultList[resultList.size - 1]._id
                        // Updating cursor position
                        fragment.paginationClient.currentCursorPosition =
                            resultList[resultList.size - 1].createdAt
                    }

                    // Re-evaluated after appending so the empty state reflects the grown list.
                    fragment.updateEmptyState()
                }
            }
        }

        when(afterThat) {
            0 -> {
                invokeInputComplete()
            }
            1 -> replyLoadComplete()
            else -> {
                val success = result as Boolean?
                if (fragment.isAdded) {
                    // check for error
                    if (error == null) {
                        // Only an error-free deletion notifies the listener with the replied-to
                        // comment and closes the sheet; on error the sheet stays open.
                        fragment.listenerOnCommentDelete?.onCommentDelete(
                            fragment.replyToComment
                        )
                        fragment.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}

// A loaded page of comments is applied to the sheet the same way as a page of replies.
private fun inputCompleteWorker(
    fragment: CommentsAndRepliesBottomSheetDialogFragment,
    error: Throwable?,
    resultList: List<FeedCommentModel>?
) = CommentsLoadCompleteListener(fragment, 1).onComplete(resultList, error)
