/*
 * Returns the member scope that the module's package-part cache holds for the class value read
 * from the owner.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.e0
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class PackagePartScopeProvider(private val owner: e0) : Lambda<MemberScope>(0), Function0<MemberScope> {
    override fun invoke(): MemberScope {
        val data = owner
        val kotlinClass = data.c.getValue(data, e0.h[0])
        // A null class value gives an empty scope, and the cache is not queried.
        return if (kotlinClass != null) {
            data.moduleData.packagePartScopeCache.getPackagePartScope(kotlinClass)
        } else MemberScope.Empty
    }
}
