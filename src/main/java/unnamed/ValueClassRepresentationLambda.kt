/*
 * Computes the deserialized class's value class representation each time it is invoked.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

class ValueClassRepresentationLambda(val descriptor: DeserializedClassDescriptor) :
        Function0<Any?> {
    override fun invoke(): Any? =
            descriptor.computeValueClassRepresentation()
}
