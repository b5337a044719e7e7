/*
 * Returns the first BuiltInsPackageFragment among the fragments of the module's package named by
 * JvmBuiltInClassDescriptorFactory.e; first() throws NoSuchElementException when there is none.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

object BuiltInsFragmentFinder : (ModuleDescriptor) -> BuiltInsPackageFragment {

    override fun invoke(module: ModuleDescriptor) =
        module.getPackage(JvmBuiltInClassDescriptorFactory.e).fragments.filterIsInstance<BuiltInsPackageFragment>().first()
}
