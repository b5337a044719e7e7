package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Function reference to [ClassId.getOuterClassId]. */
val outerClassIdReference: (ClassId) -> ClassId? = ClassId::getOuterClassId
