/*
 * Annotations view that matches one name only: findAnnotation returns MatchedAnnotation.instance
 * for fqNameToMatch and null for any other name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class FqNameMatchAnnotations(private val fqNameToMatch: FqName) : Annotations {
    override public fun findAnnotation(fqName: FqName): AnnotationDescriptor? = if ((fqName == fqNameToMatch)) MatchedAnnotation.instance else null

    /**
     * Reports non-empty even though iteration yields no annotations.
     */
    override public fun isEmpty(): Boolean = false

    override public fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()
}
