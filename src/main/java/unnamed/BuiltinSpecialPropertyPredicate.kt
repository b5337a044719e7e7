/*
 * Wraps ClassicBuiltinSpecialProperties' fully qualified name check as a one-argument function on
 * a callable descriptor, so the check can be handed around as a predicate value.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties

/**
 * Tells whether a callable is one of the built-in special properties.
 */
class BuiltinSpecialPropertyPredicate(i: Int) : Lambda<Boolean>(i), (CallableMemberDescriptor) -> Boolean {

    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        return ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(descriptor)
    }

    companion object {
        @JvmField
        val INSTANCE = BuiltinSpecialPropertyPredicate(1)
    }
}
