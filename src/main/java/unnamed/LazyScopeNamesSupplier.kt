/*
 * Supplies one of four lazily computed results from a LazyJavaScope, chosen by dim: class names
 * for 0, the member index for 1, function names for 2 and property names otherwise.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter

class LazyScopeNamesSupplier(
    val scope: LazyJavaScope,
    val dim: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        fun computeNamesForKind(): Set<Name> {
            when (dim) {
                0 -> return scope.computeClassNames(DescriptorKindFilter.CLASSIFIERS, null)
                2 -> return scope.computeFunctionNames(DescriptorKindFilter.FUNCTIONS, null)
                else -> return scope.computePropertyNames(DescriptorKindFilter.VARIABLES, null)
            }
        }

        // dim 1 is handled here first, so the inner else serves every value other than 0, 1 and 2;
        // for example, 3 gives property names.
        when (dim) {
            1 -> return scope.computeMemberIndex()
            else -> return computeNamesForKind()
        }
    }
}
