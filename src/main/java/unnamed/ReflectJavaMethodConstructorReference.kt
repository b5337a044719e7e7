/*
 * Exposes the ReflectJavaMethod constructor as a callable reference that turns a
 * java.lang.reflect.Method into a new ReflectJavaMethod, while name, owner and signature describe
 * that constructor to Kotlin reflection.
 */
package unnamed

import java.lang.reflect.Method

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod

object ReflectJavaMethodConstructorReference: FunctionReference(1), Function1<Method, Any?> {
    override val name: String get() = "<init>"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ReflectJavaMethod::class.java)

    /**
     * JVM descriptor for a constructor taking one Method and returning void.
     */
    override fun getSignature(): String = "<init>(Ljava/lang/reflect/Method;)V"

    override fun invoke(method: Method): ReflectJavaMethod = ReflectJavaMethod(method)
}
