/*
 * Holds an unbound reference to superclasses, callable on any KClass.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.full.superclasses

val superclassesReference = KClass<*>::superclasses
