/*
 * Lazily loads the default value of an annotation property that is read from serialized metadata.
 * It does this by finding the container of the property's declaration and asking the
 * annotation-and-constant loader for a value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor

class AnnotationDefaultValueProvider(
    private val deserializer: MemberDeserializer,
    private  val proto: ProtoBuf.Property,
    private val property: DeserializedPropertyDescriptor
) : () -> ConstantValue<*>? {
    override fun invoke(): ConstantValue<*>? {
        with(deserializer) {
            // The !! throws NullPointerException when no container is found for the declaration,
            // so no default is loaded in that case.
            val container = this.a(
                a.containingDeclaration
            )!!
            // The property's return type is passed along with the proto, so the loader has both
            // when it reads the value.
            return a.components.annotationAndConstantLoader.loadAnnotationDefaultValue(
                container,
                proto,
                property.returnType
            )
        }
    }
}
