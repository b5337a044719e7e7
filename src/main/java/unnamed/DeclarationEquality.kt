/*
 * Two-descriptor predicate that ignores both arguments and returns false for every pair.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object DeclarationEquality : (DeclarationDescriptor, DeclarationDescriptor) -> Boolean {
    override fun invoke(p1: DeclarationDescriptor, p2: DeclarationDescriptor): Boolean {
        return false
    }
}
