/*
 * Two-argument function that accepts any values and does nothing.
 */
package unnamed

internal class NoOpTwoArgLambda : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {}
    companion object {
        const val zero = 0
    }
}
