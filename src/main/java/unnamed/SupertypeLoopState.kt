/*
 * Pairs all of a type's supertypes with a mutable supertype list that starts as the
 * loop-in-supertypes error type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class SupertypeLoopState(val allSupertypes: Collection<KotlinType>) {

  var supertypes: List<KotlinType> = listOf(ErrorUtils.errorTypeForLoopInSupertypes)
}
