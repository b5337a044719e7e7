/*
 * Helpers for loading payouts page by page. A page's last payout becomes the cursor for the next
 * request: its creation time is the position and its id becomes lastObjectId. An empty or failed
 * page yields no token.
 */
package `in`.co.caltazo.caltazo.wallet

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.PayoutWithFundAccount
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient

/** The payouts of one loaded page (none when the page carries no data). */
internal val TaskResult<List<PayoutWithFundAccount>>.payouts: List<PayoutWithFundAccount>
    get() = data.orEmpty()

/** The payout the next page starts after: the last one of this page, or null for an empty page. */
internal val TaskResult<List<PayoutWithFundAccount>>.nextToken: PayoutWithFundAccount?
    get() = data?.lastOrNull()

/**
 * Moves the cursor past the given payout (its creation time and id); null leaves it in place.
 * Either way the page has finished loading.
 */
internal fun CursorBasedPaginationClient<Long>.setNextToken(last: PayoutWithFundAccount?) {
    // Both values are needed to move the cursor; a payout lacking either leaves it unchanged, so
    // the next request uses the old cursor.
    if (last?.createdAt != null && last._id != null) {
        currentCursorPosition = last.createdAt
        lastObjectId = last._id
    }
    // isLoading is cleared on every path, so the next page can still be requested.
    isLoading = false
}

/** No page follows the current one. */
internal fun CursorBasedPaginationClient<Long>.markMaxIndexReached() {
    // Only isLastPage is set; isLoading is left as it was.
    isLastPage = true
}
