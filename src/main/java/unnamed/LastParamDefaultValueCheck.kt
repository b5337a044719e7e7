/*
 * Returns null when a function's last value parameter exists, has no declared or inherited default
 * and is not a vararg. Otherwise it returns an error message, and a function with no parameters
 * also gets the message.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object LastParamDefaultValueCheck : (FunctionDescriptor) -> String? {
    override fun invoke(functionDescriptor: FunctionDescriptor): String? {
        val parameters = functionDescriptor.valueParameters
        val lastParameter = parameters.lastOrNull()
        val isValidLastParam = lastParameter != null &&
            !DescriptorUtilsKt.declaresOrInheritsDefaultValue(lastParameter) &&
            lastParameter.varargElementType == null

        return if (!isValidLastParam) {
            "last parameter should not have a default value or be a vararg"
        } else {
            null
        }
    }
}
