/*
 * Builds a simple type refined by a given KotlinTypeRefiner from the stored attributes,
 * constructor, arguments and nullability.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class SimpleTypeRefiner(
    private val attributes: TypeAttributes,
    private val constructor: TypeConstructor,
    private val arguments: List<TypeProjection>,
    private val isMarkedNullable: Boolean
) : Function1<KotlinTypeRefiner, SimpleType?> {
    override fun invoke(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType? {
        // If refining the constructor gives no result, no type is produced.
        val refinedConstructor = KotlinTypeFactory.refineConstructor(constructor, kotlinTypeRefiner, arguments)
            ?: return null
        // If the refined result already carries a type, it is returned as is. Otherwise a new type
        // is built from the refined constructor, which must then be non-null, keeping the original
        // attributes, arguments and nullability.
        return refinedConstructor.type ?: KotlinTypeFactory.simpleType(
            attributes, refinedConstructor.constructor!!, arguments, isMarkedNullable, kotlinTypeRefiner
        )
    }
}
