/*
 * Holds the suspended state of a Flow single() call: the reference for the one value, the last
 * resumed result and the resume label. When resumed, invokeSuspend records the result, sets the
 * sign bit of label and calls single() again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single

internal class SingleFlowContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
	var singleValue: Ref.ObjectRef<Any?>? = null
	var result: Any? = null
	var label: Int = 0
	
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		label = label or Integer.MIN_VALUE
		
		// Re-enters single(); its state is kept in this continuation, so no flow is passed.
		val singleFunction: suspend (Flow<Any?>) -> Any? = Flow<Any?>::single
		@Suppress("UNCHECKED_CAST")
		return (singleFunction as (Flow<Any?>?, Continuation<Any?>) -> Any?).invoke(null, this)
	}
}
