/*
 * A Runnable that, when run, reads a query callback and an argument list from a
 * QueryInterceptorStatement and calls onQuery with them and the statement's b value.
 */
package unnamed

import androidx.room.QueryInterceptorStatement
import androidx.room.RoomDatabase

/** Reports the statement's SQL and bound arguments to its query callback. */
class QueryCallbackRunnable(private val statement: QueryInterceptorStatement, private val kind: Int) : Runnable {

    override fun run() {
        var cb: RoomDatabase.QueryCallback
        var args : List<Any?>
        // Every kind value, including any outside 0 to 3, takes the same steps: the
        // RoomDatabase.QueryCallback from d, the List<Any?> from e, and a single onQuery call.
        when(kind){
            0->{
                cb = statement.d
                args= statement.e
                cb.onQuery(statement.b, args)
            }
            1->{
                cb = statement.d
                args= statement.e
                cb.onQuery(statement.b, args)
            }
            2->{
                cb = statement.d
                args= statement.e
                cb.onQuery(statement.b, args)
            }
            3->{
                cb = statement.d
                args= statement.e
                cb.onQuery(statement.b, args)
            }
            else ->{
                cb = statement.d
                args= statement.e
                cb.onQuery(statement.b, args)
            }

        }

    }
}
