/*
 * Room insertion adapter that writes one RecentSearchModel into recent_searches. bind fills the
 * six placeholders in the same column order as the INSERT text, so the two must change together.
 */
package in.co.caltazo.caltazo.search.recentlysearch;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.caltazo.caltazo.core.database.CustomDBTypeConverters;

public final class InsertAdapter extends EntityInsertionAdapter<RecentSearchModel> {
    @Override
    public final void bind(SupportSQLiteStatement stmt, RecentSearchModel value) {
        // A null recordId is bound as NULL. Whether the database then assigns a key depends on the
        // table's schema.
        if (value.getRecordId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getRecordId());
        }
        if (value.getActingUserId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getActingUserId());
        }
        // The SearchType enum becomes text through the shared converter, and a null result is
        // stored as NULL.
        final String _tmp = CustomDBTypeConverters.INSTANCE.searchTypeToString(value.getSearchType());
        if (_tmp == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, _tmp);
        }
        if (value.getSearchKeyword() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getSearchKeyword());
        }
        if (value.getSelectedItemId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getSelectedItemId());
        }
        // The timestamp is a primitive long, so it is always bound and is never NULL.
        stmt.bindLong(6, value.getSearchTimestamp());
    }

    public InsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes any constraint violation fail this statement and leaves the existing rows
        // unchanged.
        return "INSERT OR ABORT INTO `recent_searches` (`recordId`,`actingUserId`,`searchType`,`searchKeyword`,`selectedItemId`,`searchTimestamp`) VALUES (?,?,?,?,?,?)";
    }
}
