/*
 * Represents an array whose element type is generic. Equality accepts any GenericArrayType with an
 * equal component type. hashCode uses only the element type, so equal instances hash alike.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(val elementType: Type) :
        GenericArrayType, Type {
    override fun equals(other: Any?): Boolean =
            other is GenericArrayType &&
                    elementType == other.genericComponentType
    override fun getGenericComponentType(): Type = elementType
    override fun getTypeName(): String = "${elementType.typeToString()}[]"
    override fun hashCode(): Int = elementType.hashCode()
    override fun toString(): String = typeName
}
