/*
 * Implements three flow collectors in one class, chosen by which secondary constructor builds it;
 * the private primary constructor stores a mode plus three untyped slots whose meaning depends on
 * that mode. Mode 0 drops consecutive values whose selected keys are equivalent, keeping the last
 * key in a shared reference. Mode 1 publishes values into a lazily created state flow and hands it
 * out once through a deferred. Mode 2 forwards values downstream inside another coroutine context.
 * Each branch casts its slots back to the types its constructor supplied.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.job
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class FlowCollectorAdapter private constructor(
    private val mode: Int,
    private val holder: Any?,
    private val target: Any?,
    private val collector: Any?,
) : FlowCollector<Any?> {

    constructor(
        transform: NullSafeTransformFlow<*, *>,
        holder: Ref.ObjectRef<*>,
        collector: FlowCollector<Any?>,
    ) : this(0, holder, transform, collector)

    constructor(
        holder: Ref.ObjectRef<*>,
        scope: CoroutineScope,
        deferred: CompletableDeferred<*>,
    ) : this(1, holder, scope, deferred)

    /**
     * Thread-context elements of the target context are computed once here and reused on every
     * emit.
     */
    constructor(
        collector: FlowCollector<Any?>,
        context: CoroutineContext,
    ) : this(
        mode = 2,
        holder = threadContextElements(context),
        target = context,
        collector = ContextCollectLambda(collector, null),
    )

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Forwards the value only when its key is not equivalent to the previous key.
            0 -> {
                val transform = target as NullSafeTransformFlow<Any?, Any?>
                val transformedHolder = holder as Ref.ObjectRef<Any?>
                val collectorFlow = collector as FlowCollector<Any?>
                val key = transform.keySelector(value)
                val previousKey = transformedHolder.element
                // While the holder still has the NULL marker, no key has been seen, so the first
                // value always passes. For example, keys 1, 1, 2 forward the first and third
                // values.
                if (previousKey === NULL || !transform.areEquivalent(previousKey, key)) {
                    transformedHolder.element = key
                    collectorFlow.emit(value)
                }
            }

            // Updates the existing state flow, or creates it on the first value and completes the deferred.
            1 -> {
                val sharedFlowScope = target as CoroutineScope
                val sharedFlowHolder = holder as Ref.ObjectRef<MutableStateFlow<Any?>?>
                val sharedFlowReady = collector as CompletableDeferred<Any?>

                val localSharedFlow = sharedFlowHolder.element
                // Later values only assign value, and a state flow ignores an assignment equal to
                // its current value.
                if (localSharedFlow != null) {
                    localSharedFlow.value = value
                } else {
                    val newSharedFlow = MutableStateFlow(value)
                    // Completed only on the first value, carrying the new flow together with the
                    // scope's job.
                    sharedFlowReady.complete(
                        StateFlowWithJob(
                            newSharedFlow,
                            sharedFlowScope.coroutineContext.job,
                        )
                    )
                    // Stored after the deferred completes; the next emit sees a non-null holder
                    // and takes the update path.
                    sharedFlowHolder.element = newSharedFlow
                }
            }

            // Emits downstream within the target context without dispatching.
            else -> {
                withContextUndispatched(
                    target as CoroutineContext,
                    value,
                    holder!!,
                    collector as suspend (Any?) -> Unit,
                )
            }
        }
    }
}
