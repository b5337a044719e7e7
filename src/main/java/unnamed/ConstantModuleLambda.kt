package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** Ignores the given module and always yields the same [KotlinType]. */
class ConstantModuleLambda(
    @JvmField val type: KotlinType,
    @JvmField val variant: Int
) : Lambda<KotlinType>(1), (ModuleDescriptor) -> KotlinType {

    /**
     * The descriptor is ignored, so every call returns the same instance that was passed to the
     * constructor.
     */
    override fun invoke(descriptor: ModuleDescriptor): KotlinType {
        return type
    }
}
