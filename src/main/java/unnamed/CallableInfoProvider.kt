/*
 * Computes one piece of reflective data about a callable on demand, and field picks which:
 * annotations, the Java return type, a KTypeImpl return type or type parameters. For kind 2, the
 * Java type for KTypeImpl comes from a second provider of kind 1.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.computeAnnotations

class CallableInfoProvider(val callable: KCallableImpl<*>, val field: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (field) {
            0 -> annotationsOrTypeParameters()
            // Falls back to the caller's return type when no continuation argument is extracted.
            1 -> callable.extractContinuationArgument() ?: callable.caller.returnType
            2 -> {
                @Suppress("UNCHECKED_CAST")
                KTypeImpl(callable.descriptor.returnType!!, CallableInfoProvider(callable, 1) as () -> Type)
            }
            else -> annotationsOrTypeParameters()
        }
    }

    // Kind 0 yields the callable's annotations, any other kind its type parameters
    fun annotationsOrTypeParameters(): List<*> {
        return when (field) {
            0 -> computeAnnotations(callable.descriptor)
            else -> callable.descriptor.typeParameters.map { KTypeParameterImpl(callable, it) }
        }
    }
}
