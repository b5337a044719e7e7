package unnamed

import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.parameterizedTypeArguments

// Kind 0 yields the parameterized type arguments of the Java type; any other kind passes the underlying type to KTypeImpl.a.
class TypeArgumentsLambda(private val kType: KTypeImpl, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // javaType must be non-null here; a null one throws instead of returning null.
            0 -> kType.javaType!!.parameterizedTypeArguments
            else -> kType.a(kType.type)
        }
    }
}
