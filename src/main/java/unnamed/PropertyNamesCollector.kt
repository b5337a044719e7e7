/*
 * Builds the set of property names for a deserialized member scope. Each protobuf property's name
 * index is resolved through the context's name resolver, and the scope's non-declared variable
 * names are then added. The LinkedHashSet keeps first-seen order and collapses duplicate names.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName

class PropertyNamesCollector(
    private val implementation: DeserializedMemberContext,
    private val scope: DeserializedMemberScope
) : () -> Set<Name> {
    override operator fun invoke(): Set<Name> {
        val destination = LinkedHashSet<Name>()
        @Suppress("UNCHECKED_CAST")
        val iterator = (implementation.properties as Iterable<MessageLite>).iterator()
        while (iterator.hasNext()) {
            // Every element must be a ProtoBuf.Property, or the cast throws ClassCastException.
            destination.add(implementation.context.c.nameResolver.getName((iterator.next() as ProtoBuf.Property).name))
        }
        // The plus operator returns a new set that holds both groups of names, not destination
        // itself.
        return destination + scope.getNonDeclaredVariableNames()
    }
}
