/*
 * Wraps a deserialized class descriptor as a no-argument function that computes its sealed-class
 * subclasses on each invoke.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

class SealedSubclassesComputer(private val descriptor: DeserializedClassDescriptor) : () -> Any? {
    override fun invoke(): Any? {
        return descriptor.computeSubclassesForSealedClass()
    }
}
