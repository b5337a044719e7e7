package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Maps a class id to the id of its outer class, if any. */
val outerClassIdFunction: (ClassId) -> ClassId? = ClassId::getOuterClassId
