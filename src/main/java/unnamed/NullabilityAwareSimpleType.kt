package unnamed

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/** A nullability of 0 marks the type not-null, any other value marks it nullable. */
class NullabilityAwareSimpleType(delegate: SimpleType, private val nullability: Int) : DelegatingSimpleTypeImpl(delegate) {
    override fun isMarkedNullable(): Boolean = this.nullability != 0

    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType {
        // Any nonzero nullability becomes 1, so the replacement keeps the same nullable flag.
        return if (this.nullability == 0) NullabilityAwareSimpleType(delegate, 0) else NullabilityAwareSimpleType(delegate, 1)
    }

}
