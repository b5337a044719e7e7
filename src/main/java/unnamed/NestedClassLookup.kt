/*
 * Acts as a function from a name to a class descriptor for the owner of a lazy Java member scope,
 * trying three sources in a fixed order. A name in the set from scope.q goes to the context's Java
 * class finder. A name in the set from scope.r goes to the synthetic parts provider. Any other
 * name is looked up in the map from scope.s as an enum entry field. Only the first matching branch
 * runs, so a name in q's set that the finder cannot find yields null without trying the later
 * sources.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.resolveAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId

// Resolves a nested class of the scope's owner by name: a Java nested class, a generated class or an enum entry.
class NestedClassLookup(
    private val scope: LazyJavaClassMemberScope,
    private val c: LazyJavaResolverContext
) : (Name) -> ClassDescriptor? {
    override fun invoke(name: Name): ClassDescriptor? {
        if ((scope.q.invoke() as Set<*>).contains(name)) {
            // The owner must have a class id; the nested class id is built from it and the
            // requested name.
            val javaClass = c.components.finder.findClass(
                JavaClassFinder.Request(scope.ownerDescriptor.classId!!.createNestedClassId(name), null, scope.n)
            )
            javaClass?.let {
                // A found Java class is wrapped and reported to the classes tracker before being
                // returned.
                val classDescriptor = LazyJavaClassDescriptor(c, scope.ownerDescriptor, it).apply {
                    c.components.javaClassesTracker.reportClass(this)
                }
                return classDescriptor
            }
            return null
        } else if ((scope.r.invoke() as Set<*>).contains(name)) {
            val classesGenerated = buildList<ClassDescriptor> {
                c.components.syntheticPartsProvider
                    .generateNestedClass(c, scope.ownerDescriptor, name, this)
            }
            // No generated class gives null and one gives that class. Two or more throw an
            // IllegalStateException listing them.
            return when (classesGenerated.size) {
                0 -> null
                1 -> classesGenerated.single()
                else -> error("Multiple classes with same name are generated: $classesGenerated")
            }
        } else {
            // A name missing from the map, or mapped to null, gives null.
            val field = (scope.s.invoke() as Map<*, *>)[name] as JavaField? ?: return null
            return EnumEntrySyntheticClassDescriptor.create(
                c.storageManager,
                scope.ownerDescriptor,
                name,
                c.storageManager.createLazyValue(ClassMemberScopeLambda(scope, 2)),
                c.resolveAnnotations(field),
                c.components.sourceElementFactory.source(field)
            )
        }
    }
}
