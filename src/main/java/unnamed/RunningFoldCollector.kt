/*
 * One running-fold step per emitted value: fold the value into the shared accumulator, then send
 * the new accumulator downstream. Example: with addition from 0, inputs 1 and 2 emit 1 and 3.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class RunningFoldCollector(
    private val accumulator: Ref.ObjectRef<Any?>,
    private val operation: suspend (Any?, Any?) -> Any?,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        accumulator.element = operation(accumulator.element, value)
        downstream.emit(accumulator.element)
    }
}
