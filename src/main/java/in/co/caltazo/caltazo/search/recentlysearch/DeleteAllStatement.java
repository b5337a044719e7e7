/*
 * Reusable Room statement that empties recent_searches for every user. Callers acquire it, execute
 * it and release it, as deleteAllSearchRecords does.
 */
package in.co.caltazo.caltazo.search.recentlysearch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
        public DeleteAllStatement(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM recent_searches";
        }
    }
