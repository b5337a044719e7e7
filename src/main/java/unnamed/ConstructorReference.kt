/*
 * A singleton function object that wraps a Java reflection constructor in a
 * ReflectJavaConstructor, for use wherever a mapping function is expected.
 */
package unnamed

import java.lang.reflect.Constructor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor

internal object ConstructorReference : Function1<Constructor<*>, ReflectJavaConstructor> {
  override operator fun invoke(constructor: Constructor<*>): ReflectJavaConstructor {
    return ReflectJavaConstructor(constructor)
  }
}
