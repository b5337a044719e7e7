/*
 * Tests whether a type's constructor is declared by a type alias parameter; a type with no
 * declaration descriptor gives false.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

internal object TypeAliasParameterCheck : (UnwrappedType) -> Boolean {
    override operator fun invoke(it: UnwrappedType): Boolean = it.constructor.declarationDescriptor?.let { TypeUtilsKt.isTypeAliasParameter(it) } == true
}
