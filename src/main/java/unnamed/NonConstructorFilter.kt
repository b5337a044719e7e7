/*
 * A predicate that keeps every declaration descriptor except constructors; it returns false only
 * for ConstructorDescriptor instances.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object NonConstructorFilter : (DeclarationDescriptor) -> Boolean {
    override fun invoke(it: DeclarationDescriptor): Boolean {
        return it !is ConstructorDescriptor
    }
}
