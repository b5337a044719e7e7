/*
 * Function object that looks up members called name in a MemberScope from Kotlin's internal
 * reflection package, with kind choosing functions or variables.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

private class MemberScopeLookup(
    private val name: Name,
    private val kind: Int
) : Function1<MemberScope, Collection<Any>> {

    /**
     * Kind 0 returns contributed functions looked up with FROM_BUILTINS; any other kind returns
     * contributed variables with WHEN_GET_SUPER_MEMBERS, both cast unchecked to Collection<Any>.
     */
    override fun invoke(memberScope: MemberScope): Collection<Any> {
        return when (kind) {
            0 -> memberScope.getContributedFunctions(
                name, NoLookupLocation.FROM_BUILTINS
            ) as Collection<Any>
            else -> memberScope.getContributedVariables(
                name, NoLookupLocation.WHEN_GET_SUPER_MEMBERS
            ) as Collection<Any>
        }
    }
}
