/*
 * Maps a Kotlin type to the class descriptor behind its type constructor, or to null when that
 * declaration is not a class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal class ClassDescriptorMapper : (KotlinType) -> ClassDescriptor? {
    override fun invoke(type: KotlinType): ClassDescriptor? =
        type.constructor.declarationDescriptor as? ClassDescriptor

    companion object {
        /**
         * One shared instance is enough because the mapper holds no state.
         */
        val instance: ClassDescriptorMapper = ClassDescriptorMapper()
    }
}
