/*
 * Room data access for recent_searches. Three write methods each wrap one statement in a
 * transaction. Two read methods select one user's rows newest first and map each cursor row to a
 * RecentSearchModel. The insert, delete and delete-all helpers are built once in the constructor
 * over the same RoomDatabase and reused by every call. Each method asserts it is not inside a
 * suspending transaction before it touches the database.
 */
package in.co.caltazo.caltazo.search.recentlysearch;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.caltazo.caltazo.core.database.CustomDBTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecentSearchDao_Impl implements RecentSearchDao {
  /**
   * Every helper and method runs its queries and transactions through this database.
   */
  public final RoomDatabase __db;

  public final InsertAdapter __insertionAdapterOfRecentSearchModel;

  public final DeleteAdapter __deletionAdapterOfRecentSearchModel;

  public final DeleteAllStatement __preparedStmtOfDeleteAllSearchRecords;

  public RecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchModel = new InsertAdapter(__db);
    this.__deletionAdapterOfRecentSearchModel = new DeleteAdapter(__db);
    this.__preparedStmtOfDeleteAllSearchRecords = new DeleteAllStatement(__db);
  }

  /**
   * No converter classes are listed as required. Search-type conversion calls
   * CustomDBTypeConverters directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertASearchRecord(final RecentSearchModel searchRecord) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the change
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearchModel.insert(searchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteASearchRecord(final RecentSearchModel searchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the recordId and runs the DELETE. Its row count is dropped, so deleting a
      // record that is not stored fails silently.
      __deletionAdapterOfRecentSearchModel.handle(searchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSearchRecords() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchRecords.acquire();
    __db.beginTransaction();
    try {
      // Deletes the rows of every user, not just one acting user.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearchRecords.release(_stmt);
    }
  }

  @Override
  public List<RecentSearchModel> getAllLatestSearchRecords(final String actingUserId) {
    // A null actingUserId binds NULL, and `actingUserId = NULL` matches nothing, so the result is
    // an empty list.
    final String _sql = "SELECT * FROM recent_searches WHERE actingUserId = ? ORDER BY searchTimestamp DESC";
    // Pooled query with one bind slot. It is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actingUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actingUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up once by name, so the mapping does not depend on the column order of
      // SELECT *. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfActingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "actingUserId");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
      final int _cursorIndexOfSearchKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKeyword");
      final int _cursorIndexOfSelectedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedItemId");
      final int _cursorIndexOfSearchTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTimestamp");
      final List<RecentSearchModel> _result = new ArrayList<RecentSearchModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentSearchModel _item;
        final Integer _tmpRecordId;
        // Nullable columns are checked with isNull first, because getInt would read a stored NULL
        // as 0.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        final String _tmpActingUserId;
        if (_cursor.isNull(_cursorIndexOfActingUserId)) {
          _tmpActingUserId = null;
        } else {
          _tmpActingUserId = _cursor.getString(_cursorIndexOfActingUserId);
        }
        final SearchType _tmpSearchType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSearchType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSearchType);
        }
        // Runs for every row, including rows where the string is null. What comes back for null or
        // unknown text is up to the converter.
        _tmpSearchType = CustomDBTypeConverters.stringToSearchType(_tmp);
        final String _tmpSearchKeyword;
        if (_cursor.isNull(_cursorIndexOfSearchKeyword)) {
          _tmpSearchKeyword = null;
        } else {
          _tmpSearchKeyword = _cursor.getString(_cursorIndexOfSearchKeyword);
        }
        final String _tmpSelectedItemId;
        if (_cursor.isNull(_cursorIndexOfSelectedItemId)) {
          _tmpSelectedItemId = null;
        } else {
          _tmpSelectedItemId = _cursor.getString(_cursorIndexOfSelectedItemId);
        }
        final long _tmpSearchTimestamp;
        // No null check here, so a NULL timestamp would read as 0.
        _tmpSearchTimestamp = _cursor.getLong(_cursorIndexOfSearchTimestamp);
        _item = new RecentSearchModel(_tmpRecordId,_tmpActingUserId,_tmpSearchType,_tmpSearchKeyword,_tmpSelectedItemId,_tmpSearchTimestamp);
        _result.add(_item);
      }
      // Returns an empty list, not null, when no rows match.
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement returns the pooled query for reuse,
      // even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentSearchModel> getLatestSearchRecords(final String actingUserId, final int limit) {
    // Same query as getAllLatestSearchRecords plus LIMIT. The row mapping below is a copy, so any
    // column change must be made in both methods.
    final String _sql = "SELECT * FROM recent_searches WHERE actingUserId = ? ORDER BY searchTimestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (actingUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actingUserId);
    }
    _argIndex = 2;
    // For example, a limit of 5 returns at most the user's 5 newest rows and 0 returns an empty
    // list. In SQLite a negative limit means no limit.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfActingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "actingUserId");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
      final int _cursorIndexOfSearchKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKeyword");
      final int _cursorIndexOfSelectedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedItemId");
      final int _cursorIndexOfSearchTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTimestamp");
      final List<RecentSearchModel> _result = new ArrayList<RecentSearchModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentSearchModel _item;
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        final String _tmpActingUserId;
        if (_cursor.isNull(_cursorIndexOfActingUserId)) {
          _tmpActingUserId = null;
        } else {
          _tmpActingUserId = _cursor.getString(_cursorIndexOfActingUserId);
        }
        final SearchType _tmpSearchType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSearchType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSearchType);
        }
        _tmpSearchType = CustomDBTypeConverters.stringToSearchType(_tmp);
        final String _tmpSearchKeyword;
        if (_cursor.isNull(_cursorIndexOfSearchKeyword)) {
          _tmpSearchKeyword = null;
        } else {
          _tmpSearchKeyword = _cursor.getString(_cursorIndexOfSearchKeyword);
        }
        final String _tmpSelectedItemId;
        if (_cursor.isNull(_cursorIndexOfSelectedItemId)) {
          _tmpSelectedItemId = null;
        } else {
          _tmpSelectedItemId = _cursor.getString(_cursorIndexOfSelectedItemId);
        }
        final long _tmpSearchTimestamp;
        _tmpSearchTimestamp = _cursor.getLong(_cursorIndexOfSearchTimestamp);
        _item = new RecentSearchModel(_tmpRecordId,_tmpActingUserId,_tmpSearchType,_tmpSearchKeyword,_tmpSelectedItemId,_tmpSearchTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
