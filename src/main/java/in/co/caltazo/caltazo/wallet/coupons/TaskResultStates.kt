/*
 * Each check tests only the runtime subtype. isCompleted and isProcessing are exact opposites, and
 * isSuccessful is one case of isCompleted.
 */
package `in`.co.caltazo.caltazo.wallet.coupons

import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/** True once the request has finished, whether it succeeded or failed. */
internal val TaskResult<*>.isCompleted: Boolean
    get() = this !is TaskResult.Loading

/**
 * A request that ended in failure has isCompleted true and isSuccessful false.
 */
internal val TaskResult<*>.isSuccessful: Boolean
    get() = this is TaskResult.Success

internal fun TaskResult<*>.isProcessing(): Boolean = this is TaskResult.Loading

/** Replaces the list's contents with items, keeping the same list object. */
internal fun <T> MutableList<T>.setElements(items: Collection<T>) {
    // Clearing and then adding keeps references held elsewhere, such as by an adapter, pointing at
    // the same list.
    clear()
    addAll(items)
}
