/*
 * Loads the annotations of a deserialized callable on demand. invoke calls loadAnnotations, which
 * turns the containing declaration into a proto container. It then asks the shared annotation
 * loader for the annotations of either the callable itself or its extension receiver. The
 * suppression lets the file reach internal reflection members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

// receiverMode 0 loads the callable's own annotations, any other value those of its extension receiver
internal class AnnotationLoaderLambda(
    private val deserializer: MemberDeserializer,
    private val proto: MessageLite,
    private val kind: AnnotatedCallableKind,
    private val receiverMode: Int
) : () -> List<Any?> {

    private fun loadAnnotations(): List<Any?> {
        when (receiverMode) {
            0 -> {
                val container = with(deserializer) { c.containingDeclaration.asProtoContainer() }
                // Without a proto container nothing can be loaded, so the list is null here and
                // becomes an empty list below.
                val list = if (container != null) {
                    deserializer.c.components.annotationAndConstantLoader
                        .loadCallableAnnotations(container, proto, kind).toList()
                } else {
                    null
                }
                return list ?: emptyList()
            }
            else -> {
                val container = with(deserializer) { c.containingDeclaration.asProtoContainer() }
                val list = if (container != null) {
                    deserializer.c.components.annotationAndConstantLoader
                        .loadExtensionReceiverParameterAnnotations(container, proto, kind)
                } else {
                    null
                }
                return list ?: emptyList()
            }
        }
    }

    /**
     * Both branches run the same method, which switches on receiverMode again.
     */
    override fun invoke(): List<Any?> {
        return when (receiverMode) {
            0 -> loadAnnotations()
            else -> loadAnnotations()
        }
    }
}
