/*
 * Error logging helper: the last argument is the tag and the others are joined into the message.
 */
package unnamed

import android.util.Log

/**
 * Logs an error whose message is made of parts; the last part is the log tag.
 */
object LogHelper {
    fun logJoined(vararg parts: Any?) {
        // The rest is joined with no separator, so ("load: ", 5, "Tag") logs "load: 5" under
        // "Tag". A call with no arguments makes last() throw.
        Log.e(parts.last().toString(), parts.dropLast(1).joinToString(""))
    }

    fun logConcat(vararg parts: Any?) = logJoined(*parts)
}
