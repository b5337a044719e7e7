/*
 * Predicate over callable members that is true only when the kind is DECLARATION and
 * customizer.b.isMutable accepts the containing class.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class JvmMutableClassFilter(
    val customizer: JvmBuiltInsCustomizer,
): Lambda<Boolean>(1), Function1<CallableMemberDescriptor, Boolean> {

    override fun invoke(descriptor: CallableMemberDescriptor): Boolean =
        descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION &&
                customizer.b.isMutable(descriptor.containingDeclaration as ClassDescriptor)
}
