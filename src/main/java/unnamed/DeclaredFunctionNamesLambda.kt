/*
 * Builds the function-name set of a deserialized scope: each proto's name index is resolved to a
 * Name, then the scope's extra names are appended. The LinkedHashSet keeps proto order first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName

/** Collects the names of the declared function protos plus the scope's non-declared function names. */
class DeclaredFunctionNamesLambda(
    val holder: DeserializedMemberContext,
    val scope: DeserializedMemberScope,
) : Function0<Set<Name>> {
    override fun invoke(): Set<Name> {
        val nameResolver = holder.memberScope.c.nameResolver
        val froms = holder.functionProtos
        return LinkedHashSet<Name>().apply {
            for (from in froms) add(nameResolver.getName(from.name))
        } + scope.getNonDeclaredFunctionNames()
    }
}
