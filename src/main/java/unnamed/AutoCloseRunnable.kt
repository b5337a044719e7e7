/*
 * Runs one of two jobs for an AutoCloser, chosen by action: 0 submits autoCloser.k to
 * autoCloser.e, and every other value tries a close step while holding the lock on autoCloser.c.
 */
package unnamed

import android.os.SystemClock
import androidx.room.AutoCloser

class AutoCloseRunnable(
    val autoCloser: AutoCloser,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            // Runs the auto-closer's task on its executor.
            0 -> autoCloser.e.execute(autoCloser.k)
            else -> synchronized(autoCloser.c) {
                // Close only once the timeout has passed and nothing holds a reference.
                if (SystemClock.uptimeMillis() - autoCloser.g >= autoCloser.d && autoCloser.f == 0) {
                    // If autoCloser.b is null, this throws IllegalStateException before h is
                    // closed or cleared.
                    autoCloser.b?.run()
                        ?: throw IllegalStateException("onAutoCloseCallback is null but it should have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568")
                    val database = autoCloser.h
                    if (database != null && database.isOpen) {
                        database.close()
                    }
                    // h is set to null even when it was already closed.
                    autoCloser.h = null
                }
            }
        }
    }
}
