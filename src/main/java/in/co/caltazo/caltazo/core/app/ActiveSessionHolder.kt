package `in`.co.caltazo.caltazo.core.app

import android.content.Context
import `in`.co.caltazo.caltazo.core.data.models.Session
import java.util.concurrent.Callable

/**
 * Provides utility functions to retrieve [Session].
 * Retrieves active session from local datasource and caches it its memory for further fast access.
 */
object ActiveSessionHolder {
    private val sessionLock = Any()

    private var cachedSession: Session? = null

    /**
     * The fast path skips the lock. Inside the lock the cache is checked again, so only one thread
     * loads from preferences. The calling thread blocks on get() until the pool finishes. A null
     * result is not cached, so the next call tries again.
     */
    fun getActiveSession(context: Context): Session? = cachedSession ?: synchronized(sessionLock) {
        if (cachedSession == null) {
            ThreadPool.pool.submit(Callable<Session?> {
                AppPreferences.Session.getActiveSession(context)
            }).get().also { cachedSession = it }
        } else {
            cachedSession
        }
    }

    fun getActiveSessionAccessToken(context: Context): String? = getActiveSession(context)?.accessToken

    /**
     * Throws NullPointerException when there is no active session.
     */
    fun getNonNullActiveSession(context: Context): Session = getActiveSession(context)!!

    /**
     * Resets [cachedSession] variable
     */
    fun reset() {
        // The next getActiveSession call reloads the session from preferences.
        synchronized(sessionLock) { cachedSession = null }
    }
}
