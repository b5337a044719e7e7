/*
 * Supplies, on demand, the value parameter at a fixed index of a callable descriptor, reading the
 * parameter list on each call.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor

class ValueParameterGetter(
    private val descriptor: CallableMemberDescriptor,
    private val index: Int
) : Function0<ParameterDescriptor> {
    override fun invoke(): ParameterDescriptor {
        return descriptor.getValueParameters().get(index)
    }
}
