/*
 * Function object that pairs its two arguments in order.
 */
package unnamed

public object ToPairFunction : (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> {
        return p1 to p2
    }
}
