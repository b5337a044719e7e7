/*
 * Builds the member scope of a lazy package view. It is empty when the view is empty; otherwise it
 * chains the member scopes of all its fragments with a scope for its subpackages.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SubpackagesScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class PackageViewMemberScopeProvider(
    private val packageView: LazyPackageViewDescriptorImpl
) : () -> MemberScope {
    override fun invoke(): MemberScope {
        return if (packageView.isEmpty()) {
            MemberScope.Empty
        } else {
            val fragments = packageView.fragments
            val memberScopes = fragments.map { it.memberScope }
            // The subpackages scope is appended after every fragment scope, so it comes last in
            // the chain.
            val memberScopesWithSubpackages = memberScopes + SubpackagesScope(packageView.module, packageView.fqName)
            ChainedMemberScope.create(
                "package view scope for ${packageView.fqName} in ${packageView.module.name}",
                memberScopesWithSubpackages
            )
        }
    }
}
