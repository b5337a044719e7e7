/*
 * Wraps TypeUtils.isTypeParameter as a reusable function object that reports whether an unwrapped
 * type is a type parameter.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

private object IsTypeParameterPredicate : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean =
        TypeUtils.isTypeParameter(type)
}
