/*
 * Predicate on a callable member descriptor: it is true when the built-in
 * special-generic-signature rules say the member's value parameters are erased in Java.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature

object CallableMemberFilter : (CallableMemberDescriptor) -> Boolean {
    override fun invoke(p1: CallableMemberDescriptor): Boolean {
        return with(BuiltinMethodsWithSpecialGenericSignature) { p1.hasErasedValueParametersInJava }
    }
}
