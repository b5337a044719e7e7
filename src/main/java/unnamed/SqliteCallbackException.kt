/*
 * Wraps a failure thrown inside an SQLite open-helper callback, keeping which callback failed.
 */
package unnamed

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper.CallbackName

class SqliteCallbackException(
    val callbackName: CallbackName,
    override val cause: Throwable,
) : RuntimeException(cause)
