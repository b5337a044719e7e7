/*
 * Room deletion adapter that removes one recent_searches row per entity by matching the entity's
 * recordId.
 */
package in.co.caltazo.caltazo.search.recentlysearch;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<RecentSearchModel> {
        @Override
        public final void bind(SupportSQLiteStatement stmt, RecentSearchModel value) {
            // A null recordId is bound as SQL NULL. Because `recordId = NULL` is never true in
            // SQL, such an entity deletes no row.
            if (value.getRecordId() == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindLong(1, value.getRecordId());
            }
        }

        public DeleteAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `recent_searches` WHERE `recordId` = ?";
        }
    }
