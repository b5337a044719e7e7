/*
 * A reusable configuration function for a Kotlin descriptor renderer that turns on every modifier
 * in rendered output except annotations.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

object ExceptAnnotationsOptions : (DescriptorRendererOptions) -> Unit {
    override fun invoke(options: DescriptorRendererOptions) {
        options.setModifiers(DescriptorRendererModifier.ALL_EXCEPT_ANNOTATIONS)
    }
}
