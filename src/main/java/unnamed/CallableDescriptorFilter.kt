/*
 * A predicate that accepts only callable descriptors, such as functions and properties, shared
 * through one stateless instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class CallableDescriptorFilter : Function1<DeclarationDescriptor, Boolean> {
    override fun invoke(descriptor: DeclarationDescriptor): Boolean = descriptor is CallableDescriptor

    companion object {
        val instance = CallableDescriptorFilter()
    }
}
