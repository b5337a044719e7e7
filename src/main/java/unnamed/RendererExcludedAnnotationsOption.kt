/*
 * Adds the extension-function-type and context-function-parameter annotation names to a renderer's
 * excluded type annotations, so rendered types omit them. The companion holds one shared instance.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

public class RendererExcludedAnnotationsOption :
    Function1<DescriptorRendererOptions, Unit> {
  override fun invoke(options: DescriptorRendererOptions) {
    // The new names are appended to the existing exclusions, which are kept rather than replaced.
    options.excludedTypeAnnotationClasses =
        options.excludedTypeAnnotationClasses +
            listOf(
                StandardNames.FqNames.extensionFunctionType,
                StandardNames.FqNames.contextFunctionTypeParams,
            )
  }

  public companion object {
    @JvmField
    val instance: RendererExcludedAnnotationsOption = RendererExcludedAnnotationsOption()
  }
}
