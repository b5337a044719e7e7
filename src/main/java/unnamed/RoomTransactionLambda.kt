/*
 * A callback that takes a SQLite database but ignores it. Mode 0 begins an internal Room
 * transaction on the captured database; any other mode ends one.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class RoomTransactionLambda(private val database: RoomDatabase, private val mode: Int) : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(sqliteDatabase: SupportSQLiteDatabase) {
        when (mode) {
            0 -> database.internalBeginTransaction()
            else -> database.internalEndTransaction()
        }
    }
}
