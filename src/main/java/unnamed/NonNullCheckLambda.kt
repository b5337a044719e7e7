/*
 * Reports whether the value captured at construction is non-null.
 */
package unnamed

class NonNullCheckLambda(val field: Any?) {
    fun check() = field != null
}
