/*
 * A stateless predicate that is true for static Java members. The companion's initializer creates
 * a single shared INSTANCE for reuse.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember

class StaticMemberPredicate : Function1<JavaMember, Boolean> {
    override fun invoke(it: JavaMember): Boolean {
        return it.isStatic
    }

    companion object {
        val INSTANCE: StaticMemberPredicate

        init {
            val staticMemberPredicate = StaticMemberPredicate()
            INSTANCE = staticMemberPredicate
        }
    }
}
