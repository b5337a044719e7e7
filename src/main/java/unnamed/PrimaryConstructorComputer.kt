/*
 * Defers a deserialized class descriptor's primary constructor computation into a no-argument
 * function, returning whatever it yields, possibly null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

class PrimaryConstructorComputer(private val descriptor: DeserializedClassDescriptor) :
    Function0<Any?> {
    override fun invoke(): Any? = descriptor.computePrimaryConstructor()
}
