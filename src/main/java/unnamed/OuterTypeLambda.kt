/*
 * Maps a protobuf type to its outer type, looked up through the type table of the deserializer's
 * context, or null if it has none.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.outerType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

class OuterTypeLambda(val deserializer: TypeDeserializer) : Lambda<ProtoBuf.Type?>(1), Function1<ProtoBuf.Type, ProtoBuf.Type?> {
    override fun invoke(type: ProtoBuf.Type): ProtoBuf.Type? = type.outerType(deserializer.c.typeTable)
}
