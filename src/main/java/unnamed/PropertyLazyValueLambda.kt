/*
 * Zero-argument function that, when invoked, wraps a PropertyValueLambda built from the same
 * deserializer, proto and descriptor in a nullable lazy value from the deserializer context's
 * storage manager, and returns that lazy wrapper itself rather than its computed value.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor

class PropertyLazyValueLambda(
    val deserializer: MemberDeserializer,
    val proto: ProtoBuf.Property,
    val descriptor: DeserializedPropertyDescriptor) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // The property's value is computed on first access through the storage manager
        return deserializer.c.storageManager.createNullableLazyValue(
            PropertyValueLambda(deserializer, proto, descriptor)
        )
    }
}
