/*
 * Tests an unwrapped Kotlin type and returns true if it is a builder-inference stub, has a
 * type-variable constructor, or is an error type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.StubTypeForBuilderInference
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker

internal object ErrorOrStubTypeFilter : Function1<UnwrappedType, Boolean> {
  override operator fun invoke(it: UnwrappedType): Boolean {
    return it is StubTypeForBuilderInference || it.constructor is TypeVariableTypeConstructorMarker || KotlinTypeKt.isError(it)
  }
}
