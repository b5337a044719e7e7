/*
 * Returns the same value for every class id: packageFragment.i when non-null, else
 * SourceElement.NO_SOURCE. classId is never read.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl

class SourceElementProvider(private val packageFragment: DeserializedPackageFragmentImpl) : Function1<ClassId, SourceElement> {
    override fun invoke(classId: ClassId): SourceElement = packageFragment.i ?: SourceElement.NO_SOURCE
}
