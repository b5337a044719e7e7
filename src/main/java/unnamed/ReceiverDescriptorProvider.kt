/*
 * Supplies a fixed ReceiverParameterDescriptor as a no-argument function, returning the
 * constructor's descriptor on every call.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor

class ReceiverDescriptorProvider(
    val descriptor: ReceiverParameterDescriptor,
    i: Int
) : Lambda<ReceiverParameterDescriptor>(0), () -> ReceiverParameterDescriptor {

    override fun invoke(): ReceiverParameterDescriptor {
        return this.descriptor
    }
}
