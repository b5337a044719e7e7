/*
 * Orders two descriptor visibilities and treats any pair that DescriptorVisibilities.compare
 * cannot order, a null result, as equal by returning 0.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility

object VisibilityComparator : (DescriptorVisibility, DescriptorVisibility) -> Int {
    override fun invoke(first: DescriptorVisibility, second: DescriptorVisibility): Int {
        return DescriptorVisibilities.compare(first, second) ?: 0
    }

}
