/*
 * Acts as a function object bound to one type alias descriptor, and the existing kind value picks
 * between a refinement branch and a type-parameter test.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt

// kind 0 refines the descriptor's default type; any other kind tests for a foreign type parameter
private class TypeAliasLambda(
        val descriptor: AbstractTypeAliasDescriptor, val kind: Int): (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // The result is null when the refiner cannot resolve the descriptor, and null is
                // then returned instead of a default type.
                val refined: ClassifierDescriptor? = (argument as KotlinTypeRefiner).refineDescriptor(descriptor)
                return refined?.defaultType
            }
            else -> {
                val type = argument as UnwrappedType
                // Error types always give false, before their constructor is inspected.
                if (KotlinTypeKt.isError(type)) return false
                val declarationDescriptor = type.constructor.declarationDescriptor
                // Gives true only for a type parameter declared outside this alias, such as one
                // belonging to a class, and false for the alias's own parameters.
                return declarationDescriptor is TypeParameterDescriptor &&
                       declarationDescriptor.containingDeclaration != descriptor
            }
        }
    }
}
