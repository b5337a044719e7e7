/*
 * Delegates to readAndInit on the receiving data store, suspending until it returns.
 */
package unnamed

import androidx.datastore.core.SingleProcessDataStore

private suspend inline fun SingleProcessDataStore<*>.readAndInit() {
    readAndInit()
}
