/*
 * Builds, on demand, a fully qualified name in the built-ins package for one primitive type: index
 * 0 gives the name of the type's array counterpart, and any other index gives the type's own name.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName

class PrimitiveTypeFqNameProvider(
        private val type: PrimitiveType,
        private val index: Int
): Lambda<FqName>(0), Function0<FqName> {
    override fun invoke(): FqName = getFqName()
    /**
     * The package name with the primitive type's arrayTypeName appended as its last segment.
     */
    private fun getArrayTypeFqName(): FqName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(type.arrayTypeName)

    private fun getTypeFqName(): FqName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(type.typeName)

    fun getFqName(): FqName {
        return when(index) {
            0 -> getArrayTypeFqName()
            else -> getTypeFqName()
        }
    }
}
