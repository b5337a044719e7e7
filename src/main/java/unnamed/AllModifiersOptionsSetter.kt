/*
 * Sets descriptor renderer options to render all modifiers, packaged as a function object for
 * option-configuring callbacks.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

object AllModifiersOptionsSetter : (DescriptorRendererOptions) -> Unit {
    override fun invoke(options: DescriptorRendererOptions) {
        options.setModifiers(DescriptorRendererModifier.ALL)
    }
}
