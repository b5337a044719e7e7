package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.PaginationClient

/**
 * What the search screen keeps between pages: the submitted query, its paging and the users found
 * so far (the list the adapter shows).
 */
class SearchUiState(
    val query: MutableLiveData<String?>,
    val paginationClient: PaginationClient,
    val results: ArrayList<ListItem>
)
