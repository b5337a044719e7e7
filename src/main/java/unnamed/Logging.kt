/*
 * One more name for the same four-part error log call. It returns whatever Log.e returns.
 */
package unnamed

/**
 * Logs an error message joined from four parts under the given tag, as [LogUtils.logParts] does.
 */
object Logging {
    fun log(prefix: String, code: Any?, separator: String, message: Any?, tag: String?): Int =
        LogUtils.logParts(prefix, code, separator, message, tag)
}
