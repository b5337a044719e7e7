/*
 * Returns whatever calling e() on the given single-process data store yields.
 */
package unnamed

import androidx.datastore.core.SingleProcessDataStore

suspend fun DataStoreReadContinuation(store: SingleProcessDataStore<*>): Any? {
	return store.e()
}
