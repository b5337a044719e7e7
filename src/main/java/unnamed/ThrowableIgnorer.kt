/*
 * Error handler that swallows any throwable and returns null instead of Unit.
 */
package unnamed

internal object ThrowableIgnorer : (Throwable) -> Unit? {
    override operator fun invoke(e: Throwable): Unit? = null
}
