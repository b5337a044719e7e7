/*
 * Builds the ordered parameter list of a reflected callable as a function object. Receivers come
 * first when the callable is unbound, then value parameters, with each KParameterImpl taking the
 * next running index.
 */
package unnamed

import kotlin.reflect.KParameter
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.`KCallableImpl$_parameters$1$invoke$$inlined$sortBy$1`
import kotlin.reflect.jvm.internal.KParameterImpl
import kotlin.reflect.jvm.internal.instanceReceiverParameter
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaCallableMemberDescriptor

internal class CallableParameters(
    private val callable: KCallableImpl<*>,
) : () -> List<KParameter> {
    override fun invoke(): List<KParameter> {
        val descriptor = callable.descriptor
        val result = ArrayList<KParameter>()
        var i = 0

        // A bound callable already has its receiver supplied, so no receiver is listed for it.
        if (!callable.isBound) {
            // Example: an unbound member extension gets INSTANCE at index 0 and EXTENSION_RECEIVER
            // at 1, and its value parameters start at 2.
            descriptor.instanceReceiverParameter?.let { thisDescriptor ->
                result.add(KParameterImpl(callable, i++, KParameter.Kind.INSTANCE, ReceiverDescriptorProvider(thisDescriptor, 0)))
            }
            descriptor.extensionReceiverParameter?.let { extensionReceiver ->
                result.add(
                    KParameterImpl(
                        callable,
                        i++,
                        KParameter.Kind.EXTENSION_RECEIVER,
                        ReceiverDescriptorProvider(extensionReceiver, 1),
                    ),
                )
            }
        }

        for (valueParameter in descriptor.valueParameters.indices) {
            result.add(KParameterImpl(callable, i++, KParameter.Kind.VALUE, ValueParameterGetter(descriptor, valueParameter)))
        }

        // Only annotation constructors from Java with two or more parameters are re-sorted, using
        // the imported comparator.
        if (callable.isAnnotationConstructor && descriptor is JavaCallableMemberDescriptor && result.size > 1) {
            result.sortWith(`KCallableImpl$_parameters$1$invoke$$inlined$sortBy$1`<KParameter>())
        }

        result.trimToSize()
        return result
    }
}
