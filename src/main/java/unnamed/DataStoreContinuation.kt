/*
 * Runs the given store's c() as a suspend call and returns its result.
 */
package unnamed

import androidx.datastore.core.SingleProcessDataStore

internal class DataStoreContinuation(private val store: SingleProcessDataStore<*>) {
    suspend fun run(): Any? = store.c()
}
