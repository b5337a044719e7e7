/*
 * Supplies a member scope's names on demand. Kind 0 merges the indexed function names with the
 * scope's non-declared function names; any other kind does the same for variables.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope

class MergedNamesSupplier(
    private val descriptors: DeserializedNameIndex,
    private val scope: DeserializedMemberScope,
    private val kind: Int,
) : Function0<Set<Any>> {
    override fun invoke(): Set<Any> = when (kind) {
        0 -> descriptors.functionNames.keys + scope.nonDeclaredFunctionNames
        else -> descriptors.variableNames.keys + scope.nonDeclaredVariableNames
    }
}
