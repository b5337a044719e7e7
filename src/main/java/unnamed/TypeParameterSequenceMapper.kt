/*
 * A stateless mapper, shared through one companion instance, that turns a descriptor into a lazy
 * sequence of its type parameters.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class TypeParameterSequenceMapper : Function1<DeclarationDescriptor, Sequence<TypeParameterDescriptor>> {
    companion object {
        val INSTANCE = TypeParameterSequenceMapper()
    }

    override fun invoke(descriptor: DeclarationDescriptor): Sequence<TypeParameterDescriptor> {
        // Assumes the descriptor is callable; any other kind throws ClassCastException.
        val callableDescriptor = descriptor as CallableDescriptor
        return callableDescriptor.typeParameters.asSequence()
    }
}
