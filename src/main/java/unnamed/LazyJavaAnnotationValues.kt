/*
 * Computes one of three facts about a Java annotation descriptor each time it is invoked, and kind
 * picks which one: a map from argument name to constant value, the annotation's fully qualified
 * name, or its type. To find the type, it first looks for a built-in Kotlin mapping of the Java
 * name, then resolves the class through the module class resolver, and then falls back to a
 * placeholder class for missing dependencies. If the descriptor has no fully qualified name, it
 * builds an error type instead.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

// kind 0: argument values by name, 1: fully qualified name, any other value: annotation type
class LazyJavaAnnotationValues(
    val annotationDescriptor: LazyJavaAnnotationDescriptor,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val arguments = this.annotationDescriptor.b.arguments
                val pairs = ArrayList<Pair<Name, ConstantValue<*>>>()

                for (argument in arguments) {
                    // An argument without a name is keyed by the default annotation member name.
                    val name = argument.name ?: JvmAnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME
                    val value = this.annotationDescriptor.a(argument)
                    // An argument is dropped when a(argument) returns null for it, so the map
                    // never holds null values.
                    val pair = if (value != null) name to value else null
                    if (pair != null) {
                        pairs.add(pair)
                    }
                }

                // toMap keeps the last pair for a repeated name, so duplicate names collapse to
                // one entry.
                return pairs.toMap()
            }
            1 -> {
                // Returns null when b has no classId.
                return this.annotationDescriptor.b.classId?.asSingleFqName()
            }
            else -> {
                val fqName = this.annotationDescriptor.fqName
                val type: SimpleType
                if (fqName == null) {
                    type = ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION,
                        this.annotationDescriptor.b.toString())
                } else {
                    // Order matters here: a built-in mapping wins over a resolved class. The
                    // missing-dependency placeholder is created only when both steps return null,
                    // so defaultType below is always read from a non-null descriptor.
                    var typeForMissingDependencies: ClassDescriptor? =
                        JavaToKotlinClassMapper.mapJavaToKotlin(fqName,
                            this.annotationDescriptor.a.module.builtIns)
                    if (typeForMissingDependencies == null) {
                        val resolved = this.annotationDescriptor.b.resolve()
                        typeForMissingDependencies =
                            if (resolved != null) this.annotationDescriptor.a.components.moduleClassResolver.resolveClass(
                                resolved)
                            else null
                        if (typeForMissingDependencies == null) {
                            typeForMissingDependencies =
                                this.annotationDescriptor.createTypeForMissingDependencies(fqName)
                        }
                    }

                    type = typeForMissingDependencies.defaultType
                }

                return type
            }
        }
    }
}
