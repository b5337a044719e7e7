@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.PrintWriter
import kotlin.internal.HidesMembers
import kotlin.internal.IMPLEMENTATIONS
import kotlin.SinceKotlin

/**
 * Adds an [exception] to _suppressed exceptions_ of this exception.
 *
 * See [Throwable.addSuppressed][java.lang.Throwable.addSuppressed] for more information.
 * Does nothing if [exception] is the same object as this exception.
 */
@HidesMembers
@SinceKotlin("1.1")
public fun Throwable.addSuppressed(exception: Throwable) {
    // Skipped for the same object because the platform's addSuppressed throws
    // IllegalArgumentException when an exception suppresses itself.
    if (this !== exception)
        IMPLEMENTATIONS.addSuppressed(this, exception)
}

/**
 * Returns an array of stack trace elements representing the stack trace
 * pertaining to this Throwable.
 */
public val Throwable.stackTrace: Array<StackTraceElement>
    get() = (this as java.lang.Throwable).stackTrace

/**
 * Returns a list of *suppressed* exceptions for this exception.
 */
@SinceKotlin("1.4")
public val Throwable.suppressedExceptions: List<Throwable>
    get() = IMPLEMENTATIONS.getSuppressed(this)

/** Returns the detailed description of this throwable with its stack trace,
 * as written by [Throwable.printStackTrace].
 */
@SinceKotlin("1.4")
public fun Throwable.stackTraceToString(): String {
    val sw = java.io.StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    // Flushing before reading makes sure all printed text has reached the StringWriter.
    pw.flush()
    return sw.toString()
}
