/*
 * Sends one intercepted query to the database's queryCallback when run, passing the query's SQL
 * and the bind arguments cached in interceptorProgram.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptorRunnable(
        private val database: QueryInterceptorDatabase,
        private val query: SupportSQLiteQuery,
        private val interceptorProgram: QueryInterceptorProgram,
        private val mode: Int
): Runnable {
    override fun run() {
        // The cached arguments are read when run executes, not when the runnable is created.
        database.queryCallback.onQuery(query.sql, interceptorProgram.bindArgsCache)
    }
}
