/*
 * Replaces a builder-inference stub type with its original type variable and returns every other
 * KotlinType unchanged.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StubTypeForBuilderInference

object StubTypeUnwrapper : (KotlinType) -> Any? {
    override fun invoke(it: KotlinType): Any? {
        return if (it is StubTypeForBuilderInference) it.originalTypeVariable else it
    }
}
