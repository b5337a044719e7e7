/*
 * Exposes ClassDescriptorScope's constructor as a callable reference, where the bound receiver
 * supplies the DeserializedClassDescriptor and each call supplies the KotlinTypeRefiner, yielding
 * a new scope.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * Constructor reference bound to a [DeserializedClassDescriptor] that creates a [ClassDescriptorScope]
 * for the given [KotlinTypeRefiner].
 */
class ConstructorReference2(arity: Int, descriptor: Any?) :
    FunctionReference(arity, descriptor), (KotlinTypeRefiner) -> Any? {
    /**
     * Constructors are reported under the JVM name <init>.
     */
    override val name: String
        get() = "<init>"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ClassDescriptorScope::class.java)

    /**
     * JVM descriptor of the two-argument, void-returning constructor.
     */
    override fun getSignature(): String =
        "<init>(Lorg/jetbrains/kotlin/serialization/deserialization/descriptors/DeserializedClassDescriptor;Lorg/jetbrains/kotlin/types/checker/KotlinTypeRefiner;)V"

    /**
     * The bound receiver must be a DeserializedClassDescriptor, or this cast throws.
     */
    override fun invoke(p0: KotlinTypeRefiner): Any? =
        ClassDescriptorScope(receiver as DeserializedClassDescriptor, p0)
}
