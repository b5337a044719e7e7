/*
 * Runs block inside a Room transaction context built from the caller's current dispatcher, then
 * resumes the given continuation with the block's result.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

suspend fun <R> CoroutineScope.roomTransactionAction(
    database: RoomDatabase,
    continuation: CancellableContinuation<R>,
    block: suspend CoroutineScope.() -> R
) {
    // The calling context must carry a dispatcher, or this assertion throws.
    val dispatcher = coroutineContext[ContinuationInterceptor]!!
    val transactionContext = createTransactionContext(database, dispatcher)
    continuation.resume(withContext(transactionContext, block))
}
