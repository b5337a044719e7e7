/*
 * Room insertion adapter for NotificationModel. It binds every field of the entity into a single
 * INSERT statement that Room reuses.
 */
package in.co.caltazo.caltazo.core.database.notifications;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationInsertAdapter extends EntityInsertionAdapter<NotificationModel> {
  public NotificationInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an nid of 0 into NULL, so SQLite assigns a new row id. Any other nid is
    // used as given. OR ABORT makes a duplicate nid fail the statement instead of replacing the
    // row.
    return "INSERT OR ABORT INTO `notification` (`nid`,`n_title`,`n_body`,`n_data`,`n_intentFilter`,`n_contentUrl`,`n_received_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, NotificationModel value) {
    // Bind positions 1 to 7 follow the column order in the query above.
    stmt.bindLong(1, value.getNid());
    // Each text field is bound as NULL explicitly when null, since bindString does not take null.
    if (value.getN_title() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getN_title());
    }
    if (value.getN_body() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getN_body());
    }
    if (value.getN_data() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getN_data());
    }
    if (value.getN_intentFilter() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getN_intentFilter());
    }
    if (value.getN_contentUrl() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getN_contentUrl());
    }
    // Bound as is, so whatever unit the caller stores is kept unchanged.
    stmt.bindLong(7, value.getN_received_time());
  }
}
