/*
 * Defers computeConstructors on the wrapped descriptor until invoke, then returns that call's
 * result.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

class ConstructorsComputer(val descriptor: DeserializedClassDescriptor) : Function0<Any?> {
   override fun invoke(): Any? {
      return descriptor.computeConstructors();
   }
}
