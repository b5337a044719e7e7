/*
 * Tracks cursor paging state. after() joins the cursor and last object id as "cursor,id", for
 * example 42 and "abc" give "42,abc", and a null result means the first page.
 */
package `in`.co.caltazo.caltazo.util

data class CursorBasedPaginationClient<T>(
    var limit: Int,
    var currentCursorPosition: T? = null,
    var lastObjectId: String? = null,
    @get:JvmName("loadingNow") var isLoading: Boolean = false,
    @get:JvmName("lastPageReached") var isLastPage: Boolean = false,
) {
    fun isLoading(): Boolean = isLoading

    fun isLastPage(): Boolean = isLastPage

    fun after(): String? {
        return if (currentCursorPosition != null && !lastObjectId.isNullOrEmpty()) {
            "$currentCursorPosition,$lastObjectId"
        } else null
    }

    fun isFirstPage(): Boolean {
        return after() == null
    }

    /**
     * The id is also cleared, so isFirstPage() is true after reset even when a position is given.
     */
    fun reset(resetToPosition: T?) {
        currentCursorPosition = resetToPosition
        lastObjectId = null
        isLoading = false
        isLastPage = false
    }
}
