/*
 * Three entry points that all end in one Log.e call and return its result.
 */
package unnamed

import android.util.Log

/**
 * Logs an error message joined from four parts under the given tag, e.g. "loadPost: error. error
 * code = " + code + " message = " + message.
 */
object LogUtils {
    /**
     * String concatenation writes a null code or message as "null", so ("x: ", null, ", ", "m",
     * tag) logs "x: null, m".
     */
    fun logParts(prefix: String, code: Any?, separator: String, message: Any?, tag: String?): Int =
        Log.e(tag, prefix + code + separator + message)

    fun logCodeAndMessage(prefix: String, code: Any?, separator: String, message: Any?, tag: String?): Int =
        logParts(prefix, code, separator, message, tag)

    fun logJoined(prefix: String, code: Any?, separator: String, message: Any?, tag: String?): Int =
        logParts(prefix, code, separator, message, tag)
}
