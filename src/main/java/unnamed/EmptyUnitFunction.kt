/*
 * A shared no-op () -> Unit callback that ignores every call.
 */
package unnamed

object EmptyUnitFunction : Function0<Unit> {
    override fun invoke() {}
}
