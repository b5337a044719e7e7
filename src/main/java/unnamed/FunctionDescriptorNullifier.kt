/*
 * Maps any function descriptor to null; the companion's shared instance saves allocating one per
 * use.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

class FunctionDescriptorNullifier: Function1<FunctionDescriptor, Nothing?> {
    override fun invoke(descriptor: FunctionDescriptor): Nothing? {
        return null
    }

    companion object {
        val NULL_DESCRIPTOR = FunctionDescriptorNullifier()
    }
}
