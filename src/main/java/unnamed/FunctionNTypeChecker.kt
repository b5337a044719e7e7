/*
 * Predicate that reports whether a type's constructor resolves to the FunctionN class.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameOrNull
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object FunctionNTypeChecker : Lambda<Boolean>(1), Function1<UnwrappedType, Boolean> {
    override fun invoke(type: UnwrappedType): Boolean =
        type.constructor.declarationDescriptor?.let {
            // The cheap short-name test runs first, so the full qualified name is computed only
            // when the simple names match; a type without a declaration descriptor gives false.
            it.name == JavaToKotlinClassMap.FUNCTION_N_FQ_NAME.shortName() &&
                it.fqNameOrNull() == JavaToKotlinClassMap.FUNCTION_N_FQ_NAME
        } ?: false
}
