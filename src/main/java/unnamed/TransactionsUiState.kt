package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletTransaction
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient

/**
 * State of the passbook dialog: whether a page is loading, the paging cursor (creation time and
 * id of the last transaction) and the transactions shown, which the adapter holds too.
 */
class TransactionsUiState(
    val loadingLiveData: MutableLiveData<Boolean>,
    val paginationClient: CursorBasedPaginationClient<Long>,
    val items: ArrayList<WalletTransaction>,
)
