/*
 * PropertyAnnotationsLoader is a zero-argument function that computes a property's field
 * annotations when invoked. It asks the deserializer for a container matching the containing
 * declaration. It then loads either the delegate-field or the backing-field annotations from
 * annotationAndConstantLoader and copies them into a List.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Loads annotation on property backing field or delegate field (if [isDelegate] is `true`).
 */
internal class PropertyAnnotationsLoader(
    private val deserializer: MemberDeserializer,
    private val isDelegate: Boolean,
    private val property: ProtoBuf.Property
) : Lambda<List<AnnotationDescriptor>>(0), Function0<List<AnnotationDescriptor>> {
    override fun invoke(): List<AnnotationDescriptor> {
        val container = deserializer.a(deserializer.a.containingDeclaration)
        // When no container is found, an empty list is returned instead of loading anything.
        return container?.let {
            if (isDelegate) {
                deserializer.a.components.annotationAndConstantLoader
                    .loadPropertyDelegateFieldAnnotations(it, property).toList()
            } else {
                deserializer.a.components.annotationAndConstantLoader
                    .loadPropertyBackingFieldAnnotations(it, property).toList()
            }
        } ?: emptyList<AnnotationDescriptor>()
    }
}
