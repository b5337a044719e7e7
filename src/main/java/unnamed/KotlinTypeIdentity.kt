/*
 * Identity function on Kotlin types; IDENTITY is one shared instance of it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class KotlinTypeIdentity : (KotlinType) -> KotlinType {
    override fun invoke(type: KotlinType) = type

    companion object {
        val IDENTITY = KotlinTypeIdentity()
    }
}
