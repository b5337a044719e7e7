/*
 * Bundles ten reflection operations in one function, chosen by kind and exposed as the ten
 * companion instances. Each kind casts target to the type it needs, so a wrong argument type
 * throws ClassCastException. Kinds 0 and 2 build a KType that differs only in nullability, while
 * kinds 5 and 6 join a debug rendering and a JVM signature with " | ".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KType
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.getOrCreateKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

/** Reflection helper whose behaviour is selected by [kind]. */
class ReflectionTypeMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? = when (kind) {
        0 -> createKType(target as Class<*>)
        1 -> {
            target as Class<*>
            // The class is only cast, never read; each call returns a new empty map.
            ConcurrentHashMap<Any, Any>()
        }
        2 -> createKType(target as Class<*>, true)
        3 -> KClassImpl(target as Class<*>)
        4 -> KPackageImpl(target as Class<*>)
        5 -> (target as FunctionDescriptor).let { DescriptorRenderer.DEBUG_TEXT.render(it) + " | " + RuntimeTypeMapper.mapSignature(it).asString() }
        6 -> (target as PropertyDescriptor).let { DescriptorRenderer.DEBUG_TEXT.render(it) + " | " + RuntimeTypeMapper.mapPropertySignature(it).asString() }
        7 -> (target as ValueParameterDescriptor).let { ReflectionObjectRenderer.renderType(it.type) }
        // Same rendering as kind 7; nullability of the parameter type shows in the rendered text
        // itself.
        8 -> (target as ValueParameterDescriptor).let { ReflectionObjectRenderer.renderType(it.type) }
        else -> ReflectClassUtilKt.getDesc(target as Class<*>)
    }

    /**
     * The type has no arguments or annotations, so for a non-generic class Foo it is Foo, or Foo?
     * when nullableType is true; createType rejects a class whose type parameters need arguments.
     */
    fun createKType(jClass: Class<*>, nullableType: Boolean = false): KType = getOrCreateKotlinClass(jClass).createType(emptyList(), nullableType, emptyList())

    companion object {
        val notNullTypeMapper = ReflectionTypeMapper(0)
        // Shares kind 1, so invoking it ignores the class and yields a fresh map each time.
        val concurrentMapFactory = ReflectionTypeMapper(1)
        val nullableTypeMapper = ReflectionTypeMapper(2)
        val kClassFactory = ReflectionTypeMapper(3)
        val kPackageFactory = ReflectionTypeMapper(4)
        val functionSignatureRenderer = ReflectionTypeMapper(5)
        val propertySignatureRenderer = ReflectionTypeMapper(6)
        val parameterTypeRenderer = ReflectionTypeMapper(7)
        val nullableParameterTypeRenderer = ReflectionTypeMapper(8)
        val descriptorRenderer = ReflectionTypeMapper(9)
    }
}
