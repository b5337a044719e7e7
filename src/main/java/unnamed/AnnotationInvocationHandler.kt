/*
 * Implements an annotation instance behind a dynamic proxy, answering each call by method name
 * from the stored values map. annotationType, toString and hashCode are served from fields, and
 * the lazy delegates compute their text or hash on first use only. equals compares against another
 * annotation member by member. Any other name must be a key in values, or the call throws.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

private class AnnotationInvocationHandler(
    private val annotationClass: Class<*>,
    private val values: Map<String, Any?>,
    private val toStringDelegate: Lazy<String>,
    private val hashCodeDelegate: Lazy<Int>,
    private val methods: List<Method>
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? =
        when (method.name) {
            "annotationType" -> annotationClass
            "toString" -> toStringDelegate.value
            "hashCode" -> hashCodeDelegate.value
            else -> when {
                // Only a one-argument equals is handled here. Other overloads fall through to the
                // values lookup and may throw.
                method.name == "equals" && args != null && args.size == 1 -> {
                    val other = args.single()
                    // A non-annotation, null or an annotation of another type is unequal.
                    // Otherwise every listed method is invoked reflectively on the other instance
                    // and compared with the stored value.
                    when {
                        (other as? Annotation)?.annotationClass?.java != annotationClass -> false
                        else -> methods.all { m -> valuesEqual(values[m.name], m.invoke(other)) }
                    }
                }
                // The map is checked by key, so an element stored with a null value still returns
                // null instead of throwing.
                method.name in values -> values[method.name]
                else -> throw KotlinReflectionInternalError(
                    "Method is not supported: $method (args: ${(args ?: emptyArray<Any?>()).toList()})"
                )
            }
        }

    /**
     * Arrays are compared by content because their == is identity. For example, stored IntArray
     * [1, 2] and a fresh [1, 2] are equal. The cast throws if the other side holds a different
     * array type.
     */
    private fun valuesEqual(expected: Any?, actual: Any?): Boolean =
        when (expected) {
            is BooleanArray -> expected.contentEquals(actual as BooleanArray)
            is CharArray -> expected.contentEquals(actual as CharArray)
            is ByteArray -> expected.contentEquals(actual as ByteArray)
            is ShortArray -> expected.contentEquals(actual as ShortArray)
            is IntArray -> expected.contentEquals(actual as IntArray)
            is FloatArray -> expected.contentEquals(actual as FloatArray)
            is LongArray -> expected.contentEquals(actual as LongArray)
            is DoubleArray -> expected.contentEquals(actual as DoubleArray)
            is Array<*> -> expected.contentEquals(actual as Array<*>)
            else -> expected == actual
        }
}
