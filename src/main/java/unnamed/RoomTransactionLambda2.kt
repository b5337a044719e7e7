/*
 * Runs a block in a Room transaction while holding the TransactionElement that must already be in
 * the coroutine context, and releases it even on failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlinx.coroutines.CoroutineScope

internal val RoomTransactionLambda2: suspend CoroutineScope.(db: RoomDatabase, block: suspend () -> Any?) -> Any? = { db, block ->
    val context = coroutineContext[TransactionElement]!!
    context.acquire()
    try {
        db.beginTransaction()
        try {
            val result = block()
            // endTransaction rolls back unless this line ran, so an exception from block discards
            // the block's writes.
            db.setTransactionSuccessful()
            result
        } finally {
            db.endTransaction()
        }
    } finally {
        context.release()
    }
}
