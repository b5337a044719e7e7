/*
 * Emits the value held in a shared reference, turning the flow-internal NULL marker back into a
 * real null, then clears the reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

class NullSafeEmitLambda(
    private val value: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>
): suspend () -> Unit
{
    override suspend fun invoke() {
        val emittedValue = if (value.element == NULL) null else value.element
        collector.emit(emittedValue)
        value.element = null
    }
}
