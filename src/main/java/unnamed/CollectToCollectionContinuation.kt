/*
 * Holds the suspended state of a Flow.toCollection call: the last resumed result, the resume label
 * and the target collection. When resumed, it stores the incoming result and marks the label. It
 * then calls toCollection again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toCollection

class CollectToCollectionContinuation(
  continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
  var result: Any? = null
  var label = 0
  var collection: Collection<*>? = null
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Setting the sign bit marks this continuation as being resumed rather than newly created; the
    // lower bits keep the step to continue from.
    label = label or Int.MIN_VALUE
    // Re-enters toCollection, which restores its arguments from this continuation.
    val toCollectionRef: suspend (Flow<Any?>, MutableCollection<Any?>) -> MutableCollection<Any?> =
      Flow<Any?>::toCollection
    // A two-argument suspend function is invoked as a three-argument function whose last argument
    // is the continuation, so the nulls stand in for the flow and collection.
    return (toCollectionRef as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(null, null, this)
  }
}
