/*
 * Fetches the session row flagged active through the app database singleton for the given context.
 * The nested Session object only groups that lookup, and it returns whatever the session DAO
 * returns.
 */
package `in`.co.caltazo.caltazo.core.app

import android.content.Context
import `in`.co.caltazo.caltazo.core.database.AppDatabase
import `in`.co.caltazo.caltazo.core.data.models.Session as ActiveSession

/**
 * Stored app state read outside the injected graph.
 */
object AppPreferences {
    object Session {
        /**
         * The session marked active in the app database, or null. It queries the database, so
         * call it off the main thread.
         */
        fun getActiveSession(context: Context): ActiveSession? =
            AppDatabase.getInstance(context).sessionDao().findActiveSession()
    }
}
