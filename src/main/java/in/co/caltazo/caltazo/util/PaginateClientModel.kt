package `in`.co.caltazo.caltazo.util

data class PaginateClientModel(
    var pageLimit: Int,

    //Boolean properties
    var isLoading: Boolean = false,
    var isLastPage: Boolean = false,

    //Number properties
    var currentPage: Int = 1,
    var totalPages: Double = 1.0,
    var cursorStart: Double = System.currentTimeMillis().toDouble(),
    var currentCursor: Double = System.currentTimeMillis().toDouble()
){

    /**
     * Cleared once a short page shows that nothing is left to load.
     */
    var isNeedLoadMore: Boolean = true

    /**
     * Stays true until currentCursor is moved away from cursorStart.
     */
    fun isFirstPage() = cursorStart == currentCursor

    //Reset
    fun reset(){
        isLoading = false
        isLastPage = false
        isNeedLoadMore = true

        currentPage = 1
        totalPages = 1.0
        cursorStart = System.currentTimeMillis().toDouble()
        // Copied rather than read from the clock again, so isFirstPage is true right after reset.
        currentCursor = cursorStart
    }

}
