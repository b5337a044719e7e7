/*
 * A stateless function object that maps a member scope to the names of its variables.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

object VariableNamesSelector : Function1<MemberScope, Collection<Name>> {
    override fun invoke(memberScope: MemberScope): Collection<Name> {
        return memberScope.getVariableNames()
    }
}
