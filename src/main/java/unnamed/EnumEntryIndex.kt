/*
 * Indexes a deserialized class's enum entries by resolved name. It creates a memoized entry loader
 * and a lazily computed set of entry names from the class's storage manager.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName

class EnumEntryIndex(val classDescriptor: DeserializedClassDescriptor) {
    /**
     * If two entries resolve to the same name, the last one is kept, because associateBy
     * overwrites.
     */
    val enumEntriesByName =
        classDescriptor.classProto.enumEntryList.associateBy { classDescriptor.c.nameResolver.getName(it.name) }

    val entryCache = classDescriptor.c.storageManager.createMemoizedFunctionWithNullableValues(EnumEntryLoader(this, classDescriptor))

    val entryLazyValue = classDescriptor.c.storageManager.createLazyValue { enumEntriesByName.keys }
}
