/*
 * Cursor factory for framework SQLite. When the database compiles a query, it binds the support
 * query's arguments into the compiled program. It then builds a plain SQLiteCursor over that
 * program.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class SupportCursorFactory(private val query: SupportSQLiteQuery) :
    (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor {
    override fun invoke(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        cursorQuery: SQLiteQuery?
    ): SQLiteCursor {
        // Arguments are bound before the cursor exists, so the query runs with them; cursorQuery
        // must not be null.
        query.bindTo(FrameworkSQLiteProgram(cursorQuery!!))
        return SQLiteCursor(masterQuery, editTable, cursorQuery)
    }

}
