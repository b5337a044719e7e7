/*
 * Holds paging state for a list loader: page number, loading and last-page flags, and a timestamp
 * cursor. isFirstPage stays true until the caller moves currentCursor away from cursorStart.
 */
package `in`.co.caltazo.caltazo.util

data class PaginationClient(
    var pageLimit: Int,
    var isLoading: Boolean = false,
    var isLastPage: Boolean = false,
    var currentPage: Int = 1,
    var cursorStart: Double = System.currentTimeMillis().toDouble(),
    var currentCursor: Double = System.currentTimeMillis().toDouble(),
) {
    /**
     * Pages the server reports for the list; reaching it marks the last page.
     */
    var totalPages: Int = 0
        set(value) {
            field = value
            // Set currentPage before this: page 3 with totalPages 3 marks the last page.
            isLastPage = currentPage >= value
        }

    fun reset() {
        isLoading = false
        isLastPage = false
        currentPage = 1
        cursorStart = System.currentTimeMillis().toDouble()
        currentCursor = cursorStart
    }

    fun isFirstPage(): Boolean {
        return cursorStart == currentCursor
    }

}
