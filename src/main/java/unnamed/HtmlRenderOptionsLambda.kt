/*
 * Holds a renderer options block that switches descriptor output to HTML and turns on every
 * modifier.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat

val HTML_OPTIONS: DescriptorRendererOptions.() -> Unit = {
    textFormat = RenderingFormat.HTML
    modifiers = DescriptorRendererModifier.ALL
}
