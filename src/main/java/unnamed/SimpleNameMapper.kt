/*
 * SimpleNameMapper turns a Class into a Name built from its simple name, and returns null when
 * that name is not a valid identifier.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.name.Name

internal object SimpleNameMapper : Lambda<Name?>(1), Function1<Class<*>, Name?> {
    override fun invoke(clazz: Class<*>): Name? {
        return clazz.simpleName.takeIf(Name::isValidIdentifier)?.let {
            Name.identifier(it)
        }
    }
}
