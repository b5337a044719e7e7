/*
 * Returns the given property descriptor unchanged, serving as an identity selection function.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

object MostSpecificPropertySelector : (PropertyDescriptor) -> PropertyDescriptor {

    override fun invoke(descriptor: PropertyDescriptor): PropertyDescriptor {
        return descriptor
    }
}
