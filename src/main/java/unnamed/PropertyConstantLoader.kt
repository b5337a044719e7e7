/*
 * Loads the compile-time constant of a deserialized property when invoked: it obtains a
 * ProtoContainer through deserializer.a, takes the annotation and constant loader from the
 * components, and asks it for the property's constant. The descriptor's return type is passed as
 * the expected type, and the result may be null when no constant is found.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor

class PropertyConstantLoader(
        private val deserializer: MemberDeserializer,
        private val property: ProtoBuf.Property,
        private val descriptor: DeserializedPropertyDescriptor
): Lambda<ConstantValue<*>?>(0), Function0<ConstantValue<*>?> {
    override fun invoke(): ConstantValue<*>? {
        // The !! throws NullPointerException if no container comes back for the containing
        // declaration.
        val container: ProtoContainer = deserializer.a(deserializer.a.containingDeclaration)!!
        val loader = deserializer.a.components.annotationAndConstantLoader
        val expectedType = descriptor.returnType
        // Both the proto and the descriptor of the same property are needed: one for the stored
        // value, one for its type.
        return loader.loadPropertyConstant(container, property, expectedType)
    }
}
