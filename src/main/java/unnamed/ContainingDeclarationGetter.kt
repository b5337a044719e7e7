/*
 * Maps a descriptor to its containing declaration, or to null where it has none.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object ContainingDeclarationGetter : Function1<DeclarationDescriptor, DeclarationDescriptor?> {
    override fun invoke(descriptor: DeclarationDescriptor): DeclarationDescriptor? = descriptor.containingDeclaration
}
