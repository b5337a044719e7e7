/*
 * Validates an operator function's receiver, returning null when it is valid and an error message
 * otherwise.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.typeUtil.isSubtypeOf
import kotlin.reflect.jvm.internal.impl.util.OperatorChecks

/**
 * The dispatch receiver takes precedence over the extension receiver; having neither fails.
 */
val OperatorReceiverCheck: (FunctionDescriptor) -> String? = {
    val receiver = it.dispatchReceiverParameter ?: it.extensionReceiverParameter
    if (receiver != null) {
        val returnType = it.returnType
        // Passes when the return type is a subtype of the receiver type, or when the
        // increment/decrement check for expect classes accepts the receiver.
        if (returnType != null && returnType.isSubtypeOf(
                receiver.type
            ) || with(OperatorChecks) { it.incDecCheckForExpectClass(receiver) }
        )
            null
        else
            "receiver must be a supertype of the return type"
    } else
        "receiver must be a supertype of the return type"
}
