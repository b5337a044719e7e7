/*
 * Singleton configurator that switches off withDefinedIn on any DescriptorRendererOptions it
 * receives.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

object WithDefinedInDisabler : Function1<DescriptorRendererOptions, Unit> {
    override fun invoke(options: DescriptorRendererOptions) {
        options.setWithDefinedIn(false)
    }
}
