/*
 * Wraps a ClassId with optional ClassData so that equality and hashing depend only on the ClassId;
 * two keys with the same id but different data are equal and hash alike.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

/** Key that compares by [classId] only. */
class ClassIdKey(
    classId: ClassId,
    classData: ClassData?
) {
    val classId: ClassId = classId
    val classData: ClassData? = classData

    override fun equals(other: Any?): Boolean {
        return (other is ClassIdKey)
                && this.classId == other.classId
    }

    override fun hashCode(): Int {
        return this.classId.hashCode()
    }

}
