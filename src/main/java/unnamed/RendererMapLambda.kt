/*
 * Renders descriptor pieces to text with a DescriptorRendererImpl, chosen by switching: mode 0 a
 * type projection, mode 1 a constant value through renderer.f, and any other mode a KotlinType.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

class RendererMapLambda(
    val renderer: DescriptorRendererImpl,
    val switching: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (switching) {
            0 -> {
                val typeProjection = p1 as TypeProjection
                // Star projections print "*" alone; otherwise invariant projections print only the
                // rendered type, and any other variance is prefixed with its toString() and a
                // space.
                if (typeProjection.isStarProjection) "*"
                else {
                    val typeSignature = renderer.renderType(typeProjection.type)


                    if (typeProjection.projectionKind == Variance.INVARIANT) typeSignature
                    else typeProjection.projectionKind.toString() + " " + typeSignature
                }
            }
            1 -> renderer.f(p1 as ConstantValue<*>)
            else -> renderer.renderType(p1 as KotlinType)
        }
    }

}
