/*
 * Supplies a zero-argument function that, when invoked, asks the wrapped LazyJavaScope for its
 * descriptors, using the filters that accept every kind and every name. The suppression lets this
 * file reach internal reflection members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

internal class AllDescriptorsLambda(private val scope: LazyJavaScope) : Function0<Collection<DeclarationDescriptor>> {
	override fun invoke(): Collection<DeclarationDescriptor> {
		val kindFilter = DescriptorKindFilter.ALL
		val nameFilter = MemberScope.ALL_NAME_FILTER
		
		return scope.computeDescriptors(kindFilter, nameFilter)
	}
}
