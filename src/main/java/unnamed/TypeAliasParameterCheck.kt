package unnamed

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.isTypeAliasParameter

internal object TypeAliasParameterCheck : (UnwrappedType) -> Boolean {
    /**
     * A null declaration descriptor counts as false, not as a match.
     */
    override operator fun invoke(it: UnwrappedType): Boolean = it.constructor.declarationDescriptor?.isTypeAliasParameter() == true
}
