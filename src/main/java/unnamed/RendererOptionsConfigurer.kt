/*
 * Configures a descriptor renderer to leave out the defined-in location, all modifiers and the
 * supertype list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

object RendererOptionsConfigurer : (DescriptorRendererOptions) -> Unit {
   override fun invoke(options: DescriptorRendererOptions) {
      options.setWithDefinedIn(false);
      options.setModifiers(emptySet());
      options.setWithoutSuperTypes(true);
   }
}
