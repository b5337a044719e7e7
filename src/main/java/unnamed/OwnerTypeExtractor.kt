package unnamed

import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Lambda

/**
 * Returns the owner type of a parameterized type when that owner is itself parameterized,
 * otherwise null.
 */
public class OwnerTypeExtractor(arity: Int) : Lambda<ParameterizedType?>(arity),
    Function1<ParameterizedType, ParameterizedType?> {
    /**
     * For Outer<String>.Inner<Int> this gives Outer<String>; a raw or absent owner gives null.
     */
    override fun invoke(it: ParameterizedType): ParameterizedType? {
        return it.ownerType as? ParameterizedType
    }

    public companion object {
        @JvmField
        public val INSTANCE: OwnerTypeExtractor = OwnerTypeExtractor(1)
    }
}
