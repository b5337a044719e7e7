/*
 * Maps a value parameter descriptor to its Kotlin type and can be passed wherever a function value
 * is expected.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal object ValueParameterTypeGetter : (ValueParameterDescriptor) -> KotlinType {
    override fun invoke(parameter: ValueParameterDescriptor): KotlinType {
        return parameter.type
    }
}
