/*
 * Holds the suspended state of a Flow count() call: the counter reference, the last resumed result
 * and the resume label. When resumed, invokeSuspend records the result, sets the sign bit of label
 * and calls count() again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

internal class CountFlowContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
	var counter: Ref.IntRef? = null
	var result: Any? = null
	var label: Int = 0
	
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		label = label or Integer.MIN_VALUE
		
		// Re-enters count(); its state is kept in this continuation, so no flow is passed.
		val countFunction: suspend (Flow<Any?>) -> Int = Flow<Any?>::count
		@Suppress("UNCHECKED_CAST")
		return (countFunction as (Flow<Any?>?, Continuation<Int>) -> Any?).invoke(null, this as Continuation<Int>)
	}
}
