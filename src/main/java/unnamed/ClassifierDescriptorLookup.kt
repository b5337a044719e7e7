/*
 * Wraps a TypeDeserializer lookup as a one-argument function: the argument is cast to Number and
 * its int value used as an index, mode 0 for classifier descriptors, otherwise type alias
 * descriptors.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

class ClassifierDescriptorLookup(
        private val deserializer: TypeDeserializer,
        private val mode: Int
): Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val index = (value as Number).toInt()
        return when(mode) {
            0 -> deserializer.computeClassifierDescriptor(index)
            else -> deserializer.computeTypeAliasDescriptor(index)
        }
    }
}
