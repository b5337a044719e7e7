/*
 * Predicate that accepts a Java member only when it is not declared static.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember

object NonStaticMemberFilter : Lambda<Boolean>(1), Function1<JavaMember, Boolean> {
    override fun invoke(member: JavaMember): Boolean {
        return !member.isStatic
    }
}
