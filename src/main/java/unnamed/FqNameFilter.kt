package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Kind 0 tests whether a name is a direct child of [fqName]; any other kind looks up the
 * annotation named [fqName].
 */
class FqNameFilter(private val fqName: FqName, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val name = (value as FqName)
                // The root is excluded first because it has no parent; with fqName a.b, a.b.c
                // matches but a.b.c.d does not.
                !name.isRoot() && name.parent() == fqName
            }
            else -> {
                val annotations = value as Annotations
                // Null when no annotation with that name is present.
                annotations.findAnnotation(fqName)
            }
        }
    }
}
