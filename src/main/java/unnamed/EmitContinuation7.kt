/*
 * Emits a single null value into the receiving flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Any?>.emitNull() {
    emit(null)
}
