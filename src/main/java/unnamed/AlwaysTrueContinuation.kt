/*
 * Suspending extension on any Throwable that returns true without suspending.
 */
package unnamed

suspend fun Throwable.alwaysTrue(): Boolean {
    return true
}
