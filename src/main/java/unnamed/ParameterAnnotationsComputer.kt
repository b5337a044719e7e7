/*
 * Function that returns a reflected parameter's annotations by computing them from its descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.KParameterImpl
import kotlin.reflect.jvm.internal.computeAnnotations

class ParameterAnnotationsComputer(
    public final val parameter: KParameterImpl
) : () -> List<Annotation> {
    public override fun invoke(): List<Annotation> {
        return parameter.descriptor.computeAnnotations()
    }
}
