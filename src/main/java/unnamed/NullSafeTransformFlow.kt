/*
 * Collects the source through NullSafeTransformCollector, which gets this flow, the downstream
 * collector and a fresh previous-element holder on each collect. The holder starts as the
 * coroutines NULL marker rather than null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

class NullSafeTransformFlow(
        val source: Flow<Any?>,
        val transform: (Any?) -> Boolean,
        val action: (Any?, Any?) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val previousElement = Ref.ObjectRef<Any>().apply { element = NULL }
        source.collect(NullSafeTransformCollector(this, previousElement, collector))
    }
}
