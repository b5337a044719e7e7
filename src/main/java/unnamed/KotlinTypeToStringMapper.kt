/*
 * Function object that renders a KotlinType as text through its toString.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

object KotlinTypeToStringMapper : (KotlinType) -> CharSequence {
    override fun invoke(p1: KotlinType): CharSequence {
        return p1.toString()
    }
}
