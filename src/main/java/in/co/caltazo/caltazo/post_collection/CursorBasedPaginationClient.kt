package `in`.co.caltazo.caltazo.post_collection

data class CursorBasedPaginationClient <T>(
    var limit : Int,
    var currentCursorPosition : T? = null,
    var lastObjectId: String? = null,
    @get:JvmName("loadingNow") var isLoading : Boolean = false,
    @get:JvmName("lastPageReached") var isLastPage: Boolean = false
){
    fun isLoading(): Boolean = isLoading

    fun isLastPage(): Boolean = isLastPage

    fun after(): String? {

        // without a cursor position and a last object id there is no cursor yet, which marks the first page
        if(currentCursorPosition == null || lastObjectId.isNullOrEmpty()){
            return null
        }

        // Joins both parts with a comma, e.g. position 42 and id "p7" give "42,p7".
        return  "$currentCursorPosition,$lastObjectId"
    }

    fun reset(resetToPosition:T?){
        currentCursorPosition = resetToPosition
        // Clearing the id makes after() null, so the next load is a first page.
        lastObjectId = null
        isLoading  = false
        isLastPage = false
    }

    fun isFirstPage(): Boolean {
        return after() == null
    }
}
