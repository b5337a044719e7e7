/*
 * One observer class for two streams of the passbook dialog, told apart by kind: the loading flag
 * and the paged fetch results. Fetch results update the shared ui state's pagination client and
 * loading LiveData, which feeds this same class's loading branch. Nothing runs once the dialog's
 * binding is gone.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletTransaction
import `in`.co.caltazo.caltazo.wallet.WalletTransactionsDialog

/**
 * Observer of the passbook dialog; kind 0: the loading flag (the empty animation shows only once
 * loading has ended with no transactions); any other kind: a page of transactions, appended to the
 * list, moving the cursor to the page's last transaction. A page shorter than the limit is the last.
 */
class TransactionsObserverLambda(
    private val dialog: WalletTransactionsDialog,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null binding means the dialog's views are destroyed, so stale views are never touched.
        val binding = dialog.binding ?: return
        val uiState = dialog.uiState
        if (kind == 0) {
            // A null value, a load still running or a non-empty list all keep the animation
            // hidden.
            val loading = value as Boolean?
            binding.animationNoContent.visibility =
                if (loading == false && uiState.items.isEmpty()) View.VISIBLE else View.GONE
            return
        }
        when (val result = value as TaskResult<*>?) {
            is TaskResult.Loading -> {
                uiState.paginationClient.isLoading = true
                uiState.loadingLiveData.value = true
            }
            is TaskResult.Error -> {
                uiState.paginationClient.isLoading = false
                uiState.loadingLiveData.value = false
            }
            is TaskResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                val page = result.data as List<WalletTransaction>? ?: emptyList()
                // Items are appended, never replaced. With 20 rows shown and a page of 5, the
                // adapter is told of 5 new rows at positions 20 to 24.
                val start = uiState.items.size
                uiState.items.addAll(page)
                dialog.adapter.notifyItemRangeInserted(start, page.size)
                // An empty page leaves the cursor where it was.
                page.lastOrNull()?.let {
                    uiState.paginationClient.currentCursorPosition = it.createdAt
                    uiState.paginationClient.lastObjectId = it._id
                }
                // With a limit of 10, a page of 7 marks the last page. A page of exactly 10 keeps
                // paging open, and only a later shorter or empty page ends it.
                if (page.size < uiState.paginationClient.limit) uiState.paginationClient.isLastPage = true
                uiState.paginationClient.isLoading = false
                uiState.loadingLiveData.value = false
            }
            null -> {}
        }
    }
}
