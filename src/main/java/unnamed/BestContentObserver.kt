/*
 * Acts as a two-role callback for a best-content explore fragment, with the mode given at
 * construction picking the role. Mode 0 maps a grid position to its span size and stores each
 * answer in the fragment's span cache. Any other mode handles a paged load result. Loading marks
 * the pagination client busy, and success appends the page to the fragment's list and notifies the
 * adapter. Error clears the busy flag and logs the code and message.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.BestContentFragment
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpanSize

class BestContentObserver(private val context: BestContentFragment, private val mode: Int) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        with(context) {
            when (mode) {
                0 -> {
                    val position = (value as Number).toInt()
                    // The first item spans a larger cell than the rest
                    return if (spanInfoCache.containsKey(position)) {
                        spanInfoCache[position]!!
                    } else {

                        // Example: position 0 gets SpanSize(3, 2) and position 5 gets SpanSize(1,
                        // 1), and each is cached after the first lookup.
                        val result = if (position == 0)
                            SpanSize(3, 2)
                        else
                            SpanSize(1, 1)

                        spanInfoCache[position] = result
                        result
                    }
                }
                else -> {
                    when (val result = value as TaskResult<*>?) {

                        is TaskResult.Loading -> {
                            paginationClient.isLoading = true
                        }
                        is TaskResult.Success -> {
                            // A result that arrives after the fragment is detached is dropped, so
                            // the list, the adapter and the page counter stay untouched.
                            if (isAdded) {

                                paginationClient.isLoading = false

                                // The size is read before the append so that the inserted range
                                // starts at the old end: with 10 items and a page of 5, this calls
                                // notifyItemRangeInserted(10, 5).
                                val currentSize = listOfExploreComponent.size
                                val itemCount = (result.data!! as List<*>).size

                                // Only an empty first page marks the last page, and an empty later
                                // page does not.
                                if (paginationClient.currentPage == 1 && (result.data as List<*>).isEmpty()) {
                                    paginationClient.isLastPage = true
                                }

                                listOfExploreComponent.addAll(result.data as Collection<Nothing>)

                                bestContentAdapter.notifyItemRangeInserted(currentSize, itemCount)
                                paginationClient.currentPage++
                            }
                        }
                        is TaskResult.Error -> {
                            paginationClient.isLoading = false
                            LogHelper.logJoined(
                                "loadFeed: [ERROR] errorCode=", result.errorCode, " and message=",
                                result.message, screenClass
                            )
                        }
                        else -> {
                        }
                    }
                    return Unit
                }
            }
        }
    }
}
