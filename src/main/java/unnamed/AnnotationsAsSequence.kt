/*
 * Exposes an annotations container as a lazy sequence of its annotation descriptors.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

val AnnotationsAsSequence: (Annotations) -> Sequence<AnnotationDescriptor> = { it.asSequence() }
