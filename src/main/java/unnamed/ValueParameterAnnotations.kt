/*
 * Deferred supplier of one value parameter's annotations. When invoked, it takes the
 * annotation-and-constant loader reached through deserializer.a.components. It asks that loader
 * for the parameter's annotations, given the container, the owning callable's proto, the callable
 * kind and the parameter index, and returns them as a list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

class ValueParameterAnnotations(
    private val deserializer: MemberDeserializer,
    private val container: ProtoContainer,
    private val proto: MessageLite,
    private val kind: AnnotatedCallableKind,
    private val index: Int,
    private val parameter: ProtoBuf.ValueParameter
) : () -> List<AnnotationDescriptor> {
    override fun invoke(): List<AnnotationDescriptor> {
        val annotationsLoader = deserializer.a.components.annotationAndConstantLoader
        return annotationsLoader
            .loadValueParameterAnnotations(container, proto, kind, index, parameter)
            .toList()
    }
}
