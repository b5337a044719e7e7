/*
 * Implements NotificationDao on top of a RoomDatabase. Each write wraps one insertion or deletion
 * adapter call in its own transaction. getAll runs the ordered SELECT and builds one
 * NotificationModel per row. The adapters are created once in the constructor and shared by every
 * call. All methods run synchronously on the calling thread.
 */
package in.co.caltazo.caltazo.core.database.notifications;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NotificationDao_Impl implements NotificationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<NotificationModel> __insertionAdapterOfNotificationModel;

  public final EntityDeletionOrUpdateAdapter<NotificationModel> __deletionAdapterOfNotificationModel;

  /**
   * Both adapters compile their SQL lazily against this database and reuse the statement.
   */
  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationModel = new NotificationInsertAdapter(__db);
    this.__deletionAdapterOfNotificationModel = new NotificationDeleteAdapter(__db);
  }

  @Override
  public void insert(final NotificationModel notificationModel) {
    // Fails fast when called inside a suspending (coroutine) transaction, where a blocking
    // transaction here could deadlock.
    __db.assertNotSuspendingTransaction();
    // The try/finally means endTransaction always runs. Without setTransactionSuccessful, for
    // example after an exception, the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationModel.insert(notificationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationModel notificationModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationModel.handle(notificationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<NotificationModel> notificationModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so either every row is removed or, on failure, none
      // are.
      __deletionAdapterOfNotificationModel.handleMultiple(notificationModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final NotificationModel... notificationModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs array is inserted row by row inside one transaction. An empty array commits
      // nothing.
      __insertionAdapterOfNotificationModel.insert(notificationModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotificationModel> getAll() {
    final String _sql = "Select * From notification order by n_received_time desc";
    // The query has no bind arguments, hence 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments mean the cursor is not copied and there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is missing from the result, for example after a schema mismatch.
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "n_title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "n_body");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "n_data");
      final int _cursorIndexOfIntentFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "n_intentFilter");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "n_contentUrl");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "n_received_time");
      // Pre-sized to the row count so the list does not grow while filling.
      final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTitle;
        // Each text column is null-checked, so a NULL is passed to the constructor as null, not
        // read as a string.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpIntentFilter;
        if (_cursor.isNull(_cursorIndexOfIntentFilter)) {
          _tmpIntentFilter = null;
        } else {
          _tmpIntentFilter = _cursor.getString(_cursorIndexOfIntentFilter);
        }
        final String _tmpContentUrl;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContentUrl = null;
        } else {
          _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        }
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final NotificationModel _item = new NotificationModel(_tmpTitle,_tmpBody,_tmpData,_tmpIntentFilter,_tmpContentUrl,_tmpReceivedTime);
        // nid is not a constructor parameter, so it is set after construction.
        _item.setNid(_cursor.getLong(_cursorIndexOfNid));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on failure, closing the cursor and returning the statement to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
