/*
 * Fits two unrelated jobs into one Function1 shape, chosen by switching, which the two public
 * constructors set to 0 or 1. Mode 0 takes a FileVisitorBuilder and registers four callback
 * objects built from the stored function, skipPredicate, start and enterPredicate. Mode 1 takes a
 * KotlinTypeRefiner, looks the stored class up across module dependencies and, if a different
 * descriptor turns up, re-substitutes kotlinType against it. The fields of the other mode stay
 * null, so invoke must get the argument type that matches its mode, or the cast throws
 * ClassCastException.
 */
package unnamed

import java.nio.file.Path
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.FileVisitorBuilder
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

@OptIn(ExperimentalPathApi::class)
class DualPurposeLambda private constructor(
    val switching: Int,
    val function: Function3<*, *, *, *>? = null,
    val skipPredicate: Path? = null,
    val start: Path? = null,
    val enterPredicate: Function3<*, *, *, *>? = null,
    val substitutor: RawSubstitution? = null,
    val kotlinType: SimpleType? = null,
    val classDescriptor: ClassDescriptor? = null,
    val javaTypeAttributes: JavaTypeAttributes? = null
) : Function1<Any?, Any?>  {

    constructor(
        function: Function3<*, *, *, *>,
        skipPredicate: Path,
        start: Path,
        enterPredicate: Function3<*, *, *, *>
    ) : this(
        switching = 0,
        function = function,
        skipPredicate = skipPredicate,
        start = start,
        enterPredicate = enterPredicate
    )

    constructor(
        substitutor: RawSubstitution,
        kotlinType: SimpleType,
        classDescriptor: ClassDescriptor,
        javaTypeAttributes: JavaTypeAttributes
    ) : this(
        switching = 1,
        classDescriptor = classDescriptor,
        kotlinType = kotlinType,
        javaTypeAttributes = javaTypeAttributes,
        substitutor = substitutor
    )

    override fun invoke(p1: Any?): Any? {
        when (switching) {
            0 -> {
                val builder = p1 as FileVisitorBuilder
                builder.onPreVisitDirectory(PreVisitDirectoryAction(function, skipPredicate, start, enterPredicate))
                builder.onVisitFile(VisitFileAction(function, skipPredicate, start, enterPredicate))
                // The failure and post-visit callbacks get enterPredicate but not function; only
                // the pre-visit and file callbacks receive function.
                builder.onVisitFileFailed(VisitFileFailedAction(enterPredicate, skipPredicate, start))
                builder.onPostVisitDirectory(PostVisitDirectoryAction(enterPredicate, skipPredicate, start))
                return Unit
            }
            else -> {
                val refiner = p1 as KotlinTypeRefiner
                val typeDescriptor = classDescriptor as? ClassDescriptor
                var type: SimpleType? = null
                if (typeDescriptor != null) {
                    val classId = typeDescriptor.classId
                    if (classId != null) {
                        val refinedDescriptor = refiner.findClassAcrossModuleDependencies(classId)
                        // A descriptor without a classId, a failed lookup or the same descriptor
                        // all leave type null, and null is returned.
                        if (refinedDescriptor != null && refinedDescriptor != classDescriptor) {
                            // The mode 1 constructor sets all three values, so these !! assertions
                            // hold; .first of the returned value is cast to SimpleType.
                            type = substitutor!!.a(kotlinType!!, refinedDescriptor, javaTypeAttributes!!).first as SimpleType
                        }
                    }
                }
                return type
            }
        }
    }

}
