package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

/** Maps every value parameter to an empty name. */
class EmptyParameterNameLambda : (ValueParameterDescriptor?) -> String {
    override fun invoke(parameter: ValueParameterDescriptor?): String = ""

    /**
     * Shared single instance; the lambda keeps no state, so one is enough.
     */
    companion object {
        val instance = EmptyParameterNameLambda()
    }
}
