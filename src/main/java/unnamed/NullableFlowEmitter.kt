@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

// Emits and clears the pending value, if any; NULL marks a pending null value.
class NullableFlowEmitter(
    private val pending: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>
) {
    suspend fun emitPending() {
        // A Kotlin null means nothing is pending, so a real null value must be held as NULL.
        val result = pending.element ?: return
        // The value is cleared before emitting, so it is never sent twice, even if emit suspends
        // or throws.
        pending.element = null
        val value = if (result === NULL) null else result
        collector.emit(value)
    }
}
