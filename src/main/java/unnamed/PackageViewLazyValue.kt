/*
 * Computes one of two facts about a package view on each call, chosen by kind.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt

internal class PackageViewLazyValue(
    private val view: LazyPackageViewDescriptorImpl, private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 gives whether the package has no fragments. Any other kind lists those
            // fragments, both looked up by fqName.
            0 -> PackageFragmentProviderKt.isEmpty(view.module.packageFragmentProvider, view.fqName)
            else -> PackageFragmentProviderKt.packageFragments(view.module.packageFragmentProvider, view.fqName)
        }
    }
}
